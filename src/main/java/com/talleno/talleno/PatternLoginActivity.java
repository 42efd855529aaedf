/*
 * Draws a pattern lock screen that runs in one of two modes chosen by intent extras. In setup mode
 * the pattern must be drawn twice the same way before it is saved. In check mode a drawn pattern
 * is compared with the saved one, and a match logs in again through NetWorkManager with the stored
 * mobile and password; the login callback then opens the main screen. Wrong attempts are counted
 * in the "config" preferences under "leftTimes", so the count survives restarts. Running out
 * disables the pattern, clears cookies and login state, and routes to the forgot-password flow.
 */
package com.talleno.talleno;

import android.app.ActivityManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talleno.talleno.util.Constants;
import com.talleno.talleno.util.MyUtil;
import com.talleno.talleno.util.SharedpreferencesUtil;
import com.talleno.webmanager.NetWorkManager;
import com.talleno.talleno.webservice.HttpManager;
import com.talleno.talleno.webservice.WebException;
import com.talleno.talleno.webservice.WebRequestTask;
import com.talleno.talleno.widge.PatternUnlockView;

public class PatternLoginActivity extends BaseActivity implements View.OnClickListener {
	private static final int LOGIN = 100,LOGINTAG = 1;
	private PatternUnlockView mPatternUnlockView;//手势解锁View
	private TextView mPortrait;//显示账户名，手机号或邮箱
	private boolean isSetPassword;//是否重新设置手势密码
	private Intent intent;
	private TextView other_acount, forgot_pwd;
	private String portraitUrl;
	private String patternPassword;
	private TextView botton_view;
	private SQLiteDatabase db;
	private SharedPreferences sp;
	private String mobile;
	private String lastLoginUsername,loginPassword;
	/**
	 * Attempts left before lockout; it starts at 5 and is reloaded from preferences in onStart, so
	 * a restarted screen continues the earlier count.
	 */
	private int leftTimes = 5;
	private int x = 2;
	private ActivityManager am;
	private boolean isResetPw = false;
	private boolean isPass = false;
	private boolean isAutoLogin = false;
	private RelativeLayout function;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		// Both is_set_password and is_reset_password put the view into setup mode, while
		// is_auto_login only changes how back is handled.
		isSetPassword = intent.getBooleanExtra("is_set_password", false);
		isResetPw = intent.getBooleanExtra("is_reset_password", false);
		isAutoLogin = intent.getBooleanExtra("is_auto_login", false);
		setContentView(R.layout.activity_login_with_pattern);
		function = (RelativeLayout) findViewById(R.id.function);
		// The function row is hidden in both setup modes; botton_view below is shown only when
		// is_set_password is true, so a reset hides both.
		if (isSetPassword||isResetPw) {
			function.setVisibility(View.INVISIBLE);
		}
		
