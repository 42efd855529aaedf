/*
 * Request task that updates the user's bank card details through V2/bankCard/updateBankCard under
 * the shared base URL. Dialog and callback handling are left to WebRequestTask.
 */
package com.talleno.talleno.webtask;

import android.content.Context;

import com.talleno.talleno.util.Constants;
import com.talleno.talleno.webservice.WebRequest;
import com.talleno.talleno.webservice.WebRequestTask;
import com.talleno.talleno.webservice.WebResponse;

/**
 *  修改银行卡信息
 */
public class UpdateBankCardTask extends WebRequestTask {
    /**
     * Serialization identifier declared for this task class.
     */
    private static final long serialVersionUID = -4227966005280266076L;

    public UpdateBankCardTask(Context mContext, boolean showDialog,
            boolean cancelAble, String dialogLoadingStr,
            WebRequestCallbackInfc mCallbackInfc) {
        super(mContext, showDialog, cancelAble, dialogLoadingStr, mCallbackInfc);

    }



    @Override
    protected WebRequest getRequest() {
        return new WebRequest(Constants.QMMNetWorkBaseURL + "V2/bankCard/updateBankCard", true);
    }

    @Override
    public Object handleResult(WebResponse result) {
        // The response is returned unparsed, so the receiver reads the server result itself.
        return result;
    }

}
