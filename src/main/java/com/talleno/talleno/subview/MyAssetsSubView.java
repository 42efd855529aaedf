/*
 * Builds the assets tab: a pull-to-refresh scroll view with earnings and total-asset figures, a
 * nine-item shortcut grid, and a button that switches to the second bottom tab. onResume starts
 * two requests: tag GET_ASSETS for the account summary and tag NEWOROLD for the new-user check.
 * onFinished routes each response by its tag. The account response fills the figures and replaces
 * mUseModel, and the check response sets isNew. The grid click handler reads both fields to
 * choose, for its gated items, between the target page, the bank-card binding activity and the
 * identity-confirmation page.
 */
package com.talleno.talleno.subview;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.talleno.talleno.CMMMainActivity;
import com.talleno.talleno.NewBindBankCardActivity;
import com.talleno.talleno.R;
import com.talleno.talleno.UseModel;
import com.talleno.talleno.enumtype.SubViewEnum;
import com.talleno.talleno.util.Attribute;
import com.talleno.talleno.util.MyUtil;
import com.talleno.talleno.util.StringUtil;
import com.talleno.webmanager.NetWorkManager;
import com.talleno.talleno.webservice.WebException;
import com.talleno.talleno.webservice.WebRequestTask;
import com.talleno.talleno.webservice.WebRequestTask.WebRequestCallbackInfc;
import com.talleno.talleno.webservice.WebResponse;
import com.talleno.talleno.widge.BottomTab.TabEnum;
import com.talleno.talleno.widge.MyGridView;
import com.talleno.talleno.widge.PullToRefreshBase;
import com.talleno.talleno.widge.PullToRefreshBase.OnRefreshListener;
import com.talleno.talleno.widge.PullToRefreshScrollView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 我的资产
 */
public class MyAssetsSubView extends BaseSubView implements OnClickListener, WebRequestCallbackInfc {

    /**
     * Shown only while the latest account response reports isBuy.
     */
    private LinearLayout linear_tell;
    /**
     * Shown only while the latest account response reports isBuy false.
     */
    private Button start_getmoneys;
    /**
     * data_earn shows today's earnings, tital_earn total earnings and totalAssets the total asset
     * amount, all written only by the GET_ASSETS branch of onFinished.
     */
    private TextView data_earn, totalAssets, tital_earn;
    private MyGridView gridView;
    /**
     * Built fresh from each account response. It stays null until the first one arrives, and the
     * grid handler and the guide branch of onResume both depend on it.
     */
    private UseModel mUseModel;
    /**
     * Static, so any code can set it. The next onResume of this subview then clears it and opens
     * the account center instead of reloading data.
     */
    public static boolean isGuide = false;
    private PullToRefreshScrollView mPullToRefreshScrollView;
    /**
     * Request tag for the account summary, matched in onFinished. The pull-to-refresh listener and
     * onResume both send requests with it.
     */
    private final int GET_ASSETS = 1;
    /**
     * Defaults to false, so until the NEWOROLD response arrives, users without real-name status
     * are sent to identity confirmation rather than card binding.
     */
    private boolean isNew=false;
    /**
     * Request tag for the new-user check, matched in onFinished.
     */
    private final int NEWOROLD = 6;

