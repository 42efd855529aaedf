/*
 * Wraps a fixed V2 prize-detail endpoint as a web task; getRequest builds the request and
 * handleResult returns the reply unparsed.
 */
package com.talleno.talleno.webtask;

import android.content.Context;

import com.talleno.talleno.webservice.WebRequest;
import com.talleno.talleno.webservice.WebRequestTask;
import com.talleno.talleno.webservice.WebResponse;

public class CommodityTask extends WebRequestTask {

	public CommodityTask(Context context, boolean hasLoading, boolean cancelable,
                         String text, WebRequestCallbackInfc callback) {
		super(context, hasLoading, cancelable, text, callback);
	}

	@Override
	protected WebRequest getRequest() {
		// The V2 detail path sets this task apart from the prize list used by GoodsListTask.
		WebRequest request = new WebRequest("http://www.finance-app.example/mobile/V2/prize/detail",
				true);
		return request;
	}

	@Override
	public Object handleResult(WebResponse response) {
		return response;
	}
}
