/*
 * Fetches the purchase agreement for a product and reduces the response to the agreement text
 * alone, so the callback receives a String rather than the WebResponse.
 */
package com.talleno.talleno.webtask;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.talleno.talleno.webservice.WebRequest;
import com.talleno.talleno.webservice.WebRequestTask;
import com.talleno.talleno.webservice.WebResponse;

/**
 * 功能：购买协议
 */
public class OrderAgreementTask extends WebRequestTask {

    private static final long             serialVersionUID = -2645225083571221865L;

    public OrderAgreementTask(Context mContext, boolean isShowDialog, boolean isCancelAble, String dialogLoadingStr, WebRequestCallbackInfc mCallbackInfc) {
        super(mContext, isShowDialog, isCancelAble, dialogLoadingStr, mCallbackInfc);
    }

    @Override
    protected WebRequest getRequest() {
        WebRequest mWebRequest = new WebRequest("https://www.lending.example/mobile/account/productAgreement", true);
        return mWebRequest;
    }

    @Override
    public Object handleResult(WebResponse response) {
        // Both data and data.agreementTemplate must be present. fastjson returns null for a
        // missing key, and the chained call then throws a NullPointerException instead of
        // returning a value.
        JSONObject agreementTemplate = response.result.getJSONObject("data").getJSONObject("agreementTemplate");
        return agreementTemplate.getString("agreementContent");
    }
}
