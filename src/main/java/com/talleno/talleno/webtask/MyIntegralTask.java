/*
 * A task that requests a fixed score endpoint and returns the raw WebResponse. getRequest builds
 * the request, and handleResult leaves interpretation to the caller.
 */
package com.talleno.talleno.webtask;

import android.content.Context;

import com.talleno.talleno.webservice.WebRequest;
import com.talleno.talleno.webservice.WebRequestTask;
import com.talleno.talleno.webservice.WebResponse;

public class MyIntegralTask extends WebRequestTask {

	public MyIntegralTask(Context mContext, boolean showDialog, boolean cancelAble,
			String dialogLoadingStr, WebRequestCallbackInfc mCallbackInfc) {
		super(mContext, showDialog, cancelAble, dialogLoadingStr, mCallbackInfc);
	}
	
	@Override
	protected WebRequest getRequest() {
		return new WebRequest("https://www.lendingapp.example/mobile/customerScore/score", true);
	}

	@Override
	public Object handleResult(WebResponse webResponse) {
		// The response is returned unchanged, and no score value is extracted here.
		return webResponse;
	}

}
