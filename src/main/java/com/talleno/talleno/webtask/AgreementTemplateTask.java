/*
 * Wraps a fixed product agreement-template endpoint as a web task that returns the server's reply
 * unparsed, so the caller extracts the template itself.
 */
package com.talleno.talleno.webtask;

import android.content.Context;

import com.talleno.talleno.webservice.WebRequest;
import com.talleno.talleno.webservice.WebRequestTask;
import com.talleno.talleno.webservice.WebResponse;

public class AgreementTemplateTask extends WebRequestTask {
	public AgreementTemplateTask(Context context, boolean hasLoading,
                                 boolean cancelable, String text, WebRequestCallbackInfc callback) {
		super(context, hasLoading, cancelable, text, callback);
	}
	/**
	 * Fixes the serialization version Java uses to match serialized forms of this class.
	 */
	private static final long serialVersionUID = -2645225083571221865L;

	@Override
	protected WebRequest getRequest() {
		WebRequest request=new WebRequest("http://www.finance-app.example/mobile/product/productAgreementTemplate",true);
		return request;
	}
	@Override
	public Object handleResult(WebResponse response) {
		return response;
	}

}
