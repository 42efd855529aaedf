/*
 * Shows a payment web page inside a progress WebView, loading the URL stored under the controller
 * attribute SUMAPAY_WEB_VIEW_URL. Before the page loads, the shared HTTP client's cookies are
 * copied into the WebView cookie store. JavaScript is then enabled and every link is kept inside
 * the same view. The left title button steps back through web history and pops the subview once no
 * history is left, while the right button pops at once.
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
import com.talleno.talleno.util.Constants;
import com.talleno.talleno.util.MyUtil;
import com.talleno.talleno.util.StringUtil;
import com.talleno.talleno.webservice.HttpManager;

import java.util.Iterator;
import java.util.List;

import org.apache.http.cookie.Cookie;
import org.apache.http.impl.client.DefaultHttpClient;

public class SumaPayWebViewSubView extends BaseSubView {
    /**
     * Created in init, so every method that uses it relies on initView having run first.
     */
    private ProgressWebview pro_webview;

    public SumaPayWebViewSubView(CMMMainActivity cMMMainActivity) {
        super(cMMMainActivity);
    }

    @Override
    void initView() {
          mView= mLayoutInflater.inflate(R.layout.invest_recordview, null);
        // Copies the shared HTTP client's cookies into the WebView cookie store under the base
        // URL before the page loads, so web pages see the same session as native requests.
        syncCookies(Constants. QMMNetWorkBaseURL);
        init();
    }

    /**
     * 初始化
     */
    private void init(){
        pro_webview = (ProgressWebview) mView.findViewById(R.id.progresswebview1);
        pro_webview.getSettings().setJavaScriptEnabled(true);
        // An empty or missing URL shows a toast and loads nothing, so the page stays blank.
        String url = (String)getController().getAttribute(Attribute. SUMAPAY_WEB_VIEW_URL);
        if( !StringUtil.isEmpty(url)){
            pro_webview.loadUrl(url);
        } else {
            MyUtil.showSpecToast(mCMMMainActivity, "url 为空");
        }

        // Set after loadUrl. The client loads each requested URL in this same view and returns
        // true, which keeps redirects and link taps inside this WebView instead of handing them
        // elsewhere.
        pro_webview.setWebViewClient(new WebViewClient(){

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //强制网页在本webview中重定向
                view.loadUrl(url);
                return true;
            }

        });

    }


    @Override
    public boolean backButtonControl() {
        // True only while the WebView has earlier pages to go back to.
        return pro_webview.canGoBack();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes every key and steps back one page.
        pro_webview.goBack();
        return true;
    }


    @Override
    public String getTitleText() {
        return "丰付支付";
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
    public View.OnClickListener getTitleLeftOnClickListener() {
        return new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                if( pro_webview.canGoBack() ) {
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

    public void syncCookies( String toURL ){

        DefaultHttpClient httpclient =  HttpManager. sClient;
        List<Cookie> cookies = httpclient.getCookieStore().getCookies();

        // An empty cookie store leaves the WebView cookies untouched.
        if (!cookies.isEmpty()) {
            //同步cookie
            CookieSyncManager.createInstance(mCMMMainActivity);
            CookieManager cookieManager = CookieManager.getInstance();

            for (Iterator<Cookie> it = cookies.iterator(); it.hasNext();) {
                Cookie cookie = it.next();

                // Only name, value and domain are carried over. For example, name a, value b and
                // domain d give "a=b; domain=d".
                String cookieString = cookie.getName() + "=" + cookie.getValue() +"; domain=" + cookie.getDomain();

                cookieManager.setCookie(toURL, cookieString);
                // Flushes after each cookie rather than once after the loop.
                CookieSyncManager.getInstance().sync() ;
            }
        }
    }

}
