package com.talleno.talleno;

import android.app.Activity;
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
        showPage(this, R.drawable.guide_page);
    }

    /** 整屏显示一张图片,点击关闭 */
    static void showPage(final Activity activity, int picture) {
        ImageView page = new ImageView(activity);
        page.setScaleType(ImageView.ScaleType.FIT_XY);
        page.setImageResource(picture);
        page.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
        activity.setContentView(page);
    }
}
