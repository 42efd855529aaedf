package com.talleno.talleno;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

/** 欢迎页,从"关于"再次查看,点击关闭 */
public class WelComeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView welcome = new ImageView(this);
        welcome.setScaleType(ImageView.ScaleType.FIT_XY);
        welcome.setImageResource(R.drawable.welcome_page);
        welcome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setContentView(welcome);
    }
}
