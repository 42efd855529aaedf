/*
 * Calls the updatePassword endpoint, which sits outside the account path that the reset tasks use.
 * handleResult returns the raw WebResponse.
 */
package com.talleno.talleno.webtask;

import android.content.Context;

import com.talleno.talleno.webservice.WebRequest;
import com.talleno.talleno.webservice.WebRequestTask;
import com.talleno.talleno.webservice.WebResponse;

public class UpdatePasswordTask extends WebRequestTask{

	public UpdatePasswordTask(Context mContext, boolean showDialog, boolean cancelAble, String dialogLoadingStr, WebRequestCallbackInfc mCallbackInfc) {
		super(mContext, showDialog, cancelAble, dialogLoadingStr, mCallbackInfc);
	}

	@Override
	protected WebRequest getRequest() {
		return new WebRequest("https://www.lender.example/mobile/updatePassword", true);
	}

	@Override
	public Object handleResult(WebResponse webResponse) {
		// Nothing is parsed, so the caller reads the reply from this response.
		return webResponse;		
	}	
}
