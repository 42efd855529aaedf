/*
 * Calls the resetPayPassword endpoint under the account path. getRequest builds the request, and
 * handleResult returns the WebResponse without extracting anything.
 */
package com.talleno.talleno.webtask;

import android.content.Context;

import com.talleno.talleno.webservice.WebRequest;
import com.talleno.talleno.webservice.WebRequestTask;
import com.talleno.talleno.webservice.WebResponse;

public class SetNewPayPassTask extends WebRequestTask{

    private static final long serialVersionUID = -5609122290832712098L;

    public SetNewPayPassTask(Context mContext, boolean showDialog, boolean cancelAble, String dialogLoadingStr, WebRequestCallbackInfc mCallbackInfc) {
        super(mContext, showDialog, cancelAble, dialogLoadingStr, mCallbackInfc);
    }

    @Override
    protected WebRequest getRequest() {
        return new WebRequest("https://www.lender.example/mobile/account/resetPayPassword", true);
    }

    @Override
    public Object handleResult(WebResponse webResponse) {
        // Since nothing is unpacked here, the caller reads the server's reply from the returned
        // response object.
        return webResponse;
    }
}
