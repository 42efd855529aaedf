package com.talleno.talleno;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.talleno.talleno.util.Constants;
import com.talleno.talleno.util.SharedpreferencesUtil;

public class ScreenOnBroadCastReciver extends BroadcastReceiver{

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent != null && intent.getAction() == Intent.ACTION_SCREEN_OFF) {
			if (Constants.isLogin && SharedpreferencesUtil.isTogPatternPwd(context)) {
			}
		}
	}

}
