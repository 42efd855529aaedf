/*
 * Wraps the user bank-card bind endpoint over HTTPS as a web task that returns the server's
 * response as is, leaving the caller to check the outcome.
 */
package com.talleno.talleno.webtask;

import android.content.Context;

import com.talleno.talleno.webservice.WebRequest;
import com.talleno.talleno.webservice.WebRequestTask;
import com.talleno.talleno.webservice.WebResponse;

/**
 * 绑定银行卡
 *
 */
public class BindBankCardTask extends WebRequestTask {

    public BindBankCardTask(Context context, boolean hasLoading, boolean cancelable,
                            String text, WebRequestCallbackInfc callback) {
        super(context, hasLoading, cancelable, text, callback);
    }

    private static final long serialVersionUID = -6069355563942600271L;

    @Override
    protected WebRequest getRequest() {
        // This path differs from the one in BankBindTask, so the two tasks reach separate server
        // operations.
        WebRequest request = new WebRequest("https://www.finance-app.example/mobile/userBankCard/bindBankCard", true);
        return request;
    }

    @Override
    public Object handleResult(WebResponse response) {
        return response;
    }

}
