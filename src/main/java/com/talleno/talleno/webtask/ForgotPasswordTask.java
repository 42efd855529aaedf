/*
 * Request task for the V2/checkLoginPasswordCode path under the shared base URL, used to check a
 * code in the forgot-password flow. The constructor only forwards the dialog and callback options
 * to WebRequestTask.
 */
package com.talleno.talleno.webtask;

import android.content.Context;

import com.talleno.talleno.util.Constants;
import com.talleno.talleno.webservice.WebRequest;
import com.talleno.talleno.webservice.WebRequestTask;
import com.talleno.talleno.webservice.WebResponse;

/**
 * 忘记密码task
 * 
 */
public class ForgotPasswordTask extends WebRequestTask {

	public ForgotPasswordTask(Context mContext, boolean showDialog,
			boolean cancelAble, String dialogLoadingStr,
			WebRequestCallbackInfc mCallbackInfc) {
		super(mContext, showDialog, cancelAble, dialogLoadingStr, mCallbackInfc);
	}

	@Override
	protected WebRequest getRequest() {
		
	   return new WebRequest(Constants.QMMNetWorkBaseURL  + "V2/checkLoginPasswordCode" , true );
	}

	@Override
	public Object handleResult(WebResponse result) {
		// Hands the WebResponse back unparsed.
		return result;
	}

}
