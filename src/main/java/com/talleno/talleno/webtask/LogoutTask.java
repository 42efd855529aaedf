/*
 * A task that calls a fixed logout endpoint and returns the raw WebResponse. The constructor
 * forwards the dialog and callback settings to WebRequestTask, and no response fields are read
 * here.
 */
package com.talleno.talleno.webtask;

import android.content.Context;

import com.talleno.talleno.webservice.WebRequest;
import com.talleno.talleno.webservice.WebRequestTask;
import com.talleno.talleno.webservice.WebResponse;

public class LogoutTask extends WebRequestTask {
    /**
	 * Describe:退出接口
	 */
	private static final long serialVersionUID = -8187596878277690864L;

	public LogoutTask(Context mContext, boolean showDialog, boolean cancelAble,
			String dialogLoadingStr, WebRequestCallbackInfc mCallbackInfc) {
		super(mContext, showDialog, cancelAble, dialogLoadingStr, mCallbackInfc);
	}
	
	@Override
	protected WebRequest getRequest() {
		return new WebRequest("https://www.lendingapp.example/mobile/logout", true);
	}

	@Override
	public Object handleResult(WebResponse webResponse) {
		// The reply is returned as received, so the caller decides what counts as a successful
		// logout.
		return webResponse;
	}

}
