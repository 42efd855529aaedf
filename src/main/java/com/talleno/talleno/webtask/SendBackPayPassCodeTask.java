/*
 * Calls the resetPayPasswordCode endpoint under the account path, and handleResult returns the
 * WebResponse unchanged instead of pulling values out of it.
 */
package com.talleno.talleno.webtask;

import android.content.Context;

import com.talleno.talleno.webservice.WebRequest;
import com.talleno.talleno.webservice.WebRequestTask;
import com.talleno.talleno.webservice.WebResponse;

public class SendBackPayPassCodeTask extends WebRequestTask {

    private static final long serialVersionUID = -1692416039159488900L;

    public SendBackPayPassCodeTask(Context mContext, boolean showDialog, boolean cancelAble, String dialogLoadingStr, WebRequestCallbackInfc mCallbackInfc) {
        super(mContext, showDialog, cancelAble, dialogLoadingStr, mCallbackInfc);
    }

    @Override
    protected WebRequest getRequest() {
        return new WebRequest("https://www.lender.example/mobile/account/resetPayPasswordCode", true);
    }

    @Override
    public Object handleResult(WebResponse webResponse) {
        // Because the response is passed through whole, any field checks happen in the code that
        // receives this result.
        return webResponse;
    }
}
