/*
 * First step of choosing where an account was opened: lists provinces from the server behind a
 * search filter. Each resume sends a new request, resets the search box and empties the shown
 * list. When the result arrives, onFinished appends it to that list and attaches a name filter.
 * Tapping a province stores its name and code as "provinceName" and "provincecode" in the
 * controller's shared attributes and pushes the city view, which reads both.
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
import com.talleno.talleno.model.Province;
import com.talleno.talleno.webservice.WebException;
import com.talleno.talleno.webservice.WebRequestTask;
import com.talleno.webmanager.NetWorkManager;

import java.util.ArrayList;
import java.util.List;

/**开户省份*/
public class OpenProvinceCitySubView extends BaseSubView implements WebRequestTask.WebRequestCallbackInfc {
	private EditText et_city;
	private ListView lv_province_city;
	private MyListAdapter adapter;
	/**
	 * Full result of the last request; the filter source. It stays null until a non-null result
	 * has arrived.
	 */
	private List<Province> originDataSource;
	/**
	 * The same list instance the adapter shows.
	 */
	private List<Province> currentDataSource;
	/** 省份列表标识 */
	private final int PROVINCE_TAG = 1;

	public OpenProvinceCitySubView(CMMMainActivity cMMMainActivity) {
		super(cMMMainActivity);
	}

	@Override
	void initView() {
		//填充视图
		mView = mLayoutInflater.inflate(R.layout.open_province_city, null);
		//编辑框
		et_city = (EditText) mView.findViewById(R.id.et_city);
		//省份名字列表
		lv_province_city = (ListView) mView.findViewById(R.id.lv_province_city);
		//数据源
		currentDataSource = new ArrayList<Province>();
		//适配器
		adapter = new MyListAdapter();
		//改变适配器里面数据源容器的地址
		adapter.setList(currentDataSource);
		//列表视图设置适配器
		lv_province_city.setAdapter(adapter);
		//为列表项目的点击事件设置监听器
		lv_province_city.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			// Both attributes are written before the push, so the city view finds them when it
			// resumes and requests its list.
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				//保存选择的省份
				getController().setAttribute("provinceName", currentDataSource.get(position).name);
				//保存选择的省份编码
				getController().setAttribute("provincecode", currentDataSource.get(position).code);
				//切换到下一级
				getController().push(SubViewEnum.OPENCITY);
			}
		});
	}

	@Override
	public void onResume() {
		//发送从网络获取开户省份数据的请求到服务器
		NetWorkManager.provinceList(mCMMMainActivity, true, false, "正在加载数据", this, PROVINCE_TAG);
		// Clearing the text fires afterTextChanged on any watcher attached by an earlier result,
		// which refills the rows from the old data. The clear that follows runs after that, so the
		// list stays empty until the new result arrives.
		et_city.setText("");
		currentDataSource.clear();
		adapter.notifyDataSetChanged();
		super.onResume();
	}
	
	@Override
	public String getTitleText() {
		return "开户省市";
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
	public void onPreExecute(WebRequestTask task) {
		//空实现
		
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onFinished(WebRequestTask task, Object result, int tag) {
		switch (tag) {
		case PROVINCE_TAG:
			//原始数据
			originDataSource = (List<Province>) result;
			// A null result adds nothing and attaches no watcher.
			if (originDataSource != null) {
				// No clear here: this relies on onResume having emptied the list, so each request
				// adds its rows once.
				currentDataSource.addAll(originDataSource);
				//编辑搜索框的监听器
				et_city.addTextChangedListener(new TextWatcher() {
					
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
						// Keeps each province whose name contains the trimmed search text. E.g.
						// with names "Hillshire" and "Westmarch", typing "march" keeps only the
						// second.
						currentDataSource.clear();
						for (int i = 0; i < originDataSource.size(); i++) {
							Province province = originDataSource.get(i);
							if (province.name.indexOf(et_city.getText().toString().trim()) != -1) {
								currentDataSource.add(province);
							}
						}
						// Unlike the other two list views, the blank-input restore happens before
						// the single notify, so the adapter is told once per edit.
						if (TextUtils.isEmpty(et_city.getText().toString().trim())) {
							currentDataSource.clear();
							currentDataSource.addAll(originDataSource);
						}
						adapter.notifyDataSetChanged();
					}
				});
				// Shows the full result right away.
				adapter.notifyDataSetChanged();
			}
			break;
		}
	}
	
	/**
	 * Errors and cancellation are ignored, so the list stays empty after a failed request.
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

	/** 列表适配器 */
	class MyListAdapter extends BaseAdapter {
		/**
		 * Starts as an empty list so getCount works even before setList. setList swaps in the
		 * shared list by reference and ignores null.
		 */
		private List<Province> list = new ArrayList<Province>();

		/** 改变适配器里面数据源容器的地址 */
		public void setList(List<Province> list) {
			if (list != null) {
				this.list = list;
			}
		}

		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public Object getItem(int position) {
			return list.get(position);
		}

		@Override
		public long getItemId(int position) {
			// The id is just the row position.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// Recycled rows reuse the TextView cached in the ViewHolder tag, and only a fresh row
			// is inflated.
			if (convertView == null) {
				//填充并获取视图
				convertView = mLayoutInflater.inflate(R.layout.province_city_item, null);
				holder = new ViewHolder();
				holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			Province province = list.get(position);
			holder.tv_name.setText(province.name);
			return convertView;
		}

		/** 缓存类 */
		class ViewHolder {
			TextView tv_name;
		}
	}
}
