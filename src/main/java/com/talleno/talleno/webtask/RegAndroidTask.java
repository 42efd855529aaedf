/*
 * Sends a registration request to the registerForadAndroid endpoint, a different path from the one
 * RegisterTask uses. handleResult hands back the unchanged WebResponse.
 */
package com.talleno.talleno.webtask;

import android.content.Context;

import com.talleno.talleno.webservice.WebRequest;
import com.talleno.talleno.webservice.WebRequestTask;
import com.talleno.talleno.webservice.WebResponse;

public class RegAndroidTask extends WebRequestTask {

    private static final long serialVersionUID = 3892303930749019954L;

    public RegAndroidTask(Context mContext, boolean showDialog, boolean cancelAble, String dialogLoadingStr, WebRequestCallbackInfc mCallbackInfc) {
        super(mContext, showDialog, cancelAble, dialogLoadingStr, mCallbackInfc);
    }

    @Override
    protected WebRequest getRequest() {
        return new WebRequest("https://www.lender.example/mobile/registerForadAndroid", true);
    }

    @Override
    public Object handleResult(WebResponse webResponse) {
        // The whole response goes back to the caller, which must read any status or data from it
        // itself.
        return webResponse;
    }
}
