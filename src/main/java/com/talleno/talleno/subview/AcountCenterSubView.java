/*
 * Shows the account center: phone number, masked identity number and real name, pay-password and
 * pattern-lock settings, and entries for identity and bank-card binding. onResume reads the isNew
 * flag and the user model from the controller's attributes, switches between two sets of items,
 * fills them from the model and requests the integral data. onClick then routes each item either
 * to a sub view pushed on the controller or to another activity. When the static isGuide flag is
 * true at resume, the view jumps straight to identity confirmation instead of loading the account
 * data. The pattern-lock switch state is kept in shared preferences.
 */
package com.talleno.talleno.subview;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.talleno.talleno.CMMMainActivity;
import com.talleno.talleno.NewBindBankCardActivity;
import com.talleno.talleno.PatternLoginActivity;
import com.talleno.talleno.R;
import com.talleno.talleno.UseModel;
import com.talleno.talleno.enumtype.SubViewEnum;
import com.talleno.talleno.util.Attribute;
import com.talleno.talleno.util.MyUtil;
import com.talleno.talleno.util.SharedpreferencesUtil;
import com.talleno.webmanager.NetWorkManager;
import com.talleno.talleno.webservice.WebException;
import com.talleno.talleno.webservice.WebRequestTask;
import com.talleno.talleno.webservice.WebResponse;
import com.talleno.talleno.widge.SettingItemView;
import com.umeng.analytics.MobclickAgent;

public class AcountCenterSubView extends BaseSubView implements View.OnClickListener, WebRequestTask.WebRequestCallbackInfc {
    /**
     * Read and cleared in onResume: while true, resume pushes identity confirmation once and skips
     * loading the account data.
     */
    public static boolean isGuide = false;
    /**
     * Filled from the controller's USER_INFO attribute in onResume; onClick reads its hasRealName
     * and hasPayPasswrod flags to choose where to go.
     */
    private UseModel mUseModel;
    private TextView status;
    private TextView phone;
    private SettingItemView mRealNameAouthItem;

    private SettingItemView mPersionAouthItem;
    /**
     * Boxed flag taken from the controller's isNew attribute; it chooses between the single
     * new-style item and the older identity and bank-card items.
     */
    private Boolean isNew;
    private SettingItemView mChargePasswordItem;
    private ImageView togPassword;// 开关
    /**
     * Mirror of the stored pattern-lock switch; initView loads it and each tap on the switch flips
     * and saves it.
     */
    private boolean isTog = false;
    private SettingItemView newmRealNameAouthItem;

    public AcountCenterSubView(CMMMainActivity cMMMainActivity) {
        super(cMMMainActivity);
    }

    @Override
    public WebRequestTask.WebRequestCallbackInfc getCallback() {
        return null;
    }

    @Override
    void initView() {
        MobclickAgent.onEvent(mCMMMainActivity, "howPersonalInfo");
        mView = mLayoutInflater.inflate(R.layout.account_center_subview, null);
        mView.findViewById(R.id.set_pattern_pwd).setOnClickListener(this);
        status = (TextView) mView.findViewById(R.id.status);
        phone = (TextView) mView.findViewById(R.id.phone);
        mRealNameAouthItem = (SettingItemView) mView.findViewById(R.id.real_name_aouth);
        mPersionAouthItem = (SettingItemView) mView.findViewById(R.id.persion_aouth);
        newmRealNameAouthItem = (SettingItemView) mView.findViewById(R.id.real_name_car);
        mView.findViewById(R.id.change_login_pwd).setOnClickListener(this);
        mChargePasswordItem = (SettingItemView) mView.findViewById(R.id.set_charge_pwd);
        mChargePasswordItem.setOnClickListener(this);
        newmRealNameAouthItem.setOnClickListener(this);
        togPassword = (ImageView) mView.findViewById(R.id.tog_password);
        mRealNameAouthItem.setOnClickListener(this);
        mPersionAouthItem.setOnClickListener(this);
        togPassword.setOnClickListener(this);

        // Draws the switch from the stored state, so it matches what the last tap saved.
        isTog = SharedpreferencesUtil.isTogPatternPwd(mCMMMainActivity);
        if (isTog) {
            togPassword.setBackgroundResource(R.drawable.common_switch_on);
        } else {
            togPassword.setBackgroundResource(R.drawable.common_switch_off);
        }
        mView.findViewById(R.id.bind_bank_card_item).setOnClickListener(this);

        isGuide = false;
    }

