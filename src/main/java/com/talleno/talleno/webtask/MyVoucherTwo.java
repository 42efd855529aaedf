/*
 * A task that requests a fixed endpoint for expired tickets and returns the raw WebResponse. It
 * matches MyVoucherOne except for the endpoint.
 */
package com.talleno.talleno.webtask;

import android.content.Context;

import com.talleno.talleno.webservice.WebRequest;
import com.talleno.talleno.webservice.WebRequestTask;
import com.talleno.talleno.webservice.WebResponse;

// 过期》》
public class MyVoucherTwo extends WebRequestTask {

	public MyVoucherTwo(Context mContext, boolean showDialog, boolean cancelAble, String dialogLoadingStr,
			WebRequestCallbackInfc mCallbackInfc) {
		super(mContext, showDialog, cancelAble, dialogLoadingStr, mCallbackInfc);
	}

	@Override
	protected WebRequest getRequest() {
		return new WebRequest("https://www.lendingapp.example/mobile/ticket/listAllOverDJQ", true);
	}

	@Override
	public Object handleResult(WebResponse webResponse) {
		// The response is handed back untouched, and no ticket list is built here.
		return webResponse;
	}

}
