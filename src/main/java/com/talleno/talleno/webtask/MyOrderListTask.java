/*
 * A task that sends a request to a fixed order-list endpoint and produces no parsed value. The
 * constructor forwards the dialog flags, the loading text and the callback to WebRequestTask.
 */
package com.talleno.talleno.webtask;

import android.content.Context;

import com.talleno.talleno.webservice.WebRequest;
import com.talleno.talleno.webservice.WebRequestTask;
import com.talleno.talleno.webservice.WebResponse;

public class MyOrderListTask extends WebRequestTask {
	
	/**投资订单列表list*/
	private static final long serialVersionUID = 4333779855293865555L;

	public MyOrderListTask(Context mContext, boolean showDialog,
			boolean cancelAble, String dialogLoadingStr,
			WebRequestCallbackInfc mCallbackInfc) {
		super(mContext, showDialog, cancelAble, dialogLoadingStr, mCallbackInfc);
	}
	
	@Override
    protected WebRequest getRequest() {
        return new WebRequest("https://www.lendingapp.example/mobile/myOrderList", true);
    }

	@Override
	public Object handleResult(WebResponse webResponse) {
		// The reply is ignored, and null is returned for every response.
		return null;
	}

}