    @Override
    public void onResume() {
        // An exception anywhere in this block is printed by the catch below and ends resume early,
        // so super.onResume only runs when every earlier step succeeds.
        try {
            isNew = (Boolean) getController().getAttribute("isNew");
            // New users see only the new-style real-name item; other users see the separate
            // identity, person and bank-card items.
            if (isNew) {
                newmRealNameAouthItem.setVisibility(View.VISIBLE);
                mRealNameAouthItem.setVisibility(View.GONE);
                mPersionAouthItem.setVisibility(View.GONE);
                mView.findViewById(R.id.bind_bank_card_item).setVisibility(View.GONE);

            } else {
                newmRealNameAouthItem.setVisibility(View.GONE);
                mRealNameAouthItem.setVisibility(View.VISIBLE);
                mPersionAouthItem.setVisibility(View.VISIBLE);
                mView.findViewById(R.id.bind_bank_card_item).setVisibility(View.VISIBLE);

            }

            if (isGuide) {
                // Cleared before pushing so the guide jump happens only once; the account data
                // below is not loaded on this pass.
                isGuide = false;
                getController().push(SubViewEnum.IDENTITYCONFIRM);
            } else {

                mUseModel = (UseModel) getController().getAttribute(Attribute.USER_INFO);

                // The GET_MY_INTEGRAL tag routes this reply to the matching branch in onFinished.
                NetWorkManager.myIntegral(mCMMMainActivity, true, false, "正在加载数据", this, GET_MY_INTEGRAL);
                status.setText("账户");
                if (mUseModel.phoneNumber != null) {
                    phone.setText(mUseModel.phoneNumber);
                }
                if (mUseModel.hasPayPasswrod) {
                    mChargePasswordItem.setValueText("修改交易密码");
                }
                // A verified identity overrides the layout chosen from isNew above, showing the
                // older items with the masked number and real name.
                if (mUseModel.identifierNumber != null && mUseModel.hasRealName) {
                    // Keeps the first and last four characters with eight stars between, so
                    // "ABCD12345678WXYZ" shows as "ABCD********WXYZ"; the mask length stays eight
                    // whatever the number's length.
                    mPersionAouthItem
                            .setValueText(
                                    mUseModel.identifierNumber.substring(0, 4) + "********"
                                            + mUseModel.identifierNumber.substring(mUseModel.identifierNumber.length() - 4, mUseModel.identifierNumber.length()));
                    mRealNameAouthItem.setValueText(mUseModel.realName);
                    newmRealNameAouthItem.setVisibility(View.GONE);
                    mRealNameAouthItem.setVisibility(View.VISIBLE);
                    mPersionAouthItem.setVisibility(View.VISIBLE);
                    mView.findViewById(R.id.bind_bank_card_item).setVisibility(View.VISIBLE);
                }
            }
            super.onResume();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getTitleText() {
        return "账户中心";
    }

    @Override
    public View.OnClickListener getTitleLeftOnClickListener() {
        return new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                getController().pop();// 返回时清除上个页面
            }
        };
    }

    @Override
    public String getTitleLeftText() {
        return "返回";
    }

