/*
 * Runs the second registration step: it sends an SMS code to the number from step one, runs a
 * 60-second resend countdown, and on submit registers and then logs in. The Handler drives the
 * countdown by reposting message 0 each second while SECONDS stays above zero, so a pending
 * message 0 means a countdown is running. onFinished handles responses keyed by SEND_CODE,
 * REGISTER and LOGIN. A successful register starts a login with the kept mobile and password, and
 * a successful login saves the credentials, marks Constants as logged in and pops two subviews.
 * mobile comes from the "mobilenumber" attribute read in initView, so step one must set it before
 * pushing.
 */
package com.talleno.talleno.subview;

import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.talleno.talleno.CMMMainActivity;
import com.talleno.talleno.R;
import com.talleno.talleno.util.Constants;
import com.talleno.talleno.util.MyUtil;
import com.talleno.talleno.util.SharedpreferencesUtil;
import com.talleno.talleno.webservice.WebException;
import com.talleno.talleno.webservice.WebRequestTask;
import com.talleno.webmanager.NetWorkManager;
import com.umeng.analytics.MobclickAgent;

/**
 * 注册第二步
 */
public class RegisterTwoSubView extends BaseSubView implements View.OnClickListener, WebRequestTask.WebRequestCallbackInfc {
	private EditText input_phone,input_verification,et_inviter;
	private ImageView iv_back,iv_clear_phone,iv_inviter;
	private Button bt_verification,bt_gain;
	private String mobile,password;
	private LinearLayout ll_inviter;
	private RelativeLayout rl_inviter;
	/**
	 * The handler resets this to 60 when it reaches 0, so the next countdown starts fresh.
	 */
	private int SECONDS = 60;//倒计时秒数
	private final int SEND_CODE = 1;
	private final int REGISTER = 2;
	private final int LOGIN = 3;
	private Handler handler;

	public RegisterTwoSubView(CMMMainActivity cMMMainActivity) {
		super(cMMMainActivity);
		// A Handler built with no Looper argument uses the looper of the thread running this
		// constructor, and the button updates run there.
		handler = new Handler() {
			@Override
			public void dispatchMessage(Message msg) {
				// Each message decrements first, so the first tick after 60 shows 59 seconds. The
				// tick that reaches 0 re-enables the button and posts nothing more, which ends the
				// chain.
				SECONDS--;
				if (SECONDS <= 0) {
					SECONDS = 60;
					bt_gain.setText("点击重新获取");// 结束时
					bt_gain.setEnabled(true);
				} else {
					bt_gain.setText(SECONDS + "秒后重新获取");
					// Reposting here is the only thing that keeps the countdown going.
					handler.sendEmptyMessageDelayed(0, 1000);
					bt_gain.setEnabled(false);
				}
				super.dispatchMessage(msg);
			};
		};
	}

