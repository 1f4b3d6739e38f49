/*
 * Adapts the proxy layer's protocol, init, login, payment, role-report, logout and exit requests
 * to BRSdkApi calls, and turns the SDK's asynchronous results back into the base class callbacks
 * such as onInit, onLogin, onPay, onUpdateRole and onLogout. One listener, registered in
 * onAppCreate, receives every result, so that registration has to happen before any SDK call whose
 * outcome should be reported. initSDK shows a permission prompt first and starts SDK init only
 * once that prompt reports back. pay keeps the current order in a field so the listener can echo
 * its order id when the SDK answers. A refused protocol or a successful exit finishes the activity
 * and ends the process.
 */
package com.norriria.usrcck;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.Log;

import com.brsdk.android.bean.BRSdkPay;
import com.brsdk.android.bean.BRSdkRole;
import com.brsdk.android.bean.BRSdkState;
import com.brsdk.android.bean.BRSdkUser;
import com.brsdk.android.core.BRSdkApi;
import com.brsdk.android.event.BREventListener;
import com.brsdk.android.event.BRValueListener;
import com.brsdk.android.ui.BRUIPermission;
import com.norriria.proxy.ProxyLoginInfo;
import com.norriria.proxy.ProxyPay;
import com.norriria.proxy.ProxyRole;
import com.norriria.proxy.ThirdProxyManager;

import org.json.JSONObject;

public class Manager extends ThirdProxyManager {
    private static final String TAG = "btsdkThird";

    private boolean isSwitchAccount;

    /**
     * Each handler maps BRSdkState.Code.success to a true callback with error code 1, and any
     * other code to a false callback with code 0, usually carrying the SDK's own message.
     */
    BREventListener brEventListener = new BREventListener() {

        @Override
        public void onProtocolEnd(BRSdkState brState) {
            Log.e(TAG, "onProtocolEnd:" + brState.getCode());
            // Only success continues; any other code, not just an explicit refusal, leads to
            // shutdown.
            if (brState.getCode() == BRSdkState.Code.success) {
                onProtocol(true);
            } else {
                // The activity is finished before System.exit(0) so it does not linger; exit then
                // ends the whole process, and nothing after this line runs.
                if (mActivity != null && !mActivity.isFinishing()) {
                    mActivity.finish();
                }
                System.exit(0);
            }
        }

        @Override
        public void onInitFinished(BRSdkState brState) {
            Log.e(TAG, "onInitFinished:" + brState.getCode() + " -- msg:" + brState.getMsg());
            if (brState.getCode() == BRSdkState.Code.success) {
                Log.e(TAG, "init onSuccess");
                onInit(true, newError(1, "init success"));
            } else {
                onInit(false, newError(0, brState.getMsg()));
            }
        }

        @Override
        public void onLoginFinished(BRSdkState brState, BRSdkUser brUser) {
            Log.e(TAG, "onLoginFinished:" + brState.getCode() + " -- msg:" + brState.getMsg());

            if (brState.getCode() == BRSdkState.Code.success) {
                // Any exception while building the login info is caught and reported as a failed
                // login with null info, so it does not propagate into the SDK's callback.
                try {
                    ProxyLoginInfo loginInfo = new ProxyLoginInfo();
                    // The SDK's token, not a separate user id, is passed as the uid, and ext is
                    // always an empty JSON object, "{}".
                    loginInfo.setUid(brUser.getToken());
                    loginInfo.setExt(new JSONObject().toString());

                    Log.e(TAG, "login mActivity:" + mActivity);
                    onLogin(true, loginInfo, newError(1, "login success"));
                } catch (Exception e) {
                    Log.e(TAG, "login onFinish error:" + mActivity, e);
                    onLogin(false, null, newError(0, "login error"));
                }
            } else {
                onLogin(false, null, newError(0, brState.getMsg()));
            }
        }

        @Override
        public void onPayFinished(BRSdkState brState, BRSdkPay brPay) {
            Log.e(TAG, "onPayFinished:" + brState.getCode() + " -- msg:" + brState.getMsg());
            if (brState.getCode() == BRSdkState.Code.success) {
                // The order id comes from the order saved by the latest pay call, not from brPay,
                // so it reflects whichever order was stored last.
                onPay(true, mProxyPay.getFx_order_id(), newError(1, "pay success"));
            } else {
                onPay(false, mProxyPay.getFx_order_id(), newError(0, brState.getMsg()));
            }
        }

        @Override
        public void onUpRoleFinished(BRSdkState brState, BRSdkRole brRole) {
            if (brState.getCode() == BRSdkState.Code.success) {
                // The base class's mProxyRole is reported back, not the BRSdkRole that was sent.
                onUpdateRole(true, mProxyRole, newError(1, "update role success"));
            } else {
                Log.e(TAG, brState.getMsg() + "..." + brState.getCode());
                onUpdateRole(false, mProxyRole, newError(0, brState.getMsg()));
            }
        }

        @Override
        public void onLogoutFinished(BRSdkState brState) {
            if (brState.getCode() == BRSdkState.Code.success) {
                // Success carries an empty message; failure uses a fixed message rather than the
                // SDK's.
                onLogout(true, newError(1, ""));
            } else {
                onLogout(false, newError(0, "注销失败"));
            }
        }

        @Override
        public void onExitFinished(BRSdkState brState) {
            // Only success quits, with the same finish-then-exit order as a refused protocol;
            // cancel and every other code leave the game running untouched.
            if (brState.getCode() == BRSdkState.Code.success) {
                if (mActivity != null && !mActivity.isFinishing()) {
                    mActivity.finish();
                }
                System.exit(0);
            } else if (brState.getCode() == BRSdkState.Code.cancel) {
            } else {

            }
        }

    };

