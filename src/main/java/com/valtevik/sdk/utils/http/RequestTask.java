package com.valtevik.sdk.utils.http;

import android.app.Activity;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.valtevik.sdk.utils.STSSAggLog;

public class RequestTask extends AsyncTask<RequestParams, Void, String> {

    private Activity taskActivity = null;

    private final ReqResult reqResult;

    public RequestTask(ReqResult reqResult) {
        this.reqResult = reqResult;
        this.taskActivity = null;
    }

    public RequestTask(Activity taskActivity, ReqResult reqResult) {
        this.taskActivity = taskActivity;
        this.reqResult = reqResult;
    }

    @Override
    protected void onPreExecute() {
    }

    @Override
    protected String doInBackground(RequestParams... params) {
        // 后台运行的请求耗时操作
        RequestParams requestParams = params[0];
        // Only the first RequestParams is used. An empty address skips the request and reports
        // null.
        if (TextUtils.isEmpty(requestParams.reqAddress)) {
            return null;
        }

        String result = STSSAggHttpUtils.httpPost(requestParams.reqAddress, requestParams.params);
        STSSAggLog.log("RequestTask", "doInBackground\nurl："+requestParams.reqAddress+"\nparams"+ requestParams.params.toString()+"\nresult:"+result);
        return result;
    }

    /**
     * result is null when the address was empty, so ReqResult must accept null; AsyncTask runs
     * this on the main thread.
     */
    @Override
    protected void onPostExecute(String result) {
        // 做请求回调
        this.reqResult.requestResult(result);
    }
}
