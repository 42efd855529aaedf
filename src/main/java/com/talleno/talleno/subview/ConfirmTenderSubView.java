/*
 * Confirms a purchase of a product before payment. onResume reads the product model, id, share
 * count, optional amount and ticket code from the controller attributes and shows them. The
 * confirm button requires the agreement checkbox and then opens PayPasswordActivity with the
 * product id, share and ticket code. The outcome comes back through onActivityResult and pushes a
 * success, failure or reset-password screen. Tapping the agreement text fetches the payment
 * agreement and shows it in the web view screen.
 */
package com.talleno.talleno.subview;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.talleno.talleno.CMMMainActivity;
import com.talleno.talleno.PayPasswordActivity;
import com.talleno.talleno.R;
import com.talleno.talleno.enumtype.SubViewEnum;
import com.talleno.talleno.enumtype.WebViewTypeEnum;
import com.talleno.talleno.model.ProductDetailModel;
import com.talleno.talleno.util.Attribute;
import com.talleno.talleno.util.MyUtil;
import com.talleno.webmanager.NetWorkManager;
import com.talleno.talleno.webservice.WebException;
import com.talleno.talleno.webservice.WebRequestTask;

public class ConfirmTenderSubView extends BaseSubView {
	/**
	 * Tag passed with the agreement request; its anonymous callback ignores the tag, so the value
	 * only identifies the request to NetWorkManager.
	 */
	private static final Integer PayAgreementTag=101;
	private CheckBox check_agree;
	private TextView agree;
	private Button confirm_deder_bt;
	private TextView pro_name;
	private TextView denderNum;
	private ProductDetailModel pdm;
	
	private String productId;
	private String share;
	private String password;
	private String ticketCode;
	private String payPwd;
	public ConfirmTenderSubView(CMMMainActivity cMMMainActivity) {
		super(cMMMainActivity);
	}

	@Override
	void initView() {
		mView = mLayoutInflater.inflate(R.layout.confirm_dender_subview, null);
		agree = (TextView) mView.findViewById(R.id.agree);
		confirm_deder_bt = (Button) mView.findViewById(R.id.confirm_deder_bt);
		check_agree = (CheckBox) mView.findViewById(R.id.check_agree);
		pro_name = (TextView) mView.findViewById(R.id.pro_name);
		denderNum = (TextView) mView.findViewById(R.id.dender_num);
		confirm_deder_bt.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// The purchase cannot start until the agreement box is ticked; unticked, only a
				// toast appears.
				if (!check_agree.isChecked()) {
					MyUtil.showSpecToast(ConfirmTenderSubView.this.mCMMMainActivity, "支付扣款协议！");
				} else {
					Intent i = new Intent(ConfirmTenderSubView.this.mCMMMainActivity,PayPasswordActivity.class);
					i.putExtra("productId", productId);
					i.putExtra("share", share);
					i.putExtra("ticketCode", ticketCode);
					// 100 is the request code; onActivityResult below branches on the result code
					// instead.
					mCMMMainActivity.startActivityForResult(i, 100);
				}
			}
		});

		/** 支付协议 */
		agree.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				showPayAgreement();
			}
		});
	}
	
	

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// Only result code 100 is handled; any other code falls straight through to super, as do
		// all handled cases after their navigation.
		if(resultCode == 100){
			// Expects a non-null intent carrying a "result" extra. "N" pushes the failure screen
			// only when a message is present, storing it as error_message first; "N" without a
			// message does nothing.
			if (intent.getStringExtra("result").equals("N") ) {
				if (intent.getStringExtra("message") != null) {
					getController().setAttribute("error_message", intent.getStringExtra("message"));
					getController().push(SubViewEnum.BUYFAILED);
				}
			}else if(intent.getStringExtra("result").equals("Y")){
				MyUtil.showSpecToast(mCMMMainActivity, "下单申购成功！");
				getController().push(SubViewEnum.BUYSUCCESS);
			}else if(intent.getStringExtra("result").equals("F")){
				getController().push(SubViewEnum.RESETPAYPASSWORD);
			}

		}
		super.onActivityResult(requestCode, resultCode, intent);
	}
	
	@Override
	public String getTitleText() {
		return "购买下单";
	}

	@Override
	public View.OnClickListener getTitleLeftOnClickListener() {
		return new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getController().pop();
			}
		};
	}
	@Override
	public void onResume() {

		// The attributes are read before super.onResume, so the fields are set before the base
		// class resumes.
		pdm = (ProductDetailModel) getController().getAttribute(Attribute.PRO_DETAIL);
		productId = (String)  getController().getAttribute(Attribute.PRO_ID);
		share = (String)getController().getAttribute(Attribute.MONEY_COUNT);
		ticketCode = (String) getController().getAttribute(Attribute.CURRENT_BUY_TICKRT_CODE);
		// A stored MONEY_AMOUNT takes precedence: it is displayed and the agreement row is hidden;
		// otherwise the share count is shown.
		if (getController().getAttribute(Attribute.MONEY_AMOUNT) != null) {
			denderNum.setText(getController().getAttribute(Attribute.MONEY_AMOUNT) + "");
			mView.findViewById(R.id.agree_layout).setVisibility(View.GONE);
		} else {
			denderNum.setText(share);
		}
		// PRO_DETAIL must have been set by an earlier screen; a null model makes this line throw.
		pro_name.setText(pdm.productName);

		super.onResume();
	}

	@Override
	public String getTitleLeftText() {
		return "返回";
	}

	/** 获取支付扣款协议 */
	private void showPayAgreement(){
		// Only onFinished and onException act: success opens the agreement page, failure shows the
		// server message.
		NetWorkManager.payAgreement(mCMMMainActivity, true, false, "数据加载中...", new WebRequestTask.WebRequestCallbackInfc(){
			@Override
			public void onPreExecute(WebRequestTask wtk) {
			}

			@Override
			public void onFinished(WebRequestTask wtk, Object o, int tag) {
				showWebView(o,"支付扣款协议");
			}

			@Override
			public void onException(WebRequestTask wtk, WebException e, int tag) {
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

		},PayAgreementTag);
	}

	private void showWebView(Object o,String title){
		// The agreement response must be a String; the cast fails for any other type.
		String content = (String)o;
		getController().setAttribute(Attribute.WEBVIEW_TITLE, title);
			getController().setAttribute(Attribute.WEBVIEW_CONTENT, content);
			getController().setAttribute(Attribute.WEBVIEW_TYPE, WebViewTypeEnum.HTML);
			// The title, content and HTML type are set on the controller before the push, so the
			// pushed web view screen can read them from there.
			getController().push(SubViewEnum.WEBVIEW);
	}
}
