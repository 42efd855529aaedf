/*
 * Shows a product's risk-control measures, a text description and a vertical list of images,
 * fetched from the server for the product id stored under Attribute.PRO_ID. The same request, with
 * cid 0 and this object as callback, is sent on resume, on pull-to-refresh and from the title-bar
 * refresh button. onFinished clears the image rows and rebuilds them from the response, so
 * repeated loads replace rather than add. Success and both error callbacks stop the
 * pull-to-refresh indicator.
 */
package com.talleno.talleno.subview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.talleno.talleno.CMMMainActivity;
import com.talleno.talleno.R;
import com.talleno.talleno.util.Attribute;
import com.talleno.talleno.util.MyUtil;
import com.talleno.webmanager.NetWorkManager;
import com.talleno.talleno.webservice.WebException;
import com.talleno.talleno.webservice.WebRequestTask;
import com.talleno.talleno.webservice.WebRequestTask.WebRequestCallbackInfc;
import com.talleno.talleno.webservice.WebResponse;
import com.talleno.talleno.widge.PullToRefreshBase;
import com.talleno.talleno.widge.PullToRefreshScrollView;
import com.talleno.talleno.widge.SmartImageView;

import java.util.ArrayList;
import java.util.List;

public class ProjectControlSubView extends BaseSubView implements
		WebRequestTask.WebRequestCallbackInfc {

	private TextView priject_des; // 风控操作文本描述
	private LinearLayout image_list;// 风控操作图片列表
	/**
	 * Holds the URLs from the last response, rebuilt in step with the image rows.
	 */
	private List<String> imageUrl = new ArrayList<String>();

	public ProjectControlSubView(CMMMainActivity cMMMainActivity) {
		super(cMMMainActivity);
	}

	/**
	 * Read from the controller on resume and on pull-to-refresh. If the attribute is missing, a
	 * toast is shown, and the previous value (null on first use) is kept and still sent.
	 */
	private String proId;//产品ID
	private PullToRefreshScrollView mPullToRefreshScrollView;

	@Override
	void initView() {
		mView = mLayoutInflater.inflate(R.layout.project_des, null);
		priject_des = (TextView) mView.findViewById(R.id.priject_des);
		image_list = (LinearLayout) mView.findViewById(R.id.image_list);
		mPullToRefreshScrollView = (PullToRefreshScrollView) mView.findViewById(R.id.pullT_refresh_rcroll_view);
		// Set a listener to be invoked when the list should be refreshed.
		mPullToRefreshScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
			@Override
			public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {

				if(null == getController().getAttribute(Attribute.PRO_ID)){
					MyUtil.showSpecToast(mCMMMainActivity, "产品Id为空！");
				}else{
					proId = (String)getController().getAttribute(Attribute.PRO_ID);
				}
				NetWorkManager.productWindControl(mCMMMainActivity, true, false,
						"正在加载数据", ProjectControlSubView.this , 0,proId);
			}
		});
	}

	@Override
	public void onResume() {
		super.onResume();
		if(null == getController().getAttribute(Attribute.PRO_ID)){
			MyUtil.showSpecToast(mCMMMainActivity, "产品Id为空！");
		}else{
			proId = (String)getController().getAttribute(Attribute.PRO_ID);
		}
		
		
		NetWorkManager.productWindControl(mCMMMainActivity, true, false,
				"正在加载数据", ProjectControlSubView.this , 0,proId);
	}

	@Override
	public String getTitleText() {
		return "风控措施";
	}

	@Override
	public View.OnClickListener getTitleLeftOnClickListener() {
		return new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				getController().pop();
			}
		};
	}// 返回键监听;

	@Override
	public String getTitleRightText() {
		return "刷新";
	}// 右侧文本

	@Override
	public View.OnClickListener getTitleRightOnClickListener() {
		return new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Uses proId as last read, without checking the controller again.
				NetWorkManager.productWindControl(mCMMMainActivity, true, false,
						"正在加载数据", ProjectControlSubView.this , 0,proId);
				
			}
		};
	}

	@Override
	public String getTitleLeftText() {
		return "返回";
	}

	@Override
	public void onPreExecute(WebRequestTask wtk) {

	}

	@Override
	public void onFinished(WebRequestTask wtk, Object result, int cid) {
		// Every reply is read as risk-control data; this is the only kind of request this view
		// sends.
		WebResponse webRsp = (WebResponse)result;
		// Stopped first, so the indicator ends even if the parsing below throws.
		mPullToRefreshScrollView.onRefreshComplete();
		// Old rows are removed before new ones are added, so a refresh replaces the images instead
		// of appending to them.
		image_list.removeAllViews();
		JSONObject jb = webRsp.result.getJSONObject("data");
		JSONObject jb_productRiskControl = jb.getJSONObject("productRiskControl");
		JSONArray jb_picUrls = jb.getJSONArray("picUrls");
		// When productRiskControl is absent, the description keeps its previous text.
		if(null != jb_productRiskControl){
			priject_des.setText(jb_productRiskControl.getString("riskControlDescription"));
		}
		imageUrl.clear();
		
		// Adds one row per URL, in response order. imageUrl was cleared above, so index i matches
		// the URL just added.
		for (int i = 0; i < jb_picUrls.size(); i++) {
			String image_url = jb_picUrls.getString(i);
			imageUrl.add(image_url);
			View v = View.inflate(mCMMMainActivity, R.layout.project_des_item,
					null);
			SmartImageView siv = (SmartImageView) v.findViewById(R.id.image);
			siv.setImageUrl(imageUrl.get(i));
			image_list.addView(v);
		}
	}

	

	@Override
	public void onException(WebRequestTask wtk, WebException e, int cid) {
		mPullToRefreshScrollView.onRefreshComplete();
		MyUtil.showSpecToast(mCMMMainActivity, e.msg);
		
	}

	@Override
	public void onCommenException(WebRequestTask wtk, WebException e, int cid) {
		mPullToRefreshScrollView.onRefreshComplete();
	}

	@Override
	public void onCanceled(WebRequestTask wtk, int cid) {

	}

	@Override
	public void handleResult(WebRequestTask wtk, Object result, int cid) {

	}

	@Override
	public WebRequestCallbackInfc getCallback() {
		return null;
	}

	class MyAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return imageUrl.size();
		}

		@Override
		public String getItem(int position) {
			return imageUrl.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			convertView = View.inflate(mCMMMainActivity,
					R.layout.project_des_item, null);
			SmartImageView siv = (SmartImageView) convertView
					.findViewById(R.id.image);
			siv.setImageUrl(getItem(position));
			return convertView;
		}

	}
}
