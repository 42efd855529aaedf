/*
 * Submits a registration to the registerForAndroid endpoint. handleResult returns the WebResponse
 * as received, so this class parses no fields.
 */
package com.talleno.talleno.webtask;

import android.content.Context;

import com.talleno.talleno.webservice.WebRequest;
import com.talleno.talleno.webservice.WebRequestTask;
import com.talleno.talleno.webservice.WebResponse;

public class RegisterTask extends WebRequestTask {

    private static final long serialVersionUID = 6643762906728501094L;

    public RegisterTask(Context mContext, boolean showDialog, boolean cancelAble, String dialogLoadingStr, WebRequestCallbackInfc mCallbackInfc) {
        super(mContext, showDialog, cancelAble, dialogLoadingStr, mCallbackInfc);
    }

    @Override
    protected WebRequest getRequest() {
        return new WebRequest("https://www.lender.example/mobile/registerForAndroid", true);
    }

    @Override
    public Object handleResult(WebResponse webResponse) {
        // The caller receives the full response and must inspect its result itself.
        return webResponse;
    }
}
