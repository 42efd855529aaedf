/*
 * Shows a product's activity description page in a JavaScript-enabled WebView, building its
 * address from the product id that the controller holds as an attribute. The title bar carries a
 * fixed title and a left button whose click pops this view off the controller's stack.
 */
package com.talleno.talleno.subview;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.talleno.talleno.CMMMainActivity;
import com.talleno.talleno.R;
import com.talleno.talleno.util.Attribute;

public class BuyPersonAmountSubView extends BaseSubView {

    public BuyPersonAmountSubView(CMMMainActivity controller) {
        super(controller);
    }

    private WebView webview;



    @Override
    void initView() {
        mView = mLayoutInflater.inflate(R.layout.suguess_webview, null);

        // Read from the controller's attribute store, so the screen that opens this view must set
        // it first. It is appended to the query string as is.
        String productId = (String) getController().getAttribute(Attribute.PRODUDT_DESC_PRODCT_ID);

        webview = (WebView) mView.findViewById(R.id.suguess_web_view);
        WebSettings settings = webview.getSettings();
        settings.setJavaScriptEnabled(true);
        //加载需要显示的网页
        String str_url = "http://m.app.example/wap/event/product/activityDescription?showNav=0&productId="+productId;
        webview.loadUrl(str_url);

        //设置Web视图
        webview.setWebViewClient(new WebViewClient() {
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });

    }

    public String getTitleText() {
        return "增值攻略";
    }


    public View.OnClickListener getTitleLeftOnClickListener() {
        return new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                getController().pop();
            }
        };
    }
    public String getTitleLeftText() {
        return "返回";
    }
}
