/*
 * Calls the withdrawApply endpoint under the account path. getRequest builds the request, and
 * handleResult returns the WebResponse without reading any fields.
 */
package com.talleno.talleno.webtask;

import android.content.Context;

import com.talleno.talleno.webservice.WebRequest;
import com.talleno.talleno.webservice.WebRequestTask;
import com.talleno.talleno.webservice.WebResponse;

public class WithdrawApplyTask extends WebRequestTask {

    private static final long serialVersionUID = 3006601845617680534L;


    public WithdrawApplyTask(Context mContext, boolean showDialog, boolean cancelAble, String dialogLoadingStr, WebRequestCallbackInfc mCallbackInfc) {
        super(mContext, showDialog, cancelAble, dialogLoadingStr, mCallbackInfc);
    }

    @Override
    protected WebRequest getRequest() {
        return new WebRequest("https://www.lender.example/mobile/account/withdrawApply", true);
    }

    @Override
    public Object handleResult(WebResponse webResponse) {
        // Passing the response through leaves every check of the server's answer to the code that
        // receives it.
        return webResponse;
    }
}
