package com.talleno.talleno.util;

import android.content.Context;
import android.content.SharedPreferences;

/** 本地保存的设置,都在 "config" 文件中 */
public class SharedpreferencesUtil {
    public static final String MOBILE = "mobile";
    public static final String PASSWORD = "password";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    public static boolean isTogPatternPwd(Context context) {
        return sp(context).getBoolean("tog_pattern_pwd", false);
    }

    public static void settogPatternPwd(Context context, boolean on) {
        sp(context).edit().putBoolean("tog_pattern_pwd", on).commit();
    }

    public static String getPatternPassword(Context context) {
        return sp(context).getString("pattern_password", "");
    }

    public static void setPatternPassword(Context context, String password) {
        sp(context).edit().putString("pattern_password", password).commit();
    }

    public static String getMobile(Context context) {
        return sp(context).getString(MOBILE, "");
    }

    public static void setMobile(Context context, String mobile) {
        sp(context).edit().putString(MOBILE, mobile).commit();
    }

    public static String getPassword(Context context) {
        return sp(context).getString(PASSWORD, "");
    }

    public static void setPassword(Context context, String password) {
        sp(context).edit().putString(PASSWORD, password).commit();
    }

    public static String getUserName(Context context) {
        return sp(context).getString("user_name", "");
    }

    public static boolean isUserGuide(Context context) {
        return sp(context).getBoolean("user_guide", false);
    }

    public static void setUserGuide(Context context) {
        sp(context).edit().putBoolean("user_guide", true).commit();
    }

    public static boolean isUpdate(Context context) {
        return sp(context).getBoolean("update", true);
    }

    public static void saveNotUpdate(Context context) {
        sp(context).edit().putBoolean("update", false).commit();
    }

    public static boolean isFirstOpen(Context context) {
        return sp(context).getBoolean("first_open", false);
    }

    public static void setIsFirstOpenApp(Context context, boolean opened) {
        sp(context).edit().putBoolean("first_open", opened).commit();
    }

    public static void saveLastOpenTime(Context context, int day) {
        sp(context).edit().putInt("last_open_time", day).commit();
    }

    public static int getLastOpenTime(Context context) {
        return sp(context).getInt("last_open_time", 0);
    }

    public static void saveLastActivityTime(Context context, long time) {
        sp(context).edit().putLong("last_activity_time", time).commit();
    }
}
