/*
 * Lets the user set the province/city and branch for their bound bank card, then saves them and
 * moves to withdrawal. onResume requests the card list and fills the city and branch labels from
 * controller attributes set by the OPENPROVINCECITY and OPENBANK subviews. onFinished shows the
 * first card and keeps its id and full number. The confirm button sends those together with the
 * stored province code, city code, branch name and "prcptcd" attributes, and a successful update
 * pushes WITHDRAW. The placeholder texts in the two labels serve as the "not chosen yet" flags
 * that the click checks test.
 */
package com.talleno.talleno.subview;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talleno.talleno.NewBindBankCardActivity;
import com.talleno.talleno.CMMMainActivity;
import com.talleno.talleno.R;
import com.talleno.talleno.enumtype.SubViewEnum;
import com.talleno.talleno.model.ChoiceBankModel;
import com.talleno.talleno.util.MyUtil;
import com.talleno.talleno.webservice.WebException;
import com.talleno.talleno.webservice.WebRequestTask;
import com.talleno.talleno.widge.SmartImageView;
import com.talleno.webmanager.NetWorkManager;

import java.util.List;

/**
 * 选择支行
 */
public class SelectBankSubView extends BaseSubView implements View.OnClickListener,
		WebRequestTask.WebRequestCallbackInfc {
	private TextView bank_add_tv, bank_name_tv, tail_number, recharge_btn,tv_openbank;
	private TextView tv_opencity;
	/**
	 * MY_BANK_CARD_LIST (10) is the card-list request and UPDATE_BANK_CARD (5) the card update;
	 * onFinished switches on them.
	 */
	private final int MY_BANK_CARD_LIST = 10;
	private final int UPDATE_BANK_CARD = 5;
	private SmartImageView bank_icon;
	/**
	 * This holds the latest card-list response; only its first entry is ever shown or used.
	 */
	private List<ChoiceBankModel> mBankList;
	private Intent intent;
	private RelativeLayout bank_info_layout;
	private ChoiceBankModel chooseBankCard;
	/**
	 * bankId and fullBankCardNumber stay null until a card list with at least one entry arrives.
	 */
	private String bankId,fullBankCardNumber;
	private RelativeLayout rl_openbank,rl_opencity;

	public SelectBankSubView(CMMMainActivity cMMMainActivity) {
		super(cMMMainActivity);
	}

	@Override
	void initView() {
		mView = mLayoutInflater.inflate(R.layout.select_bank, null);
		rl_opencity = (RelativeLayout) mView.findViewById(R.id.rl_opencity);
		bank_info_layout = (RelativeLayout) mView
				.findViewById(R.id.bank_info_layout);
		rl_openbank = (RelativeLayout) mView.findViewById(R.id.rl_openbank);
		recharge_btn = (TextView) mView.findViewById(R.id.recharge_btn);
		bank_name_tv = (TextView) mView.findViewById(R.id.bank_name_tv);
		tail_number = (TextView) mView.findViewById(R.id.tail_number);
		bank_add_tv = (TextView) mView.findViewById(R.id.bank_add_tv);
		tv_openbank = (TextView) mView.findViewById(R.id.tv_openbank);
		tv_opencity = (TextView) mView.findViewById(R.id.tv_opencity);
		bank_icon = (SmartImageView) mView.findViewById(R.id.bank_icon);
		recharge_btn.setOnClickListener(this);
		rl_openbank.setOnClickListener(this);
		rl_opencity.setOnClickListener(this);
		bank_add_tv.setOnClickListener(this);
	}

	@Override
	public String getTitleText() {
		return "选择支行";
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
	public WebRequestTask.WebRequestCallbackInfc getCallback() {
		return null;
	}

	@Override
	public void onResume() {
		// 请求绑定的银行卡信息
		NetWorkManager.myBankCardList(mCMMMainActivity, true, false,
				"正在加载数据", this, MY_BANK_CARD_LIST, "2");
		// The labels change only once "provinceCity" is set. The branch label falls back to its
		// placeholder when "bankname" is absent, and onClick treats that placeholder as no branch
		// chosen.
		if (getController().getAttribute("provinceCity") != null) {
			tv_opencity.setText(String.valueOf(getController().getAttribute(
					"provinceCity")));
			if(getController().getAttribute("bankname") != null){
				tv_openbank.setText(String.valueOf(getController().getAttribute("bankname")));
			}else{
				tv_openbank.setText("请填写开户支行");
			}
			
		}
		super.onResume();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.recharge_btn:
			// Validation compares the label texts with their placeholders: the city placeholder
			// means no province/city yet, and the branch placeholder means no branch yet.
			if ("请选择".equals(tv_opencity.getText())) {
				MyUtil.showSpecToast(mCMMMainActivity, "请选择开户省市");
			}else if("请填写开户支行".equals(tv_openbank.getText())){
				MyUtil.showSpecToast(mCMMMainActivity, "请选择开户支行");
			}
			else{
			// The ids and codes come from earlier screens and the card-list response.
			// String.valueOf turns any missing attribute into the text "null".
			NetWorkManager.updateBankCard(mCMMMainActivity, true,
					false, "正在加载数据", this, UPDATE_BANK_CARD,bankId, fullBankCardNumber,String.valueOf(getController().getAttribute("provincecode")),String.valueOf(getController().getAttribute("citycode")),String.valueOf(getController().getAttribute("bankname")), "2", getController().getAttribute("prcptcd"));
			}
			break;
		case R.id.bank_add_tv:
			// Binding a new card leaves this subview and opens a separate Activity.
			mCMMMainActivity.startActivity(new Intent(mCMMMainActivity, NewBindBankCardActivity.class));
			break;
		case R.id.rl_opencity:
			getController().push(SubViewEnum.OPENPROVINCECITY);
			break;
		case R.id.rl_openbank:
			// A branch can be chosen only after a province/city, since the branch list follows
			// from it.
			if ("请选择".equals(tv_opencity.getText())) {
				MyUtil.showSpecToast(mCMMMainActivity, "请先选择省市");
			}else{
				getController().push(SubViewEnum.OPENBANK);
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onPreExecute(WebRequestTask task) {

	}

	@Override
	public void onFinished(WebRequestTask task, Object returnValue, int actionId) {
		switch (actionId) {
		case MY_BANK_CARD_LIST:
			// The cast relies on the card-list request returning a List of ChoiceBankModel. An
			// empty or null list leaves the add-card prompt and the earlier values in place.
			mBankList = (List<ChoiceBankModel>) returnValue;
			if (mBankList != null && mBankList.size() > 0) {
				chooseBankCard = mBankList.get(0);
				bank_add_tv.setVisibility(View.GONE);
				bank_info_layout.setVisibility(View.VISIBLE);
				bank_name_tv.setText(chooseBankCard.bankName);
				String cardNumber = chooseBankCard.bankCardNumber;
				bankId = chooseBankCard.bankId;
				getController().setAttribute("fullBankCardNumber", chooseBankCard.fullBankCardNumber);
				fullBankCardNumber = chooseBankCard.fullBankCardNumber;
				// The whole bankCardNumber is shown, and only when it has at least 4 characters;
				// "1234" is shown inside the tail-number label, while "123" shows nothing.
				if (!TextUtils.isEmpty(cardNumber) && cardNumber.length() >= 4) {
					tail_number.setText("(尾号" + cardNumber + ")");
				}
				bank_icon.setImageUrl(chooseBankCard.bankPicPath);
			}
			break;
		case UPDATE_BANK_CARD:
			// Withdrawal opens only after the server accepts the update; any failure is ignored
			// silently by onException.
			getController().push(SubViewEnum.WITHDRAW);
			break;
		}
	}

	@Override
	public void onException(WebRequestTask task, WebException e, int actionId) {

	}

	@Override
	public void onCommenException(WebRequestTask task, WebException e,
			int actionId) {
	}

	@Override
	public void handleResult(WebRequestTask task, Object returnValue,
			int actionId) {

	}

	@Override
	public void onCanceled(WebRequestTask task, int actionId) {

	}
}
