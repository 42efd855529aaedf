/*
 * On screen-off, if a user is logged in and the pattern lock is enabled, starts
 * PatternLoginActivity in auto-login mode.
 */
package com.talleno.talleno;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.talleno.talleno.util.Constants;
import com.talleno.talleno.util.SharedpreferencesUtil;

public class ScreenOnBroadCastReciver extends BroadcastReceiver{

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent != null && Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
			if (Constants.isLogin && SharedpreferencesUtil.isTogPatternPwd(context)) {
				// FLAG_ACTIVITY_NEW_TASK is needed because a receiver's context is not an
				// activity.
				context.startActivity(new Intent(context, PatternLoginActivity.class).putExtra("is_auto_login", true).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
			}
		}
	}

}
