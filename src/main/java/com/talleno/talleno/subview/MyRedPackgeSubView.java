/*
 * Shows the red packet page in a ProgressWebview. Before the page loads, it copies the cookies of
 * the shared HttpClient into the WebView's cookie store. The page URL comes from the controller
 * attribute RED_PACKGE_WEB_VIEW_URL. Links containing "appshareInWebview" are read as URL-encoded
 * JSON share data and open ShareActivity; any other link is loaded in the same view. The back
 * action first steps back through the page history and only then leaves the screen.
 */
package com.talleno.talleno.subview;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.talleno.talleno.CMMMainActivity;
import com.talleno.talleno.R;
import com.talleno.talleno.ShareActivity;
import com.talleno.talleno.util.Attribute;
import com.talleno.talleno.util.MyUtil;
import com.talleno.talleno.util.StringUtil;
import com.talleno.talleno.webservice.HttpManager;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;

import org.apache.http.cookie.Cookie;
import org.apache.http.impl.client.DefaultHttpClient;

public class MyRedPackgeSubView extends BaseSubView {

	private ProgressWebview pw_myredpackge;

	public MyRedPackgeSubView(CMMMainActivity ctroller) {
		super(ctroller);
	}

	@Override
	void initView() {
		mView = mLayoutInflater.inflate(R.layout.red_packge_subview, null);
		// Cookies are copied before init loads the URL, so the first page request already carries
		// the HttpClient session.
		syncCookies("http://www.app.example/mobile/");
		init();
	}

	private void init() {
		pw_myredpackge = (ProgressWebview) mView
				.findViewById(R.id.pw_myredpackge);
		pw_myredpackge.getSettings().setJavaScriptEnabled(true);
		
		String url = (String) getController().getAttribute(Attribute.RED_PACKGE_WEB_VIEW_URL);
		if (!StringUtil.isEmpty(url)) {
			pw_myredpackge.loadUrl(url);
		}else {
			MyUtil.showSpecToast(mCMMMainActivity, "url 为空");
		}
		
		pw_myredpackge.setWebViewClient(new WebViewClient(){
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				if (url.contains("appshareInWebview")) {
					// Takes everything after the first '?'. A URL without one gives indexOf -1, so
					// the substring starts at 0 and the whole URL is tested as JSON, which fails,
					// and nothing is shared.
					String parameter = url.substring(url.indexOf("?") + 1);
					try {
						// If decoding fails, the raw query text is kept and still checked as JSON.
						parameter = URLDecoder.decode(parameter, "UTF-8");
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}
					if (!StringUtil.isEmpty(parameter) && JSON.isValidObject(parameter)) {
						JSONObject json = JSONObject.parseObject(parameter);
						String title = json.getString("shareTitle");
						String content = json.getString("shareContent");
						String shareUrl = json.getString("shareUrl");

						// The share data goes through static fields, set before ShareActivity
						// starts. For example, title "A", content "B" and url "u" give the text "A
						// B u".
						ShareActivity.url = shareUrl;
						ShareActivity.shareText = title + " " + content + " "
								+ shareUrl;
						share();
					}
				}else {
					view.loadUrl(url);
				}
				// true is returned in every case, so the WebView never opens a link by itself.
				// This is why other links are loaded by hand.
				return true;
			}
		});
	}
	
	private void share() {
		mCMMMainActivity.startActivity(new Intent(mCMMMainActivity, ShareActivity.class));
	}

	@Override
	public String getTitleText() {
		return "我的红包";
	}

	@Override
	public String getTitleLeftText() {
		return "返回";
	}

	@Override
	public String getTitleRightText() {
		return "关闭";
	}

	@Override
	public boolean backButtonControl() {
		// true exactly when the page has history to step back through.
		return pw_myredpackge.canGoBack();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		pw_myredpackge.goBack();
		return true;
	}

	@Override
	public OnClickListener getTitleLeftOnClickListener() {
		return new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// The left title button steps back in the page history while there is any, and
				// closes the subview after that. The right button always closes it at once.
				if (pw_myredpackge.canGoBack()) {
					pw_myredpackge.goBack();
				} else {
					getController().pop();
				}
			}
		};
	}

	@Override
	public OnClickListener getTitleRightOnClickListener() {
		return new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				getController().pop();
			}
		};
	}
	
	/**
	 * 将HttpClient中的cookie同步到WebView
	 */
	public void syncCookies(String toURL) {
		DefaultHttpClient httpclient = HttpManager.sClient;
		List<Cookie> cookies = httpclient.getCookieStore().getCookies();

		// With no cookies in the HttpClient, the WebView cookie store is left as it is.
		if (cookies.isEmpty() == false) {
			CookieSyncManager.createInstance(mCMMMainActivity);
			CookieManager cookieManager = CookieManager.getInstance();
			for (Cookie cookie : cookies) {
				// Each cookie becomes a "name=value; domain=..." string, set for toURL whatever
				// the page URL is.
				String cookieString = cookie.getName() + "="
						+ cookie.getValue() + "; domain="
						+ cookie.getDomain();
				cookieManager.setCookie(toURL, cookieString);// cookies是在HttpClient中获得的cookie
				// Syncs after each cookie, so every cookie is saved as soon as it is set.
				CookieSyncManager.getInstance().sync();
			}
		}
	}


}
