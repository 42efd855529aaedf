/*
 * Opens an identity and bank-card binding page by splitting a stored address into its base and
 * query, then posting the query fields as a form body in a progress WebView. initView copies the
 * HTTP client's cookies into the WebView store before init posts, so the request carries the
 * session. The left title button walks page history before leaving. The right one goes back once
 * and then pops every view down to the root.
 */
package com.talleno.talleno.subview;

import android.net.Uri;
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

import java.net.URLDecoder;
import java.util.List;

import org.apache.http.cookie.Cookie;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EncodingUtils;

public class IdentityWebViewSubView extends BaseSubView {

    public IdentityWebViewSubView(CMMMainActivity controller) {
        super(controller);
    }

    private ProgressWebview pro_webview;

    @Override
    void initView() {
        mView = mLayoutInflater.inflate(R.layout.invest_recordview, null);
        syncCookies(Constants.QMMNetWorkBaseURL);
        init();
    }
    private void init() {
        pro_webview=(ProgressWebview)mView.findViewById(R.id.progresswebview1);
        pro_webview.getSettings().setJavaScriptEnabled(true);

        String urlold = (String) getController().getAttribute(Attribute.IDENTITY_WEB_VIEW_URL);
        // The stored address must contain "?", because indexOf returns -1 otherwise and substring
        // throws. For "a/b?realName=X" this keeps "a/b".
        String url = urlold.substring(0, urlold.indexOf("?"));
        String realName = Uri.parse(urlold).getQueryParameter("realName");
        try {
            // This decodes the name a second time, since getQueryParameter has already decoded it
            // once. On failure, including a missing name, the value stays as read and the trace is
            // printed.
            realName = URLDecoder.decode(realName, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }

        String idCard = Uri.parse(urlold).getQueryParameter("idCard");
        String bankId = Uri.parse(urlold).getQueryParameter("bankId");
        String cardNumber = Uri.parse(urlold).getQueryParameter("cardNumber");
        String amount = Uri.parse(urlold).getQueryParameter("amount");

        // url here is the part before "?", so it is empty only when the address starts with "?".
        if (!StringUtil.isEmpty(url)){
            // Each value is re-encoded with Uri.encode, so a missing parameter becomes the text
            // "null" in the body.
            String postData = "realName=" + Uri.encode(realName) + "&idCard=" + Uri.encode(idCard) + "&bankId=" + Uri.encode(bankId) +
                    "&cardNumber=" + Uri.encode(cardNumber) + "&amount=" + Uri.encode(amount);

            pro_webview.postUrl(url, EncodingUtils.getBytes(postData, "base64"));
        } else {
            MyUtil.showSpecToast(mCMMMainActivity, "url 为空");
        }

        pro_webview.setWebViewClient(new WebViewClient() {
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
    }

    @Override
    public String getTitleText() {
        return "实名绑卡";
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
                // Goes back once in the WebView and then pops the whole stack down to the root
                // view.
                pro_webview.goBack();
                getController().popToRoot();
            }
        };
    }

    // Copies the HTTP client's session cookies into the WebView cookie store
    public void syncCookies(String toURL){
        // An empty client cookie store writes nothing. Otherwise createInstance runs first, and
        // each cookie is set against toURL as "name=value; domain=d", synced after every write.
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
