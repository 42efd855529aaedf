/*
 * Wraps one fixed customer-service endpoint as a web task; getRequest names the target and
 * handleResult ignores the reply.
 */
package com.talleno.talleno.webtask;

import android.content.Context;

import com.talleno.talleno.webservice.WebRequest;
import com.talleno.talleno.webservice.WebRequestTask;
import com.talleno.talleno.webservice.WebResponse;

/**
 * 用户反馈
 *
 */
public class AddUserFeedbackTask extends WebRequestTask {

	public AddUserFeedbackTask(Context context, boolean hasLoading,
			boolean cancelable, String text, WebRequestCallbackInfc callback) {
		super(context, hasLoading, cancelable, text, callback);
	}

	private static final long serialVersionUID = 494851613731358391L;

	@Override
	protected WebRequest getRequest() {
		// A new WebRequest is built per call, so changing the endpoint here affects each later
		// submission.
		WebRequest request = new WebRequest(
				"http://www.finance-app.example/mobile/rest/customerservice/target", true);
		return request;
	}

	@Override
	public Object handleResult(WebResponse response) {
		// Null for any response.
		return null;
	}

}