	@Override
	void initView() {
		mView = mLayoutInflater.inflate(R.layout.register_two, null);
		bt_verification = (Button) mView.findViewById(R.id.bt_verification);
		bt_gain = (Button) mView.findViewById(R.id.bt_gain);
		ll_inviter = (LinearLayout) mView.findViewById(R.id.ll_inviter);
		rl_inviter = (RelativeLayout) mView.findViewById(R.id.rl_inviter);
		iv_back = (ImageView) mView.findViewById(R.id.iv_back);
		iv_clear_phone = (ImageView) mView.findViewById(R.id.iv_clear_phone);
		iv_inviter = (ImageView) mView.findViewById(R.id.iv_inviter);
		input_phone = (EditText) mView.findViewById(R.id.input_phone);
		et_inviter =  (EditText) mView.findViewById(R.id.et_inviter);
		input_verification =  (EditText) mView.findViewById(R.id.input_verification);
		// String.valueOf turns a missing attribute into the text "null", which would then be sent
		// as the number.
		mobile = String.valueOf(getController().getAttribute("mobilenumber"));
		ll_inviter.setOnClickListener(this);
		iv_back.setOnClickListener(this);
		bt_gain.setOnClickListener(this);
		bt_verification.setOnClickListener(this);
		iv_clear_phone.setOnClickListener(this);
		iv_inviter.setOnClickListener(this);
		input_verification.addTextChangedListener(new TextWatcher() {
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
				if (!TextUtils.isEmpty(input_verification.getText().toString().trim())) {
					iv_clear_phone.setVisibility(View.VISIBLE);
				}else{
					iv_clear_phone.setVisibility(View.GONE);
				}
			}
		});
	}
	@Override
	public void onResume() {
		super.onResume();
		mCMMMainActivity.hideTitleBar();
		// If message 0 is pending, a countdown is already running, so resuming mid-count neither
		// restarts it nor sends another SMS.
		if (!handler.hasMessages(0)) {
			handler.sendEmptyMessageDelayed(0, 1000);
			MobclickAgent.onEvent(mCMMMainActivity, "userObtainRegisterCode");
			NetWorkManager.sendRegCode(mCMMMainActivity, false,false, "", this,SEND_CODE, mobile);
			super.onResume();
		}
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
		String sms_code,input_pwd,inviter_phone;
		switch (v.getId()) {
		case R.id.bt_verification:
			// The SMS code is read from input_phone and the password from input_verification, so
			// the clear icon watched above belongs to the password field.
			sms_code = input_phone.getText().toString().trim();
			if (TextUtils.isEmpty(sms_code)) {
				MyUtil.showSpecToast(mCMMMainActivity, "请输入短信验证码");
				return;
			}			
			input_pwd = input_verification.getText().toString().trim();
			if (TextUtils.isEmpty(input_pwd)) {
				MyUtil.showSpecToast(mCMMMainActivity, "请输入密码");
				return;
			}
			// Passwords shorter than 6 characters are refused; exactly 6 passes.
			if (input_pwd.length() < 6) {
				MyUtil.showSpecToast(mCMMMainActivity, "密码长度应大于6位！");
				return;
			}
			inviter_phone = et_inviter.getText().toString().trim();
			// The inviter is compared with the trimmed number step one stored under "phone", and
			// an identical number is refused.
			if (inviter_phone.equals(String.valueOf(getController().getAttribute("phone")))) {
				MyUtil.showSpecToast(mCMMMainActivity, "注册人号码不能和邀请人号码相同");
				return;
			}
			MobclickAgent.onEvent(mCMMMainActivity, "userRegister");
			// The password is kept in a field because the LOGIN request and the credential saving
			// happen later, in onFinished.
			password = input_pwd;
			// The channel is read from the manifest meta-data UMENG_CHANNEL, with "0" passed as
			// the fallback.
			NetWorkManager.regAndroid(mCMMMainActivity, true,false, "正在努力加载数据", this, REGISTER, mobile, input_pwd,input_pwd, sms_code,et_inviter.getText().toString().trim(),null,MyUtil.getMetaDataValue(mCMMMainActivity,"UMENG_CHANNEL","0"));
			break;
		case R.id.iv_back:
			getController().pop();
			break;
		case R.id.bt_gain:
			// bt_gain is disabled from the tap until the count ends, so a new chain starts only
			// after the last one ends.
			bt_gain.setEnabled(false);
			handler.sendEmptyMessageDelayed(0, 1000);
			MobclickAgent.onEvent(mCMMMainActivity, "userObtainRegisterCode");
			NetWorkManager.sendRegCode(mCMMMainActivity, false,false, "", this,SEND_CODE, mobile);
			break;
		case R.id.iv_clear_phone:
			input_verification.setText("");
			break;
		case R.id.ll_inviter:
			// Tapping the inviter row swaps it for the inviter input row.
			ll_inviter.setVisibility(View.GONE);
			rl_inviter.setVisibility(View.VISIBLE);
			break;
		case R.id.iv_inviter:
			et_inviter.setText("");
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
		switch(actionId){
		case SEND_CODE:
			MyUtil.showSpecToast(mCMMMainActivity, "验证码已发送，请注意查收");
			break;
		case REGISTER:
			// The new user is logged in with the number and password just registered, which are
			// kept for the gesture login.
			NetWorkManager.login(mCMMMainActivity, true, false, "正在登录", this, LOGIN, mobile, password);
			break;
		case LOGIN:
			// The credentials are saved only after the login succeeds, not after registration
			// alone.
			SharedpreferencesUtil.setMobile(mCMMMainActivity, mobile);
			SharedpreferencesUtil.setPassword(mCMMMainActivity, password);
			Constants.isLogin = true;
			Constants.UserName = mobile;
			MyUtil.showSpecToast(mCMMMainActivity, "注册成功！");
			// The two pops remove this step and then step one.
			getController().pop();
			getController().pop();
			break;
		}
	}

	@Override
	public void onException(WebRequestTask task, WebException e, int actionId) {
		// Only login failures are toasted; failures of SEND_CODE or REGISTER show nothing here.
		if (actionId == LOGIN) {
			MyUtil.showSpecToast(mCMMMainActivity, e.msg);
		}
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