    @Override
    public void onClick(View v) {
        try {
            // 点击进行实名认证
            int id = v.getId();
            // Both identity items share one path: a verified user gets a toast, and anyone else
            // goes to identity confirmation.
            if (id == R.id.persion_aouth || id == R.id.real_name_aouth) {
                if (mUseModel.hasRealName) {
                    MyUtil.showSpecToast(mCMMMainActivity, "您已经进行了身份认证！");
                } else {
                    getController().push(SubViewEnum.IDENTITYCONFIRM);
                }
            } else if (id == R.id.change_login_pwd) {
                getController().push(SubViewEnum.CHANGELOGINPASSWORDGETCODE);
            } else if (id == R.id.set_charge_pwd) {
                // With a pay password already set the user goes to reset it; otherwise
                // is_form_acount is set on the controller before the pay-password view is pushed.
                if (mUseModel.hasPayPasswrod) {
                    getController().push(SubViewEnum.RESETPAYPASSWORD);
                } else {
                    getController().setAttribute("is_form_acount", true);
                    getController().push(SubViewEnum.PAYPASSWORD);
                }
            } else if (id == R.id.tog_password) {
                // The new state is drawn and saved before the check for a stored pattern, so the
                // switch state is kept whether or not the pattern screen is opened next.
                isTog = !isTog;
                if (isTog) {
                    togPassword.setBackgroundResource(R.drawable.common_switch_on);
                } else {
                    togPassword.setBackgroundResource(R.drawable.common_switch_off);
                }
                SharedpreferencesUtil.settogPatternPwd(mCMMMainActivity, isTog);
                // With no pattern saved yet, the flag attribute is raised and the pattern screen
                // opens in set mode, started for a result with request code 200.
                if (TextUtils.isEmpty(SharedpreferencesUtil.getPatternPassword(mCMMMainActivity))) {
                    getController().setAttribute(Attribute.IS_GO_TO_SET_PATTERN_PWD, true);
                    Intent i = new Intent();
                    i.setClass(mCMMMainActivity, PatternLoginActivity.class);
                    i.putExtra("is_set_password", true);
                    mCMMMainActivity.startActivityForResult(i, 200);
                }
            } else if (id == R.id.real_name_car) {
                mCMMMainActivity.startActivity(new Intent(mCMMMainActivity, NewBindBankCardActivity.class));
            } else if (id == R.id.set_pattern_pwd) {
                // Unlike the switch path, this opens the pattern screen in reset mode and waits
                // for no result.
                getController().setAttribute(Attribute.IS_GO_TO_SET_PATTERN_PWD, true);
                Intent intent = new Intent(mCMMMainActivity, PatternLoginActivity.class);
                intent.putExtra("is_reset_password", true);
                mCMMMainActivity.startActivity(intent);
            }
            // 绑定银行卡
            else if (id == R.id.bind_bank_card_item) {
                if (isNew) {
                    mCMMMainActivity.startActivity(new Intent(mCMMMainActivity, NewBindBankCardActivity.class));
                } else {
                    mCMMMainActivity.startActivity(new Intent(mCMMMainActivity, NewBindBankCardActivity.class));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void handleResult(WebRequestTask wtk, Object result, int tag) {

    }

    @Override
    public void onPreExecute(WebRequestTask wtk) {
    }

    /**
     * Tag matched in onFinished to recognise the integral reply requested in onResume.
     */
    private final int GET_MY_INTEGRAL = 3;

    @Override
    public void onFinished(WebRequestTask wtk, Object result, int tag) {
        if (tag == GET_MY_INTEGRAL) {
            WebResponse response = (WebResponse) result;
            // Walks the reply down to data.customerScore.availableScore.
            JSONObject obj = response.result.getJSONObject("data");
            obj = obj.getJSONObject("customerScore");
            String availableScore = obj.getString("availableScore");

        }
    }

    @Override
    public void onException(WebRequestTask wtk, WebException e, int tag) {
        // Request failures are shown to the user as a toast carrying the exception's message.
        MyUtil.showSpecToast(mCMMMainActivity, e.msg);
    }

    @Override
    public void onCommenException(WebRequestTask wtk, WebException e, int tag) {

    }

    @Override
    public void onCanceled(WebRequestTask wtk, int tag) {

    }

}
