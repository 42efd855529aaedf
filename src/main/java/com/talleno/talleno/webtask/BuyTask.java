/*
 * Wraps a fixed HTTPS purchase endpoint as a web task; getRequest builds the request and
 * handleResult returns the reply unchanged.
 */
package com.talleno.talleno.webtask;

import android.content.Context;

import com.talleno.talleno.webservice.WebRequest;
import com.talleno.talleno.webservice.WebRequestTask;
import com.talleno.talleno.webservice.WebResponse;

public class BuyTask extends WebRequestTask{

	public BuyTask(Context context, boolean hasLoading,boolean cancelable,String text,WebRequestCallbackInfc callback) {
		super(context, hasLoading,cancelable,text, callback);
	}

	private static final long serialVersionUID = 279034220519252962L;

	@Override
	protected WebRequest getRequest() {
		// Purchase goes over HTTPS to a path that takes a ticket, while BuyWithTicketTask reaches
		// a ticket query path instead.
		WebRequest request=new WebRequest("https://www.finance-app.example/mobile/product/buyWithTicket",true);
		return request;
	}
	@Override
	public Object handleResult(WebResponse response) {
		return response;
	}

}
