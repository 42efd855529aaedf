/*
 * Runs a screen where a user enters real name, ID number, bank, card number, province, city,
 * branch and reserved phone, then submits them to bind a card. onCreate starts requests for the
 * bank list, account data and existing cards, and loads provinces from SimpleCacheManager or the
 * network. Every reply comes back through onFinished, keyed by the integer tag sent with the
 * request. Picks made in one shared popup are kept as index fields (-1 for none) into the current
 * lists, which bindBankCard reads by index. If the user already has a card, the form is hidden and
 * that card is shown instead.
 */
package com.talleno.talleno;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.talleno.talleno.adapter.BankAdapter;
import com.talleno.talleno.adapter.BaseObjectListAdapter;
import com.talleno.talleno.adapter.BranchAdapter;
import com.talleno.talleno.adapter.CityAdapter;
import com.talleno.talleno.adapter.ProvinceAdapter;
import com.talleno.talleno.model.BankBranch;
import com.talleno.talleno.model.ChoiceBankModel;
import com.talleno.talleno.model.City;
import com.talleno.talleno.model.Province;
import com.talleno.talleno.popupwindow.SimpleListPopupWindow;
import com.talleno.talleno.util.MyUtil;
import com.talleno.talleno.util.SimpleCacheManager;
import com.talleno.talleno.util.StringUtil;
import com.talleno.webmanager.NetWorkManager;
import com.talleno.talleno.webservice.WebException;
import com.talleno.talleno.webservice.WebRequestTask;
import com.talleno.talleno.webservice.WebResponse;
import com.talleno.talleno.widge.SmartImageView;
import com.talleno.talleno.widge.SpecialTitleBar;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class NewBindBankCardActivity extends BaseActivity implements
		WebRequestTask.WebRequestCallbackInfc, View.OnClickListener {

	/**
	 * Request tags: each network call passes one, and onFinished switches on it to route the
	 * reply, so the values must stay distinct.
	 */
	private final int BANK_LIST = 0;
	private final int PROVINCE_LIST = 1;
	private final int CITY_LIST = 2;
	private final int BRANCH_LIST = 3;
	private final int BIND_BANK_CARD = 4;
	private final int MY_BANK_CARD_LIST = 5;
	private final int GET_ASSETS = 6;

	private TextView mBankTextView;
	private TextView mProvinceTextView;
	private TextView mCityTextView;
	private EditText mBankBranchEditText;
	private List<ChoiceBankModel> bankList;
	private List<Province> provinceList;
	private List<City> cityList;
	private List<BankBranch> branchList;
	private EditText realName, persionId;
	private EditText mBankCardEditText;

	/**
	 * Chosen indexes into bankList, provinceList, cityList and branchList; -1 means nothing is
	 * chosen yet, which bindBankCard treats as a missing field.
	 */
	private int bankPosition = -1;
	private int provincePosition = -1;
	private int cityPosition = -1;
	private int branchPosition = -1;

	private SpecialTitleBar specialTitleBar;

	/**
	 * One popup serves every picker; the adapter set on it tells mOnChoiceListener which list a
	 * chosen position belongs to.
	 */
	private SimpleListPopupWindow simpleListPopupWindow;
	private BankAdapter bankAdapter;
	private ProvinceAdapter provinceAdapter;
	private CityAdapter cityAdapter;
	private BranchAdapter branchAdapter;

	// 我的银行卡信息
	private TextView bankNameView;
	private TextView text_1, text_2;
	private TextView bankCardNumberView;
	private LinearLayout ll_explain, ll_bind_card_explain;
	private LinearLayout lv_bank_information;
	private TextView real_name_idcard;
	private EditText mobile_text;
	private RelativeLayout bank_card_bind_layout;
	private RelativeLayout rl_bank_provinve;
	private RelativeLayout rl_bank_city;

	/**
	 * Built from the GET_ASSETS reply; for a verified account its name and ID number are copied
	 * into the form.
	 */
	private UseModel mUseModel;

	private SmartImageView bankIconView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MobclickAgent.onEvent(this, "userAuthRealName");
		setContentView(R.layout.new_bind_bankcard_layout);
		// Views are bound before any request starts, since the replies write into them.
		setupView();
		NetWorkManager.productBankList(this, true, false, "正在加载数据", this,
				BANK_LIST, "2");
		NetWorkManager.myAssetsNew(this, true, false, "正在加载数据", this, GET_ASSETS);
		// 我的银行卡列表接口
		NetWorkManager.myBankCardList(this, true, false, "正在加载数据", this,
				MY_BANK_CARD_LIST, "2");

		// The province list is saved under this key after its first network load (see onFinished),
		// so later visits can skip the request.
		Object o = SimpleCacheManager.getCache("province_list");
		if (null == o) {
			NetWorkManager.provinceList(this, true, false, "正在加载数据", this,
					PROVINCE_LIST);
		} else {
			provinceList = (List<Province>) o;
		}
	}

	private void setupView() {
		specialTitleBar = (SpecialTitleBar) findViewById(R.id.title_bar);
		specialTitleBar.setText("充值绑卡");
		specialTitleBar.setLeftButtonListener(this);
		real_name_idcard = (TextView) findViewById(R.id.real_name_idcard);
		bank_card_bind_layout = (RelativeLayout) findViewById(R.id.bank_card_bind_layout);
		bank_card_bind_layout.setOnClickListener(this);
		rl_bank_provinve = (RelativeLayout) findViewById(R.id.rl_bank_provinve);
		rl_bank_provinve.setOnClickListener(this);
		rl_bank_city = (RelativeLayout) findViewById(R.id.rl_bank_city);
		rl_bank_city.setOnClickListener(this);
		lv_bank_information = (LinearLayout) findViewById(R.id.lv_bank_information);
		realName = (EditText) findViewById(R.id.real_name);
		realName.setOnClickListener(this);
		persionId = (EditText) findViewById(R.id.presion_id);
		persionId.setOnClickListener(this);

		mBankTextView = (TextView) findViewById(R.id.bank_choice_tv);
		mProvinceTextView = (TextView) findViewById(R.id.bank_province_tv);
		mCityTextView = (TextView) findViewById(R.id.bank_city_tv);
		mBankTextView.setOnClickListener(this);
		mProvinceTextView.setOnClickListener(this);
		mCityTextView.setOnClickListener(this);
		ll_explain = (LinearLayout) findViewById(R.id.ll_explain);
		ll_bind_card_explain = (LinearLayout) findViewById(R.id.ll_bind_card_explain);
		text_1 = (TextView) findViewById(R.id.text_1);
		text_2 = (TextView) findViewById(R.id.text_2);
		mobile_text = (EditText) findViewById(R.id.mobile_text);

		mBankCardEditText = (EditText) findViewById(R.id.bank_card_et);
		mBankBranchEditText = (EditText) findViewById(R.id.bank_branch_et);

		findViewById(R.id.bind_bank_card_btn).setOnClickListener(this);

		bankIconView = (SmartImageView) findViewById(R.id.bank_icon);
		bankNameView = (TextView) findViewById(R.id.bank_name_tv);
		bankCardNumberView = (TextView) findViewById(R.id.bank_card_number_tv);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_bar_left_button:
			finish();
			break;
		// Each picker refuses to open until its list has arrived, and shows a wait toast instead.
		case R.id.bank_card_bind_layout:
			if (null == bankList) {
				MyUtil.showSpecToast(this, "正在获取数据，请稍候");
				return;
			}
			// Built once and then reused; bankList is only assigned by the BANK_LIST reply, and
			// that reply must arrive before this branch can get past the null check.
			if (null == bankAdapter) {
				bankAdapter = new BankAdapter(this, bankList);
			}
			showChoiceDialog(v, bankAdapter);
			break;
		case R.id.rl_bank_provinve:
			if (null == provinceList) {
				MyUtil.showSpecToast(this, "正在获取数据，请稍候");
				return;
			}
			provinceAdapter = new ProvinceAdapter(this, provinceList);
			showChoiceDialog(v, provinceAdapter);
			break;
		// Cities depend on the chosen province, so the existing adapter is handed the current
		// cityList rather than keeping the old one.
		case R.id.rl_bank_city:
			if (null == cityList) {
				MyUtil.showSpecToast(this, "正在获取数据，请稍候");
				return;
			}
			if (null == cityAdapter) {
				cityAdapter = new CityAdapter(this, cityList);
			} else {
				cityAdapter.setDatas(cityList);
			}
			showChoiceDialog(v, cityAdapter);
			break;
		case R.id.bind_bank_card_btn:
			bindBankCard();
			break;
		}
	}

	/**
	 * Checks the fields in screen order and stops at the first problem with a toast, then sends
	 * everything in one request. The branch name is sent without a check. Success comes back under
	 * the BIND_BANK_CARD tag.
	 */
	private void bindBankCard() {
		// 判断是否填写真实姓名
		if (TextUtils.isEmpty(realName.getText().toString())) {
			MyUtil.showSpecToast(this, "请填写真实姓名！");
			return;
		}
		// 判断是否填写身份证号码
		if (TextUtils.isEmpty(persionId.getText().toString())) {
			MyUtil.showSpecToast(this, "请填写身份证号！");
			return;
		}
		// A null list and an index of -1 both mean no choice, and this guard keeps the later
		// get(bankPosition) call in range.
		if ((null == bankList) || (bankPosition < 0)) {
			MyUtil.showSpecToast(this, "请选择银行");
			return;
		}
		String bankCardNumber = mBankCardEditText.getText().toString();
		if (TextUtils.isEmpty(bankCardNumber)) {
			MyUtil.showSpecToast(this, "请输入银行卡号");
			return;
		}
		// 校验银行卡号
		if (!StringUtil.checkBankCard(bankCardNumber)) {
			MyUtil.showSpecToast(this, "请输入正确的银行卡号！");
			return;
		}
		if ((null == provinceList) || (provincePosition < 0)) {
			MyUtil.showSpecToast(this, "请选择省份");
			return;
		}
		if ((null == cityList) || (cityPosition < 0)) {
			MyUtil.showSpecToast(this, "请选择城市");
			return;
		}

		String phone = mobile_text.getText().toString();
		if (TextUtils.isEmpty(phone)) {
			MyUtil.showSpecToast(this, "请输入银行预留的手机号");
			return;
		}
		// Codes and names are read by index from the lists as they are now. A province re-pick
		// clears cityList and resets cityPosition, so that case is stopped by the city check
		// above.
		NetWorkManager.authAddBankCard(this, true, false, "正在加载数据", this,
				BIND_BANK_CARD, 2,
				realName.getText().toString(), persionId.getText().toString(),
				bankList.get(bankPosition).bankId, bankCardNumber,
				provinceList.get(provincePosition).code,
				provinceList.get(provincePosition).name,
				cityList.get(cityPosition).code,
				cityList.get(cityPosition).name,
				mBankBranchEditText.getText().toString(), phone);
	}

	/**
	 * Routes a pick by the type of the popup's adapter. Example: province 1 is chosen and the user
	 * picks index 3. provincePosition becomes 3, the city text and cityPosition are reset, and
	 * cities for province 3's code come from the cache or a CITY_LIST request. Picking the same
	 * province again does nothing unless cityList is null, in which case the cities are reloaded.
	 */
	private SimpleListPopupWindow.OnChoiceListener mOnChoiceListener = new SimpleListPopupWindow.OnChoiceListener() {

		@Override
		public void onChoice(int position) {
			BaseObjectListAdapter adapter = simpleListPopupWindow.getAdapter();
			// Closed first because showChoiceDialog ignores calls while the popup is showing, and
			// the CITY_LIST reply needs to reopen it with the cities.
			simpleListPopupWindow.dismiss();
			if (adapter instanceof BankAdapter) {
				bankPosition = position;
				mBankTextView.setText(bankList.get(position).bankName);
			} else if (adapter instanceof ProvinceAdapter) {
				if (provincePosition != position || cityList == null) {
					provincePosition = position;
					mProvinceTextView.setText(provinceList.get(position).name);

					mCityTextView.setText("");
					cityPosition = -1;
					// With the old city list cleared, the city picker and bindBankCard both refuse
					// until the new province's cities are set.
					cityList = null;
					String code = provinceList.get(position).code;
					Object o = SimpleCacheManager.getCache(String.format(
							"city_list_%s", code));
					// On a cache hit the list is set without opening the picker, and the user taps
					// the city row. On a miss, the reply opens the city picker itself.
					if (null == o) {
						NetWorkManager.cityList(NewBindBankCardActivity.this,
								true, false, "正在加载数据", NewBindBankCardActivity.this,
								CITY_LIST, code);
					} else {
						cityList = (List<City>) o;
					}
				}
			} else if (adapter instanceof CityAdapter) {
				cityPosition = position;
				mCityTextView.setText(cityList.get(position).name);
			} else if (adapter instanceof BranchAdapter) {
				branchPosition = position;
				mBankBranchEditText.setText(branchList.get(position).branchName);
			}
		}
	};

	/**
	 * Creates the popup on first use with the shared listener. If the popup is already showing,
	 * the call is ignored and the new adapter is not applied.
	 */
	private void showChoiceDialog(View anchor, BaseObjectListAdapter adapter) {
		if (null == simpleListPopupWindow) {
			simpleListPopupWindow = new SimpleListPopupWindow(this);
			simpleListPopupWindow.setOnChoiceListener(mOnChoiceListener);
		}
		if (!simpleListPopupWindow.isShowing()) {
			simpleListPopupWindow.setAdapter(adapter);
			simpleListPopupWindow.showViewCenter(anchor);
		}
	}

	@Override
	public void onCommenException(WebRequestTask task, WebException e, int tag) {
	}

	@Override
	public void handleResult(WebRequestTask task, Object result, int tag) {
	}

	@Override
	public void onCanceled(WebRequestTask task, int tag) {
	}

	/**
	 * Shows the error message from any failed request, whatever its tag. A failed list load leaves
	 * that list null, so its picker keeps showing the wait toast.
	 */
	@Override
	public void onException(WebRequestTask task, WebException e, int tag) {
		MyUtil.showSpecToast(NewBindBankCardActivity.this, e.msg);
	}

	@Override
	public void onFinished(WebRequestTask task, Object object, int tag) {
		switch (tag) {
		case BANK_LIST: {
			bankList = (List<ChoiceBankModel>) object;
		}
			break;
		// Saved so that onCreate can take the list from the cache next time.
		case PROVINCE_LIST: {
			provinceList = (List<Province>) object;
			SimpleCacheManager.saveCache("province_list", provinceList);
		}
			break;
		// Cities from the network are not written to the cache here; the reply opens the city
		// picker anchored on the city text.
		case CITY_LIST: {
			cityList = (List<City>) object;
			if (null == cityAdapter) {
				cityAdapter = new CityAdapter(this, cityList);
			} else {
				cityAdapter.setDatas(cityList);
			}
			showChoiceDialog(mCityTextView, cityAdapter);
		}
			break;
		// Records an analytics event, shows a success toast and closes the screen.
		case BIND_BANK_CARD: {
			MobclickAgent.onEvent(this, "userBindCardSuccess");
			MyUtil.showSpecToast(NewBindBankCardActivity.this, "认证成功！");
			finish();
		}
			break;
		// Only the first card in the reply is used. When at least one card exists, the ID, name
		// and bank blocks and the submit button are hidden, so no new card can be bound from this
		// view.
		case MY_BANK_CARD_LIST:
			List<ChoiceBankModel> bankCardList = (List<ChoiceBankModel>) object;
			if (bankCardList != null && bankCardList.size() > 0) {
				ChoiceBankModel chooseBankCard = bankCardList.get(0);
				findViewById(R.id.ll_id_card).setVisibility(View.GONE);
				findViewById(R.id.rl_text_character).setVisibility(View.GONE);
				findViewById(R.id.lv_bank_information).setVisibility(View.GONE);

				findViewById(R.id.bind_bank_card_btn).setVisibility(View.GONE);
				findViewById(R.id.bank_card_info_layout).setVisibility(
						View.VISIBLE);
				specialTitleBar.setText("我的银行卡");
				bankNameView.setText(chooseBankCard.bankName);
				String cardNumber = chooseBankCard.bankCardNumber;
				// Only the last four characters are shown; for example, a number ending in 2233
				// shows 2233. The explanation texts are hidden only when the number has at least
				// four characters.
				if (!TextUtils.isEmpty(cardNumber)
						&& cardNumber.length() >= 4) {
					bankCardNumberView.setText(String.format("(尾号为%s)",
							cardNumber.substring(
									cardNumber.length() - 4,
									cardNumber.length())));
					text_1.setVisibility(View.GONE);
					text_2.setVisibility(View.GONE);
					ll_bind_card_explain.setVisibility(View.GONE);
					ll_explain.setVisibility(View.GONE);
				}
				bankIconView.setImageUrl(chooseBankCard.bankPicPath);
			}
			break;
		// Reads data.customerAccount from the raw response and keeps the mobile, name, ID number
		// and two boolean flags.
		case GET_ASSETS:
			WebResponse webResponse = (WebResponse) object;
			JSONObject customerAccount = webResponse.result.getJSONObject(
					"data").getJSONObject("customerAccount");
			mUseModel = new UseModel(customerAccount.getString("mobile"),
					customerAccount.getString("realName"),
					customerAccount.getString("idCardNumber"),
					customerAccount.getBooleanValue("hasPayPwd"),
					customerAccount.getBooleanValue("realNameAuthed"));
			if (mUseModel != null && !"".equals(mUseModel)) {
				// For a verified user, the ID entry block is replaced by a one-line name(ID)
				// label, and the hidden name and ID fields are filled so that bindBankCard's first
				// two checks pass.
				if (mUseModel.hasRealName) {
					findViewById(R.id.ll_id_card).setVisibility(View.GONE);
					findViewById(R.id.rl_text_character).setVisibility(
							View.VISIBLE);
					realName.setText(mUseModel.realName);
					persionId.setText(mUseModel.identifierNumber);
					real_name_idcard.setText(mUseModel.realName + "("
							+ mUseModel.identifierNumber + ")");
				}
			}
			break;
		}
	}

	@Override
	public void onPreExecute(WebRequestTask task) {
	}

	@Override
	public WebRequestTask.WebRequestCallbackInfc getCallback() {
		return null;
	}
}
