/*
 * Runs the first registration step: the user enters a phone number and the image captcha fetched
 * from the server, and a valid pair requests a registration SMS code. onResume and the refresh
 * icon request the captcha image with actionId TAG. onFinished routes each response by actionId:
 * for TAG it loads the image URL, and for SENDTAG with code 1 it stores the number as
 * "mobilenumber" and pushes REGISTERTWO. The controller attributes "phone" and "mobilenumber" are
 * how the next step learns the number. A failure of either request is shown as a toast of the
 * exception message.
 */
package com.talleno.talleno.subview;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.talleno.talleno.CMMMainActivity;
import com.talleno.talleno.R;
import com.talleno.talleno.enumtype.SubViewEnum;
import com.talleno.talleno.util.MyUtil;
import com.talleno.talleno.webservice.WebException;
import com.talleno.talleno.webservice.WebRequestTask;
import com.talleno.talleno.webservice.WebResponse;
import com.talleno.talleno.widge.SmartImageView;
import com.talleno.webmanager.NetWorkManager;

/**
 * 注册
 */
public class RegisterSubView extends BaseSubView implements View.OnClickListener, WebRequestTask.WebRequestCallbackInfc{
	private EditText input_phone;
	private Button bt_verification;
	private TextView tv_intent_login;
	private String  phone,card;
	private ImageView iv_cancel,iv_flush,iv_clear;
	/**
	 * TAG (1) and SENDTAG (2) are the actionIds sent with the captcha and SMS-code requests, so
	 * onFinished can tell the two responses apart.
	 */
	private int TAG = 1;
	private EditText input_verification;
	private int SENDTAG = 2;
	private SmartImageView iv_code;
	public RegisterSubView(CMMMainActivity cMMMainActivity) {
		super(cMMMainActivity);
	}

	@Override
	void initView() {
		mCMMMainActivity.hideTitleBar();
		mView = mLayoutInflater.inflate(R.layout.register, null);
		bt_verification = (Button) mView.findViewById(R.id.bt_verification);
		iv_cancel = (ImageView) mView.findViewById(R.id.iv_cancel);
		iv_code = (SmartImageView) mView.findViewById(R.id.iv_code);
		iv_flush = (ImageView) mView.findViewById(R.id.iv_flush);
		iv_clear = (ImageView) mView.findViewById(R.id.iv_clear);
		input_phone = (EditText) mView.findViewById(R.id.input_phone);
		tv_intent_login = (TextView) mView.findViewById(R.id.tv_intent_login);
		input_verification =  (EditText) mView.findViewById(R.id.input_verification);
		bt_verification.setOnClickListener(this);
		iv_flush.setOnClickListener(this);
		iv_cancel.setOnClickListener(this);
		tv_intent_login.setOnClickListener(this);
		iv_clear.setOnClickListener(this);
		
		//登录按钮,按下时变色
		tv_intent_login.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_UP) {// 松开
						tv_intent_login.setTextColor(Color.parseColor("#ffffff"));
				}
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					tv_intent_login.setTextColor(Color.parseColor("#cccccc"));
				}
				return false;
			}
		});
		//editetext输入监听
		input_phone.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}
			@Override
			public void afterTextChanged(Editable s) {
				// The clear icon shows only while the trimmed text is non-empty, so a field
				// holding only spaces keeps it hidden.
				if (!TextUtils.isEmpty(input_phone.getText().toString().trim())) {
					iv_clear.setVisibility(View.VISIBLE);
				}else{
					iv_clear.setVisibility(View.GONE);
				}
			}
		});
	}
	@Override
	public void onResume() {
		super.onResume();
		mCMMMainActivity.hideTitleBar();
		//获取图片验证码
	    NetWorkManager.getimagecode(mCMMMainActivity, true, false, "正在加载数据", this, TAG);
	}

	@Override
	public WebRequestTask.WebRequestCallbackInfc getCallback() {
		return null;
	}

	@Override
	public String getTitleText() {
		return null;
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_cancel:
			getController().pop();
			break;
		case R.id.iv_clear:
			input_phone.setText("");
			break;
		case R.id.iv_flush:
			NetWorkManager.getimagecode(mCMMMainActivity, true, false, "正在加载数据", this, TAG);
			break;
		case R.id.bt_verification:
			// The checks run in order: empty phone, empty captcha, then captcha length other than
			// 4. The phone check uses untrimmed text, so spaces alone pass it. A captcha of
			// "12345" has length 5 and gets the 4-digit prompt.
			if(TextUtils.isEmpty(input_phone.getText().toString())){
				MyUtil.showSpecToast(mCMMMainActivity, "请输入手机号码！");
			}else if(TextUtils.isEmpty(input_verification.getText().toString())) {
				MyUtil.showSpecToast(mCMMMainActivity, "请输入验证码！");
			}else if(input_verification.getText().toString().length() != 4){
				MyUtil.showSpecToast(mCMMMainActivity, "请输入4位数的图片验证码");
			}else{
				// "phone" is stored trimmed before the request is sent; RegisterTwoSubView
				// compares the inviter number against it.
				getController().setAttribute("phone", input_phone.getText().toString().trim());
				NetWorkManager.sendregistercode(mCMMMainActivity, true, false, "正在加载数据", this, SENDTAG,input_phone.getText().toString().trim(), input_verification.getText().toString().trim());
			}
			break;
		case R.id.tv_intent_login:
			getController().pop();
			break;
		default:
			break;
		}
	}
	@Override
	public void onPreExecute(WebRequestTask task) {
	}
	@Override
	public void onFinished(WebRequestTask task, Object returnValue, int actionId) {
		if (actionId == TAG) {
			WebResponse response = (WebResponse) returnValue;
			// The captcha response is expected to carry the image URL at data.url, which
			// SmartImageView then loads.
			String url = response.result.getJSONObject("data").getString("url");
			iv_code.setImageUrl(url);
		}
		if (actionId == SENDTAG) {
			WebResponse response = (WebResponse) returnValue;
			int code = response.result.getInteger("code");
			// Only code 1 moves on; any other code leaves the user here with no message.
			// "mobilenumber" is stored untrimmed, unlike "phone".
			if (code == 1) {
				getController().setAttribute("mobilenumber", input_phone.getText().toString());
				getController().push(SubViewEnum.REGISTERTWO);
			}
		}
	}
	@Override
	public void onException(WebRequestTask task, WebException e, int actionId) {
		// Both requests share this handler, so a failure of either one toasts its message.
		MyUtil.showSpecToast(mCMMMainActivity, e.msg);
	}
	@Override
	public void onCommenException(WebRequestTask task, WebException e,
			int actionId) {
		
	}
	@Override
	public void handleResult(WebRequestTask task, Object returnValue,
			int actionId) {
		
	}
	@Override
	public void onCanceled(WebRequestTask task, int actionId) {
		
	}
}
