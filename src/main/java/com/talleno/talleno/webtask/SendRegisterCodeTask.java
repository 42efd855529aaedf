/*
 * Request task that asks the server to send a registration code, using V2/registerCode under the
 * shared base URL. The constructor forwards dialog and callback settings to WebRequestTask.
 */
package com.talleno.talleno.webtask;

import android.content.Context;

import com.talleno.talleno.util.Constants;
import com.talleno.talleno.webservice.WebRequest;
import com.talleno.talleno.webservice.WebRequestTask;
import com.talleno.talleno.webservice.WebResponse;

/**
 * 发送激活码
 * 
 */
public class SendRegisterCodeTask extends WebRequestTask {

	public SendRegisterCodeTask(Context mContext, boolean showDialog,
			boolean cancelAble, String dialogLoadingStr,
			WebRequestCallbackInfc mCallbackInfc) {
		super(mContext, showDialog, cancelAble, dialogLoadingStr, mCallbackInfc);
	}

	@Override
	protected WebRequest getRequest() {

	   return new WebRequest(Constants.QMMNetWorkBaseURL  + "V2/registerCode" , true );
	}

	@Override
	public Object handleResult(WebResponse result) {
		// Returns the raw WebResponse without parsing.
		return result;
	}

}
