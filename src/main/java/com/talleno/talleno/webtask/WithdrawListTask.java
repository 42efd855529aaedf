/*
 * Loads withdrawal records from the listWithdrawalRecord endpoint. Each JSON entry under data.list
 * is mapped to a WithdrawItem, and the items are returned as a list in reply order.
 */
package com.talleno.talleno.webtask;

import android.content.Context;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.talleno.talleno.model.WithdrawItem;
import com.talleno.talleno.webservice.WebRequest;
import com.talleno.talleno.webservice.WebRequestTask;
import com.talleno.talleno.webservice.WebResponse;

import java.util.ArrayList;
import java.util.List;

public class WithdrawListTask extends WebRequestTask {

    private static final long serialVersionUID = 3006601845617680534L;

    public WithdrawListTask(Context mContext, boolean showDialog, boolean cancelAble, String dialogLoadingStr, WebRequestCallbackInfc mCallbackInfc) {
        super(mContext, showDialog, cancelAble, dialogLoadingStr, mCallbackInfc);
    }

    @Override
    protected WebRequest getRequest() {
        return new WebRequest("https://www.lender.example/mobile/account/listWithdrawalRecord", true);
    }

    @Override
    public Object handleResult(WebResponse webResponse) {
        // The list is created first, so a reply without a list array returns an empty list rather
        // than null.
        List<WithdrawItem> withdrawItems = new ArrayList<>();
        JSONObject data = webResponse.result.getJSONObject("data");
        JSONArray dataList = data.getJSONArray("list");
        if(dataList != null) {
            for(int i = 0; i < dataList.size(); i++) {
                // Each entry must be a JSON object, or this cast throws a ClassCastException.
                JSONObject item = (JSONObject)dataList.get(i);
                // amount is read with getFloat and unboxed, so an entry without amount throws a
                // NullPointerException. A value such as 12.5 becomes 12.5f, while id, applyTime
                // and statusValue stay strings and may be null.
                WithdrawItem withdrawItem = new WithdrawItem(item.getString("id"),item.getString("applyTime"),item.getFloat("amount").floatValue()
                          ,item.getString("statusValue"));
                withdrawItems.add(withdrawItem);
            }
        }
        return withdrawItems;
    }
}
