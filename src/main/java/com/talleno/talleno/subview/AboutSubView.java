/*
 * Shows an about page with a description, contact phone, email and website, filled from a server
 * reply each time the view resumes. onResume starts the request tagged ABOUT_WE with this view as
 * callback, and onFinished writes the reply's data fields into the text views. onClick later reads
 * the phone number and site back out of those same text views to build the call and browse
 * intents. Long-pressing the icon shows a toast with the UMENG_CHANNEL metadata value.
 */
package com.talleno.talleno.subview;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.talleno.talleno.CMMMainActivity;
import com.talleno.talleno.R;
import com.talleno.talleno.WelComeActivity;
import com.talleno.talleno.util.MyUtil;
import com.talleno.webmanager.NetWorkManager;
import com.talleno.talleno.webservice.WebException;
import com.talleno.talleno.webservice.WebRequestTask;
import com.talleno.talleno.webservice.WebResponse;

public class AboutSubView extends BaseSubView implements View.OnClickListener, WebRequestTask.WebRequestCallbackInfc {

	private ImageView icon;

	private RelativeLayout welcome_page, phone, webset;
	private TextView tv_jieshao, tv_email, tv_tel, tv_url;

	/**
	 * Tag that lets onFinished tell the about request's reply apart from any other reply.
	 */
	private int ABOUT_WE = 1;

	@Override
	public WebRequestTask.WebRequestCallbackInfc getCallback() {
		return null;
	}

	public AboutSubView(CMMMainActivity cMMMainActivity) {
		super(cMMMainActivity);
	}

	@Override
	void initView() {
		mView = mLayoutInflater.inflate(R.layout.about_subview, null);
		// 长按icon显示渠道号
		icon = (ImageView) mView.findViewById(R.id.icon);
		icon.setOnLongClickListener(new View.OnLongClickListener() {

			@Override
			public boolean onLongClick(View v) {
				Toast.makeText(mCMMMainActivity,
						"http://www.shop.example/mobile/渠道号为：" + MyUtil.getMetaDataValue(mCMMMainActivity, "UMENG_CHANNEL", "0"), 1000).show();
				// Returning false leaves the long press unconsumed, so other long-click handling
				// on the icon still runs.
				return false;
			}
		});

		welcome_page = (RelativeLayout) mView.findViewById(R.id.welcome_page);
		phone = (RelativeLayout) mView.findViewById(R.id.phone);
		webset = (RelativeLayout) mView.findViewById(R.id.webset);

		welcome_page.setOnClickListener(this);
		phone.setOnClickListener(this);
		webset.setOnClickListener(this);

		tv_jieshao = (TextView) mView.findViewById(R.id.title_jieshao);
		tv_email = (TextView) mView.findViewById(R.id.title_email);
		tv_tel = (TextView) mView.findViewById(R.id.title_tel);
		tv_url = (TextView) mView.findViewById(R.id.title_url);

	}

	@Override
	public void onResume() {
		// The request is sent on every resume, so the texts are refetched each time the page is
		// shown.
		NetWorkManager.aboutWe(mCMMMainActivity, true, false, "正在加载数据", this, ABOUT_WE);
		super.onResume();
	}

	@Override
	public String getTitleText() {
		return "关于示例应用";
	}

	@Override
	public View.OnClickListener getTitleLeftOnClickListener() {
		return new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				getController().pop();// 返回时清除上个页面
			}
		};
	}

	@Override
	public String getTitleLeftText() {
		return "返回";
	}

	@Override
	public void handleResult(WebRequestTask wtk, Object result, int tag) {

	}

	@Override
	public void onPreExecute(WebRequestTask wtk) {

	}

	@Override
	public void onFinished(WebRequestTask wtk, Object result, int tag) {
		if (tag == ABOUT_WE) {
			WebResponse response = (WebResponse) result;
			// Expects the reply to hold a data object with jieshao, tel, email and url strings;
			// the labels prefixed here are what onClick later splits on.
			JSONObject data = response.result.getJSONObject("data");
			tv_jieshao.setText(data.getString("jieshao"));
			tv_tel.setText("客服电话:" + data.getString("tel"));
			tv_email.setText("客服邮箱:" + data.getString("email"));
			tv_url.setText("网站:" + data.getString("url"));
		}
	}
	
	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.welcome_page) {
			Intent i = new Intent(mCMMMainActivity, WelComeActivity.class);
			i.putExtra("is_about", true);
			mCMMMainActivity.startActivity(i);
		}
		if (id == R.id.phone) {
			// Splitting on the colon in the label, "客服电话:12345" gives ["客服电话", "12345"], so a[1]
			// is the bare number.
			String[] a = tv_tel.getText().toString().split(":");
			Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + a[1]));
			mCMMMainActivity.startActivity(intent);
		}

		if (id == R.id.webset) {
			String[] a = tv_url.getText().toString().split(":");
			Intent intent = new Intent();
			intent.setAction("android.intent.action.VIEW");
			Uri content_url = Uri.parse("http:" + a[2]);
			intent.setData(content_url);
			mCMMMainActivity.startActivity(intent);
		}

	}

	@Override
	public void onException(WebRequestTask wtk, WebException e, int tag) {

	}

	@Override
	public void onCommenException(WebRequestTask wtk, WebException e, int tag) {

	}

	@Override
	public void onCanceled(WebRequestTask wtk, int tag) {

	}
}
