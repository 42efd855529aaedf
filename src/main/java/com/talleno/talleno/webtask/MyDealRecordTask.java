/*
 * A task that requests a fixed point-history endpoint and returns the raw WebResponse. getRequest
 * supplies the request, and the reply is passed back without extracting any records.
 */
package com.talleno.talleno.webtask;

import android.content.Context;

import com.talleno.talleno.webservice.WebRequest;
import com.talleno.talleno.webservice.WebRequestTask;
import com.talleno.talleno.webservice.WebResponse;

/**我的交易记录*/
public class MyDealRecordTask extends WebRequestTask {

	public MyDealRecordTask(Context mContext, boolean showDialog,
			boolean cancelAble, String dialogLoadingStr,
			WebRequestCallbackInfc mCallbackInfc) {
		super(mContext, showDialog, cancelAble, dialogLoadingStr, mCallbackInfc);
	}
	
	@Override
	protected WebRequest getRequest() {
		return new WebRequest("https://www.lendingapp.example/mobile/account/customerPointHistory", true);
	}

	@Override
	public Object handleResult(WebResponse webResponse) {
		// The response is returned as received, and the caller builds any list from it.
		return webResponse;
	}

}