    @Override
    public boolean protocol() {
        Log.e(TAG, "protocol:");
        // Returns true at once; the user's decision arrives later in onProtocolEnd.
        BRSdkApi.getInstance().showProtocol();
        return true;
    }

    @Override
    public void initSDK(Context context) {
        Log.e(TAG, "initSDK:");
        // Two permissions are requested, each with a title and message shown to the user; the
        // trailing true is passed to the SDK as is.
        BRSdkApi.getInstance()
                .onPermission(new BRUIPermission.Permission[]{
                                new BRUIPermission.Permission()
                                        .setTitle("设备标识").setMessage("用于游戏性能追踪").setPermission(Manifest.permission.READ_PHONE_STATE),
                                new BRUIPermission.Permission()
                                        .setTitle("写入文件内容").setMessage("用于游戏资源的下载和更新").setPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        },
                        new BRValueListener<BRUIPermission.Permission[]>() {
                            @Override
                            public void onValue(BRUIPermission.Permission[] permissions) {
                                Log.e(TAG, "onPermission:");
                                // Init runs only after the permission prompt reports back; its
                                // result comes through onInitFinished.
                                BRSdkApi.getInstance().onInit();
                            }
                        }, true);
    }

    @Override
    public void login() {
        Log.e(TAG, "login yyyy mActivity:" + mActivity);
        // The result arrives in onLoginFinished.
        BRSdkApi.getInstance().onLogin();
    }

    @Override
    public void logout() {
        BRSdkApi.getInstance().onLogout();
    }

    @Override
    public void switchAccount() {
        // The flag is set before logging out; the logout result still reaches onLogoutFinished
        // like a normal logout.
        isSwitchAccount = true;
        BRSdkApi.getInstance().onLogout();
    }

    @Override
    public void updateRole(ProxyRole proxyRole) {
        // The base class is called first so it sees the role before it is converted and sent.
        super.updateRole(proxyRole);
        Log.e(TAG, "updateRole -- proxyRole:" + proxyRole.toString());
        String serverid = proxyRole.getServerid();//服务器id
        String servername = proxyRole.getServername();//服务端名称
        String rolename = proxyRole.getRolename();//游戏角色名称
        String roleid = proxyRole.getRoleid();//游戏角色id
        String rolelevel = proxyRole.getRolelevel();//游戏角色等级
        String rolebalance = proxyRole.getRolebalance();//游戏角色余额
        String viplevel = proxyRole.getViplevel();//主vip等级
        // The create time is the current time in whole seconds, not the role's real creation time;
        // for example 1700000000123 ms becomes "1700000000".
        String createTime = System.currentTimeMillis() / 1000 + "";
        String rolepower = proxyRole.getRolepower();//角色战力
        String partyname = proxyRole.getPartyname();//公会名称
        String partyid = proxyRole.getPartyid();//公会id
        String profession = proxyRole.getProfession();//角色职业
        String eventname = proxyRole.getEventname();//事件名称

        BRSdkRole brRole = new BRSdkRole();
        // A server id of "0" is replaced by a placeholder string; serverid must be non-null
        // because equals is called on it.
        brRole.setServerId(serverid.equals("0") ? "无" : serverid);
        brRole.setServerName(servername);
        brRole.setRoleId(roleid);
        brRole.setRoleName(rolename);
        brRole.setRoleLevel(rolelevel);
        brRole.setBalance(rolebalance);
        brRole.setVipLevel(viplevel);
        brRole.setRolePower(rolepower);
        brRole.setCreateTime(createTime);
        brRole.setPartyName(partyname);
        brRole.setPartyId(partyid);
        brRole.setProfession(profession);
        // Checks run in order and the first match wins, so a name matching both the create test
        // and a later test is classified as create; a null or empty name gives unknown, and a name
        // matching none gives other.
        if (!TextUtils.isEmpty(eventname)) {
            if (eventname.contains("创") || eventname.contains("建")) {//role create
                brRole.setRoleEvent(BRSdkRole.Event.create);
            } else if (eventname.contains("开") || eventname.contains("进")) {//role login\game start
                brRole.setRoleEvent(BRSdkRole.Event.online);
            } else if (eventname.contains("升级")) {//role levelup
                brRole.setRoleEvent(BRSdkRole.Event.levelUp);
            } else if (eventname.contains("退") || eventname.contains("销")) {//role logout\game exit
                brRole.setRoleEvent(BRSdkRole.Event.offline);
            } else {
                brRole.setRoleEvent(BRSdkRole.Event.other);
            }
        } else {
            brRole.setRoleEvent(BRSdkRole.Event.unknown);
        }

        // The SDK answers in onUpRoleFinished, which reports success or failure for the role.
        BRSdkApi.getInstance().onUpRole(brRole);
    }

