/*
 * Fetches recommended products. getRequest points at the recommend endpoint, and handleResult
 * returns the WebResponse untouched rather than mapping it to model objects.
 */
package com.talleno.talleno.webtask;

import android.content.Context;

import com.talleno.talleno.webservice.WebRequest;
import com.talleno.talleno.webservice.WebRequestTask;
import com.talleno.talleno.webservice.WebResponse;

public class RecommendedProductTask extends WebRequestTask{
    private static final long serialVersionUID = -8666705748246450458L;

    public RecommendedProductTask(Context mContext, boolean showDialog, boolean cancelAble, String dialogLoadingStr, WebRequestCallbackInfc mCallbackInfc) {
        super(mContext, showDialog, cancelAble, dialogLoadingStr, mCallbackInfc);
    }

    @Override
    protected WebRequest getRequest() {
        return new WebRequest("https://www.lender.example/mobile/recommend", true);
    }

    @Override
    public Object handleResult(WebResponse webResponse) {
        // Returning the raw response means whoever consumes this task's result handles any change
        // in the reply's shape, not this class.
        return webResponse;
    }
}
