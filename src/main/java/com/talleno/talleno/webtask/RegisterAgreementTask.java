/*
 * Loads the registration agreement text. getRequest names the agreement endpoint, and handleResult
 * goes through data.agreement to return its agreementContent string.
 */
package com.talleno.talleno.webtask;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.talleno.talleno.webservice.WebRequest;
import com.talleno.talleno.webservice.WebRequestTask;
import com.talleno.talleno.webservice.WebResponse;

public class RegisterAgreementTask extends WebRequestTask{
    private static final long serialVersionUID = -2645225083571221865L;


    public RegisterAgreementTask(Context mContext, boolean showDialog, boolean cancelAble, String dialogLoadingStr, WebRequestCallbackInfc mCallbackInfc) {
        super(mContext, showDialog, cancelAble, dialogLoadingStr, mCallbackInfc);
    }

    @Override
    protected WebRequest getRequest() {
        return new WebRequest("https://www.lender.example/mobile/agreement/registerAgreement", true);
    }

    @Override
    public Object handleResult(WebResponse webResponse) {
        JSONObject data = webResponse.result.getJSONObject("data");
        // If the reply has no data object, data is null and this line throws a
        // NullPointerException. Only a missing agreement is handled below.
        JSONObject agreement = data.getJSONObject("agreement");
        // This is the default when no agreement object is present, so the caller gets an empty
        // string. An agreement without agreementContent yields null instead, because getString
        // returns null for an absent key.
        String info = "";
        if(agreement != null) {
            info = agreement.getString("agreementContent");
        }
        return info;
    }
}
