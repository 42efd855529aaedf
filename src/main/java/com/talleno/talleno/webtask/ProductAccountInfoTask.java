/*
 * Requests the product account information and returns the WebResponse as received, leaving field
 * extraction to the callback. The constructor simply forwards the dialog, cancel and callback
 * settings to WebRequestTask.
 */
package com.talleno.talleno.webtask;

import android.content.Context;

import com.talleno.talleno.webservice.WebRequest;
import com.talleno.talleno.webservice.WebRequestTask;
import com.talleno.talleno.webservice.WebResponse;

/**
 * 功能：产品账户信息
 */
public class ProductAccountInfoTask extends WebRequestTask {

    /**
     * Pins the serialization version of this class.
     */
    private static final long             serialVersionUID = 3167961843193186207L;

    public ProductAccountInfoTask(Context mContext, boolean isShowDialog, boolean isCancelAble, String dialogLoadingStr, WebRequestCallbackInfc mCallbackInfc) {
        super(mContext, isShowDialog, isCancelAble, dialogLoadingStr, mCallbackInfc);
    }

    @Override
    protected WebRequest getRequest() {
        WebRequest mWebRequest = new WebRequest("https://www.lending.example/mobile/account/productAccount", true);
        return mWebRequest;
    }

    @Override
    public Object handleResult(WebResponse response) {
        return response;
    }
}
