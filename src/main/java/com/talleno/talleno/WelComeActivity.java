package com.talleno.talleno;

import android.os.Bundle;

/** 欢迎页,从"关于"再次查看,点击关闭 */
public class WelComeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GuideActivity.showPage(this, R.drawable.welcome_page);
    }
}
