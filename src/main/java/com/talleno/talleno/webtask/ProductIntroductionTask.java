/*
 * Fetches the product description and hands the unparsed WebResponse to the callback. The
 * constructor forwards the dialog, cancel and callback settings to WebRequestTask unchanged.
 */
package com.talleno.talleno.webtask;

import android.content.Context;

import com.talleno.talleno.webservice.WebRequest;
import com.talleno.talleno.webservice.WebRequestTask;
import com.talleno.talleno.webservice.WebResponse;

/**
 * 功能：产品信息
 */
public class ProductIntroductionTask extends WebRequestTask {

    public ProductIntroductionTask(Context mContext, boolean isShowDialog, boolean isCancelAble, String dialogLoadingStr, WebRequestCallbackInfc mCallbackInfc) {
        super(mContext, isShowDialog, isCancelAble, dialogLoadingStr, mCallbackInfc);
    }

    @Override
    protected WebRequest getRequest() {
        WebRequest mWebRequest = new WebRequest("https://www.lending.example/mobile/product/productDesc", true);
        return mWebRequest;
    }

    @Override
    public Object handleResult(WebResponse response) {
        // The response passes through as is.
        return response;
    }
}
