/*
 * Wraps an HTTPS endpoint that combines identity verification with card binding, as a web task
 * whose handleResult returns the reply unparsed.
 */
package com.talleno.talleno.webtask;

import android.content.Context;

import com.talleno.talleno.webservice.WebRequest;
import com.talleno.talleno.webservice.WebRequestTask;
import com.talleno.talleno.webservice.WebResponse;

/**
 * 实名认证并绑定银行卡
 */
public class BindCardAndIdentityTask extends WebRequestTask {
    public BindCardAndIdentityTask(Context context, boolean hasLoading,
                                   boolean cancelable, String text, WebRequestCallbackInfc callback) {
        super(context, hasLoading, cancelable, text, callback);
    }

    @Override
    protected WebRequest getRequest() {
        // Targets a second identity-verification path, distinct from the one AuthRealNameTask
        // uses, so the two must not be swapped.
        WebRequest request = new WebRequest("https://www.finance-app.example/mobile/account/identityVerification2",
                true);
        return request;
    }

    @Override
    public Object handleResult(WebResponse response) {
        return response;
    }

}
