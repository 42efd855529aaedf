/*
 * Requests the home-page ad frame data and passes the whole response to the callback unparsed. The
 * constructor only forwards the dialog and callback settings to WebRequestTask.
 */
package com.talleno.talleno.webtask;

import android.content.Context;

import com.talleno.talleno.webservice.WebRequest;
import com.talleno.talleno.webservice.WebRequestTask;
import com.talleno.talleno.webservice.WebResponse;

public class PopupTask extends WebRequestTask {

    /**
     * Serialization version fixed for this task type.
     */
    private static final long             serialVersionUID = -8666705748246450458L;

    public PopupTask(Context mContext, boolean isShowDialog, boolean isCancelAble, String dialogLoadingStr, WebRequestCallbackInfc mCallbackInfc) {
        super(mContext, isShowDialog, isCancelAble, dialogLoadingStr, mCallbackInfc);
    }

    @Override
    protected WebRequest getRequest() {
        WebRequest mWebRequest = new WebRequest("https://www.lending.example/mobile/V2/index/indexShowAdFrame", true);
        return mWebRequest;
    }

    @Override
    public Object handleResult(WebResponse response) {
        return response;
    }
}
