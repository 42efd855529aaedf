/*
 * A task that calls one fixed product endpoint and passes the raw WebResponse back. getRequest
 * builds the request, and handleResult does no parsing, so the caller has to read the reply
 * itself.
 */
package com.talleno.talleno.webtask;

import android.content.Context;

import com.talleno.talleno.webservice.WebRequest;
import com.talleno.talleno.webservice.WebRequestTask;
import com.talleno.talleno.webservice.WebResponse;

/**
 * 用于检验是否实名认证 并设置交易密码
 */
public class IsAuthRealNameIdAndPayPassTask extends WebRequestTask {

	private static final long serialVersionUID = 691250271763008519L;

	public IsAuthRealNameIdAndPayPassTask(Context mContext,
			boolean showDialog, boolean cancelAble, String dialogLoadingStr,
			WebRequestCallbackInfc mCallbackInfc) {
		super(mContext, showDialog, cancelAble, dialogLoadingStr, mCallbackInfc);
	}

	@Override
	protected WebRequest getRequest() {
			return new WebRequest("https://www.lendingapp.example/mobile/product/isCanBuy",true);
	}

	@Override
	public Object handleResult(WebResponse webResponse) {
		// The response is returned unchanged, so the caller interprets the result object and any
		// status fields.
		return webResponse;
	}



}
