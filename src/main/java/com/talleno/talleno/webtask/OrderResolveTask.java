/*
 * Sends the order resolve request built in getRequest and hands the full WebResponse back from
 * handleResult, leaving any reading of the result to the callback.
 */
package com.talleno.talleno.webtask;

import android.content.Context;

import com.talleno.talleno.webservice.WebRequest;
import com.talleno.talleno.webservice.WebRequestTask;
import com.talleno.talleno.webservice.WebResponse;

public class OrderResolveTask extends WebRequestTask {

    /**
     * Fixed serialization version for this task class.
     */
    private static final long             serialVersionUID = -7181744514929878213L;

    public OrderResolveTask(Context mContext, boolean isShowDialog, boolean isCancelAble, String dialogLoadingStr, WebRequestCallbackInfc mCallbackInfc) {
        super(mContext, isShowDialog, isCancelAble, dialogLoadingStr, mCallbackInfc);
    }

    @Override
    protected WebRequest getRequest() {
        WebRequest mWebRequest = new WebRequest("https://www.lending.example/mobile/orderResolve", true);
        return mWebRequest;
    }

    @Override
    public Object handleResult(WebResponse response) {
        // Returned as is; no fields are checked here.
        return response;
    }
}
