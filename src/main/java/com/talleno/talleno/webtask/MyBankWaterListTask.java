/*
 * A task that requests a fixed bank-statement endpoint and returns the raw WebResponse. The
 * constructor forwards the dialog flags, the loading text and the callback to WebRequestTask, and
 * handleResult does no parsing.
 */
package com.talleno.talleno.webtask;

import android.content.Context;

import com.talleno.talleno.webservice.WebRequest;
import com.talleno.talleno.webservice.WebRequestTask;
import com.talleno.talleno.webservice.WebResponse;

public class MyBankWaterListTask extends WebRequestTask {
	
	/**我的银行流水*/
	private static final long serialVersionUID = -5496780057958895482L;

	public MyBankWaterListTask(Context mContext, boolean showDialog, boolean cancelAble,
			String dialogLoadingStr, WebRequestCallbackInfc mCallbackInfc) {
		super(mContext, showDialog, cancelAble, dialogLoadingStr, mCallbackInfc);
	}
	
	@Override
	protected WebRequest getRequest() {
		return new WebRequest("https://www.lendingapp.example/mobile/myBankWaterList", true);
	}

	@Override
	public Object handleResult(WebResponse webResponse) {
		// The response is handed back unchanged for the caller to read.
		return webResponse;
	}

}
