/*
 * Loads the account's recharge records and maps each JSON entry to a RechargeItem of id, creation
 * time, amount and status text, keeping server order. An absent list gives an empty List.
 */
package com.talleno.talleno.webtask;

import android.content.Context;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.talleno.talleno.model.RechargeItem;
import com.talleno.talleno.webservice.WebRequest;
import com.talleno.talleno.webservice.WebRequestTask;
import com.talleno.talleno.webservice.WebResponse;

import java.util.ArrayList;
import java.util.List;

public class RechargeListTask extends WebRequestTask {

    private static final long             serialVersionUID = 3006601845617680534L;

    public RechargeListTask(Context mContext, boolean isShowDialog, boolean isCancelAble, String dialogLoadingStr, WebRequestCallbackInfc mCallbackInfc) {
        super(mContext, isShowDialog, isCancelAble, dialogLoadingStr, mCallbackInfc);
    }

    @Override
    protected WebRequest getRequest() {
        WebRequest mWebRequest = new WebRequest("https://www.lending.example/mobile/account/listRechargeRecord", true);
        return mWebRequest;
    }

    @Override
    public Object handleResult(WebResponse response) {
        List<RechargeItem> list = new ArrayList<RechargeItem>();
        // data must be present or the chained call throws; only list may be missing.
        JSONArray array = response.result.getJSONObject("data").getJSONArray("list");
        if(array != null){
            for (int i = 0; i< array.size(); i++){
                JSONObject o = (JSONObject) array.get(i);
                // amount is read as a Float and passed on, while createTime and statusValue are
                // taken as strings with no formatting here. For example, two records yield two
                // items in the same order.
                list.add(new RechargeItem(o.getString("id"), o.getString("createTime"), o.getFloat("amount"), o.getString("statusValue")));
            }
        }
        return list;
    }
}
