/*
 * Fetches the security template text. getRequest names the securityTemplate endpoint, and
 * handleResult goes through data.template and returns its content string.
 */
package com.talleno.talleno.webtask;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.talleno.talleno.webservice.WebRequest;
import com.talleno.talleno.webservice.WebRequestTask;
import com.talleno.talleno.webservice.WebResponse;

public class SafeInfoTask extends WebRequestTask{
    private static final long serialVersionUID = -2645225083571221865L;


    public SafeInfoTask(Context mContext, boolean showDialog, boolean cancelAble, String dialogLoadingStr, WebRequestCallbackInfc mCallbackInfc) {
        super(mContext, showDialog, cancelAble, dialogLoadingStr, mCallbackInfc);
    }

    @Override
    protected WebRequest getRequest() {
        return new WebRequest("https://www.lender.example/mobile/template/securityTemplate", true);
    }

    @Override
    public Object handleResult(WebResponse webResponse) {
        JSONObject data = webResponse.result.getJSONObject("data");
        // A missing "data" throws before this check.
        JSONObject template = data.getJSONObject("template");
        // This stays empty when the reply has no template object. If template exists but lacks
        // content, getString returns null, so the result can be null, empty or the text.
        String info = "";
        if(template != null) {
            info = template.getString("content");
        }
        return info;
    }
}
