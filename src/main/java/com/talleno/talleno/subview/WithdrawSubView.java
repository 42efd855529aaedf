/*
 * Drives the withdrawal screen shown inside CMMMainActivity: initView builds the form and seeds
 * the available amount from the controller attribute "able_withdrawal_amount", and each onResume
 * starts two requests, for the card list and the available amount. Both answers come back through
 * onFinished, which switches on the integer tag given to each request. That fills in the chosen
 * card and the amount cap. Submitting checks the card, an amount above zero and no larger than the
 * cap, and a trade password before calling withdrawApply; a successful reply pops this view.
 * Choosing another card hands the list to the CHOICELIST view through controller attributes.
 */
package com.talleno.talleno.subview;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.talleno.talleno.CMMMainActivity;
import com.talleno.talleno.NewBindBankCardActivity;
import com.talleno.talleno.R;
import com.talleno.talleno.enumtype.SubViewEnum;
import com.talleno.talleno.model.ChoiceBankModel;
import com.talleno.talleno.util.Attribute;
import com.talleno.talleno.util.MyUtil;
import com.talleno.webmanager.NetWorkManager;
import com.talleno.talleno.webservice.WebException;
import com.talleno.talleno.webservice.WebRequestTask;
import com.talleno.talleno.widge.SmartImageView;

import java.util.List;

/**
 * 提现
 */
public class WithdrawSubView extends BaseSubView implements WebRequestTask.WebRequestCallbackInfc, View.OnClickListener{
    /**
     * Request tags passed to NetWorkManager and matched again in onFinished, so the three values
     * must stay distinct.
     */
    private final int MY_BANK_CARD_LIST = 0;                /** 我的银行卡列表 */
    private final int WITHDRAW_REQUEST = 1;
    private final int AVAILABLE_AMOUNT = 2;
    private List<ChoiceBankModel> mBankList;
    private EditText mMoneyEditText;                        /** 金额 */
    private EditText mPasswordEditText;                     /** 密码*/

    private TextView mBindCardTextView;
    private View mBankInfoView;
    private SmartImageView bankIconView;
    private TextView bankNameView;
    private TextView amountTextView;
    private ChoiceBankModel chooseBankCard;
    /**
     * Filled from the controller attribute "isNew" on every onResume through an unboxing cast, so
     * that attribute must hold a Boolean before this view resumes.
     */
    private Boolean isNew;
    /**
     * Upper bound for a submitted amount; it stays 0 unless the controller attribute or an
     * AVAILABLE_AMOUNT reply sets it.
     */
    private float ableWithdrawalAmount; // 可提现金额
    public WithdrawSubView(CMMMainActivity cMMMainActivity) {
        super(cMMMainActivity);
    }

    @Override
    void initView() {
        mView = mLayoutInflater.inflate(R.layout.withdraw_layout, null);
        mMoneyEditText = (EditText) mView.findViewById(R.id.money_et);
        mPasswordEditText = (EditText) mView.findViewById(R.id.password_et);

        mBindCardTextView = (TextView) mView.findViewById(R.id.bank_add_tv);
        // The add-card link and the card info block share this listener; onFinished hides the link
        // and shows the block once at least one card arrives.
        mBindCardTextView.setOnClickListener(this);
        mBankInfoView = mView.findViewById(R.id.bank_info_layout);
        mBankInfoView.setOnClickListener(this);

        bankIconView = (SmartImageView) mView.findViewById(R.id.bank_icon);
        bankNameView = (TextView) mView.findViewById(R.id.bank_name_tv);
        mView.findViewById(R.id.recharge_btn).setOnClickListener(this);

        // The attribute is optional, but when present it must be a Float, or the cast fails.
        if (getController().getAttribute("able_withdrawal_amount") != null) {
            ableWithdrawalAmount = (Float)getController().getAttribute("able_withdrawal_amount");
        }
        amountTextView = (TextView) mView.findViewById(R.id.available_money_tv);
        // Two decimal places, so 0 shows as "0.00" and 1234.5 as "1234.50".
        amountTextView.setText(String.format("%.02f", ableWithdrawalAmount));
        mView.findViewById(R.id.withdraw_all_tv).setOnClickListener(this);
    }

    @Override
    public void onResume() {
        // 加载我的银行卡列表
        NetWorkManager.myBankCardList(mCMMMainActivity, true, false, "正在加载数据", this, MY_BANK_CARD_LIST, "2");
        // 可提现金额
        NetWorkManager.availableAmount(mCMMMainActivity, true, false, "正在加载数据", this, AVAILABLE_AMOUNT);
        isNew = (boolean) getController().getAttribute("isNew");
        super.onResume();
    }

    @Override
    public String getTitleText() {
        return "提现";
    }

    @Override
    public String getTitleLeftText() {
        return "返回";
    }

    @Override
    public View.OnClickListener getTitleLeftOnClickListener() {
        // The title-bar buttons reuse this view's onClick, which tells them apart by the ids
        // title_bar_left_button and title_bar_right_button.
        return this;
    }

    @Override
    public String getTitleRightText() {
        return "提现记录";
    }

