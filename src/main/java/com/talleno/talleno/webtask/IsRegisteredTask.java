/*
 * A task that calls a fixed registration-check endpoint and hands back the raw WebResponse.
 * getRequest supplies the request, and handleResult returns the reply without parsing it.
 */
package com.talleno.talleno.webtask;

import android.content.Context;

import com.talleno.talleno.webservice.WebRequest;
import com.talleno.talleno.webservice.WebRequestTask;
import com.talleno.talleno.webservice.WebResponse;

public class IsRegisteredTask extends WebRequestTask {
	/**
	 * Describe:判断是否已经注册
	 */
	private static final long serialVersionUID = 7093434591471232417L;

	public IsRegisteredTask(Context mContext, boolean showDialog,
			boolean cancelAble, String dialogLoadingStr,
			WebRequestCallbackInfc mCallbackInfc) {
		super(mContext, showDialog, cancelAble, dialogLoadingStr, mCallbackInfc);
	}

	@Override
	protected WebRequest getRequest() {
		return new WebRequest("https://www.lendingapp.example/mobile/mobileRegistered", true);
	}

	@Override
	public Object handleResult(WebResponse webResponse) {
		// The response is passed through untouched, so the caller reads the result fields itself.
		return webResponse;
	}

}
