/*
 * Calls the addPayPassword endpoint under the account path. handleResult passes the WebResponse
 * back as is, so no reply fields are read in this class.
 */
package com.talleno.talleno.webtask;

import android.content.Context;

import com.talleno.talleno.webservice.WebRequest;
import com.talleno.talleno.webservice.WebRequestTask;
import com.talleno.talleno.webservice.WebResponse;

public class SetPayPassTask extends WebRequestTask {

    private static final long serialVersionUID = -4145510130931120274L;

    public SetPayPassTask(Context mContext, boolean showDialog, boolean cancelAble, String dialogLoadingStr, WebRequestCallbackInfc mCallbackInfc) {
        super(mContext, showDialog, cancelAble, dialogLoadingStr, mCallbackInfc);
    }

    @Override
    protected WebRequest getRequest() {
        return new WebRequest("https://www.lender.example/mobile/account/addPayPassword", true);
    }

    @Override
    public Object handleResult(WebResponse webResponse) {
        // The caller receives the raw response and reads any fields it needs from it.
        return webResponse;
    }
}
