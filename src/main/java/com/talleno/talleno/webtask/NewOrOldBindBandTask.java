/*
 * Sends a request to a fixed endpoint and passes the server's raw response back unparsed. The
 * constructor only forwards its dialog, cancel and callback settings to the WebRequestTask base,
 * and this class supplies that base with getRequest and handleResult.
 */
package com.talleno.talleno.webtask;

import android.content.Context;

import com.talleno.talleno.webservice.WebRequest;
import com.talleno.talleno.webservice.WebRequestTask;
import com.talleno.talleno.webservice.WebResponse;

public class NewOrOldBindBandTask extends WebRequestTask {

    public NewOrOldBindBandTask(Context mContext, boolean isShowDialog, boolean isCancelAble, String dialogLoadingStr, WebRequestCallbackInfc mCallbackInfc) {
        super(mContext, isShowDialog, isCancelAble, dialogLoadingStr, mCallbackInfc);
    }

    @Override
    protected WebRequest getRequest() {
        WebRequest mWebRequest = new WebRequest("https://www.lending.example/mobile/rest/idauthpage", true);
        return mWebRequest;
    }

    @Override
    public Object handleResult(WebResponse response) {
        // The response is returned as is, so callers read any fields from it themselves.
        return response;
    }
}
