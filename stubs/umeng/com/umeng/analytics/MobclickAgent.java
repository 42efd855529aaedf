// Stand-in for the Umeng analytics SDK, which no package registry serves: it records nothing.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    public static void onEvent(Context context, String eventId) {
    }
}