		botton_view = (TextView) findViewById(R.id.botton_view);
		if (!isSetPassword) {
			botton_view.setVisibility(View.INVISIBLE);
		} else {
			botton_view.setVisibility(View.VISIBLE);
		}
		forgot_pwd = (TextView) findViewById(R.id.forgot_pwd);
		other_acount = (TextView) findViewById(R.id.other_acount);
		other_acount.setOnClickListener(this);
		forgot_pwd.setOnClickListener(this);
		am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
		mPortrait = (TextView) findViewById(R.id.iv_portrait);
		mPatternUnlockView= (PatternUnlockView) findViewById(R.id.mPatternUnlockView);
		mobile= SharedpreferencesUtil.getMobile(PatternLoginActivity.this);
		// Shows the saved mobile masked; onResume replaces it with Constants.UserName whenever
		// that is set.
		setUserName(mobile);
		mPatternUnlockView.setOnCompleteListener(new PatternUnlockView.OnCompleteListener() {
			@Override
			public void onComplete() {
				if (isSetPassword||isResetPw) {
					// Setup needs two matching draws: mInputPassword is null before the first,
					// holds the first pattern until the second arrives, and goes back to null on a
					// mismatch so the next draw starts over.
					if (mInputPassword==null) {
						mInputPassword=mPatternUnlockView.getSettedPassword();
						MyUtil.showSpecToast(PatternLoginActivity.this, "请再次输入手势密码！");
					}else if (mInputPassword.equals(mPatternUnlockView.getSettedPassword())) {
						MyUtil.showSpecToast(PatternLoginActivity.this, "手势密码设置成功！");
						SharedpreferencesUtil.setPatternPassword(PatternLoginActivity.this, mInputPassword);
						Constants.isSetPassword=true;
						finish();
					} else {
						mInputPassword=null;
						MyUtil.showSpecToast(PatternLoginActivity.this, "两次设置的密码不一致，请重新设置！");
					}
				} else {
					// Check mode does nothing unless the pattern toggle is on in preferences.
					if(SharedpreferencesUtil.isTogPatternPwd(PatternLoginActivity.this)){
					mInputPassword=mPatternUnlockView.getSettedPassword();
					if (mInputPassword.equals(SharedpreferencesUtil.getPatternPassword(PatternLoginActivity.this))) {
						// sp is assigned in onStart, which runs before any pattern can be drawn. A
						// correct pattern restores the full 5 attempts.
						sp.edit().putInt("leftTimes", 5).commit();
						mobile=SharedpreferencesUtil.getMobile(PatternLoginActivity.this);
						// With no stored mobile there is nothing to log in with, so the screen
						// sets Constants.isSetPassword and closes without a request.
						if(!TextUtils.isEmpty(mobile)){
						String password=SharedpreferencesUtil.getPassword(PatternLoginActivity.this);
						NetWorkManager.login(PatternLoginActivity.this, true, false, "正在登录", mWebRequestCallbackInfc, LOGIN, mobile, password);
						}else {
							Constants.isSetPassword=true;
							finish();
						}
					}else if (--leftTimes > 0) {
						sp.edit().putInt("leftTimes", leftTimes).commit();
						MyUtil.showSpecToast(PatternLoginActivity.this, "手势密码不正确，还可以输入" + leftTimes + "次！");
					}else {
						// 次数用完：关闭手势密码，退出登录，回到输入手机号
						sp.edit().putInt("leftTimes", 5).commit();
						SharedpreferencesUtil.settogPatternPwd(PatternLoginActivity.this, false);
						HttpManager.sClient.getCookieStore().clear();
						Constants.isLogin=false;
						Constants.UserName=null;
						MyUtil.showSpecToast(PatternLoginActivity.this, "手势密码错误次数过多，请重新登录！");
						// Reuses the forgot-password click path, which opens CMMMainActivity with
						// action "forget" and finishes this screen.
						onClick(forgot_pwd);
					}
					}
				}
			}
		});
	}

	@Override
	protected void onStart() {
		super.onStart();
		sp = getSharedPreferences("config", Context.MODE_PRIVATE);
		lastLoginUsername = sp.getString("LastLoginUsername", "");
		leftTimes = sp.getInt("leftTimes", 5);
		if (leftTimes < 5) {
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (Constants.UserName!=null) {
			setUserName(Constants.UserName);
		}
		
	}

	/**
	 * Masks the middle of the name, so "13812345678" becomes "138****5678". A null name or one of
	 * four characters or fewer leaves the text unchanged.
	 */
	private void setUserName(String userName) {
		if (userName!=null&&userName.length()>4) {
			mPortrait.setText(userName.substring(0, 3)+"****"+userName.substring(userName.length()-4,userName.length()));
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		// Both links open CMMMainActivity with an action extra naming the chosen flow, and both
		// return result code 200 before closing.
		Intent i=new Intent(PatternLoginActivity.this,CMMMainActivity.class);
		if (id== R.id.forgot_pwd) {
			i.putExtra("action", "forget");
			startActivity(i);
			setResult(200,i);
			finish();
		}
		if (id== R.id.other_acount) {
			i.putExtra("action", "change_acount");
			startActivity(i);
			setResult(200,i);
			finish();
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		// Back is always consumed here. In reset mode it asks for confirmation and finishes only
		// on OK, and in auto-login mode it closes at once. In any other mode it has no effect.
		case KeyEvent.KEYCODE_BACK:
			if (isResetPw) {
				MyUtil.showDialogWithOkCancleAction(PatternLoginActivity.this,"是否取消设置手势密码？","确定","取消",new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						finish();
					}
				} , new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {

					}
				});
			}
			if (isAutoLogin) {
				finish();
			}
			break;

		default:
			return super.onKeyDown(keyCode, event);
		}
		return true;
	}

	/**
	 * Holds the first drawn pattern in setup mode, or the latest draw in check mode.
	 */
	private String mInputPassword;
		
	
	private WebRequestTask.WebRequestCallbackInfc mWebRequestCallbackInfc = new WebRequestTask.WebRequestCallbackInfc() {
		
		@Override
		public void onPreExecute(WebRequestTask wtk) {

		}

		@Override
		public void onException(WebRequestTask wtk, WebException e, int tag) {
			// A failed login shows the server message, drops the cached user name and closes
			// without opening the main screen.
			MyUtil.showSpecToast(PatternLoginActivity.this, e.msg);
			Constants.UserName=null;
			finish();
		}

		@Override
		public void onFinished(WebRequestTask wtk, Object o, int tag) {
			// Only the LOGIN request is handled: on success the global login state takes the
			// mobile used, and the main screen opens in place of this one.
			if (tag == LOGIN) {
				Constants.isLogin=true;
				Constants.UserName=mobile;
				Intent i=new Intent(PatternLoginActivity.this,CMMMainActivity.class);
				startActivity(i);
				finish();
			}
			
		}
		@Override
		public void onCommenException(WebRequestTask wtk, WebException e, int tag) {
			
		}
		@Override
		public void onCanceled(WebRequestTask wtk, int tag) {
			
		}
		@Override
		public void handleResult(WebRequestTask wtk, Object o, int tag) {
			
		}
		@Override
		public WebRequestTask.WebRequestCallbackInfc getCallback() {
			return null;
		}
	};

}