    @Override
    public View.OnClickListener getTitleRightOnClickListener() {
        return this;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_bar_left_button:
                getController().pop();
                break;
            case R.id.bank_add_tv:
                if (isNew) {
                    mCMMMainActivity.startActivity(new Intent(mCMMMainActivity, NewBindBankCardActivity.class));
                }  else {
                    mCMMMainActivity.startActivity(new Intent(mCMMMainActivity, NewBindBankCardActivity.class));
                }
                break;
            case R.id.bank_info_layout:
                choiceBankCard();
                break;
            case R.id.withdraw_all_tv:
                // Copies the cap as shown, so this text always passes the upper-bound check at
                // submit.
                mMoneyEditText.setText(String.format("%.02f", ableWithdrawalAmount));
                break;
            case R.id.recharge_btn:
                if (chooseBankCard == null) {
                    MyUtil.showSpecToast(mCMMMainActivity, "请选择银行卡");
                    return;
                }
                // bankId is the value sent to the server as the card identifier.
                String bankCardId = chooseBankCard.bankId;
                String money = mMoneyEditText.getText().toString().trim();
                if (TextUtils.isEmpty(money)) {
                    MyUtil.showSpecToast(mCMMMainActivity, "请输入提现金额");
                    return;
                }
                // Text that cannot be parsed leaves amount at 0, so the range check below rejects
                // it; for example "abc" gives 0 and shows the amount error.
                float amount = 0;
                try {
                    amount = Float.parseFloat(money);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

                // With a cap of 100.00, an input of 100 is accepted, while 100.01, 0 and -5 are
                // all rejected.
                if (amount <= 0 || (amount > ableWithdrawalAmount)) {
                    MyUtil.showSpecToast(mCMMMainActivity, "请输入正确的金额");
                    return;
                }

                String payPass = mPasswordEditText.getText().toString().trim();

                if (TextUtils.isEmpty(payPass)) {
                    MyUtil.showSpecToast(mCMMMainActivity, "请输入交易密码");
                    return;
                }

                // The request is tagged WITHDRAW_REQUEST, so its success reply reaches that case
                // in onFinished.
                NetWorkManager.withdrawApply(mCMMMainActivity, true, false, "正在加载数据", this, WITHDRAW_REQUEST, bankCardId, "2", amount, payPass);
                break;
            case R.id.title_bar_right_button:
                // Closes the soft keyboard before pushing the withdrawal record list.
                mCMMMainActivity.hideKeyBoard(null);
                getController().push(SubViewEnum.WITHDRAW_LIST);
                break;
        }
    }

    @Override
    public void handleResult(WebRequestTask wtk, Object o, int tag) {

    }

    @Override
    public WebRequestTask.WebRequestCallbackInfc getCallback() {
        return null;
    }

    @Override
    public void onPreExecute(WebRequestTask wtk) {

    }

    @Override
    public void onFinished(WebRequestTask wtk, Object o, int tag) {
        switch (tag) {
            case MY_BANK_CARD_LIST:
                // The reply for this tag is taken as a list of ChoiceBankModel; an unchecked cast
                // means any other type fails only when its elements are read.
                mBankList = (List<ChoiceBankModel>) o;
                if (mBankList != null && mBankList.size() > 0) {
                    // The first card is chosen by default; an empty or null list leaves the
                    // earlier choice and view state unchanged.
                    chooseBankCard = mBankList.get(0);
                    mBindCardTextView.setVisibility(View.GONE);
                    mBankInfoView.setVisibility(View.VISIBLE);
                    bankNameView.setText(chooseBankCard.bankName);
                    String cardNumber = chooseBankCard.bankCardNumber;
                    // Adds the last four digits when there are at least four, for example
                    // "12345678" gives "尾号为5678"; shorter numbers show only the bank name.
                    if (!TextUtils.isEmpty(cardNumber) && cardNumber.length() >= 4) {
                        bankNameView.setText(String.format("%s 尾号为%s", chooseBankCard.bankName, cardNumber.substring(cardNumber.length()- 4, cardNumber.length())));
                    }

                    bankIconView.setImageUrl(chooseBankCard.bankPicPath);
                }
                break;
            case WITHDRAW_REQUEST:  // 提现申请
                MyUtil.showSpecToast(mCMMMainActivity, "提现申请提交成功");
                // Leaves the screen after the success toast.
                getController().pop();
                break;
            case AVAILABLE_AMOUNT:
                // A null reply keeps the previous cap; a non-null one must be a Float for the
                // unboxing cast.
                if (o != null) {
                    ableWithdrawalAmount = (float)o;
                    amountTextView.setText(String.format("%.02f", ableWithdrawalAmount));
                }
                break;
        }
    }

    /**
     * 功能：选择银行卡
     */
    private void choiceBankCard(){
        // With no cards loaded, a dialog is shown instead of the chooser, and its positive button
        // opens the bind-card activity.
        if (mBankList == null || mBankList.size() == 0) {
            Dialog noBankCardDialog = new AlertDialog.Builder(mCMMMainActivity)
                    .setMessage("提示")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            mCMMMainActivity.startActivity(new Intent(mCMMMainActivity, NewBindBankCardActivity.class));
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    })
                    .setMessage("您目前没有可用的银行卡，是否要绑定银行卡？")
                    .create();
            noBankCardDialog.show();
            return ;
        }

        // These attributes must be set before the push, because the pushed view reads them from
        // the shared controller.
        getController().setAttribute(Attribute.IS_CHOOSE_CARD, true);
        getController().setAttribute(Attribute.IS_CHOOSE_CARD_NEW, true);
        getController().setAttribute(Attribute.CHOOSE_LIST, mBankList);
        getController().push(SubViewEnum.CHOICELIST);
    }

    @Override
    public void onException(WebRequestTask wtk, WebException e, int tag) {
        // Every failed request, whatever its tag, shows the server message and leaves the screen
        // open.
        MyUtil.showSpecToast(mCMMMainActivity, e.msg);
    }

    @Override
    public void onCommenException(WebRequestTask wtk, WebException e, int tag) {

    }

    @Override
    public void onCanceled(WebRequestTask wtk, int tag) {

    }
}
