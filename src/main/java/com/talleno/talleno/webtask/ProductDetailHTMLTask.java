/*
 * Requests product detail content from its endpoint and passes the WebResponse back untouched. The
 * constructor only forwards the dialog, cancel and callback settings to WebRequestTask.
 */
package com.talleno.talleno.webtask;

import android.content.Context;

import com.talleno.talleno.webservice.WebRequest;
import com.talleno.talleno.webservice.WebRequestTask;
import com.talleno.talleno.webservice.WebResponse;

/**
 * 功能：产品详情
 */
public class ProductDetailHTMLTask extends WebRequestTask {

    public ProductDetailHTMLTask(Context mContext, boolean isShowDialog, boolean isCancelAble, String dialogLoadingStr, WebRequestCallbackInfc mCallbackInfc) {
        super(mContext, isShowDialog, isCancelAble, dialogLoadingStr, mCallbackInfc);
    }

    @Override
    protected WebRequest getRequest() {
        WebRequest mWebRequest = new WebRequest("https://www.lending.example/mobile/product/detailProduct", true);
        return mWebRequest;
    }

    @Override
    public Object handleResult(WebResponse response) {
        // Callers parse the detail content themselves.
        return response;
    }
}
