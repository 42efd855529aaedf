/*
 * Fetches the product list and converts each JSON entry into a ProductItem, using ProductUtil for
 * the rate text and the sale progress. Channel 2 entries get extra share-based fields. Missing
 * interest or remaining amount values become zero, and an absent list yields an empty List.
 */
package com.talleno.talleno.webtask;

import android.content.Context;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.talleno.talleno.model.ProductItem;
import com.talleno.talleno.webservice.WebRequest;
import com.talleno.talleno.webservice.WebRequestTask;
import com.talleno.talleno.webservice.WebResponse;
import com.talleno.talleno.widge.ProductUtil;

import java.util.ArrayList;
import java.util.List;

public class ProductListTask extends WebRequestTask {

    private static final long             serialVersionUID = 3006601845617680534L;

    public ProductListTask(Context mContext, boolean isShowDialog, boolean isCancelAble, String dialogLoadingStr, WebRequestCallbackInfc mCallbackInfc) {
        super(mContext, isShowDialog, isCancelAble, dialogLoadingStr, mCallbackInfc);
    }

    @Override
    protected WebRequest getRequest() {
        WebRequest mWebRequest = new WebRequest("https://www.lending.example/mobile/product/list", true);
        return mWebRequest;
    }

    @Override
    public Object handleResult(WebResponse response) {
        List<ProductItem> list = new ArrayList<ProductItem>();
        JSONObject obj = response.result;
        JSONObject data = obj.getJSONObject("data");
        JSONArray array = data.getJSONArray("list");
        // A missing list key gives null from fastjson, so the result is then an empty list rather
        // than a failure.
        if(array != null){
            for (int i = 0; i< array.size(); i++){
                JSONObject o = (JSONObject) array.get(i);
                String productRateString = ProductUtil.getProductInterestString(o);
                // Concatenating with "" turns the sale progress value into its text form.
                String salteRatioString = ""+ProductUtil.getSaleProcess(o);
                // remainingAmount falls back to 0L when absent; the other wrapped values are
                // passed on as read.
                ProductItem pi = new ProductItem(o.getString("id"), o.getString("productName"),productRateString, o.getString("maturityDuration"), o.getInteger("saleAmount"), o.getFloat("minAmount"), salteRatioString, o.getLong("remainingAmount") == null ? 0L : o.getLong("remainingAmount"), true, o.getString("cornerType"));
                // Unboxing to int requires productChannelId in every entry; a missing one throws
                // NullPointerException.
                int productChannelId = o.getInteger("productChannelId");
                pi.productChannelId = productChannelId;
                // Only channel 2 entries take these fields, and each must be present because
                // intValue and floatValue unbox them. minAmount is read again as an integer into
                // pi.minAmount.
                if (productChannelId == 2){
                    pi.totalCopies = o.getInteger("totalCopies").intValue();
                    pi.baseAmount = o.getFloat("baseAmount").floatValue();
                    pi.minAmount = o.getInteger("minAmount").intValue();
                    pi.maxAmount = o.getInteger("maxAmount").intValue();
                }
                Float normail = o.getFloat("normalInterest");
                Float award = o.getFloat("awardInterest");
                // Absent interest values become 0. For example, a missing normalInterest and an
                // awardInterest of 1.5 give 0 and 1.5.
                pi.normalInterest = normail != null? normail.floatValue():0;
                pi.awardInterest = award != null? award.floatValue():0;
                list.add(pi);
            }
        }
        return list;
    }
}
