/*
 * Fetches a fixed city endpoint and converts its reply into a List of City: handleResult walks
 * data.list and builds each City from id, name, code and provinceId, in server order.
 */
package com.talleno.talleno.webtask;

import android.content.Context;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.talleno.talleno.model.City;
import com.talleno.talleno.webservice.WebRequest;
import com.talleno.talleno.webservice.WebRequestTask;
import com.talleno.talleno.webservice.WebResponse;

import java.util.ArrayList;
import java.util.List;

public class CityListTask extends WebRequestTask{

	public CityListTask(Context context, boolean hasLoading,
                        boolean cancelable, String text, WebRequestCallbackInfc callback) {
		super(context, hasLoading, cancelable, text, callback);
	}

	private static final long serialVersionUID = 3006601845617680534L;

	@Override
	protected WebRequest getRequest() {
		WebRequest request=new WebRequest("http://www.finance-app.example/mobile/city/list",true);
		return request;
	}
	@Override
	public Object handleResult(WebResponse response) {
		List<City> list = new ArrayList<City>();
		JSONObject jsonObject = response.result.getJSONObject("data");
		// An absent list key gives null, which skips the loop and returns an empty list; a missing
		// data object instead throws on this line.
		JSONArray jArray = jsonObject.getJSONArray("list");
		if (jArray != null) {
			for (int i = 0; i < jArray.size(); i++) {
				JSONObject obj = (JSONObject) jArray.get(i);
				// getInteger yields null for an absent id or provinceId, and that null is handed
				// to the City constructor.
				list.add(new City(obj.getInteger("id"), obj.getString("name"), obj.getString("code"),obj.getInteger("provinceId")));
			}
		}
		return list;
	}

}