    /**
     * Holds the order from the latest pay call; onPayFinished reads its order id, and a second pay
     * before the first finishes replaces it.
     */
    private ProxyPay mProxyPay;

    @Override
    public void pay(ProxyRole proxyRole, ProxyPay proxyPay) {
        Log.e(TAG, "pay -- proxyRole:" + proxyRole.toString());
        Log.e(TAG, "pay -- proxyPay:" + proxyPay.toString());
        // Saved before the SDK call so the result callback can report the same order id.
        mProxyPay = proxyPay;
        // price in cents
        // Rounded to the nearest cent, so an order amount of 0.57 becomes "57".
        String price = Math.round(proxyPay.getOrder_amount() * 100.0) + "";
        Log.e(TAG, "pay -- price:" + price);
        String goodsname = proxyPay.getGoods_name();//商品名称
        // The count is concatenated into a string, as the SDK setters take strings.
        String goodscount = proxyPay.getGamecount() + "";//游戏币个数或者道具个数
        String goodsdesc = proxyPay.getGoods_desc();//商品描述
        String goodsid = proxyPay.getGoods_id();//商品id
        String serverid = proxyRole.getServerid();//服务器id
        String servername = proxyRole.getServername();//服务端名称
        String rolename = proxyRole.getRolename();//游戏角色名称
        String roleid = proxyRole.getRoleid();//游戏角色id
        String rolelevel = proxyRole.getRolelevel();//游戏角色等级
        String rolebalance = proxyRole.getRolebalance();//游戏角色余额
        String partyid = proxyRole.getPartyid();//游戏角色所在帮会id
        String partyname = proxyRole.getPartyname();//游戏角色所在帮会名称
        String viplevel = proxyRole.getViplevel();//主vip等级
        String rolepower = proxyRole.getRolepower();//角色战力
        String profession = proxyRole.getProfession();//角色职业

        BRSdkPay brPay = new BRSdkPay();
        // The proxy's order id travels with the payment as its ext info.
        brPay.setExtInfo(proxyPay.getFx_order_id());

        brPay.setProductId(goodsid);
        brPay.setProductName(goodsname);
        brPay.setProductDesc(goodsdesc);
        brPay.setProductCount(goodscount);
        brPay.setProductPrice(price);

        // Currency name and exchange rate are sent as empty strings rather than left unset.
        brPay.setCurrencyName("");
        brPay.setExchangeRate("");

        brPay.setRoleId(roleid);
        brPay.setRoleName(rolename);
        brPay.setServerId(serverid);
        brPay.setServerName(servername);
        brPay.setRoleLevel(rolelevel);
        brPay.setBalance(rolebalance);
        brPay.setVipLevel(viplevel);
        brPay.setRolePower(rolepower);
        brPay.setPartyName(partyname);
        brPay.setPartyId(partyid);
        brPay.setProfession(profession);

        // The outcome comes back through onPayFinished.
        BRSdkApi.getInstance().onPay(brPay);
    }

    @Override
    public boolean exit() {
        // Returning true reports that exit is handled here; the process only quits later, in
        // onExitFinished, when the SDK reports success.
        BRSdkApi.getInstance().onExit();
        return true;
    }

    @Override
    public void onAppCreate(Application application) {
        super.onAppCreate(application);
        Log.e(TAG, "onAppCreate:");

        // This is the only place the listener is registered, so results of earlier SDK calls have
        // no handler.
        BRSdkApi.getInstance().setEventListener(brEventListener);
    }

    @Override
    public void attachBaseContext(Application application, Context context) {

    }

    @Override
    public void onActivityStart() {
        // Only logs the current activity; no SDK call is made on start.
        Log.e(TAG, "onActivityStart:" + mActivity);

    }

    @Override
    public void onActivityRestart() {
    }

    @Override
    public void onActivityResume() {
    }

    @Override
    public void onActivityPause() {
    }

    @Override
    public void onActivityStop() {

    }

    @Override
    public void onActivityDestroy() {
        super.onActivityDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void onActivityConfigurationChanged(Configuration newConfig) {
        super.onActivityConfigurationChanged(newConfig);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // Forwarded so the SDK's own permission prompt receives the grant results it asked for.
        BRSdkApi.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwarded so screens launched by the SDK get their results back.
        BRSdkApi.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onConfigurationChanged(Application application, Configuration newConfig) {

    }

    @Override
    public void onTerminate(Application application) {

    }

    @Override
    public void showFloat(boolean show) {

    }
}
