/*
 * Calls the availableAndDjqCount endpoint under the product path. handleResult returns the
 * WebResponse untouched, so reading any counts falls to the caller.
 */
package com.talleno.talleno.webtask;

import android.content.Context;

import com.talleno.talleno.webservice.WebRequest;
import com.talleno.talleno.webservice.WebRequestTask;
import com.talleno.talleno.webservice.WebResponse;

public class UserDjqTicketCountTask extends WebRequestTask{

	public UserDjqTicketCountTask(Context mContext, boolean showDialog, boolean cancelAble, String dialogLoadingStr, WebRequestCallbackInfc mCallbackInfc) {
		super(mContext, showDialog, cancelAble, dialogLoadingStr, mCallbackInfc);
	}

	@Override
	protected WebRequest getRequest() {
		return new WebRequest("https://www.lender.example/mobile/product/availableAndDjqCount", true);
	}

	@Override
	public Object handleResult(WebResponse webResponse) {
		// The whole response is returned, and any count fields must be read from it by the
		// receiver.
		return webResponse;		
	}	
}
