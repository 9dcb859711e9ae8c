/*
 * Connects the DuoYou game SDK to the aggregator's channel contract and reports each outcome to
 * STSSAggSdk as a numeric result code plus a callback. Role data is kept in mRoleInfo. A
 * successful login fills it with a placeholder, and each submitExtraData call replaces it with the
 * game's values. uploadRoleInfo stamps an event type on it and sends it. Login, pay, exit and
 * uploads all pass mActivity, so the base class init must have run first.
 */
package com.valtevik.sdk;

import android.app.Activity;

import com.duoyou.gamesdk.openapi.DyApiImpl;
import com.duoyou.gamesdk.openapi.DyLoginResult;
import com.duoyou.gamesdk.openapi.DyPayInfo;
import com.duoyou.gamesdk.openapi.DyPayResult;
import com.duoyou.gamesdk.openapi.DyRoleInfo;
import com.duoyou.gamesdk.openapi.OnExitCallback;
import com.duoyou.gamesdk.openapi.OnLoginCallback;
import com.duoyou.gamesdk.openapi.OnPayCallback;
import com.valtevik.sdk.bean.STSSPayParams;
import com.valtevik.sdk.bean.STSSUserExtraData;
import com.valtevik.sdk.utils.STSSAggLog;

import java.math.BigDecimal;
import java.util.HashMap;

public class DuoYouSdk extends STSSAggChannelSdk {

  private static final String TAG = "DuoYou SDK";

  /**
   * Last role snapshot sent to DuoYou. It stays null until login succeeds or the game submits role
   * data, and exit reuses it for the exitServer event.
   */
  private DyRoleInfo mRoleInfo;

  /**
   * Lazily fills the static instance field that STSSAggChannelSdk shares. If that field already
   * holds any object, that object is returned instead of a new DuoYouSdk.
   */
  public static STSSAggChannelSdk getInstance() {
    if (instance == null) {
      instance = new DuoYouSdk();
    }
    return instance;
  }

  @Override
  public void setSDKListener() {}

  /**
   * DuoYou is initialised with the Application before it receives the Activity. Then result code 1
   * and an init result are reported. The params argument is not read.
   */
  @Override
  public void initSDK(Activity activity, SDKParams params) {
    STSSAggLog.dLog(TAG, "initSDK();");
    DyApiImpl.getDyApi().init(STSSAggSdk.getInstance().getApplication());
    DyApiImpl.getDyApi().onCreate(activity);

    STSSAggSdk.getInstance().onResult(1, TAG + " init success");

    STSSAggSdk.getInstance().onInitResult(new InitResult(false));
  }

  @Override
  public void login() {
    STSSAggLog.wLog(TAG, "login start");
    DyApiImpl.getDyApi()
        .login(
            mActivity,
            new OnLoginCallback() {
              @Override
              public void onLoginSuccess(DyLoginResult loginResult) {
                String token = loginResult.getToken();
                String uid = loginResult.getUserId();
                STSSAggSdk.getInstance().onResult(4, TAG + " login success");
                HashMap<String, String> datas =
                    new HashMap<String, String>() {
                      {
                        put("uid", uid);
                        put("access_token", token);
                      }
                    };
                STSSAggSdk.getInstance().onLoginResult(datas);
                // Placeholder role until the game submits real role data
                mRoleInfo = new DyRoleInfo();
                mRoleInfo.setZoneId("0");
                mRoleInfo.setZoneName("无");
                mRoleInfo.setRoleId("0");
                mRoleInfo.setRoleName("无");
                mRoleInfo.setProfessionId(0);
                mRoleInfo.setProfession("无");
                mRoleInfo.setGender("无");
                mRoleInfo.setRoleLevel(1);
                mRoleInfo.setPower(0L);
                mRoleInfo.setVip(0);
                mRoleInfo.setTurn(0);
                mRoleInfo.setBalanceId(0);
                mRoleInfo.setBalanceName("无");
                mRoleInfo.setBalanceNum(0);
                mRoleInfo.setExtra("无");
                // The placeholder is uploaded at once as an enterServer event, even if the game
                // never submits role data. A later submitExtraData replaces it.
                uploadRoleInfo("enterServer");
              }

              @Override
              public void onLoginFailed(String code, String msg) {
                STSSAggSdk.getInstance()
                    .onResult(5, TAG + " login fail " + msg);
              }

              @Override
              public void onLogOut(String userID) {
                STSSAggSdk.getInstance().onResult(8, TAG + " logout success");
                STSSAggSdk.getInstance().onLogout();
              }
            });
  }

