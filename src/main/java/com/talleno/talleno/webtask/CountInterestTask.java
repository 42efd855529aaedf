/*
 * Wraps a fixed interest-calculation endpoint as a web task; the figure comes from the server's
 * reply, which handleResult returns unparsed.
 */
package com.talleno.talleno.webtask;

import android.content.Context;

import com.talleno.talleno.webservice.WebRequest;
import com.talleno.talleno.webservice.WebRequestTask;
import com.talleno.talleno.webservice.WebResponse;

/**
 * 计算产品利息
 */
public class CountInterestTask extends WebRequestTask {

	public CountInterestTask(Context context, boolean hasLoading,
                             boolean cancelable, String text, WebRequestCallbackInfc callback) {
		super(context, hasLoading, cancelable, text, callback);
	}

	private static final long serialVersionUID = 3006601845617680534L;

	@Override
	protected WebRequest getRequest() {
		WebRequest request = new WebRequest("http://www.finance-app.example/mobile/product/countInterest", true);
		return request;
	}

	@Override
	public Object handleResult(WebResponse response) {
		// Returned whole, so the caller reads the interest out of the response itself.
		return response;
	}

}
