/*
 * Requests payment routing data from a fixed endpoint and returns the WebResponse unchanged, so
 * the callback decides how to read it. The constructor just forwards its settings to
 * WebRequestTask.
 */
package com.talleno.talleno.webtask;

import android.content.Context;

import com.talleno.talleno.webservice.WebRequest;
import com.talleno.talleno.webservice.WebRequestTask;
import com.talleno.talleno.webservice.WebResponse;

public class PayWayTask extends WebRequestTask {

    private static final long             serialVersionUID = 3006601845617680534L;

    public PayWayTask(Context mContext, boolean isShowDialog, boolean isCancelAble, String dialogLoadingStr, WebRequestCallbackInfc mCallbackInfc) {
        super(mContext, isShowDialog, isCancelAble, dialogLoadingStr, mCallbackInfc);
    }

    @Override
    protected WebRequest getRequest() {
        WebRequest mWebRequest = new WebRequest("https://www.lending.example/mobile/pay/rechargeRounte", true);
        return mWebRequest;
    }

    @Override
    public Object handleResult(WebResponse mResponse) {
        // The parameter is passed straight through; no parsing or checks happen here.
        return mResponse;
    }
}
