/*
 * Shows a full-screen popup of banners fetched from the server each time it resumes. The
 * response's data.bannerList becomes BannerModel entries with one SmartImageView each. A ViewPager
 * adapter shows these views, and SelectPoint marks the current page. Tapping a banner opens
 * PopupWebViewActivity with its link and title, and tapping iv closes the popup. The activity also
 * finishes on every pause.
 */
package com.talleno.talleno;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.talleno.talleno.model.BannerModel;
import com.talleno.talleno.util.SharedpreferencesUtil;
import com.talleno.webmanager.NetWorkManager;
import com.talleno.talleno.webservice.WebException;
import com.talleno.talleno.webservice.WebRequestTask;
import com.talleno.talleno.webservice.WebResponse;
import com.talleno.talleno.widge.SelectPoint;
import com.talleno.talleno.widge.SmartImageView;

import java.util.ArrayList;
import java.util.List;

public class PopupActivity extends	BaseActivity implements WebRequestTask.WebRequestCallbackInfc,View.OnClickListener{
    private ImageView iv;
	private ViewPager popup_pager;
	private SelectPoint selectPoint;
	private	List<BannerModel> bannerModels = new ArrayList<>();
	/**
	 * Request tag for the banner call; onFinished ignores any other tag.
	 */
	private	int BANNER =0;
	private List<SmartImageView> smartImageViews;
	private CMMMainActivity cmmMainActivity = new CMMMainActivity();
	private int bannerIndex = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		super.onCreate(savedInstanceState);
	    setContentView(R.layout.popup_layout);
		iv = (ImageView) findViewById(R.id.iv);
		FrameLayout.LayoutParams params=(FrameLayout.LayoutParams) iv.getLayoutParams();
		SharedpreferencesUtil.setIsFirstOpenApp(this,true);
		iv.setLayoutParams(params);
		smartImageViews = new ArrayList<>();
		popup_pager = (ViewPager) findViewById(R.id.popup_pager);
		selectPoint = (SelectPoint) findViewById(R.id.selectPoint);
		popup_pager.setCurrentItem(bannerIndex);


		iv.setOnClickListener(this);
		popup_pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageSelected(int position) {
				// Keeps the page indicator in step with the pager.
				selectPoint.setSelection(position);
			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});
	}

	@Override
	public void onResume() {
		super.onResume();
		NetWorkManager.popup(this, true, false, "正在加载数据", this, BANNER);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()){
			case R.id.iv:
				finish();
				break;
			default:
				break;
		}
	}

	@Override
	public void onPreExecute(WebRequestTask wtk) {

	}

	@Override
	public void onFinished(WebRequestTask wtk, Object o, int tag) {
		if (tag == BANNER){
			// Both lists are cleared first so a repeat request on resume does not append
			// duplicates; they stay index-aligned, with one view per model.
			smartImageViews.clear();
			bannerModels.clear();
			WebResponse	response = (WebResponse) o;
			JSONArray bannerList = response.result.getJSONObject("data").getJSONArray("bannerList");
			// An empty list closes the popup, but the method goes on: the loop runs zero times, no
			// adapter is set and the indicator count becomes 0.
			if(bannerList.size()==0){
				finish();
			}
			for (int i = 0; i < bannerList.size(); i++) {
				JSONObject data = bannerList.getJSONObject(i);
				BannerModel bm = new BannerModel(data.getString("id"),data.getString("name"),data.getString("imageURI"),data.getString("htmlURL"),data.getString("updateTime"),data.getString("showImageUrl"));
				bannerModels.add(bm);
				smartImageViews.add(new SmartImageView(this, true));
			}
			if (smartImageViews.size()!=0){
				popup_pager.setAdapter(new MyPagerAdapter());
			}
			selectPoint.setCount(smartImageViews.size());
			response.result.getJSONObject("data").getJSONObject("product");
		}
	}

	@Override
	public void onException(WebRequestTask wtk, WebException e, int tag) {

	}

	@Override
	public void onCommenException(WebRequestTask wtk, WebException e, int tag) {

	}

	@Override
	public void onCanceled(WebRequestTask wtk, int tag) {

	}

	@Override
	public void handleResult(WebRequestTask wtk, Object o, int tag) {

	}

	@Override
	public WebRequestTask.WebRequestCallbackInfc getCallback() {
		return null;
	}

	private class MyPagerAdapter extends PagerAdapter{

		@Override
		public int getCount() {
			return smartImageViews.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view==object;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
		}
		@Override
		public Object instantiateItem(ViewGroup container, final int position) {
			// Because getCount equals the list size, position % size is always position itself. A
			// view still attached from an earlier instantiate is detached first, because
			// destroyItem leaves views in place.
			if (smartImageViews.get(position % smartImageViews.size() ).getParent()!=null){
				((ViewPager)smartImageViews.get(position % smartImageViews.size() ).getParent()).removeView(smartImageViews.get(position % smartImageViews.size() ));
			}
			SmartImageView iv = smartImageViews.get(position % smartImageViews.size() );
			iv.setImageUrl(bannerModels.get(position % bannerModels.size()).showImageUrl);
			container.addView(iv, position % smartImageViews.size());
			// The click handler captures position, so each page opens the link and title of its
			// own banner.
			iv.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(PopupActivity.this,PopupWebViewActivity.class);
					intent.putExtra("popupurl",bannerModels.get(position % bannerModels.size()).bannerViewURL);
					intent.putExtra("popuptitle",bannerModels.get(position % bannerModels.size()).bannerTitle);
					startActivity(intent);
				}
			});
			return iv;
		}
	}

	@Override
	protected void onPause() {
		// Finishing on pause means that leaving the popup for any reason closes it for good,
		// including opening a banner's web page.
		finish();

		super.onPause();
	}
}
