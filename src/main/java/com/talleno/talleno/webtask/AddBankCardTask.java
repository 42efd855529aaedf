/*
 * Wraps a fixed HTTPS endpoint as a web task that sends a request but yields no parsed result,
 * since handleResult discards the reply.
 */
package com.talleno.talleno.webtask;

import android.content.Context;

import com.talleno.talleno.webservice.WebRequest;
import com.talleno.talleno.webservice.WebRequestTask;
import com.talleno.talleno.webservice.WebResponse;

public class AddBankCardTask extends WebRequestTask{

    public AddBankCardTask(Context context, boolean hasLoading,
                           boolean cancelable, String text, WebRequestCallbackInfc callback) {
        super(context, hasLoading, cancelable, text, callback);
    }

    private static final long serialVersionUID = 3167961843193186207L;

    @Override
    protected WebRequest getRequest() {
        WebRequest request=new WebRequest("https://www.finance-app.example/mobile/addBankCard",true);
        return request;
    }
    @Override
    public Object handleResult(WebResponse response) {
        // Returns null for every response, so anything reading this task's result gets nothing
        // from the server's body.
        return null;
    }

}
