/*
 * Fetches the banks listed for a product channel and converts each JSON entry into a
 * ChoiceBankModel, returning them as a List in server order. getRequest supplies the endpoint and
 * handleResult does all the parsing.
 */
package com.talleno.talleno.webtask;

import android.content.Context;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.talleno.talleno.model.ChoiceBankModel;
import com.talleno.talleno.webservice.WebRequest;
import com.talleno.talleno.webservice.WebRequestTask;
import com.talleno.talleno.webservice.WebResponse;

import java.util.ArrayList;
import java.util.List;

public class ProductBankListTask extends WebRequestTask {

    private static final long             serialVersionUID = -7219743716403597644L;

    public ProductBankListTask(Context mContext, boolean isShowDialog, boolean isCancelAble, String dialogLoadingStr, WebRequestCallbackInfc mCallbackInfc) {
        super(mContext, isShowDialog, isCancelAble, dialogLoadingStr, mCallbackInfc);
    }

    @Override
    protected WebRequest getRequest() {
        WebRequest mWebRequest = new WebRequest("https://www.lending.example/mobile/bank/listByProductChannel", true);
        return mWebRequest;
    }

    @Override
    public Object handleResult(WebResponse response) {
        List<ChoiceBankModel> list = new ArrayList<ChoiceBankModel>();
        // Both data and data.list must be present, since a null array would fail at array.size().
        JSONArray array = response.result.getJSONObject("data").getJSONArray("list");
        for (int i = 0; i< array.size(); i++){
            JSONObject o = (JSONObject) array.get(i);
            // The fifth and ninth arguments are fixed empty strings and the eighth is null; the
            // other fields come straight from the entry. For example, three entries yield three
            // models in the same order.
            ChoiceBankModel cbm = new ChoiceBankModel(o.getString("bankCode"),o.getString("id"),o.getString("bankName"),o.getString("bankPicPath"),"",o.getString("bankTimeLimit"),o.getString("bankDayLimit"),null,"");
            list.add(cbm);
        }
        return list;
    }
}
