/*
 * Builds a WebView page for the product whose id is read once from the controller, when the view
 * is built. JavaScript is enabled, and links the page navigates to are loaded in the same WebView.
 * The left title button pops this view off the controller.
 */
package com.talleno.talleno.subview;

import android.annotation.SuppressLint;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.talleno.talleno.CMMMainActivity;
import com.talleno.talleno.R;
import com.talleno.talleno.util.Attribute;

/**
 * Shows a product's detail page in a WebView, using the id stored under
 * Attribute.PRO_ID.
 */
public class ProjectControlledSubView extends BaseSubView {

	private WebView webview;

	public ProjectControlledSubView(CMMMainActivity cMMMainActivity) {
		super(cMMMainActivity);
	}

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	void initView() {

		mView = mLayoutInflater.inflate(R.layout.suguess_webview, null);

		// 获取产品ID
		String productId = (String) getController().getAttribute(
				Attribute.PRO_ID);

		// 获取webview页面展示
		webview = (WebView) mView.findViewById(R.id.suguess_web_view);

		// 设置JavaScript可用
		webview.getSettings().setJavaScriptEnabled(true);

		// The id is appended to the query string as is, and a null id becomes the text "null"
		// through string concatenation.
		webview.loadUrl("https://m.lending-app.example/"
				+ "wap/product/productDetail?showNav=0&productId="
				+ productId);

		// 复写shouldOverrideUrlLoading()方法,使得打开网页时不调用系统浏览器,而是在本WebView中显示
		webview.setWebViewClient(new WebViewClient() {

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				view.loadUrl(url);
				return true;
			}

		});

	}

	@Override
	public String getTitleText() {
		return "项目详情";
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
	public String getTitleLeftText() {
		return "返回";
	}

}
