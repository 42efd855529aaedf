/*
 * Calls the registerCode endpoint. getRequest builds the request, and handleResult returns the
 * WebResponse exactly as it arrived.
 */
package com.talleno.talleno.webtask;

import android.content.Context;

import com.talleno.talleno.webservice.WebRequest;
import com.talleno.talleno.webservice.WebRequestTask;
import com.talleno.talleno.webservice.WebResponse;

public class SendRegCodeTask extends WebRequestTask{

    private static final long serialVersionUID = -6762049135620309733L;

    public SendRegCodeTask(Context mContext, boolean showDialog, boolean cancelAble, String dialogLoadingStr, WebRequestCallbackInfc mCallbackInfc) {
        super(mContext, showDialog, cancelAble, dialogLoadingStr, mCallbackInfc);
    }

    @Override
    protected WebRequest getRequest() {
        return new WebRequest("https://www.lender.example/mobile/registerCode", true);
    }

    @Override
    public Object handleResult(WebResponse webResponse) {
        // No parsing is done, so the caller gets the full response and reads any field it needs
        // from it.
        return webResponse;
    }
}
