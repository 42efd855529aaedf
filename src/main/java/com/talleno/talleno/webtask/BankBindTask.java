/*
 * Wraps a fixed HTTPS card-binding endpoint as a web task; the request is built in getRequest and
 * handleResult passes the reply back unparsed.
 */
package com.talleno.talleno.webtask;

import android.content.Context;

import com.talleno.talleno.webservice.WebRequest;
import com.talleno.talleno.webservice.WebRequestTask;
import com.talleno.talleno.webservice.WebResponse;

/**
 * 本接口用于绑定银行卡
 *
 */
public class BankBindTask extends WebRequestTask {

	public BankBindTask(Context context, boolean hasLoading,
                        boolean cancelable, String text, WebRequestCallbackInfc callback) {
		super(context, hasLoading, cancelable, text, callback);
	}

	private static final long serialVersionUID = 3006601845617680534L;

	@Override
	protected WebRequest getRequest() {
		// A new request object per call; the true argument matches every other task in this
		// package.
		WebRequest request = new WebRequest("https://www.finance-app.example/mobile/bankCard/addWithoutPrcptcd", true);
		return request;
	}

	@Override
	public Object handleResult(WebResponse response) {
		return response;
	}

}
