/*
 * Wraps a fixed product-HTML endpoint as a web task whose handleResult returns null, so no part of
 * the reply leaves this class through it.
 */
package com.talleno.talleno.webtask;

import android.content.Context;

import com.talleno.talleno.webservice.WebRequest;
import com.talleno.talleno.webservice.WebRequestTask;
import com.talleno.talleno.webservice.WebResponse;

/**
 * 查询产品记录解析
 *
 */
public class GetProductHtmlTask extends WebRequestTask {

    public GetProductHtmlTask(Context context, boolean hasLoading,
                              boolean cancelable, String text, WebRequestCallbackInfc callback) {
        super(context, hasLoading, cancelable, text, callback);
    }

    private static final long serialVersionUID = -6319750315702921394L;

    @Override
    protected WebRequest getRequest() {
        // Built per call with the same true flag every task in this package passes.
        WebRequest request = new WebRequest("http://www.finance-app.example/mobile/getProductHtml", true);
        return request;
    }

    @Override
    public Object handleResult(WebResponse response) {
        // Null for every response.
        return null;
    }

}