    public MyAssetsSubView(CMMMainActivity mCMMMainActivity) {
        super(mCMMMainActivity);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.start_getmoney:
                mCMMMainActivity.setSelectTabIndex(TabEnum.TAB2);
                break;

        }

    }

    @Override
    void initView() {
        mView = mLayoutInflater.inflate(R.layout.myssets, null);
        mPullToRefreshScrollView = (PullToRefreshScrollView) mView.findViewById(R.id.pullT_refresh_view);
        // A pull re-requests only the account summary. isNew is not refreshed here, only on
        // onResume.
        mPullToRefreshScrollView.setOnRefreshListener(new OnRefreshListener<ScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                NetWorkManager.myAssetsNew(mView.getContext(), true, false, "正在加载数据",
                        MyAssetsSubView.this, GET_ASSETS);
            }
        });
        start_getmoneys = (Button) mView.findViewById(R.id.start_getmoney);
        start_getmoneys.setOnClickListener(this);
        linear_tell = (LinearLayout) mView.findViewById(R.id.linear_tell);
        gridView = (MyGridView) mView.findViewById(R.id.gridview);
        data_earn = (TextView) mView.findViewById(R.id.data_earn);
        totalAssets = (TextView) mView.findViewById(R.id.all_available_count);
        tital_earn = (TextView) mView.findViewById(R.id.tital_earn);
        // 生成动态数组，加入数据
        String[] itemTexts = {"个人中心", "交易明细", "投资记录", "我的奖励", "充值", "提现", "我的米粒", "我的红包", "我的代金券"};
        ArrayList<HashMap<String, Object>> lstImageItem = new ArrayList<HashMap<String, Object>>();
        for (int i = 0; i < itemTexts.length; i++) {
            final HashMap<String, Object> map = new HashMap<String, Object>();
            // Item i gets drawable ID customer_center + i, so the grid relies on the nine icons
            // having consecutive resource IDs in the same order as itemTexts.
            map.put("ItemImage", R.drawable.customer_center + i);// 添加图像资源的ID
            map.put("ItemText", itemTexts[i]);// 按序号做ItemText
            lstImageItem.add(map);
        }
        // Each map's "ItemImage" and "ItemText" values are bound to the ItemImage and ItemText
        // views of asset_list_item, by matching array positions.
        final SimpleAdapter saImageItems = new SimpleAdapter(mView.getContext(), lstImageItem, R.layout.asset_list_item,
                new String[]{"ItemImage", "ItemText"}, new int[]{R.id.ItemImage, R.id.ItemText});
        gridView.setAdapter(saImageItems);
        gridView.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterview, View view_show, int position, long arg3) {
                // Positions follow the order of itemTexts. If mUseModel is still null, the gated
                // cases throw when they read hasRealName, and the catch below turns the tap into a
                // no-op.
                try {
                    switch (position) {
                        case 0:
                            // Passes the current account model to the account-center subview
                            // through the controller's attribute store before pushing it.
                            getController().setAttribute(Attribute.USER_INFO, mUseModel);
                            getController().push(SubViewEnum.ACOUNTCENTER);
                            break;
                        case 1:
                            // Positions 1, 2, 4 and 5 share one gate. With hasRealName set they
                            // open their page; otherwise isNew picks NewBindBankCardActivity when
                            // true and the identity-confirmation subview when false.
                            if (mUseModel.hasRealName) {
                                getController().push(SubViewEnum.DEALRECORD);
                            } else {
//                            	如果是新用户
                            	if(isNew){
                                    // Starts a separate activity on top of the main activity
                                    // rather than pushing a subview onto the controller stack.
                                    mCMMMainActivity.startActivity(new Intent(mCMMMainActivity,NewBindBankCardActivity.class));
                            	}else{
                                getController().push(SubViewEnum.IDENTITYCONFIRM);
                            	}
                            }
                            break;
                        case 2:
                            if (mUseModel.hasRealName) {
                                String url = "http://www.lender-app.example/mobile//mycurrPlan?showNav=0";
                                // The investment-record subview reads its page address from this
                                // attribute, so it must be set before the push.
                                getController().setAttribute(Attribute.CUSTOMER_WEB_VIEW_URL, url);
                                getController().push(SubViewEnum.INVEST_RECORD);
                            } else {
                            	if(isNew){
                                    mCMMMainActivity.startActivity(new Intent(mCMMMainActivity,NewBindBankCardActivity.class));
                            	}else{
                                getController().push(SubViewEnum.IDENTITYCONFIRM);
                            	}
                            }
                            break;
                        case 3:
                            getController().push(SubViewEnum.MYAWARD);
                            break;
                        case 4:
                            if (mUseModel.hasRealName) {
                                getController().push(SubViewEnum.RECHARGE);
                            } else {
                            	if(isNew){
                                    mCMMMainActivity.startActivity(new Intent(mCMMMainActivity,NewBindBankCardActivity.class));
                            	}else{
                                getController().push(SubViewEnum.IDENTITYCONFIRM);
                            	}
                            }
                            break;
                        case 5:
                            if (mUseModel.hasRealName) {
                                getController().push(SubViewEnum.WITHDRAW);
                            } else {
                            	if(isNew){
                                    mCMMMainActivity.startActivity(new Intent(mCMMMainActivity,NewBindBankCardActivity.class));
                            	}else{
                                getController().push(SubViewEnum.IDENTITYCONFIRM);
                            	}
                            }
                            break;
                        case 6:
                            getController().push(SubViewEnum.MYGOOD);
                            break;
                        case 7:
                            String url = "http://www.lender-app.example/mobile//myDoTicket?showNav=0";
                            // The red-packet subview is given its address through
                            // RED_PACKGE_WEB_VIEW_URL; MyAwardListSubView sets the same attribute
                            // for the same page.
                            getController().setAttribute(Attribute.RED_PACKGE_WEB_VIEW_URL, url);
                            getController().push(SubViewEnum.MYREDPACKGE);
                            break;
                        case 8:
                            getController().push(SubViewEnum.MYVOUCHER);
                            break;
                    }

                } catch (Exception e) {
                    // Any failure in navigation is only printed, so the tap has no visible effect.
                    e.printStackTrace();

                }
            }
        });
    }

    @Override
    public OnClickListener getTitleRightOnClickListener() {
        return new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                getController().push(SubViewEnum.MESSAGECENTER);
            }
        };
    }

    @Override
    public int getTitleRightBt() {
        return R.drawable.top_bar_envelope_icon;
    }

    @Override
    public String getTitleText() {
        return "我的资产";
    }

    @Override
    public void onResume() {
    	try {
			// The flag is cleared first, so the guide jump happens once per setting even when
			// mUseModel is null.
			if (MyAssetsSubView.isGuide) {
				MyAssetsSubView.isGuide = false;
				if(mUseModel==null){
					// Returning from inside the try leaves the method, so this path also skips
					// super.onResume() and starts no requests.
					return;
				}
				getController().setAttribute(Attribute.USER_INFO, mUseModel);
				getController().push(SubViewEnum.ACOUNTCENTER);
			} else {
				mCMMMainActivity.showTitleBar();
				// Both requests go out together and their responses may arrive in either order;
				// each branch of onFinished updates only its own fields.
				NetWorkManager.myAssetsNew(mCMMMainActivity, true, false, "正在加载数据",this, GET_ASSETS);
				// 查询是否新用户
				NetWorkManager.neworoldbindband(mCMMMainActivity, true, false, "正在加载数据", this, NEWOROLD);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
        // Runs after the reload or navigation above, and also after a caught exception.
        super.onResume();
    }

    @Override
    public void onPreExecute(WebRequestTask wtk) {
    }

    @Override
    public boolean isArrowVisible() {
        return false;
    }

    @Override
    public void onFinished(WebRequestTask wtk, Object o, int tag) {
        switch (tag) {
        case GET_ASSETS:
            // Stops the pull-to-refresh animation, whether this response answered a pull or an
            // onResume load.
            mPullToRefreshScrollView.onRefreshComplete();
            WebResponse wrEarn = (WebResponse)o;
            // Assumes data.customerAccount is present; a missing object fails here, before any
            // view changes.
            JSONObject jsonCustomerAccount = wrEarn.result.getJSONObject("data").getJSONObject("customerAccount");
            boolean isBuy = jsonCustomerAccount.getBooleanValue("isBuy");
            // isBuy switches between the earnings panel and the start button. Today's earnings are
            // only written when isBuy is true, so otherwise data_earn keeps whatever it last
            // showed.
            if(isBuy){
                linear_tell.setVisibility(View.VISIBLE);
                start_getmoneys.setVisibility(View.GONE);
                data_earn.setText(StringUtil.formatMoney(jsonCustomerAccount.getString("todayTotalEarnings"),2));
            }else{
                start_getmoneys.setVisibility(View.VISIBLE);
                linear_tell.setVisibility(View.GONE);
            }
            // A new model replaces the old one on every response. Later grid taps read its
            // hasRealName, and the account-center entries pass it on.
            mUseModel=new UseModel(jsonCustomerAccount.getString("mobile"), //用户联系电话
                    jsonCustomerAccount.getString("realName"), //用户真实姓名
                    jsonCustomerAccount.getString("idCardNumber"), //用户身份证号
                    jsonCustomerAccount.getBooleanValue("hasPayPwd"), //是否支付密码
                    jsonCustomerAccount.getBooleanValue("realNameAuthed") //是否实名认证
                    );
            tital_earn.setText(StringUtil.formatMoney(jsonCustomerAccount.getString("totalEarnings"),2));
            // Formats with two decimals through String.format, for example 1234.5 becomes
            // "1234.50". The two earnings fields use StringUtil.formatMoney instead.
            totalAssets.setText(String.format("%.02f", jsonCustomerAccount.getFloat("totalAssets")));
            break;
		case NEWOROLD: {
			WebResponse rs = (WebResponse) o;
			// idAuthPage "1" marks a new user and "0", null or empty marks an existing one. Any
			// other value leaves isNew and the controller's "isNew" attribute as they were.
			JSONObject jsonobj = rs.result.getJSONObject("data");
			String idAuthPage = jsonobj.getString("idAuthPage");
			if (!TextUtils.isEmpty(idAuthPage)) {
				if ("0".equals(idAuthPage)) {
					isNew = false;
					// The controller attribute mirrors isNew so other subviews can read the same
					// answer.
					getController().setAttribute("isNew", false);
				} else if ("1".equals(idAuthPage)) {
					isNew = true;
					getController().setAttribute("isNew", true);
				}
			} else {
				isNew = false;
				getController().setAttribute("isNew", false);
			}
			break;
		}
        }
    }

    @Override
    public void onException(WebRequestTask wtk, WebException e, int tag) {
        mPullToRefreshScrollView.onRefreshComplete();
        MyUtil.showSpecToast(mCMMMainActivity, e.msg);
    }

    @Override
    public void onCommenException(WebRequestTask wtk, WebException e, int tag) {
        mPullToRefreshScrollView.onRefreshComplete();
    }

    @Override
    public void onCanceled(WebRequestTask wtk, int tag) {
    }

    @Override
    public void handleResult(WebRequestTask wtk, Object o, int tag) {
    }

    @Override
    public WebRequestCallbackInfc getCallback() {
        return null;
    }
}
