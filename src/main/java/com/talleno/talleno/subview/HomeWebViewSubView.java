/*
 * Shows a remote page or an HTML string in a progress WebView. In URL mode a "webview" attribute
 * picks which stored address to load, and the same choice later picks the title. initView reads
 * the view type once, copies the HTTP client's cookies into the WebView store, and keeps link
 * clicks inside the WebView. onResume sets num and loads the page each time the view returns, and
 * getTitleText reads num afterwards. Back in the title bar walks page history before leaving,
 * while close leaves at once.
 */
package com.talleno.talleno.subview;

import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.talleno.talleno.CMMMainActivity;
import com.talleno.talleno.R;
import com.talleno.talleno.enumtype.WebViewTypeEnum;
import com.talleno.talleno.util.Attribute;
import com.talleno.talleno.util.Constants;
import com.talleno.talleno.webservice.HttpManager;

import java.util.List;

import org.apache.http.cookie.Cookie;
import org.apache.http.impl.client.DefaultHttpClient;

public class HomeWebViewSubView extends BaseSubView {

    public HomeWebViewSubView(CMMMainActivity controller) {
        super(controller);
    }

    private ProgressWebview pro_webview;
    /**
     * Set only in URL mode, by onResume. In HTML mode it stays null, and the title falls through
     * to WEBVIEW_TITLE.
     */
    String num;

    private WebViewTypeEnum viewType;

    @Override
    void initView() {
        mView = mLayoutInflater.inflate(R.layout.invest_recordview, null);
        pro_webview=(ProgressWebview)mView.findViewById(R.id.progresswebview1);
        pro_webview.getSettings().setJavaScriptEnabled(true);
        
        viewType = (WebViewTypeEnum) getController().getAttribute(Attribute.WEBVIEW_TYPE);
        syncCookies(Constants.QMMNetWorkBaseURL);
        // Returning true after loading in the same view keeps followed links inside this WebView.
        pro_webview.setWebViewClient(new WebViewClient() {
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });

    }

    @Override
    public void onResume() {
        if (WebViewTypeEnum.URL == viewType) {
             // String.valueOf yields "null" for a missing attribute, which the last branch below
             // treats as the default address. A value that matches none of the checks, such as
             // "7", loads nothing.
             num=String.valueOf(getController().getAttribute("webview"));
            if("2".equals(num)){
                String url = (String) getController().getAttribute(Attribute.WEBVIEW_URL1);
                pro_webview.loadUrl(url);
            }
            if("3".equals(num)){
                String url = (String) getController().getAttribute(Attribute.WEBVIEW_URL2);
                pro_webview.loadUrl(url);
            }
            if("4".equals(num)){
                String url = (String) getController().getAttribute(Attribute.WEBVIEW_URL3);
                pro_webview.loadUrl(url);
            }
            if("10".equals(num)){
                String url = (String) getController().getAttribute(Attribute.WEBVIEW_URL10);
                pro_webview.loadUrl(url);
            }
            if ("null".equals(num)) {
                pro_webview.loadUrl((String) getController().getAttribute(Attribute.WEBVIEW_URL));
            }

        } else if (WebViewTypeEnum.HTML == viewType) {
            String content = (String) getController().getAttribute(Attribute.WEBVIEW_CONTENT);
            try {
                pro_webview.getSettings().setDefaultTextEncodingName("UTF-8");
                // Base64 over the UTF-8 bytes keeps non-ASCII text intact through loadData. An
                // encoding error or a null content is caught and only printed.
                pro_webview.loadData(Base64.encodeToString(content.getBytes("UTF-8"), Base64.NO_WRAP),"text/html; charset=UTF-8","base64");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        super.onResume();
    }

    @Override
    public String getTitleText() {
        // Checked in order: "2", "3", "4", "10" and "11" each pick their own title attribute.
        // Anything else, including null or "null", falls through to WEBVIEW_TITLE.
        return "2".equals(num) ? (String) getController().getAttribute(Attribute.HOME_WEBVIEW_TITLE) : "3".equals(num) ? (String) getController().getAttribute(Attribute.HOME_WEBVIEW_TITLE2) :"4".equals(num)?(String) getController().getAttribute(Attribute.HOME_WEBVIEW_TITLE3):"10".equals(num)?(String)getController().getAttribute(Attribute.HOME_WEBVIEW_TITLE10):"11".equals(num)?(String)getController().getAttribute(Attribute.HOME_WEBVIEW_TITLE11):(String) getController().getAttribute(Attribute.WEBVIEW_TITLE);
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
                // Steps back one page while history remains, and only pops the view once the
                // WebView is on its first page.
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
        // An empty client cookie store writes nothing. Otherwise createInstance runs first, and
        // each cookie becomes "name=value; domain=d" set against toURL, synced after each write.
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
