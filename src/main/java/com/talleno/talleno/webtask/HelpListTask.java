/*
 * Wraps a fixed help-list endpoint as a web task that returns the server's response as is, leaving
 * any list parsing to the caller.
 */
package com.talleno.talleno.webtask;

import android.content.Context;

import com.talleno.talleno.webservice.WebRequest;
import com.talleno.talleno.webservice.WebRequestTask;
import com.talleno.talleno.webservice.WebResponse;

public class HelpListTask extends WebRequestTask {
	public HelpListTask(Context context, boolean hasLoading,
                        boolean cancelable, String text, WebRequestCallbackInfc callback) {
		super(context, hasLoading, cancelable, text, callback);
	}

	/**
	 * Fixes the serialization version Java checks when reading back stored instances of this
	 * class.
	 */
	private static final long serialVersionUID = -4227966005280266076L;

	@Override
	protected WebRequest getRequest() {
		WebRequest request = new WebRequest("http://www.finance-app.example/mobile/help/list",
				true);
		return request;
	}

	@Override
	public Object handleResult(WebResponse response) {
		return response;
	}
}
