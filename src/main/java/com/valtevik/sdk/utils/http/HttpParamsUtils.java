/*
 * Caches game and device identifiers in static fields and builds the common parameter map and the
 * request signature sent with SDK requests. The game fields are filled lazily from the SDK params
 * the first time either builder runs while gameId is empty. imei, androidId and oaid stay empty
 * strings until LoadDeviceId is called. getRequestSign signs a small base set merged with the
 * caller's params, and getCommonParams returns the full set plus token fields when a user token
 * exists.
 */
package com.valtevik.sdk.utils.http;

import android.content.Context;
import android.text.TextUtils;

import com.valtevik.sdk.SDKParams;
import com.valtevik.sdk.STSSAggSdk;
import com.valtevik.sdk.constant.STSSConstants;
import com.valtevik.sdk.utils.SDKTools;
import com.valtevik.sdk.utils.STSSAggJsonUtils;
import com.valtevik.sdk.utils.STSSAggLog;
import com.valtevik.sdk.utils.oaid.DeviceIdentifier;
import com.valtevik.sdk.verify.STSSUToken;

import java.util.HashMap;
import java.util.Map;

public class HttpParamsUtils {
    private static String gameId = "";
    private static String channelId = "";
    private static String clientId = "";
    private static String adId = "";
    private static String imei ="";
    /**
     * Set after the first LoadDeviceId attempt even if the OAID lookup fails, so the IDs are read
     * only once.
     */
    private static boolean isDeviceIdLoaded =false;

    private static String androidId = "";
    private static String sdkVersionCode = "";
    private static String sdkVersionName = "";
    private static String versionCode = "";
    private static String packetVersion = "";
    private static String subId = "";
    private static String device  = "";
    private static String os  ="";
    private static String oaid ="";

    public static void initParams(Context context,SDKParams sdkParams){
        gameId = sdkParams.getGame_id()+"";
        channelId = sdkParams.getCurrChannel();
        clientId = sdkParams.getLogicChannel(context)+"";
        adId = sdkParams.getADChannel(context)+"";
        sdkVersionCode = sdkParams.getSDKVersionCode();
        sdkVersionName = sdkParams.getSDKVersionName();
        versionCode = SDKTools.getGameVersionCode(context)+"";
        packetVersion = sdkParams.getPacketVersion();
        subId = STSSAggSdk.getInstance().getSubId()+"";
        device = SDKTools.getDeviceInfo();
        // os is fixed at "1" for every request.
        os = "1";
    }


    public static String getRequestSign(Map<String,String> params){
        // An empty gameId is taken to mean initParams has not run yet.
        if (TextUtils.isEmpty(gameId)){
            initParams(STSSAggSdk.getInstance().getContext(),STSSConstants.sdkParams);
        }

        Map<String,String> newParams = new HashMap<String, String>();
        newParams.put("game_id",gameId);
        newParams.put("channel_id",channelId);
        newParams.put("imei",imei);
        STSSUToken uToken = STSSAggSdk.getInstance().getUToken();
        // channel_uid is signed only once a token exists; before that it is left out.
        if (uToken!=null&&uToken.getToken()!=null){
            newParams.put("channel_uid",uToken.getChannel_uid());
        }
        // Caller entries go in last and replace base keys with the same name, e.g. a caller's
        // game_id wins.
        newParams.putAll(params);
        // Sorting before hashing makes the signature independent of HashMap order.
        return STSSAggJsonUtils.reqDataMD5(STSSAggJsonUtils.sortMap(newParams));
    }

    public static HashMap<String,String> getCommonParams(){

        if (TextUtils.isEmpty(gameId)){
            initParams(STSSAggSdk.getInstance().getContext(),STSSConstants.sdkParams);
        }

        // A new map is built on each call, so callers can add keys without touching the cache.
        HashMap<String,String> params = new HashMap<String, String>();
        params.put("game_id", gameId);
        params.put("channel_id", channelId);
        params.put("client_id", clientId);
        params.put("ad_id", adId);
        params.put("imei", imei);
        params.put("android_id", androidId);
        params.put("sdkVersionCode", sdkVersionCode);
        params.put("sdkVersionName", sdkVersionName);
        params.put("versionCode", versionCode);
        params.put("packetVersion", packetVersion);
        params.put("subId", subId);
        params.put("device", device);
        params.put("os", os);
        params.put("oaid", oaid);
        STSSUToken uToken = STSSAggSdk.getInstance().getUToken();
        if (uToken!=null&&uToken.getToken()!=null){
            params.put("game_uid", uToken.getGame_uid());
            params.put("channel_uid",uToken.getChannel_uid());
            params.put("token",uToken.getToken());
        }
        return params;
    }

    public static void  LoadDeviceId(){
        STSSAggLog.dLog("LoadDeviceId","LoadDeviceId");
        if (!isDeviceIdLoaded) {
            imei = SDKTools.getIMEI(STSSAggSdk.getInstance().getContext());
            androidId = SDKTools.getAndroidId(STSSAggSdk.getInstance().getContext());
            try {
                // An OAID failure is only printed as a stack trace, and oaid keeps its previous
                // value.
                oaid = DeviceIdentifier.getOAID(STSSAggSdk.getInstance().getContext());
            } catch (Exception e) {
                e.printStackTrace();
            }
            isDeviceIdLoaded = true;
        }

    }

}
