/*
 * Request task for the recharge authentication route, V2/pay/rechargeRounte under the shared base
 * URL. The path is used exactly as spelled, and the dialog and callback options go straight to
 * WebRequestTask.
 */
package com.talleno.talleno.webtask;

import android.content.Context;

import com.talleno.talleno.util.Constants;
import com.talleno.talleno.webservice.WebRequest;
import com.talleno.talleno.webservice.WebRequestTask;
import com.talleno.talleno.webservice.WebResponse;

/**
 * 充值（认证 ）请求 Task
 */
public class RechargeAuthRequestTask extends WebRequestTask {
    /**
     * Serialization identifier declared for this task class.
     */
    private static final long serialVersionUID = 3006601845617680534L;

    public RechargeAuthRequestTask(Context mContext, boolean showDialog,
            boolean cancelAble, String dialogLoadingStr,
            WebRequestCallbackInfc mCallbackInfc) {
        super(mContext, showDialog, cancelAble, dialogLoadingStr, mCallbackInfc);

    }



    @Override
    protected WebRequest getRequest() {
        return new WebRequest(Constants.QMMNetWorkBaseURL + "V2/pay/rechargeRounte", true);
    }

    @Override
    public Object handleResult(WebResponse result) {
        // Returns the WebResponse unchanged and leaves parsing to whoever receives the result.
        return result;
    }

}
