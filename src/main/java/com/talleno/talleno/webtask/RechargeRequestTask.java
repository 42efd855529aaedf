/*
 * Builds the account recharge-request call and turns its reply into a PayOrder: getRequest names
 * the endpoint, and handleResult reads the string under data.param and parses it with fastjson. It
 * returns null when that cannot be done.
 */
package com.talleno.talleno.webtask;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.talleno.talleno.llpay.PayOrder;
import com.talleno.talleno.webservice.WebRequest;
import com.talleno.talleno.webservice.WebRequestTask;
import com.talleno.talleno.webservice.WebResponse;

public class RechargeRequestTask extends WebRequestTask {

    private static final long serialVersionUID = 3006601845617680534L;


    public RechargeRequestTask(Context mContext, boolean showDialog, boolean cancelAble, String dialogLoadingStr, WebRequestCallbackInfc mCallbackInfc) {
        super(mContext, showDialog, cancelAble, dialogLoadingStr, mCallbackInfc);
    }

    @Override
    protected WebRequest getRequest() {
        return new WebRequest("https://www.lender.example/mobile/account/rechargeRequest", true);
    }

    @Override
    public Object handleResult(WebResponse webResponse) {
        JSONObject data = webResponse.result.getJSONObject("data");
        PayOrder payOrder = null;
        try {
            // This line sits inside the try, so a null data object (getString then throws) and a
            // malformed param string are both caught. Either case returns null instead of
            // throwing.
            payOrder = JSON.parseObject(data.getString("param"),PayOrder.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return payOrder;
    }
}
