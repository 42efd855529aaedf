/*
 * Requests the product risk information and returns the WebResponse untouched. The constructor
 * forwards the dialog, cancel and callback settings to WebRequestTask and does nothing else.
 */
package com.talleno.talleno.webtask;

import android.content.Context;

import com.talleno.talleno.webservice.WebRequest;
import com.talleno.talleno.webservice.WebRequestTask;
import com.talleno.talleno.webservice.WebResponse;

/**
 * 功能：产品风控
 */
public class ProductWindControlTask extends WebRequestTask {

    public ProductWindControlTask(Context mContext, boolean isShowDialog, boolean isCancelAble, String dialogLoadingStr, WebRequestCallbackInfc mCallbackInfc) {
        super(mContext, isShowDialog, isCancelAble, dialogLoadingStr, mCallbackInfc);
    }

    @Override
    protected WebRequest getRequest() {
        WebRequest mWebRequest = new WebRequest("https://www.lending.example/mobile/product/productRisk", true);
        return mWebRequest;
    }

    @Override
    public Object handleResult(WebResponse response) {
        // The callback reads the risk data from the response itself.
        return response;
    }
}
