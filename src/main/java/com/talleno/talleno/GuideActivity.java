package com.talleno.talleno;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.talleno.talleno.util.SharedpreferencesUtil;

/** 首次使用的引导页,点击关闭 */
public class GuideActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedpreferencesUtil.setUserGuide(this);
        ImageView guide = new ImageView(this);
        guide.setScaleType(ImageView.ScaleType.FIT_XY);
        guide.setImageResource(R.drawable.guide_page);
        guide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setContentView(guide);
    }
}
