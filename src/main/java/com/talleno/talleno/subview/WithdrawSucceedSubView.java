/*
 * Shows the result screen for a withdrawal request. The amount and time are read from the
 * controller attributes "money" and "time", and the screen pops back when the finish button is
 * tapped.
 */
package com.talleno.talleno.subview;

import android.view.View;
import android.widget.TextView;

import com.talleno.talleno.CMMMainActivity;
import com.talleno.talleno.R;

/**
 * 进行提现申请  成功界面
 *
 */
public class WithdrawSucceedSubView extends BaseSubView implements View.OnClickListener {

    private TextView withdraw_money,tv_time;
    private TextView accomplish_btn;
    private Object money;
    private Object time;

    public WithdrawSucceedSubView(CMMMainActivity cMMMainActivity) {
        super(cMMMainActivity);
    }

    @Override
    void initView() {
        mView = mLayoutInflater.inflate(R.layout.withdrawsucceed_layout,null);
        accomplish_btn = (TextView) mView.findViewById(R.id.accomplish_btn);
        withdraw_money = (TextView) mView.findViewById(R.id.withdraw_money);
        tv_time = (TextView) mView.findViewById(R.id.tv_time);

        accomplish_btn.setOnClickListener(this);
        //取出值
        money = getController().getAttribute("money");
        time = getController().getAttribute("time");

        withdraw_money.setText("提现金额为"+money+"元");
        tv_time.setText(time+"");
    }

    @Override
    public String getTitleText() {
        return null;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.accomplish_btn:
            // Finish simply pops this subview, and other ids are ignored.
            getController().pop();
            break;

        default:
            break;
        }
    }
}
