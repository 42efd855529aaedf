/*
 * A task that posts to a fixed login endpoint and returns the raw WebResponse. Request parameters
 * are not set in this class, and the reply is handed back as received for the caller to inspect.
 */
package com.talleno.talleno.webtask;

import android.content.Context;

import com.talleno.talleno.webservice.WebRequest;
import com.talleno.talleno.webservice.WebRequestTask;
import com.talleno.talleno.webservice.WebResponse;

public class LoginTask extends WebRequestTask {

	private static final long serialVersionUID = 6594722820240209371L;

	public LoginTask(Context mContext, boolean showDialog, boolean cancelAble,
			String dialogLoadingStr, WebRequestCallbackInfc mCallbackInfc) {
		super(mContext, showDialog, cancelAble, dialogLoadingStr, mCallbackInfc);
	}
	
	@Override
	protected WebRequest getRequest() {
		return new WebRequest("https://www.lendingapp.example/mobile/login", true);
	}

	@Override
	public Object handleResult(WebResponse webResponse) {
		// There is no parsing here, and the caller receives the whole WebResponse object.
		return webResponse;
	}

}
