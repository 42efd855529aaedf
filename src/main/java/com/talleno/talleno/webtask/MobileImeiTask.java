/*
 * Request task for device activation. Unlike the tasks built on the shared base URL, it targets a
 * fixed absolute address and passes false as the second WebRequest argument.
 */
package com.talleno.talleno.webtask;

import android.content.Context;

import com.talleno.talleno.webservice.WebRequest;
import com.talleno.talleno.webservice.WebRequestTask;
import com.talleno.talleno.webservice.WebResponse;

/**
 * 设备激活task
 * 
 */
public class MobileImeiTask extends WebRequestTask {
	
	public MobileImeiTask(Context mContext, boolean showDialog,
			boolean cancelAble, String dialogLoadingStr,
			WebRequestCallbackInfc mCallbackInfc) {
		super(mContext, showDialog, cancelAble, dialogLoadingStr, mCallbackInfc);
	}
	
	@Override
	protected WebRequest getRequest() {
		
	   return new WebRequest("http://www.lender.example/ad/private/activation" , false );
	}
	
	@Override
	public Object handleResult(WebResponse result) {
		// Returns the response unchanged for the caller to read.
		return result;
	}
	
}
