/*
 * Shows the cities of the province chosen just before and lets the user filter and pick one. On
 * each resume it requests the city list using the "provincecode" attribute that
 * OpenProvinceCitySubView stores. onFinished then fills the adapter's list and attaches a name
 * filter to the search box. Picking a city writes "provinceCity", "cityName" and "citycode" into
 * the controller's shared attributes, where OpenBankSubView later reads the city name and code,
 * and then pops twice. The title is the stored province name.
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
import com.talleno.talleno.model.City;
import com.talleno.talleno.util.MyUtil;
import com.talleno.talleno.webservice.WebException;
import com.talleno.talleno.webservice.WebRequestTask;
import com.talleno.webmanager.NetWorkManager;

import java.util.ArrayList;
import java.util.List;

/**开户城市*/
public class OpenCitySubView extends BaseSubView implements WebRequestTask.WebRequestCallbackInfc {
	private EditText et_city;
	private ListView lv_city;
	private MyCityAdapter adapter;
	/**
	 * Full result list; the filter always rebuilds currentDataSrouce from it.
	 */
	private List<City> originList;
	/**
	 * The same list object the adapter displays, so changing it and notifying the adapter updates
	 * the rows.
	 */
	private List<City> currentDataSrouce;
	/** 城市列表标识 */
	private final int CITY_TAG = 1;

	public OpenCitySubView(CMMMainActivity cMMMainActivity) {
		super(cMMMainActivity);
		//原始数据
		originList = new ArrayList<City>();
	}

	@Override
	void initView() {
		//填充一个视图
		mView = mLayoutInflater.inflate(R.layout.open_province_city, null);
		// 搜索框编辑
		et_city = (EditText) mView.findViewById(R.id.et_city);
		// 数据列表
		lv_city = (ListView) mView.findViewById(R.id.lv_province_city);
		//适配器
		adapter = new MyCityAdapter();
		//准备数据源
		currentDataSrouce = new ArrayList<City>();
		//改变适配器里面数据源容器的地址
		adapter.setList(currentDataSrouce);
		//列表视图设置适配器
		lv_city.setAdapter(adapter);
		//为列表项目的点击事件设置监听器
		lv_city.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				//保存选择的城市
				MyUtil.showSpecToast(mCMMMainActivity, getController().getAttribute("provinceName") + currentDataSrouce.get(position).name);
				// The province name and city name are joined with no separator, both in the toast
				// above and in the stored "provinceCity" value.
				getController().setAttribute("provinceCity", getController().getAttribute("provinceName") + currentDataSrouce.get(position).name);
				getController().setAttribute("cityName", currentDataSrouce.get(position).name);
				getController().setAttribute("citycode", currentDataSrouce.get(position).code);
				//返回到上一级
				getController().pop();
				// Two pops: one leaves this city list and the other leaves the province list that
				// pushed it, so a single tap finishes the whole province-and-city choice.
				getController().pop();
			}
		});
	}

	/**
	 * A new request is sent on every resume, keyed by the stored province code; String.valueOf
	 * turns a missing code into the text "null".
	 */
	@Override
	public void onResume() {
		//发送从网络获取开户城市数据的请求到服务器
		NetWorkManager.cityList(mCMMMainActivity, true, false, "正在加载数据", this, CITY_TAG, String.valueOf(getController().getAttribute("provincecode")));
		super.onResume();
	}
	
	@Override
	public String getTitleText() {
		// Read from the shared attributes each time it is asked for, so the title follows the
		// province last chosen.
		return String.valueOf(getController().getAttribute("provinceName"));
	}
	
	@Override
	public void onPreExecute(WebRequestTask task) {
		//空实现
	}
	
	@Override
	public void onFinished(WebRequestTask task, Object result, int tag) {
		switch (tag) {
		case CITY_TAG:
			// A null result changes nothing. Otherwise the full list replaces the one shown, and the
			// search box starts filtering against it.
			originList = (List<City>) result;
			if (originList != null) {
				currentDataSrouce.clear();
				currentDataSrouce.addAll(originList);
				//为Edittext设置监听器，判断输入变化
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
						// Rebuilds the rows from originList, keeping each city whose name contains
						// the trimmed search text. E.g. with names "Riverton" and "Lakeside",
						// typing "river" keeps neither, because the match is case-sensitive.
						currentDataSrouce.clear();
						for (int i = 0; i < originList.size(); i++) {
							City city = originList.get(i);
							if (city.name.indexOf(et_city.getText().toString().trim()) != -1) {
								currentDataSrouce.add(city);
							}
						}
						adapter.notifyDataSetChanged();

						// Blank or whitespace-only input restores the full list and notifies the
						// adapter again.
						if (TextUtils.isEmpty(et_city.getText().toString().trim())) {
							currentDataSrouce.clear();
							currentDataSrouce.addAll(originList);
							adapter.notifyDataSetChanged();
						}
					}
				});
				// Shows the full result right away, before anything is typed.
				adapter.notifyDataSetChanged();
			}
			break;
		}
	}
	
	/**
	 * Errors and cancellation are ignored, so a failed request leaves the list unchanged.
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

	/** 适配器类 */
	class MyCityAdapter extends BaseAdapter {
		private List<City> clist;
		
		/** 适配器里面数据源容器的地址 */
		public void setList(List<City> list) {
			// Keeps a reference, not a copy, and ignores null. It must run before the adapter is
			// attached, since getCount reads clist directly.
			if (list != null) {
				this.clist = list;
			}
		}
		
		@Override
		public int getCount() {
			return clist.size();
		}
		
		@Override
		public Object getItem(int position) {
			return clist.get(position);
		}
		
		@Override
		public long getItemId(int position) {
			// The id is just the row position.
			return position;
		}
		
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// Recycled rows reuse the TextView cached in the ViewHolder tag; only a fresh row is
			// inflated and looked up.
			if (convertView == null) {
				//填充并获取视图
				convertView = mLayoutInflater.inflate(R.layout.province_city_item, null);
				holder = new ViewHolder();
				holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			City city = clist.get(position);
			holder.tv_name.setText(city.name);
			return convertView;
		}
		
		/** 缓存类 */
		class ViewHolder {
			TextView tv_name;
		}
	}
}
