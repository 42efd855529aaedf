/*
 * Requests a fixed bank-card endpoint and builds one ChoiceBankModel per element of data.list,
 * preserving order. The parsing matches MyBankCardListTask line for line, and only the endpoint
 * differs. A missing data object or list array causes a NullPointerException.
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

public class MyBankCardTask extends WebRequestTask {

	/**我的银行卡*/
	private static final long serialVersionUID = -6011895232483436679L;

	public MyBankCardTask(Context mContext, boolean showDialog, boolean cancelAble,
			String dialogLoadingStr, WebRequestCallbackInfc mCallbackInfc) {
		super(mContext, showDialog, cancelAble, dialogLoadingStr, mCallbackInfc);
	}
	
	@Override
	protected WebRequest getRequest() {
		return new WebRequest("https://www.lendingapp.example/mobile/userBankCard/list", true);
	}

	@Override
	public Object handleResult(WebResponse webResponse) {
		List<ChoiceBankModel> choiceBankModels = new ArrayList<ChoiceBankModel>();
		JSONObject jsonObject = webResponse.result.getJSONObject("data");
		JSONArray cardArray = jsonObject.getJSONArray("list");
		for (int i = 0; i < cardArray.size(); i++) {
			// The element is cast directly, so an element that is not a JSON object throws
			// ClassCastException.
			JSONObject o = (JSONObject) cardArray.get(i);
			// The fifth and ninth arguments are fixed empty strings, and the other seven come from
			// the entry, null where a key is absent.
			ChoiceBankModel cbm = new ChoiceBankModel(
					o.getString("bankCode"),
					o.getString("id"),
					o.getString("bankName"),
					o.getString("bankPicPath"),
					"",
					o.getString("bankTimeLimit"),
					o.getString("bankDayLimit"),
					o.getString("bankCardNumber"),
					"");
			// This field is set separately after construction; if the key is missing, the value
			// stays null.
			cbm.fullBankCardNumber = o.getString("fullBankCardNumber");
			choiceBankModels.add(cbm);
		}
		return choiceBankModels;
	}

}
