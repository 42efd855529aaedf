/*
 * Test screen titled "测试" that inflates ceshi_subview. Its onFinished expects a WebResponse whose
 * JSON result holds a "data" object and logs that object. Its other callbacks do nothing.
 */
package com.talleno.talleno.subview;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.talleno.talleno.CMMMainActivity;
import com.talleno.talleno.R;
import com.talleno.talleno.webservice.WebException;
import com.talleno.talleno.webservice.WebRequestTask;
import com.talleno.talleno.webservice.WebResponse;

public class XSubView extends BaseSubView implements WebRequestTask.WebRequestCallbackInfc{

    public XSubView(CMMMainActivity cMMMainActivity) {
        super(cMMMainActivity);
    }

    @Override
    public WebRequestTask.WebRequestCallbackInfc getCallback() {
        return null;
    }

    @Override
    void initView() {
        mView = mLayoutInflater.inflate(R.layout.ceshi_subview,null);
    }

    @Override
    public String getTitleText() {
        return "测试";
    }

    @Override
    public void handleResult(WebRequestTask wtk, Object o, int tag) {
    }

    @Override
    public void onPreExecute(WebRequestTask wtk) {

    }

    @Override
    public void onFinished(WebRequestTask wtk, Object o, int tag) {
        // The reply must be a WebResponse carrying a "data" object; without one, data is null and
        // the next line dereferences it.
        WebResponse response = (WebResponse)o;
        JSONObject data = response.result.getJSONObject("data");
        data.getJSONArray("list");
        Log.d("indextag","---------------------"+data);
    }

    @Override
    public void onException(WebRequestTask wtk, WebException e, int tag) {

    }

    @Override
    public void onCommenException(WebRequestTask wtk, WebException e, int tag) {

    }

    @Override
    public void onCanceled(WebRequestTask wtk, int tag) {

    }
}
