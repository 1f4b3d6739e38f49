// Stand-in for the game's proxy layer, which is served nowhere: it loads a plug-in such as Manager and hands
// the plug-in's results to the game.
package com.norriria.proxy;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

public abstract class ThirdProxyManager {
    /** Receives each result; data is the login info, the order id or the role, else null. */
    public interface Listener {
        void onResult(String action, boolean success, Object data, String error);
    }

    protected Activity mActivity;
    protected ProxyRole mProxyRole;
    private Listener listener;

    public void setListener(Listener listener) { this.listener = listener; }

    public void onActivityCreate(Activity activity) { mActivity = activity; }

    public abstract boolean protocol();
    public abstract void initSDK(Context context);
    public abstract void login();
    public abstract void logout();
    public abstract void switchAccount();

    public void updateRole(ProxyRole proxyRole) { mProxyRole = proxyRole; }

    public abstract void pay(ProxyRole proxyRole, ProxyPay proxyPay);
    public abstract boolean exit();

    public void onAppCreate(Application application) { }

    public abstract void attachBaseContext(Application application, Context context);
    public abstract void onActivityStart();
    public abstract void onActivityRestart();
    public abstract void onActivityResume();
    public abstract void onActivityPause();
    public abstract void onActivityStop();

    public void onActivityDestroy() { }

    public void onNewIntent(Intent intent) { }

    public void onActivityConfigurationChanged(Configuration newConfig) { }

    public void onWindowFocusChanged(boolean hasFocus) { }

    public abstract void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
    public abstract void onActivityResult(int requestCode, int resultCode, Intent data);
    public abstract void onConfigurationChanged(Application application, Configuration newConfig);
    public abstract void onTerminate(Application application);
    public abstract void showFloat(boolean show);

    protected String newError(int code, String msg) { return code + ":" + msg; }

    protected void onProtocol(boolean success) { result("protocol", success, null, null); }

    protected void onInit(boolean success, String error) { result("init", success, null, error); }

    protected void onLogin(boolean success, ProxyLoginInfo loginInfo, String error) { result("login", success, loginInfo, error); }

    protected void onPay(boolean success, String orderId, String error) { result("pay", success, orderId, error); }

    protected void onUpdateRole(boolean success, ProxyRole proxyRole, String error) { result("updateRole", success, proxyRole, error); }

    protected void onLogout(boolean success, String error) { result("logout", success, null, error); }

    private void result(String action, boolean success, Object data, String error) {
        if (listener != null) {
            listener.onResult(action, success, data, error);
        }
    }
}
