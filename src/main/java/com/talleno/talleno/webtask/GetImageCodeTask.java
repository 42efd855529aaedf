/*
 * Request task for the rest/V2/registerPicCode endpoint under the shared base URL, fetching a
 * picture verification code for registration. Loading dialog and callback settings are passed
 * straight to WebRequestTask.
 */
package com.talleno.talleno.webtask;

import android.content.Context;

import com.talleno.talleno.util.Constants;
import com.talleno.talleno.webservice.WebRequest;
import com.talleno.talleno.webservice.WebRequestTask;
import com.talleno.talleno.webservice.WebResponse;

/**
 * 获取图片验证码task
 * 
 */
public class GetImageCodeTask extends WebRequestTask {

	public GetImageCodeTask(Context mContext, boolean showDialog,
			boolean cancelAble, String dialogLoadingStr,
			WebRequestCallbackInfc mCallbackInfc) {
		super(mContext, showDialog, cancelAble, dialogLoadingStr, mCallbackInfc);
	}

	@Override
	protected WebRequest getRequest() {
		
	   return new WebRequest(Constants.QMMNetWorkBaseURL  + "rest/V2/registerPicCode" , true );
	}

	@Override
	public Object handleResult(WebResponse result) {
		// No parsing happens here, and the raw WebResponse is the result.
		return result;
	}

}
