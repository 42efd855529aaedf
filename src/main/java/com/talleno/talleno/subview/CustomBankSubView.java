/*
 * Lets the user type a bank name and, when the button is pressed, hands it back through the
 * controller's attribute store and leaves. The title comes from a "title" attribute set by
 * whichever screen pushed this view.
 */
package com.talleno.talleno.subview;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.talleno.talleno.CMMMainActivity;
import com.talleno.talleno.R;

public class CustomBankSubView extends BaseSubView implements View.OnClickListener {
    private TextView recharge_btn;
    private EditText et_custom;

    public CustomBankSubView(CMMMainActivity controller) {
        super(controller);
    }

    @Override
    void initView() {
        mView = mLayoutInflater.inflate(R.layout.custom_bank,null);
        et_custom=(EditText)mView.findViewById(R.id.et_custom);
        recharge_btn=(TextView) mView.findViewById(R.id.recharge_btn);
        recharge_btn.setOnClickListener(this);

    }
    @Override
    public String getTitleText() {
        // String.valueOf turns a missing attribute into the text "null" rather than failing.
        return String.valueOf(getController().getAttribute("title"));
    }

    @Override
    public String getTitleLeftText() {
        return "返回";
    }


    @Override
    public View.OnClickListener getTitleLeftOnClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getController().pop();
            }
        };
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.recharge_btn://充值按钮
                // The text is trimmed, so "  Bank  " is stored as "Bank". The two pops then close
                // this view and the one beneath it, returning past the screen that opened it.
                getController().setAttribute("bankname",et_custom.getText().toString().trim());
                getController().pop();
                getController().pop();
                break;
        }
    }
}
