/*
 * Requests the account recharge result. getRequest supplies the rechargeResult endpoint, and
 * handleResult passes the response on unchanged, so the caller reads its fields.
 */
package com.talleno.talleno.webtask;

import android.content.Context;

import com.talleno.talleno.webservice.WebRequest;
import com.talleno.talleno.webservice.WebRequestTask;
import com.talleno.talleno.webservice.WebResponse;

public class RechargeResultTask extends WebRequestTask {

    private static final long serialVersionUID = 3006601845617680534L;


    public RechargeResultTask(Context mContext, boolean showDialog, boolean cancelAble, String dialogLoadingStr, WebRequestCallbackInfc mCallbackInfc) {
        super(mContext, showDialog, cancelAble, dialogLoadingStr, mCallbackInfc);
    }

    @Override
    protected WebRequest getRequest() {
        return new WebRequest("https://www.lender.example/mobile/account/rechargeResult", true);
    }

    @Override
    public Object handleResult(WebResponse webResponse) {
        // No fields are read here, so the caller gets the whole WebResponse, including its result
        // object, to interpret.
        return webResponse;
    }
}
