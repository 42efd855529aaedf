/*
 * Shows the user's awards as a list with their point balance, and sends the user on to the prize,
 * prize detail and exchange history screens. Each onResume sends the award request with tag
 * tagNumberzero, and its reply arrives in onFinished. There the award rows are rebuilt into list,
 * the empty image is shown or hidden, and a new Myadapter is bound. The reply's availableScore is
 * also shown and stored as the controller attribute CURRENT_MILI. A reply tagged tagNumbertwo
 * shows a success toast and runs onResume again, which reloads the data.
 */
package com.talleno.talleno.subview;

import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.talleno.talleno.CMMMainActivity;
import com.talleno.talleno.R;
import com.talleno.talleno.enumtype.SubViewEnum;
import com.talleno.talleno.model.GoodListItem;
import com.talleno.talleno.util.Attribute;
import com.talleno.talleno.util.MyUtil;
import com.talleno.webmanager.NetWorkManager;
import com.talleno.talleno.webservice.WebException;
import com.talleno.talleno.webservice.WebRequestTask;
import com.talleno.talleno.webservice.WebRequestTask.WebRequestCallbackInfc;
import com.talleno.talleno.webservice.WebResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的奖品
 */
public class MyAwardSubView extends BaseSubView implements OnClickListener,
		WebRequestCallbackInfc {
	private ListView lv_awarditem;
	private TextView tv_money;
	private RelativeLayout Rtive_money;
	/**
	 * Holds the rows of the latest award load. onFinished clears it as the new rows arrive, so a
	 * failed reload leaves the shown rows in place.
	 */
	private List<GoodListItem> list;
	private ImageView empty;
	/**
	 * Tag sent with the award request in loadData; onFinished checks it to choose the branch that
	 * rebuilds the list.
	 */
	private int tagNumberzero = 0;
	/**
	 * Tag of a reply that onFinished treats as a finished exchange: it shows a toast and then
	 * reloads.
	 */
	private int tagNumbertwo = 2;

	public MyAwardSubView(CMMMainActivity ctroller) {
		super(ctroller);
	}

	@Override
	void initView() {
		// The list is created before any request is sent, so onFinished can always clear it and
		// Myadapter can always read it.
		list = new ArrayList<GoodListItem>();
		mView = mLayoutInflater.inflate(R.layout.my_award, null);
		lv_awarditem = (ListView) mView.findViewById(R.id.listView_awarditem);
		tv_money = (TextView) mView.findViewById(R.id.tv_moneydou);
		Rtive_money = (RelativeLayout) mView.findViewById(R.id.rtive_mygood);
		Rtive_money.setOnClickListener(this);
		empty = (ImageView) mView.findViewById(R.id.empty_jpg);
	}

	@Override
	public void onResume() {
		// The data is reloaded each time the subview resumes. An exception while starting the
		// request is only printed, so super.onResume still runs.
		try {
			loadData();
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onResume();
	}


	@Override
	public String getTitleText() {
		return "我的米粒";
	}

	@Override
	public String getTitleLeftText() {
		return "返回";
	}

	/**
	 * 加载数据
	 */
	private void loadData() {
		NetWorkManager.award(mCMMMainActivity, true, false, "正在加载数据", this,
				tagNumberzero, 1000, 1);
	}

	@Override
	public OnClickListener getTitleLeftOnClickListener() {
		return new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				getController().pop();
			}
		};
	}

	@Override
	public String getTitleRightText() {
		return "兑换记录";
	}

	@Override
	public OnClickListener getTitleRightOnClickListener() {
		return new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				getController().push(SubViewEnum.MYINTEGRALEXCHANGELIST);
			}
		};
	}

	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		// Tapping the balance row opens the GOODDETAIL subview.
		case R.id.rtive_mygood:
			getController().push(SubViewEnum.GOODDETAIL);
		default:
			break;
		}
	}

	@Override
	public void handleResult(WebRequestTask wtk, Object retObj, int tag) {

	}

	@Override
	public void onPreExecute(WebRequestTask wtk) {

	}

	@Override
	public void onFinished(WebRequestTask wtk, Object result, int tag) {
		if (tag == tagNumberzero) {
			WebResponse response = (WebResponse) result;
			// The reply's data object carries both "list" and "availableScore". A missing "list"
			// counts as empty, so the empty image shows and the adapter has no rows.
			JSONObject data = response.result.getJSONObject("data");
			JSONArray array = data.getJSONArray("list");
			if (array == null) {
				array = new JSONArray();
			}
			// Cleared here, together with the new adapter below, so repeated loads do not stack
			// the same awards twice in the list.
			list.clear();
			for (int i = 0; i < array.size(); i++) {

				JSONObject obj = array.getJSONObject(i);
				GoodListItem gli = new GoodListItem(obj.getString("id"),
						obj.getString("prizeName"), obj.getString("prizeDesc"),
						obj.getString("needScore"), "");
				list.add(gli);
			}
			// For example, 3 JSON entries give 3 rows and hide the image, while 0 entries show it.
			if (list.size() == 0) {
				empty.setVisibility(View.VISIBLE);
			} else {
				empty.setVisibility(View.GONE);
			}

			// A fresh adapter on each response. It reads list directly, so it shows the rows of the
			// last load.
			lv_awarditem.setAdapter(new Myadapter());
			// getInteger returns an Integer. If availableScore is absent, String.valueOf receives
			// null and the text becomes "null".
			tv_money.setText(String.valueOf(data.getInteger("availableScore")));
			// The balance is stored on the controller as a string, so other subviews can read it
			// without making their own request.
			getController().setAttribute(Attribute.CURRENT_MILI,
					String.valueOf(data.getInteger("availableScore")));
		}
		if (tag == tagNumbertwo) {
			MyUtil.showSpecToast(mCMMMainActivity, "兑换成功！");
			// This goes back through loadData, so the balance and list shown after an exchange
			// come from the new tag 0 reply.
			this.onResume();
		}
	}

	@Override
	public void onException(WebRequestTask wtk, WebException e, int tag) {
		// Every failed request, of any tag, only shows the error message. The list and balance
		// keep their earlier values.
		MyUtil.showSpecToast(mCMMMainActivity, e.msg);
	}

	@Override
	public void onCommenException(WebRequestTask wtk, WebException e, int tag) {

	}

	@Override
	public void onCanceled(WebRequestTask wtk, int tag) {

	}

	@Override
	public WebRequestCallbackInfc getCallback() {
		return null;
	}

	/**
	 * Reads the outer list on every call, so it shows whatever onFinished last stored there.
	 */
	class Myadapter extends BaseAdapter {

		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public GoodListItem getItem(int position) {
			return list.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup arg2) {

			final GoodListItem gli = getItem(position);

			// A row's views are looked up once when it is inflated and kept in its tag. A recycled
			// convertView reuses them without calling findViewById again.
			ViewHolder holder = null;
			if (convertView == null) {
				convertView = View
						.inflate(mCMMMainActivity, R.layout.my_good_item, null);
				holder = new ViewHolder();
				holder.buy = (Button) convertView
						.findViewById(R.id.btn_exchange);
				holder.name = (TextView) convertView.findViewById(R.id.txt_huafei);
				holder.count = (TextView) convertView
						.findViewById(R.id.txt_qiandou);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			// The listener is set again on every bind. A recycled row's button must act on the
			// item now at this position, which the final gli captures.
			holder.buy.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					// The prize id is handed over through the "spid" attribute. It has to be set
					// before push so the COMMODITY subview can find it.
					getController().setAttribute("spid", gli.id);
					getController().push(SubViewEnum.COMMODITY);

				}
			});
			// For example, an intergral of "500" shows as "500米粒".
			holder.count.setText(gli.intergral + "米粒");
			holder.name.setText("兑换" + gli.name);
			// The colour is set on every bind, so a recycled row never keeps a colour set
			// somewhere else.
			holder.count.setTextColor(mView.getContext().getResources()
					.getColor(R.color.text_color));
			return convertView;
		}
	}

	/**
	 * Holds one row's views so that getView can reuse them.
	 */
	public final class ViewHolder {
		TextView name, count;
		Button buy;
	}

}
