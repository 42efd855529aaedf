/*
 * Requests a fixed account endpoint and turns the reply into a list of AssetsListItem rows, one
 * per entry of data.productAccountList, in server order. getRequest supplies the request, and
 * handleResult copies five string fields from each entry into a new item. If productAccountList is
 * absent, the method returns an empty list instead of failing.
 */
package com.talleno.talleno.webtask;

import android.content.Context;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.talleno.talleno.model.AssetsListItem;
import com.talleno.talleno.webservice.WebRequest;
import com.talleno.talleno.webservice.WebRequestTask;
import com.talleno.talleno.webservice.WebResponse;

import java.util.ArrayList;
import java.util.List;

/**投资列表*/
public class InvestListTask extends WebRequestTask {

	private static final long serialVersionUID = 3006601845617680534L;

	public InvestListTask(Context mContext, boolean showDialog,
			boolean cancelAble, String dialogLoadingStr,
			WebRequestCallbackInfc mCallbackInfc) {
		super(mContext, showDialog, cancelAble, dialogLoadingStr, mCallbackInfc);
	}

	@Override
	protected WebRequest getRequest() {
		return new WebRequest("https://www.lendingapp.example/mobile/account/productAccountList", true);
	}

	@Override
	public Object handleResult(WebResponse webResponse) {
		 // The list is created before any parsing so that an absent array still yields an empty,
		 // non-null result.
		 List<AssetsListItem> assetsListItemList = new ArrayList<AssetsListItem>();
		 // The data object must be present: fastjson returns null for a missing key, and the next
		 // line would then throw a NullPointerException.
		 JSONObject data = webResponse.result.getJSONObject("data");
		 JSONArray productAccounts = data.getJSONArray("productAccountList");
		 if(productAccounts!=null){
				 for (int i = 0; i < productAccounts.size(); i++) {
					 // Each element is cast directly, so an entry that is not a JSON object throws
					 // ClassCastException instead of being skipped.
					 JSONObject o = (JSONObject) productAccounts.get(i);
					 AssetsListItem assetsListItem=new AssetsListItem();
					 assetsListItem.productAccountId = o.getString("id");
					 assetsListItem.proName = o.getString("productName");
					 // Amounts are kept as strings. getString turns a numeric value such as 1000.5
					 // into "1000.5" and returns null when the key is missing.
					 assetsListItem.principal = o.getString("totalBuyAmount");
					 assetsListItem.earn = o.getString("totalEarnings");
					 assetsListItem.productId = o.getString("productId");
					 assetsListItemList.add(assetsListItem);
			 	}
		 }
			return assetsListItemList;
	}
	}
