/*
 * Shows either a remote page or an HTML string in a progress WebView, chosen by a type that the
 * controller holds as an attribute. initView reads that type once and copies the HTTP client's
 * cookies into the WebView store, so pages loaded later in onResume see the same session. onResume
 * then loads the URL or the content each time the view comes back. The left title button steps
 * back through page history before leaving, while the right one leaves at once.
 */
package com.talleno.talleno.subview;

import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.talleno.talleno.CMMMainActivity;
import com.talleno.talleno.R;
import com.talleno.talleno.enumtype.WebViewTypeEnum;
import com.talleno.talleno.util.Attribute;
import com.talleno.talleno.util.Constants;
import com.talleno.talleno.webservice.HttpManager;

import java.util.List;

import org.apache.http.cookie.Cookie;
import org.apache.http.impl.client.DefaultHttpClient;

public class HomeFourthWebView extends BaseSubView {

    public HomeFourthWebView(CMMMainActivity controller) {
        super(controller);
    }

    private ProgressWebview pro_webview;

    private WebViewTypeEnum viewType;

    @Override
    void initView() {
        mView = mLayoutInflater.inflate(R.layout.invest_recordview, null);
        pro_webview=(ProgressWebview)mView.findViewById(R.id.progresswebview1);
        pro_webview.getSettings().setJavaScriptEnabled(true);

        // Read only here, so a type set after this view is created has no effect. If the type is
        // neither URL nor HTML, onResume loads nothing.
        viewType = (WebViewTypeEnum) getController().getAttribute(Attribute.WEBVIEW_TYPE);
        syncCookies(Constants.QMMNetWorkBaseURL);
    }

    @Override
    public void onResume() {
        if (WebViewTypeEnum.URL == viewType) {
            String url = (String) getController().getAttribute(Attribute.WEBVIEW_URL4);
            pro_webview.loadUrl(url);
        } else if (WebViewTypeEnum.HTML == viewType) {
            String content = (String) getController().getAttribute(Attribute.WEBVIEW_CONTENT);
            try {
                pro_webview.getSettings().setDefaultTextEncodingName("UTF-8");
                // The content is turned into UTF-8 bytes and then into Base64, loaded with the
                // "base64" encoding flag, so non-ASCII text reaches the WebView intact. A null
                // content or an encoding error is caught and only printed.
                pro_webview.loadData(Base64.encodeToString(content.getBytes("UTF-8"), Base64.NO_WRAP),"text/html; charset=UTF-8","base64");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        super.onResume();
    }

    @Override
    public String getTitleText() {
        return (String) getController().getAttribute(Attribute.HOME_WEBVIEW_TITLE4);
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
        return pro_webview.canGoBack();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        pro_webview.goBack();
        return true;
    }

    @Override
    public View.OnClickListener getTitleLeftOnClickListener() {
        return new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                if (pro_webview.canGoBack()) {
                    pro_webview.goBack();
                } else {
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

    // Copies the HTTP client's session cookies into the WebView cookie store
    public void syncCookies(String toURL){
        // Uses the shared client's cookie store, and writes nothing when that store is empty.
        // createInstance runs before the CookieManager is fetched. Each cookie is written as
        // "name=value; domain=d" against toURL, with a sync after every one.
        DefaultHttpClient httpclient= HttpManager.sClient;
        List<Cookie> cookies = httpclient.getCookieStore().getCookies();
        if (!cookies.isEmpty()) {
            CookieSyncManager.createInstance(mCMMMainActivity);
            CookieManager cookieManager = CookieManager.getInstance();
            for (Cookie cookie : cookies) {
                String cookieString = cookie.getName() + "=" + cookie.getValue() + "; domain=" + cookie.getDomain();
                cookieManager.setCookie(toURL, cookieString);
                CookieSyncManager.getInstance().sync();
            }
        }
    }
}
