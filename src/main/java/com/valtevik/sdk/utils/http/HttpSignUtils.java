/*
 * Asks the server for a role sign. It builds and MD5-signs a parameter set for the current role,
 * posts it together with the common parameters, and reports the reply's sign field through
 * SignCallback. Results arrive through HttpUtils, so the callback runs on the main thread.
 */
package com.valtevik.sdk.utils.http;

import com.valtevik.sdk.STSSAggSdk;
import com.valtevik.sdk.constant.STSSConstants;
import com.valtevik.sdk.utils.STSSAggJsonUtils;
import com.valtevik.sdk.utils.STSSAggLog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpSignUtils {

    public static void getSign(Map<String,String> extensionMap,String role_id, SignCallback signCallback){

        Map<String, String> signparams = new HashMap<String, String>();
        signparams.put("game_id",""+STSSConstants.sdkParams.getGame_id());
        signparams.put("channel_id",STSSConstants.sdkParams.getCurrChannel());
        // Requires mTokenData to be set; if it is null, this call throws a NullPointerException.
        signparams.put("channel_uid",STSSAggSdk.getInstance().mTokenData.getChannel_uid());
        signparams.put("role_id",role_id);
        signparams.put("os","1");

        // extensionMap is sent as one JSON string, and that exact string is both signed and
        // posted.
        String extension = STSSAggJsonUtils.map2string(extensionMap);
        signparams.put("extension",extension);

        String sign = STSSAggJsonUtils.reqDataMD5(STSSAggJsonUtils.sortMap(signparams));

        Map<String, String>  params = HttpParamsUtils.getCommonParams();
        params.put("extension",extension);
        params.put("sign",sign);
        // signparams go in last, so the posted game_id, channel_id, channel_uid, os and extension
        // match the signed values even where the common params differ.
        params.putAll(signparams);

        // The host comes from the settings ("stss_api_host"), so a run can point it at this machine.
        String requestUrl = STSSConstants.sdkParams.getString("stss_api_host", "https://api.sdk.example")
                + "/unite/channelRoleUpV2";
        HttpUtils.getInstance().post(requestUrl, params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                STSSAggLog.dLog("HttpUtils","onSuccess: "+result);
                try {
                    JSONObject object = new JSONObject(result);

                    // The text here is the reply's data object as JSON, or its msg text; a msg
                    // that is not JSON ends up in the catch below.
                    if (object.has("sign")){
                        signCallback.onSuccess(object.getString("sign"));
                    }else {
                        signCallback.onError("数据异常："+result+"，sign不存在");
                    }
                }catch (JSONException e){
                    signCallback.onError("数据异常："+result+e.getMessage());
                }
            }

            @Override
            public void onFailure(String error) {
                 signCallback.onError(error);
            }
        });

    }



    public interface SignCallback {
        void onSuccess(String sign);
        void onError(String result);
    }


}
