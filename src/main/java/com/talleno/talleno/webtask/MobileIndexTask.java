/*
 * Request task that loads home page data from v3/mobile/index under the shared base URL. It is the
 * only task here on the v3 path. Constructor arguments go to WebRequestTask untouched.
 */
package com.talleno.talleno.webtask;

import android.content.Context;

import com.talleno.talleno.util.Constants;
import com.talleno.talleno.webservice.WebRequest;
import com.talleno.talleno.webservice.WebRequestTask;
import com.talleno.talleno.webservice.WebResponse;

/**
 * 首页数据task
 * 
 */
public class MobileIndexTask extends WebRequestTask {

    public MobileIndexTask(Context mContext, boolean showDialog,
            boolean cancelAble, String dialogLoadingStr,
            WebRequestCallbackInfc mCallbackInfc) {
        super(mContext, showDialog, cancelAble, dialogLoadingStr, mCallbackInfc);
    }

    @Override
    protected WebRequest getRequest() {

       return new WebRequest(Constants.QMMNetWorkBaseURL  + "v3/mobile/index" , true );
    }

    @Override
    public Object handleResult(WebResponse result) {
        // The WebResponse is passed back as it is.
        return result;
    }

}
