package com.talleno.talleno.webservice;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.widget.Toast;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.talleno.talleno.util.Constants;

import java.io.IOException;

/**
 * Sends getRequest() with the execute parameters through HttpManager and hands the JSON answer to
 * the callback: code 1 to handleResult/onFinished, another code to onException, no answer or one
 * that is not JSON to a toast and onCommenException.
 */
public abstract class WebRequestTask extends AsyncTask<RequestParameter, Void, WebResponse> {
    private Context mContext;
    private boolean mShowDialog;
    private boolean mCancelable;
    private String mDialogText;
    private WebRequestCallbackInfc mCallback;
    private int mTag;
    private ProgressDialog mDialog;
    private int mError;

    public WebRequestTask(Context context, boolean showDialog, boolean cancelable, String dialogText, WebRequestCallbackInfc callback) {
        mContext = context;
        mShowDialog = showDialog;
        mCancelable = cancelable;
        mDialogText = dialogText;
        mCallback = callback;
    }

    public void setTag(int tag) {
        mTag = tag;
    }

    protected abstract WebRequest getRequest();

    public abstract Object handleResult(WebResponse response);

    @Override
    protected void onPreExecute() {
        if (mShowDialog) {
            mDialog = new ProgressDialog(mContext);
            mDialog.setMessage(mDialogText);
            mDialog.setCancelable(mCancelable);
            mDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    cancel(true);
                    if (mCallback != null) {
                        mCallback.onCanceled(WebRequestTask.this, mTag);
                    }
                }
            });
            mDialog.show();
        }
        if (mCallback != null) {
            mCallback.onPreExecute(this);
        }
    }

    @Override
    protected WebResponse doInBackground(RequestParameter... params) {
        WebResponse response = new WebResponse();
        try {
            response.result = JSONObject.parseObject(HttpManager.send(getRequest(), params));
            mError = Constants.NetWorkGeneralError;
        } catch (IOException e) {
            mError = Constants.NetWorkErrorIOException;
        } catch (JSONException e) {
            mError = Constants.NetWorkGeneralError;
        }
        return response;
    }

    @Override
    protected void onPostExecute(WebResponse response) {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        if (response.result == null) {
            String text = "网络异常(" + mError + ")";
            Toast.makeText(mContext, text, Toast.LENGTH_SHORT).show();
            if (mCallback != null) {
                mCallback.onCommenException(this, new WebException(text), mTag);
            }
        } else if (response.result.getIntValue(Constants.NetWorkResCode) == 1) {
            Object result = handleResult(response);
            if (mCallback != null) {
                mCallback.handleResult(this, result, mTag);
                mCallback.onFinished(this, result, mTag);
            }
        } else if (mCallback != null) {
            mCallback.onException(this, new WebException(response.result.getString("msg")), mTag);
        }
    }

    public interface WebRequestCallbackInfc {
        void onPreExecute(WebRequestTask wtk);

        void onFinished(WebRequestTask wtk, Object result, int tag);

        void onException(WebRequestTask wtk, WebException e, int tag);

        void onCommenException(WebRequestTask wtk, WebException e, int tag);

        void onCanceled(WebRequestTask wtk, int tag);

        void handleResult(WebRequestTask wtk, Object result, int tag);

        WebRequestCallbackInfc getCallback();
    }
}
