/*
 * Fetches an agreement from its fixed endpoint and turns the response into the agreement text.
 * When the server sends no agreement object, the result is an empty string.
 */
package com.talleno.talleno.webtask;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.talleno.talleno.webservice.WebRequest;
import com.talleno.talleno.webservice.WebRequestTask;
import com.talleno.talleno.webservice.WebResponse;

public class PayAgreementTask extends WebRequestTask {

    private static final long             serialVersionUID = -2645225083571221865L;

    public PayAgreementTask(Context mContext, boolean isShowDialog, boolean isCancelAble, String dialogLoadingStr, WebRequestCallbackInfc mCallbackInfc) {
        super(mContext, isShowDialog, isCancelAble, dialogLoadingStr, mCallbackInfc);
    }

    @Override
    protected WebRequest getRequest() {
        WebRequest mWebRequest = new WebRequest("https://www.lending.example/mobile/agreement/sequestrateAgreement", true);
        return mWebRequest;
    }

    @Override
    public Object handleResult(WebResponse response) {
        // Only data must exist. A missing agreement key gives null from fastjson, which the next
        // check turns into "" so the caller can still display a text.
        JSONObject agreement = response.result.getJSONObject("data").getJSONObject("agreement");
        if (agreement == null){
            return "";
        }
        return agreement.getString("agreementContent");
    }
}
