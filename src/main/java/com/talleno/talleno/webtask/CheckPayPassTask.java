/*
 * Wraps a fixed HTTPS pay-password check endpoint as a web task whose handleResult discards the
 * reply.
 */
package com.talleno.talleno.webtask;

import android.content.Context;

import com.talleno.talleno.webservice.WebRequest;
import com.talleno.talleno.webservice.WebRequestTask;
import com.talleno.talleno.webservice.WebResponse;

/**
 * 校验支付密码
 *
 */
public class CheckPayPassTask extends WebRequestTask{

    public CheckPayPassTask(Context context, boolean hasLoading,
                            boolean cancelable, String text, WebRequestCallbackInfc callback) {
        super(context, hasLoading, cancelable, text, callback);
    }

    private static final long serialVersionUID = -3029058361799386696L;

    @Override
    protected WebRequest getRequest() {
        // Built per call over HTTPS, the same scheme used by the card, order and purchase tasks
        // here.
        WebRequest request=new WebRequest("https://www.finance-app.example/mobile/checkPayPass",true);
        return request;
    }
    @Override
    public Object handleResult(WebResponse response) {
        // Null for every response.
        return null;
    }

}
