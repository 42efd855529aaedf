/*
 * Wraps a fixed ticket-query endpoint as a web task that returns the reply unparsed; despite the
 * class name it sends no purchase request itself.
 */
package com.talleno.talleno.webtask;

import android.content.Context;

import com.talleno.talleno.webservice.WebRequest;
import com.talleno.talleno.webservice.WebRequestTask;
import com.talleno.talleno.webservice.WebResponse;

/**
 * 查询用户可用的代金券
 *
 */
public class BuyWithTicketTask extends WebRequestTask{

	public BuyWithTicketTask(Context context, boolean hasLoading,
			boolean cancelable, String text, WebRequestCallbackInfc callback) {
		super(context, hasLoading, cancelable, text, callback);
	}

	
	@Override
	protected WebRequest getRequest() {
		// Plain HTTP and a fresh request per call.
		WebRequest request=new WebRequest("http://www.finance-app.example/mobile/ticket/usableDJQ",true);
		return request;
	}
	@Override
	public Object handleResult(WebResponse response) {
		return response;
	}

}
