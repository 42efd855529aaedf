/*
 * Supplies WebRequestTask with a request to open a product channel account and returns the
 * server's response untouched. Construction just forwards the dialog, cancel and callback settings
 * to the base class.
 */
package com.talleno.talleno.webtask;

import android.content.Context;

import com.talleno.talleno.webservice.WebRequest;
import com.talleno.talleno.webservice.WebRequestTask;
import com.talleno.talleno.webservice.WebResponse;

/**
 * 功能：开通渠道账户
 */
public class OpenChannelAccountTask extends WebRequestTask {

    /**
     * Pins the serialization version, so serialized forms stay readable across changes to the
     * class.
     */
    private static final long             serialVersionUID = -2645225083571221865L;

    public OpenChannelAccountTask(Context mContext, boolean isShowDialog, boolean isCancelAble, String dialogLoadingStr, WebRequestCallbackInfc mCallbackInfc) {
        super(mContext, isShowDialog, isCancelAble, dialogLoadingStr, mCallbackInfc);
    }

    @Override
    protected WebRequest getRequest() {
        WebRequest mWebRequest = new WebRequest("https://www.lending.example/mobile/account/openProductAccount", true);
        return mWebRequest;
    }

    @Override
    public Object handleResult(WebResponse response) {
        return response;
    }
}
