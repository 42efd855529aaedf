/*
 * Shows the details of one exchangeable prize and lets the user redeem it for points. onResume
 * reads the prize id and the user's current points from the controller and requests the details,
 * tagged COMMODITY. onFinished stores the returned prize fields and fills the views. The exchange
 * button opens a dialog whose input fields depend on prizeType. Once its checks pass, the dialog
 * sends a request tagged CONVERT, whose success toasts and pops this screen.
 */
package com.talleno.talleno.subview;

import android.app.AlertDialog;
import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.talleno.talleno.CMMMainActivity;
import com.talleno.talleno.R;
import com.talleno.talleno.util.Attribute;
import com.talleno.talleno.util.MyUtil;
import com.talleno.talleno.util.StringUtil;
import com.talleno.webmanager.NetWorkManager;
import com.talleno.talleno.webservice.WebException;
import com.talleno.talleno.webservice.WebRequestTask;
import com.talleno.talleno.webservice.WebResponse;
import com.talleno.talleno.widge.SmartImageView;

public class CommoditySubView extends BaseSubView implements View.OnClickListener,
		WebRequestTask.WebRequestCallbackInfc {

	private TextView txt_name;
	/** 米粒 */
	private TextView txt_mili;
	private SmartImageView siv;
	/** 简介 */
	private TextView jianjie;
	/** 流程 */
	private TextView liucheng;
	/** 说明 */
	private TextView shuoming;
	private Button btn_exchange;
	private Button btn_true;

	/**
	 * COMMODITY marks the detail request and CONVERT the exchange request. onFinished branches on
	 * these values, so they must stay distinct.
	 */
	private int COMMODITY = 0;
	private int CONVERT = 1;

	private String id;// id
	private String prizeName;// 奖品名称
	private String prizeAmount;// 市场价
	private String prizeDesc;// 简介
	private String prizeType;// 奖品类型 BILL:话费 GOODS:礼品 DUMMY_GOODS
	private String exchangeProcess;// 兑换流程
	private String prizeExplain;// 说明
	private String imagesUrl;// 奖品图片
	private String needScore;// 所需米粒

	/**
	 * Reassigned each time the exchange dialog opens, so the confirm listener always reads the
	 * inputs of the latest dialog.
	 */
	private EditText phone;
	private EditText dizhi;

	/** 当前米粒 */
	private int current_mili;

	public CommoditySubView(CMMMainActivity cMMMainActivity) {
		super(cMMMainActivity);
	}

	@Override
	void initView() {
		mView = mLayoutInflater.inflate(R.layout.commodity_layout, null);
		siv = (SmartImageView) mView.findViewById(R.id.siv_iocn);
		txt_name = (TextView) mView.findViewById(R.id.txt_name);
		txt_mili = (TextView) mView.findViewById(R.id.txt_mili);
		jianjie = (TextView) mView.findViewById(R.id.jianjie);
		liucheng = (TextView) mView.findViewById(R.id.liucheng);
		shuoming = (TextView) mView.findViewById(R.id.shuoming);
		btn_exchange = (Button) mView.findViewById(R.id.btn_exchange);
		btn_exchange.setOnClickListener(this);
	}

	@Override
	public String getTitleText() {
		return "商品详情";
	}

	@Override
	public String getTitleLeftText() {
		return "返回";
	}

	@Override
	public View.OnClickListener getTitleLeftOnClickListener() {
		return new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				getController().pop();
			}
		};
	}

	@Override
	public void onResume() {
		super.onResume();

		// Both attributes go through String.valueOf, so a missing attribute becomes the text
		// "null" and Integer.valueOf throws NumberFormatException.
		int spid = Integer.valueOf(String.valueOf(getController().getAttribute("spid")));
		current_mili = Integer.valueOf(String.valueOf(getController().getAttribute(Attribute.CURRENT_MILI)));
		// Runs on every resume, so the details are fetched again each time the screen returns to
		// the front; the response reaches onFinished with tag COMMODITY.
		NetWorkManager.commodity(mCMMMainActivity, true, false, "正在加载数据", this, COMMODITY, spid);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_exchange:
			LayoutInflater inflater = LayoutInflater.from(mCMMMainActivity);
			View dialogView = inflater.inflate(R.layout.dialogview, null);
			AlertDialog myDialog = new AlertDialog.Builder(mCMMMainActivity).create();
			View placeholderView = mCMMMainActivity.getLayoutInflater().inflate(R.layout.dialogview, null);

			myDialog.setView(placeholderView);
			myDialog.show();
			// The window content is replaced after show(), so the visible fields are the ones in
			// dialogView, not placeholderView.
			myDialog.getWindow().setContentView(dialogView);

			phone = (EditText) dialogView.findViewById(R.id.phone);
			dizhi = (EditText) dialogView.findViewById(R.id.dizhi);

			btn_true = (Button) dialogView.findViewById(R.id.btn_true);
			// prizeType is only set once the detail response has arrived; until then, or for an
			// unknown type, both inputs keep the layout's default visibility and input type.
			if(!TextUtils.isEmpty(prizeType)){
				if ("BILL".equals(prizeType)) {
					phone.setVisibility(View.VISIBLE);
					phone.setInputType(InputType.TYPE_CLASS_PHONE);
					phone.setHint("请输入充值手机号码");
					dizhi.setVisibility(View.GONE);
				} else if ("GOODS".equals(prizeType)) {
					phone.setVisibility(View.VISIBLE);
					phone.setHint("请输入收货人手机号码");
					dizhi.setVisibility(View.VISIBLE);
				} else if ("DUMMY_GOODS".equals(prizeType)) {
					phone.setVisibility(View.VISIBLE);
					phone.setHint("请输入会员号");
					phone.setInputType(InputType.TYPE_CLASS_TEXT);
					dizhi.setVisibility(View.GONE);
				}
			}
			btn_true.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Any exception thrown during the checks, such as Integer.valueOf on a
					// non-numeric needScore, is caught and printed, and the dialog stays open.
					try {
						// Checks run in order and the first failure wins: the input must not be
						// empty for any type, BILL and GOODS need a valid phone number, GOODS also
						// needs an address, and then the points must cover the cost; DUMMY_GOODS
						// only needs a non-empty member number.
						if (TextUtils.isEmpty(phone.getText().toString())) {
							MyUtil.showSpecToast(mCMMMainActivity, "手机号码不能为空!");
						} else if ("BILL".equals(prizeType) && !StringUtil.isPhoneNm(phone.getText().toString())) {
							MyUtil.showSpecToast(mCMMMainActivity, "请输入正确的手机号!");
						} else if ("GOODS".equals(prizeType) && !StringUtil.isPhoneNm(phone.getText().toString())) {
							MyUtil.showSpecToast(mCMMMainActivity, "请输入正确的手机号!");
						} else if ("GOODS".equals(prizeType) && TextUtils.isEmpty(dizhi.getText().toString())) {
							MyUtil.showSpecToast(mCMMMainActivity, "收货地址不能为空!");
						} else if (current_mili < Integer.valueOf(needScore)) {
							MyUtil.showSpecToast(mCMMMainActivity, "当前米粒不足!");
						} else {
							// The address text is sent even when its field is hidden. The dialog
							// is dismissed only after the request has started; every failed check
							// leaves it open for correction.
							NetWorkManager.convert(mCMMMainActivity, true, false, "正在加载数据", CommoditySubView.this, CONVERT,
									id, phone.getText().toString(), dizhi.getText().toString());
							myDialog.dismiss();
						}
					} catch (Exception e) {
						e.printStackTrace();
					}

				}
			});
			break;
		}

	}

	@Override
	public void onPreExecute(WebRequestTask wtk) {

	}

	@Override
	public void onFinished(WebRequestTask wtk, Object o, int tag) {

		// The convert response body is not read; reaching onFinished with this tag counts as
		// success, and the screen is popped.
		if (tag == CONVERT) {
			MyUtil.showSpecToast(mCMMMainActivity, "兑换成功!");
			getController().pop();
		}

		if (tag == COMMODITY) {
			WebResponse webResponse = (WebResponse) o;
			// Expects the body to contain result.data.prize; a missing level makes getJSONObject
			// return null, and the next call throws.
			JSONObject obj = webResponse.result.getJSONObject("data").getJSONObject("prize");

			id = obj.getString("id");// id
			prizeName = obj.getString("prizeName");// 奖品名称
			prizeAmount = obj.getString("prizeAmount");// 市场价
			prizeDesc = obj.getString("prizeDesc");// 简介
			prizeType = obj.getString("prizeType");// 奖品类型
			exchangeProcess = obj.getString("exchangeProcess");// 兑换流程
			prizeExplain = obj.getString("prizeExplain");// 说明
			imagesUrl = obj.getString("imagesUrl");// 奖品图片
			needScore = obj.getString("needScore");// 所需米粒
			txt_name.setText(prizeName);
			txt_mili.setText(needScore);
			WindowManager wm = (WindowManager) mCMMMainActivity.getSystemService(Context.WINDOW_SERVICE);
			// The image is sized to 30% of the display height, so with a 1920-pixel display the
			// height is (int)(1920 * 0.3) = 576.
			int height = wm.getDefaultDisplay().getHeight();
			android.view.ViewGroup.LayoutParams params = siv.getLayoutParams();
			params.height = (int) (height * 0.3);
			siv.setLayoutParams(params);
			siv.setImageUrl(imagesUrl);
			jianjie.setText(prizeDesc);
			liucheng.setText(exchangeProcess);
			shuoming.setText(prizeExplain);
		}

	}

	@Override
	public void onException(WebRequestTask wtk, WebException e, int tag) {
		// Shared by both request tags, so a failed detail load and a failed exchange both show
		// only the server message.
		MyUtil.showSpecToast(mCMMMainActivity, e.msg);

	}

	@Override
	public void handleResult(WebRequestTask wtk, Object resultObj, int tag) {

	}

	@Override
	public WebRequestTask.WebRequestCallbackInfc getCallback() {
		return null;
	}

	@Override
	public void onCanceled(WebRequestTask wtk, int tag) {

	}

	@Override
	public void onCommenException(WebRequestTask wtk, WebException e, int tag) {

	}

}
