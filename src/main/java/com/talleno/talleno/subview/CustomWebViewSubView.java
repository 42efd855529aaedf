/*
 * Shows a web page inside the app with a progress web view. Before loading, syncCookies copies the
 * cookies of the shared HTTP client into the WebView cookie store, so the page can use the same
 * cookies as the app's own requests. The URL comes from the CUSTOMER_WEB_VIEW_URL controller
 * attribute. Back actions first go back in the page history and only pop this screen when there is
 * no history left, while the right title button pops at once.
 */
package com.talleno.talleno.subview;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.talleno.talleno.CMMMainActivity;
import com.talleno.talleno.R;
import com.talleno.talleno.util.Attribute;
import com.talleno.talleno.util.MyUtil;
import com.talleno.talleno.util.StringUtil;
import com.talleno.talleno.webservice.HttpManager;

import java.util.List;

import org.apache.http.cookie.Cookie;
import org.apache.http.impl.client.DefaultHttpClient;

public class CustomWebViewSubView extends BaseSubView {

	private ProgressWebview	pro_webview;
	
	public CustomWebViewSubView(CMMMainActivity cMMMainActivity) {
		super(cMMMainActivity);
	}

	@Override
	void initView() {
		mView = mLayoutInflater.inflate(R.layout.invest_recordview, null);
		// Cookies are synced before init loads the URL, so they are already in the WebView store
		// when the first request is made.
		syncCookies("http://www.lender.example/mobile/");
		init();

	}
	
	private void init()
	{
		pro_webview = (ProgressWebview)mView.findViewById(R.id.progresswebview1);
		pro_webview.getSettings().setJavaScriptEnabled(true);
		// The attribute must be set before this screen is created; an empty URL only shows a toast
		// and leaves the view blank.
		String url =(String) getController().getAttribute(Attribute.CUSTOMER_WEB_VIEW_URL);
		if(!StringUtil.isEmpty(url)){
			pro_webview.loadUrl(url);
		}
		else{
			MyUtil.showSpecToast(mCMMMainActivity, "url 为空");
		}
		// Every link the user follows, including links to other hosts, is loaded in this same view
		// instead of being handed to another app, because the method returns true after loading.
		pro_webview.setWebViewClient(new WebViewClient() {  
            @Override  
            public boolean shouldOverrideUrlLoading(WebView view, String url) {  
                view.loadUrl(url);  
                return true;  
            }  
        });  
	}
	
	
	@Override
	public String getTitleText() {
		return "投资记录";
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
	public boolean backButtonControl(){
		// Reports whether the web view can go back, so the caller can send the back key to this
		// screen while page history remains.
		return pro_webview.canGoBack();
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Always steps back in the page history and consumes the key.
		pro_webview.goBack();
		return true;
	}
	@Override
	public View.OnClickListener getTitleLeftOnClickListener() {
		return new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if(pro_webview.canGoBack()){
					pro_webview.goBack();
				}
				else{
					getController().pop();
				}
				
			}
		};
	}

	@Override
	public View.OnClickListener getTitleRightOnClickListener() {
		return new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				getController().pop();
			}
		};
	}

	/** 将 HTTP 客户端的 Cookie 同步到 WebView */
	public void syncCookies(String toURL) {
		DefaultHttpClient  httpclient = HttpManager.sClient;
		  List<Cookie> cookies = httpclient.getCookieStore().getCookies();
		  // With an empty cookie store nothing is synced and CookieSyncManager is not created.
		  // Each cookie is written as "name=value; domain=..."; for example name "sid", value
		  // "42", domain "m.example" gives "sid=42; domain=m.example", and sync is called after
		  // each one.
		  if (!cookies.isEmpty()) {
		   CookieSyncManager.createInstance(mCMMMainActivity);
		   CookieManager cookieManager = CookieManager.getInstance();
		   
		   for (Cookie cookie : cookies) {
			   String cookieString = cookie.getName() + "="
		               + cookie.getValue() + "; domain="
		               + cookie.getDomain();
		       cookieManager.setCookie(toURL, cookieString);
		       CookieSyncManager.getInstance().sync();
	        }
		  }	
	}
}
