/*
 * Wraps the identity-verification endpoint as a web task over HTTPS; getRequest builds the request
 * each time and handleResult returns the whole WebResponse for the caller to inspect.
 */
package com.talleno.talleno.webtask;

import android.content.Context;

import com.talleno.talleno.webservice.WebRequest;
import com.talleno.talleno.webservice.WebRequestTask;
import com.talleno.talleno.webservice.WebResponse;

/**
 * 本接口实现用户实名认证
 *
 */
public class AuthRealNameTask extends WebRequestTask{

    public AuthRealNameTask(Context context, boolean hasLoading,
                            boolean cancelable, String text, WebRequestCallbackInfc callback) {
        super(context, hasLoading, cancelable, text, callback);
    }

    private static final long serialVersionUID = -4010985830893680865L;

    @Override
    protected WebRequest getRequest() {
        WebRequest request=new WebRequest("https://www.finance-app.example/mobile/account/identityVerification",true);
        return request;
    }
    @Override
    public Object handleResult(WebResponse response) {
        // Returned unchanged, so success or failure of verification must be read from the response
        // by the caller.
        return response;
    }

}
