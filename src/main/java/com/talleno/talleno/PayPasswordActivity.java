/*
 * Collects a six-digit payment password on a custom keypad and submits it with an order. Six
 * cells, ed1 to ed6, act as the display: each typed digit fills the first empty cell with "*" and
 * keeps the real digit in that cell's content description, and delete clears the last filled cell.
 * Confirm joins the six hidden digits and calls NetWorkManager.buy with the product, share and
 * ticket code from the launching intent, using this activity as the callback. The caller gets
 * result code 100 with "result" set to "Y" on success, "N" plus "message" on failure, or "F" for a
 * forgotten password.
 */
package com.talleno.talleno;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talleno.talleno.util.Constants;
import com.talleno.talleno.util.MyUtil;
import com.talleno.webmanager.NetWorkManager;
import com.talleno.talleno.webservice.WebException;
import com.talleno.talleno.webservice.WebRequestTask;
import com.talleno.talleno.widge.KeyboardManager;
import com.talleno.talleno.widge.KeyboardView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：支付密码界面
 */
public class PayPasswordActivity extends BaseActivity implements View.OnClickListener, WebRequestTask.WebRequestCallbackInfc {

    private LinearLayout ll_dots_container;
    private TextView tv_cancel;
    private TextView tv_confirm;
    private EditText et_input_pay_container;
    private TextView tv_forget_pay_password;
    private RelativeLayout root_view;
    /**
     * The six digit cells in order ed1 to ed6. The keypad callbacks and the confirm check rely on
     * this order, and delete's indices 5 to 0 rely on the size being exactly 6.
     */
    private List<TextView> list;
    private String productId;
    private String share;
    private String ticketCode;
    private KeyboardManager mKeyboardManager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_pay_password);
        mKeyboardManager = new KeyboardManager();

        ll_dots_container = (LinearLayout) findViewById(R.id.ll_dots_container);
        et_input_pay_container = (EditText) findViewById(R.id.et_input_pay_container);
        root_view = (RelativeLayout) findViewById(R.id.root_view);
        tv_confirm = (TextView) findViewById(R.id.tv_confirm);
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        tv_forget_pay_password = (TextView) findViewById(R.id.tv_forget_pay_password);

        tv_forget_pay_password.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);
        findViewById(R.id.ed1).setOnClickListener(this);


        list = new ArrayList<>();
        for (int i = 1; i <= 6; i++) {
            // Looks up ed1 to ed6 by resource name in the package com.talleno.talleno, so the
            // cells must keep those ids.
            int resId = getResources().getIdentifier("ed" + i, "id", "com.talleno.talleno");
            TextView et = (TextView) findViewById(resId);
            list.add(et);
            et.setOnClickListener(this);
        }
    }

    @Override
    protected void onResume() {
        Intent i = getIntent();
        // Extras are read on each resume, before the user can press confirm, and are passed
        // unchanged to the buy request.
        productId = i.getStringExtra("productId");
        share = i.getStringExtra("share");
        ticketCode = i.getStringExtra("ticketCode");
        super.onResume();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // The keypad opens whenever the window gains focus and it is not already showing. Its
        // height is two fifths of the screen, with the integer division done first: a 1920-pixel
        // screen gives 1920/5*2 = 768.
        if (hasFocus) {
            if (!mKeyboardManager.isKeyboardShowing()) {
                mKeyboardManager.showKeyboard(PayPasswordActivity.this, root_view, et_input_pay_container, MyUtil.getScreenHight(PayPasswordActivity.this)/5*2, new KeyboardView.OnClickKeyBoard() {
                    @Override
                    public void delete() {
                        // Walks from the last cell back to the newest digit, clearing both the
                        // mask and the stored digit so the cell counts as empty again.
                        for (int i = 5; i >= 0; i--) {
                            TextView tv = list.get(i);
                            if (!TextUtils.isEmpty(tv.getText().toString())) {
                                tv.setText("");
                                tv.setContentDescription("");
                                break;
                            }
                        }
                    }

                    @Override
                    public void confirm() {
                        mKeyboardManager.hideKeyboard();
                    }

                    @Override
                    public void clickNumber(String number) {
                        // Fills the first empty cell; once all six are filled, further digits are
                        // ignored.
                        for (TextView tv : list) {
                            if (TextUtils.isEmpty(tv.getText().toString())) {
                                tv.setText("*");
                                tv.setContentDescription(number);
                                break;
                            }
                        }
                    }
                });
            }

        }
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_confirm) {
            // Every cell must be filled; a single empty cell stops the order with a six-digit
            // reminder.
            for (int i = 0; i < list.size(); i++) {
                if (TextUtils.isEmpty(list.get(i).getText().toString())) {
                    MyUtil.showSpecToast(PayPasswordActivity.this, "支付密码为六位！");
                    return;
                }
            }

            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < list.size(); i++) {
                // The password is rebuilt from the content descriptions, because the visible text
                // is only "*".
                sb.append(list.get(i).getContentDescription().toString());
            }
            // 下单
            MobclickAgent.onEvent(PayPasswordActivity.this,"userSubmitOrder");
            NetWorkManager.buy(PayPasswordActivity.this, true, false, "正在加载数据", PayPasswordActivity.this, 0, productId, share, ticketCode, sb.toString());

        }
        if (id == R.id.tv_cancel) {
            finish();
        }
        // Forgot password closes with result "F" and leaves the follow-up to the caller.
        if (id == R.id.tv_forget_pay_password) {
            Intent i = new Intent();
            i.putExtra("result", "F");
            setResult(100, i);
            finish();
        }
        if (id == R.id.ed1 || id == R.id.ed2 || id == R.id.ed3 || id == R.id.ed4 || id == R.id.ed5 || id == R.id.ed6) {
            // Tapping any cell reopens a hidden keypad with the same callbacks as
            // onWindowFocusChanged.
            if (!mKeyboardManager.isKeyboardShowing()) {
                mKeyboardManager.showKeyboard(PayPasswordActivity.this, root_view, et_input_pay_container, MyUtil.getScreenHight(PayPasswordActivity.this)/5*2, new KeyboardView.OnClickKeyBoard() {
                    @Override
                    public void delete() {
                        for (int i = 5; i >= 0; i--) {
                            TextView tv = list.get(i);
                            if (!TextUtils.isEmpty(tv.getText().toString())) {
                                tv.setText("");
                                tv.setContentDescription("");
                                break;
                            }
                        }
                    }

                    @Override
                    public void confirm() {
                        mKeyboardManager.hideKeyboard();
                    }

                    @Override
                    public void clickNumber(String number) {
                        for (TextView tv : list) {
                            if (TextUtils.isEmpty(tv.getText().toString())) {
                                tv.setText("*");
                                tv.setContentDescription(number);
                                break;
                            }
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onPreExecute(WebRequestTask wtk) {

    }

    @Override
    public void onFinished(WebRequestTask wtk, Object o, int tag) {
        MyUtil.showSpecToast(PayPasswordActivity.this, "下单成功！");
        Intent i = new Intent();
        i.putExtra("result", "Y");
        setResult(100, i);
        finish();
    }

    @Override
    public void onException(WebRequestTask wtk, WebException e, int tag) {
        MyUtil.showSpecToast(PayPasswordActivity.this, e.msg);
        Intent i = new Intent();
        i.putExtra("result", "N");
        i.putExtra("message", e.msg);
        setResult(100, i);
        finish();
    }

    @Override
    public void onCommenException(WebRequestTask wtk, WebException e, int tag) {

    }

    @Override
    public void onCanceled(WebRequestTask wtk, int tag) {

    }

    @Override
    public void handleResult(WebRequestTask wtk, Object o, int tag) {

    }

    @Override
    public WebRequestTask.WebRequestCallbackInfc getCallback() {
        return null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first hides an open keypad; only a second back leaves the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && mKeyboardManager.isKeyboardShowing()) {
            mKeyboardManager.hideKeyboard();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        // Runs on every pause, including the one before finish, so these global flags are set to
        // true whenever this screen goes away.
        super.onPause();
        mKeyboardManager.hideKeyboard();
        Constants.isSetPassword=true;
        CMMMainActivity.isLock=true;
    }
}
