/*
 * A task that sends a request to a fixed endpoint and produces no parsed value from the reply. The
 * constructor only forwards the dialog settings and the callback to WebRequestTask.
 */
package com.talleno.talleno.webtask;

import android.content.Context;

import com.talleno.talleno.webservice.WebRequest;
import com.talleno.talleno.webservice.WebRequestTask;
import com.talleno.talleno.webservice.WebResponse;

/**用于检验是否实名认证*/
public class IsAuthRealNameTask extends WebRequestTask {

	private static final long serialVersionUID = -4493671577044066248L;

	public IsAuthRealNameTask(Context mContext, boolean showDialog,
			boolean cancelAble, String dialogLoadingStr,
			WebRequestCallbackInfc mCallbackInfc) {
		super(mContext, showDialog, cancelAble, dialogLoadingStr, mCallbackInfc);
	}

	@Override
	protected WebRequest getRequest() {
			return new WebRequest("https://www.lendingapp.example/mobile/isAuthRealName",true);
	}

	@Override
	public Object handleResult(WebResponse webResponse) {
		// The response is ignored entirely, and null is returned whatever the server sends.
		return null;
	}



}
