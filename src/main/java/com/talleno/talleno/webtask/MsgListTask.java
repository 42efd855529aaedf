/*
 * Loads message entries from a fixed endpoint and maps each element of data.list to a
 * MessageCenterListModel, keeping the server's order. The reply must contain both the data object
 * and the list array; if the array is missing, array.size() throws a NullPointerException.
 */
package com.talleno.talleno.webtask;

import android.content.Context;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.talleno.talleno.model.MessageCenterListModel;
import com.talleno.talleno.webservice.WebRequest;
import com.talleno.talleno.webservice.WebRequestTask;
import com.talleno.talleno.webservice.WebResponse;

import java.util.ArrayList;
import java.util.List;

public class MsgListTask extends WebRequestTask {
	
	/**消息中心列表*/
	private static final long serialVersionUID = 3147377076762412642L;

	public MsgListTask(Context mContext, boolean showDialog, boolean cancelAble,
			String dialogLoadingStr, WebRequestCallbackInfc mCallbackInfc) {
		super(mContext, showDialog, cancelAble, dialogLoadingStr, mCallbackInfc);
	}
	
	@Override
	protected WebRequest getRequest() {
		return new WebRequest("https://www.lendingapp.example/mobile/message/list", true);
	}

	@Override
	public Object handleResult(WebResponse webResponse) {
		JSONObject data = webResponse.result.getJSONObject("data");
		JSONArray array = data.getJSONArray("list");
		List<MessageCenterListModel> messageCenterListModels = new ArrayList<MessageCenterListModel>();
		for (int i = 0; i < array.size(); i++) {
			// getJSONObject converts each element to an object, and any field missing from an
			// entry comes through as null.
			JSONObject o = array.getJSONObject(i);
			// The second constructor argument is always null, so that model field is never filled
			// from this reply.
			MessageCenterListModel mcl = new MessageCenterListModel(
					o.getString("id"),
					null,
					o.getString("createTime"),
					o.getString("messageContent"),
					o.getString("messageType"));
			messageCenterListModels.add(mcl);
		};
		// The list is empty when the server sends an empty array.
		return messageCenterListModels;
	}

}
