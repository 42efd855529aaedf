/*
 * Lets the user pick the bank branch where an account was opened, from a searchable list. On each
 * resume it reads the city name, city code and full card number from the controller's shared
 * attributes and requests the branch list. The city values are the ones OpenCitySubView stores.
 * onFinished copies the result into the list the adapter shows and attaches a text watcher that
 * filters it by name. Tapping a row writes the branch name and code back into the shared
 * attributes and pops this view, while the right title button opens the custom-branch view
 * instead.
 */
package com.talleno.talleno.subview;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.talleno.talleno.CMMMainActivity;
import com.talleno.talleno.R;
import com.talleno.talleno.enumtype.SubViewEnum;
import com.talleno.talleno.model.BankBranch;
import com.talleno.talleno.webservice.WebException;
import com.talleno.talleno.webservice.WebRequestTask;
import com.talleno.webmanager.NetWorkManager;

import java.util.ArrayList;
import java.util.List;

/**开户支行*/
public class OpenBankSubView extends BaseSubView implements WebRequestTask.WebRequestCallbackInfc {
	private EditText et_bank;
	private ListView lv_open_bank;
	private MyAdapter adapter;
	/**
	 * Full, unfiltered result of the last successful request; the search filter always rebuilds
	 * the shown rows from this list.
	 */
	private List<BankBranch> originList;
	/**
	 * The same list instance the adapter reads, so clearing or filling it and then calling
	 * notifyDataSetChanged is how the displayed rows change.
	 */
	private List<BankBranch> currentDataSrouce;
	/**
	 * A final int with a constant initializer is a constant variable, which is what lets it serve
	 * as the case label in onFinished; it is also passed as the request tag, so the two must stay
	 * equal.
	 */
	private final int CODE = 1;

	public OpenBankSubView(CMMMainActivity cMMMainActivity) {
		super(cMMMainActivity);
		originList = new ArrayList<BankBranch>();
	}

