/*
 * Wraps a fixed version-check endpoint as a web task; getRequest builds the request and
 * handleResult returns the response for the caller to read.
 */
package com.talleno.talleno.webtask;

import android.content.Context;

import com.talleno.talleno.webservice.WebRequest;
import com.talleno.talleno.webservice.WebRequestTask;
import com.talleno.talleno.webservice.WebResponse;

/**
 * 检查客户端版本
 * 
 */
public class CheckClientVersionTask extends WebRequestTask {
	public CheckClientVersionTask(Context context, boolean hasLoading,
                                  boolean cancelable, String text, WebRequestCallbackInfc callback) {
		super(context, hasLoading, cancelable, text, callback);
	}

	private static final long serialVersionUID = 7901768437357865833L;

	@Override
	protected WebRequest getRequest() {
		WebRequest request = new WebRequest(
				"http://www.finance-app.example/mobile/version/checkSpecialVersion", true);
		return request;
	}

	@Override
	public Object handleResult(WebResponse response) {
		// No parsing happens here, so any version fields must be read by whoever receives this
		// WebResponse.
		return response;
	}

}
