/*
 * Sends the can-buy check request for a product and returns the raw WebResponse, so the callback
 * reads the verdict from it.
 */
package com.talleno.talleno.webtask;

import android.content.Context;

import com.talleno.talleno.webservice.WebRequest;
import com.talleno.talleno.webservice.WebRequestTask;
import com.talleno.talleno.webservice.WebResponse;

/**
 * 功能：是否能购买
 */
public class ProductCanBuyTask extends WebRequestTask {

    /**
     * Fixed serialization version for the class.
     */
    private static final long             serialVersionUID = -2645225083571221865L;

    public ProductCanBuyTask(Context mContext, boolean isShowDialog, boolean isCancelAble, String dialogLoadingStr, WebRequestCallbackInfc mCallbackInfc) {
        super(mContext, isShowDialog, isCancelAble, dialogLoadingStr, mCallbackInfc);
    }

    @Override
    protected WebRequest getRequest() {
        WebRequest mWebRequest = new WebRequest("https://www.lending.example/mobile/product/isCanBuy", true);
        return mWebRequest;
    }

    @Override
    public Object handleResult(WebResponse response) {
        // Returned unmodified; no status fields are read here.
        return response;
    }
}
