package com.talleno.talleno;

import android.content.Intent;
import android.os.Bundle;

/** 把分享文字(已含链接 url)交给系统分享 */
public class ShareActivity extends BaseActivity {
    public static String url;
    public static String shareText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, shareText);
        startActivity(Intent.createChooser(send, "分享"));
        finish();
    }
}
