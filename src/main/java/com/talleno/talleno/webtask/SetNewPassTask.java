/*
 * Calls the resetLoginPassword endpoint under the account path. handleResult leaves the reply
 * unparsed and returns the WebResponse itself.
 */
package com.talleno.talleno.webtask;

import android.content.Context;

import com.talleno.talleno.webservice.WebRequest;
import com.talleno.talleno.webservice.WebRequestTask;
import com.talleno.talleno.webservice.WebResponse;

public class SetNewPassTask extends WebRequestTask{

    private static final long serialVersionUID = 6708134859818836446L;

    public SetNewPassTask(Context mContext, boolean showDialog, boolean cancelAble, String dialogLoadingStr, WebRequestCallbackInfc mCallbackInfc) {
        super(mContext, showDialog, cancelAble, dialogLoadingStr, mCallbackInfc);
    }

    @Override
    protected WebRequest getRequest() {
        return new WebRequest("https://www.lender.example/mobile/account/resetLoginPassword", true);
    }

    @Override
    public Object handleResult(WebResponse webResponse) {
        // The whole response is handed on, so the receiving code decides what to read from its
        // result.
        return webResponse;
    }
}
