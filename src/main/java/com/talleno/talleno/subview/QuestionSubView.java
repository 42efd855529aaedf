/*
 * Shows the common-questions page in an embedded WebView with JavaScript enabled and keeps the
 * links the user follows inside that same view; the left title button pops back.
 */
package com.talleno.talleno.subview;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.talleno.talleno.CMMMainActivity;
import com.talleno.talleno.R;

/** 常见问题 */
public class QuestionSubView extends BaseSubView {
	private WebView webview;
	
	public QuestionSubView(CMMMainActivity cMMMainActivity) {
		super(cMMMainActivity);
	}

	@Override
	void initView() {
		//填充视图
		mView = mLayoutInflater.inflate(R.layout.suguess_webview, null);
		//找到WebView控件
		webview = (WebView) mView.findViewById(R.id.suguess_web_view);
		
		//支持javascript
		webview.getSettings().setJavaScriptEnabled(true);
		//加载url
		webview.loadUrl("https://www.lendingapp.example/wap/commonFAQ?showNav=0");
		
		//点击之后仍然在webview中显示,不跳转到浏览器
		webview.setWebViewClient(new WebViewClient() {
			// Loading each requested URL in this view and returning true keeps the system from
			// handing links to an outside browser. The client is set right after the first load,
			// before any link can be tapped.
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				view.loadUrl(url);
				return true;
			}
		});
	}
	
	@Override
	public String getTitleText() {
		return "常见问题";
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
