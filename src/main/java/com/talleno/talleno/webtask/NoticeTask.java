/*
 * Builds the request for the notice index list and hands the unparsed WebResponse back as the
 * result. The constructor only forwards its dialog and callback settings to WebRequestTask.
 */
package com.talleno.talleno.webtask;

import android.content.Context;

import com.talleno.talleno.webservice.WebRequest;
import com.talleno.talleno.webservice.WebRequestTask;
import com.talleno.talleno.webservice.WebResponse;

public class NoticeTask extends WebRequestTask {

    public NoticeTask(Context mContext, boolean isShowDialog, boolean isCancelAble, String dialogLoadingStr, WebRequestCallbackInfc mCallbackInfc) {
        super(mContext, isShowDialog, isCancelAble, dialogLoadingStr, mCallbackInfc);
    }

    @Override
    protected WebRequest getRequest() {
        WebRequest mWebRequest = new WebRequest("https://www.lending.example/mobile/notice/index_list", true);
        return mWebRequest;
    }

    @Override
    public Object handleResult(WebResponse response) {
        // Nothing is parsed here, so the callback side must read the notice list out of the
        // response.
        return response;
    }
}
