package com.talleno.talleno.subview;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import com.talleno.talleno.CMMMainActivity;

/** CMMMainActivity 中按栈显示的子界面 */
public abstract class BaseSubView {
    protected View mView;
    protected LayoutInflater mLayoutInflater;
    protected CMMMainActivity mCMMMainActivity;

    public BaseSubView(CMMMainActivity activity) {
        mCMMMainActivity = activity;
        mLayoutInflater = LayoutInflater.from(activity);
    }

    abstract void initView();

    /** 第一次取界面时才构建(在构造之后) */
    public View getView() {
        if (mView == null) {
            initView();
        }
        return mView;
    }

    public CMMMainActivity getController() {
        return mCMMMainActivity;
    }

    public abstract String getTitleText();

    public String getTitleLeftText() {
        return null;
    }

    public String getTitleRightText() {
        return null;
    }

    public View.OnClickListener getTitleLeftOnClickListener() {
        return null;
    }

    public View.OnClickListener getTitleRightOnClickListener() {
        return null;
    }

    public int getTitleRightBt() {
        return 0;
    }

    public boolean isArrowVisible() {
        return true;
    }

    public boolean backButtonControl() {
        return false;
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onWindowFocusChanged() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
    }
}
