/*
 * A task that requests a fixed endpoint for usable tickets and returns the raw WebResponse.
 * getRequest supplies the request, and handleResult does no parsing.
 */
package com.talleno.talleno.webtask;

import android.content.Context;

import com.talleno.talleno.webservice.WebRequest;
import com.talleno.talleno.webservice.WebRequestTask;
import com.talleno.talleno.webservice.WebResponse;

// 可用》》
public class MyVoucherOne extends WebRequestTask {

	public MyVoucherOne(Context mContext, boolean showDialog, boolean cancelAble, String dialogLoadingStr,
			WebRequestCallbackInfc mCallbackInfc) {
		super(mContext, showDialog, cancelAble, dialogLoadingStr, mCallbackInfc);
	}

	@Override
	protected WebRequest getRequest() {
		return new WebRequest("https://www.lendingapp.example/mobile/ticket/listAllUsableDJQ", true);
	}

	@Override
	public Object handleResult(WebResponse webResponse) {
		// The response is passed through unchanged for the caller to read.
		return webResponse;
	}

}
