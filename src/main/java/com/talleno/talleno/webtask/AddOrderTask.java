/*
 * Wraps a fixed HTTPS order endpoint as a web task whose handleResult drops the reply, so callers
 * get no parsed value back.
 */
package com.talleno.talleno.webtask;

import android.content.Context;

import com.talleno.talleno.webservice.WebRequest;
import com.talleno.talleno.webservice.WebRequestTask;
import com.talleno.talleno.webservice.WebResponse;

/**
 * 添加一笔订单
 */
public class AddOrderTask extends WebRequestTask{

    public AddOrderTask(Context context, boolean hasLoading,
                        boolean cancelable, String text, WebRequestCallbackInfc callback) {
        super(context, hasLoading, cancelable, text, callback);
    }

    private static final long serialVersionUID = -5728016403595721811L;

    @Override
    protected WebRequest getRequest() {
        WebRequest request=new WebRequest("https://www.finance-app.example/mobile/addOrder",true);
        return request;
    }
    @Override
    public Object handleResult(WebResponse response) {
        // Always null, whatever the response holds, so the body is neither parsed nor returned
        // here.
        return null;
    }

}
