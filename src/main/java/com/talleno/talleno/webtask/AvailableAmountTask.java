/*
 * Queries a fixed account endpoint and, unlike the pass-through tasks, parses the reply:
 * handleResult takes data.available from the JSON and returns it as a Float.
 */
package com.talleno.talleno.webtask;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.talleno.talleno.webservice.WebRequest;
import com.talleno.talleno.webservice.WebRequestTask;
import com.talleno.talleno.webservice.WebResponse;

/**
 * 查询账户可用余额
 *
 */
public class AvailableAmountTask extends WebRequestTask {

	public AvailableAmountTask(Context context, boolean hasLoading,
                               boolean cancelable, String text, WebRequestCallbackInfc callback) {
		super(context, hasLoading, cancelable, text, callback);
	}

	private static final long serialVersionUID = 3006601845617680534L;

	@Override
	protected WebRequest getRequest() {
		WebRequest request = new WebRequest("http://www.finance-app.example/mobile/account/available", true);
		return request;
	}

	@Override
	public Object handleResult(WebResponse response) {
		JSONObject result = response.result;
		// If the body has no data object, fastjson returns null here and the next line throws a
		// NullPointerException.
		JSONObject data = result.getJSONObject("data");
		// Example: a body of {"data":{"available":12.5}} yields 12.5f; a missing available key
		// yields a null Float.
		Float available = data.getFloat("available");
		return available;
	}

}
