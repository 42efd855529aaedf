/*
 * Shows the user's exchange history as a paged list that can be refreshed by pulling down and
 * extended by loading more. pageNumber is increased before each request and set to 0 by onRefresh,
 * so a refresh always asks for page 1. onFinished empties the stored rows when the reply is for
 * page 1, adds the new rows and turns off load-more when a page comes back short. When a request
 * fails, pageNumber steps back so the same page is asked for again. initView starts the first load
 * itself.
 */
package com.talleno.talleno.subview;

import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.talleno.talleno.CMMMainActivity;
import com.talleno.talleno.R;
import com.talleno.talleno.util.Constants;
import com.talleno.talleno.util.MyUtil;
import com.talleno.webmanager.NetWorkManager;
import com.talleno.talleno.webservice.WebException;
import com.talleno.talleno.webservice.WebRequestTask;
import com.talleno.talleno.webservice.WebRequestTask.WebRequestCallbackInfc;
import com.talleno.talleno.webservice.WebResponse;
import com.talleno.talleno.widge.NewXListView;
import com.talleno.talleno.widge.NewXListView.IXListViewListener;

public class MyIntegralExchangeListSubview extends BaseSubView implements
		WebRequestCallbackInfc, IXListViewListener {

	private ImageView empty_view;
	private NewXListView listView;
	private MyAdapter dataAdapter;
	/**
	 * All rows loaded so far, page after page. MyAdapter reads them directly.
	 */
	private JSONArray jsonArray;
	/**
	 * Last page number requested; a failed request steps it back. onRefresh resets it to 0, so the
	 * first request asks for page 1.
	 */
	private Integer pageNumber = 0;
	
	/**
	 * Hidden together with the list content when there are no rows, and shown again when rows
	 * arrive.
	 */
	View header;

	public MyIntegralExchangeListSubview(CMMMainActivity ctroller) {
		super(ctroller);
	}

	@Override
	void initView() {
		mView = mLayoutInflater.inflate(R.layout.my_integral_exchange_list,
				null);
		empty_view = (ImageView) mView.findViewById(R.id.empty_view);
		listView = (NewXListView) mView.findViewById(R.id.listview);
		listView.setXListViewListener(this);

		header = View.inflate(mCMMMainActivity, R.layout.intgeral_exchange_list_header,
				null);
		listView.addHeaderView(header);

		jsonArray = new JSONArray();
		dataAdapter = new MyAdapter();
		listView.setAdapter(dataAdapter);
		// The first load starts here rather than in onResume, so coming back to this screen does
		// not reload the list.
		onRefresh();

	}

	@Override
	public String getTitleText() {
		return "积分兑换记录";
	}

	@Override
	public void onResume() {
		super.onResume();

	}

	@Override
	public OnClickListener getTitleLeftOnClickListener() {
		return new OnClickListener() {
			@Override
			public void onClick(View v) {
				getController().pop();

			}
		};
	}

	@Override
	public String getTitleLeftText() {
		return "返回";
	}

	@Override
	public void handleResult(WebRequestTask wtk, Object retObj, int tag) {

	}

	@Override
	public void onPreExecute(WebRequestTask wtk) {

	}

	@Override
	public void onFinished(WebRequestTask wtk, Object result, int tag) {
		WebResponse webResponse = (WebResponse) result;
		JSONObject data = webResponse.result.getJSONObject("data");
		JSONArray list = data.getJSONArray("list");
		if (list == null) {
			list = new JSONArray();
		}
		// Page 1 means a refresh, so old rows are dropped before the new ones are added. For
		// example, a refresh moves pageNumber from 0 to 1 and clears the rows, while the next
		// load-more moves it to 2 and adds to them.
		if (pageNumber == 1) {
			jsonArray.clear();
		}
		// A short page is taken as the last one. With a page size of 10, a reply of 7 rows turns
		// load-more off, and so does a reply of 0 rows.
		if (list.size() < Constants.COMMON_PAGE_SIZE) {
			listView.setPullLoadEnable(false);
		} else {
			listView.setPullLoadEnable(true);
		}
		// Both indicators are stopped because onFinished does not know whether a refresh or a
		// load-more caused the reply.
		listView.stopLoadMore();
		listView.stopRefresh();
		jsonArray.addAll(list);
		// The check uses the total stored rows, not just this page. An empty later page therefore
		// still leaves earlier rows and the header on screen.
		if(jsonArray.size() == 0){
			empty_view.setVisibility(View.VISIBLE);
			header.setVisibility(View.GONE);
		}else {
			empty_view.setVisibility(View.GONE);
			header.setVisibility(View.VISIBLE);
		}
		dataAdapter.notifyDataSetChanged();
	}

	@Override
	public void onException(WebRequestTask wtk, WebException e, int tag) {
		// Runs the shared failure handling first, then shows the error message.
		onCommenException(wtk, e, tag);
		MyUtil.showSpecToast(mCMMMainActivity, e.msg);
	}

	@Override
	public void onCommenException(WebRequestTask wtk, WebException e, int tag) {
		// The failed page is asked for again by the next load.
		pageNumber--;
		listView.stopRefresh();
		listView.stopLoadMore();
	}

	@Override
	public void onCanceled(WebRequestTask wtk, int tag) {

	}

	@Override
	public WebRequestCallbackInfc getCallback() {
		return null;
	}

	private void loadNextPage(boolean showDialog) {

		// The number is raised before the request is sent, and onCommenException lowers it again
		// if the request fails. Every request uses tag 0, and onFinished does not check the tag.
		pageNumber++;
		NetWorkManager.myIntegralExchangeList(mCMMMainActivity, showDialog,
				false, "正在加载数据", this, 0, pageNumber,
				Constants.COMMON_PAGE_SIZE);
	}

	@Override
	public void onRefresh() {
		pageNumber = 0;
		// A refresh shows the loading dialog; a load-more passes false instead.
		loadNextPage(true);
	}

	@Override
	public void onLoadMore() {
		loadNextPage(false);
	}

	class MyAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return jsonArray.size();
		}

		@Override
		public JSONObject getItem(int position) {
			return (JSONObject) jsonArray.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A new row is inflated on every call. The convertView passed in is never reused.
			convertView = View.inflate(mCMMMainActivity,
					R.layout.integeral_exchange_list_item, null);
			JSONObject object = getItem(position);

			TextView name = (TextView) convertView.findViewById(R.id.name);
			TextView time = (TextView) convertView.findViewById(R.id.time);
			TextView status = (TextView) convertView.findViewById(R.id.status);
			
			name.setText(object.getString("prizeName"));
			
			String operationTime = object.getString("prizeTime");
			// An empty prizeTime leaves the time view with the text from its layout.
			if (!TextUtils.isEmpty(operationTime)) {
				time.setText(operationTime);
			}
			
			String statusString = object.getString("status");
			status.setText(statusString);

			return convertView;
		}

	}

}