  /**
   * Copies the aggregator's pay parameters into a DyPayInfo and starts the DuoYou payment. The
   * game order id is sent both as the order id and as the extra field, and power and turn are
   * fixed at 0.
   */
  @Override
  public void pay(STSSPayParams mPayParams) {
    STSSAggLog.wLog("pay start", "原始参数：" + mPayParams.toString());
    // Price in yuan to amount in fen
    int price = new BigDecimal(mPayParams.getPrice()).multiply(BigDecimal.valueOf(100L)).intValue();
    DyPayInfo dyPayInfo = new DyPayInfo();
    dyPayInfo.setGameOrderId(mPayParams.getOrderID());
    // The amount is in fen, so a price of 6.5 gives 650, and intValue drops any fraction of a fen.
    dyPayInfo.setAmount(price);
    dyPayInfo.setRoleId(mPayParams.getRoleId());
    dyPayInfo.setRoleName(mPayParams.getRoleName());
    dyPayInfo.setProductId(mPayParams.getProductId());
    dyPayInfo.setProductIntro(mPayParams.getProductName());
    dyPayInfo.setPower(0L);
    // vip and roleLevel must be numeric strings; anything else throws NumberFormatException before
    // DuoYou is called.
    dyPayInfo.setVip(Integer.parseInt(mPayParams.getVip()));
    dyPayInfo.setTurn(0);
    dyPayInfo.setZoneId(mPayParams.getServerId());
    dyPayInfo.setZoneName(mPayParams.getServerName());
    // Levels below 1 are raised to 1, so a level of 0 is sent as 1.
    dyPayInfo.setRoleLevel(Math.max(Integer.parseInt(mPayParams.getRoleLevel()), 1));
    dyPayInfo.setExtra(mPayParams.getOrderID());
    DyApiImpl.getDyApi()
        .pay(
            mActivity,
            dyPayInfo,
            new OnPayCallback() {
              /** 充值成功 */
              @Override
              public void onPaySuccess(DyPayResult payResult) {
                payResult.getPayType();
                payResult.getOrderNum();
              }

              @Override
              public void onPayFailure(String code, String msg) {}
            });
  }

  @Override
  public void logout() {
    DyApiImpl.getDyApi().loginOut();
  }

  @Override
  public void exit() {
    // The exitServer upload runs before the dialog, so it is sent even if the player then cancels.
    // It is skipped when no role exists yet.
    uploadRoleInfo("exitServer");
    DyApiImpl.getDyApi()
        .exist(
            mActivity,
            new OnExitCallback() {
              /** 确认退出 */
              @Override
              public void onExitCallback(boolean confirmExit) {
                // If the player declines, nothing is reported and the game keeps running. If the
                // player confirms, code 33 and the exit callback are reported, then finishAffinity
                // and System.exit end the process, so nothing after them runs.
                if (confirmExit) {
                  STSSAggSdk.getInstance().onResult(33, TAG + " exit success");
                  STSSAggSdk.getInstance().onExitResult();
                  mActivity.finishAffinity();
                  System.exit(0);
                }
              }
            });
  }

  /**
   * Rebuilds mRoleInfo from the game's data and uploads it. Numeric fields go through parseInt or
   * parseLong, so an empty or non-numeric value throws NumberFormatException and nothing is
   * uploaded; otherwise the method returns true.
   */
  @Override
  public boolean submitExtraData(STSSUserExtraData mUserExtraData) {
    STSSAggLog.wLog("submitExtraData()", mUserExtraData.toString());
    String type;
    // STSSAggGame sets 1, 2 and 3. For example, 2 becomes enterServer, while 3 or an unknown code
    // such as 4 falls through to levelUp.
    switch (mUserExtraData.getDataType()) {
      case "1":
        type = "createRole";
        break;
      case "2":
        type = "enterServer";
        break;
      case "5":
        type = "exitServer";
        break;
      case "3":
      default:
        type = "levelUp";
        break;
    }
    mRoleInfo = new DyRoleInfo();
    mRoleInfo.setZoneId(mUserExtraData.getServerID());
    mRoleInfo.setZoneName(mUserExtraData.getServerName());
    mRoleInfo.setRoleId(mUserExtraData.getRoleID());
    mRoleInfo.setRoleName(mUserExtraData.getRoleName());
    mRoleInfo.setProfessionId(Integer.parseInt(mUserExtraData.getOccupationId()));
    mRoleInfo.setProfession(mUserExtraData.getOccupationName());
    mRoleInfo.setGender(mUserExtraData.getGender());
    mRoleInfo.setRoleLevel(Integer.parseInt(mUserExtraData.getRoleLevel()));
    mRoleInfo.setPower(Long.parseLong(mUserExtraData.getPower()));
    mRoleInfo.setVip(Integer.parseInt(mUserExtraData.getVipLv()));
    mRoleInfo.setTurn(0);
    mRoleInfo.setBalanceId(0);
    mRoleInfo.setBalanceName("无");
    mRoleInfo.setBalanceNum(Integer.parseInt(mUserExtraData.getBalance()));
    mRoleInfo.setExtra(mUserExtraData.getExtension());

    uploadRoleInfo(type);
    return true;
  }

  /**
   * The type is written into the shared snapshot before sending, so it stays on mRoleInfo until
   * the next upload overwrites it.
   */
  private void uploadRoleInfo(String type) {
    // No role yet when exiting before login
    if (mRoleInfo == null) {
      return;
    }
    mRoleInfo.setType(type);
    DyApiImpl.getDyApi().uploadRoleInfo(mActivity, mRoleInfo);
  }
}