	@Override
	void initView() {
		mView = mLayoutInflater.inflate(R.layout.open_bank, null);
		// 开户支行编辑
		et_bank = (EditText) mView.findViewById(R.id.et_bank);
		// 数据列表
		lv_open_bank = (ListView) mView.findViewById(R.id.lv_open_bank);
		// 适配器
		adapter = new MyAdapter();
		// 准备数据源
		currentDataSrouce = new ArrayList<BankBranch>();
		//改变适配器里面数据源容器的地址
		adapter.setData(currentDataSrouce);
		lv_open_bank.setAdapter(adapter);
		// 为列表项目的点击事件设置监听器
		lv_open_bank.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			// Positions index currentDataSrouce, so after filtering a tap picks from the filtered
			// rows, not from the full list.
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				//保存支行名
				getController().setAttribute("bankname", currentDataSrouce.get(position).branchName);
				//保存支行编码
				getController().setAttribute("prcptcd", currentDataSrouce.get(position).prcptcd);
				//返回上一层
				getController().pop();
			}
		});
	}

	@Override
	public String getTitleText() {
		return "开户支行";
	}
	
	@Override
	public String getTitleLeftText() {
		return "返回";
	}
	
	@Override
	public String getTitleRightText() {
		return "自定义";
	}
	@Override
	public View.OnClickListener getTitleRightOnClickListener() {
		//自定义支行
		return new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Stored before the push, so the value is already among the shared attributes when
				// the custom-branch view comes up.
				getController().setAttribute("title", "自定义支行");
				getController().push(SubViewEnum.CUSTOMBANK);
			}
		};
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
	public void onResume() {
		// A request is sent on every resume, so coming back to this view reloads the branches for
		// whatever city is stored at that moment. String.valueOf turns a missing attribute into
		// the text "null".
		String cityName = String.valueOf(getController().getAttribute("cityName"));
		// Drops the last character of the stored city name before sending it, e.g. a
		// four-character name is sent as its first three.
		String cityname = cityName.substring(0, cityName.length()-1);
		String citycode = String.valueOf(getController().getAttribute("citycode"));
		String fullBankCardNumber = String.valueOf(getController().getAttribute("fullBankCardNumber"));
		//发送从网络获取支行数据的请求到服务器
		NetWorkManager.branchList(mCMMMainActivity, true, false, "正在加载数据", this, CODE, fullBankCardNumber, cityname, citycode);
		super.onResume();
	}

	@Override
	public void onPreExecute(WebRequestTask task) {
		//空实现
	}
	
	@Override
	public void onFinished(WebRequestTask task, Object result, int tag) {
		switch (tag) {
		case CODE:
			// Unchecked cast: the request tagged CODE is expected to deliver a List of BankBranch.
			// A null result leaves the shown rows as they were.
			originList = (List<BankBranch>) result;
			if (originList != null) {
				// Cleared before adding so a reload replaces, rather than appends to, rows from an
				// earlier result.
				currentDataSrouce.clear();
				currentDataSrouce.addAll(originList);
				//为Edittext设置监听器，判断输入变化
				et_bank.addTextChangedListener(new TextWatcher() {
					@Override
					public void onTextChanged(CharSequence s, int start, int before,
							int count) {
					}
					
					@Override
					public void beforeTextChanged(CharSequence s, int start,
							int count, int after) {
					}
					
					@Override
					public void afterTextChanged(Editable editable) {
						// Rebuilds the shown rows from originList, keeping each branch whose name
						// contains the trimmed search text anywhere. E.g. with names "North
						// Street" and "South Road", typing "Street" leaves only the first.
						currentDataSrouce.clear();
						for (int i = 0; i < originList.size(); i++) {
							BankBranch branch = originList.get(i);
							if (branch.branchName.indexOf(et_bank.getText().toString().trim()) != -1) {
								currentDataSrouce.add(branch);
							}
						}
						adapter.notifyDataSetChanged();
						
						// Blank or whitespace-only input restores the full list and notifies the
						// adapter a second time.
						if (TextUtils.isEmpty(et_bank.getText().toString().trim())) {
							currentDataSrouce.clear();
							currentDataSrouce.addAll(originList);
							adapter.notifyDataSetChanged();
						}
					}
				});
				// Shows the full result at once, before anything is typed.
				adapter.notifyDataSetChanged();
			}
			break;
		}
	}
	
	/**
	 * Errors and cancellation are ignored, so a failed request leaves the list as it was.
	 */
	@Override
	public void onException(WebRequestTask task, WebException webException, int tag) {
		//空实现
	}
	
	@Override
	public void onCommenException(WebRequestTask task, WebException webException, int tag) {
		//空实现
	}
	
	@Override
	public void onCanceled(WebRequestTask task, int tag) {
		//空实现
	}
	
	@Override
	public void handleResult(WebRequestTask task, Object object, int tag) {
		//空实现
	}
	
	@Override
	public WebRequestTask.WebRequestCallbackInfc getCallback() {
		return null;
	}
	
	/** 列表适配器*/
	class MyAdapter extends BaseAdapter {
		private List<BankBranch> list;
		
		/**
		 * Keeps a reference to the given list, not a copy, and ignores null. It has to be called
		 * before the adapter is attached, because getCount reads list directly.
		 */
		public void setData(List<BankBranch> currentDataSrouce) {
			if (currentDataSrouce != null) {
				this.list = currentDataSrouce;
			}
		}
		
		@Override
		public int getCount () {
			return list.size();
		}
		
		@Override
		public Object getItem(int position) {
			return list.get(position);
		}
		
		@Override
		public long getItemId(int position) {
			// The row id is simply the position, which is why the click handler works with
			// position.
			return position;
		}
		
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// Rows are recycled. A new row is inflated only when none is passed in, and its
			// TextView is cached in a ViewHolder kept as the view's tag so later reuse skips
			// findViewById.
			if (convertView == null) {
				convertView = mLayoutInflater.inflate(R.layout.province_city_item, null);
				holder = new ViewHolder();
				holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			BankBranch bankBranch = list.get(position);
			holder.tv_name.setText(bankBranch.branchName);
			return convertView;
		}
		
		/** 缓存类 */
		class ViewHolder {
			TextView tv_name;
		}
	}
}
