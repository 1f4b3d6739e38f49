/*
 * Runs Manager through one whole session under Robolectric, in the order a game calls it, and
 * prints each reported result instead of asserting anything. The lifecycle calls come first so
 * that Manager holds the application and activity before any SDK job. The permission answer is fed
 * in by hand right after initSDK, because ManagerTest expects init to be reported only once that
 * answer arrives.
 */
package com.norriria.usrcck;

import android.app.Activity;
import android.content.pm.PackageManager;

import com.brsdk.android.bean.BRSdkState;
import com.brsdk.android.core.BRSdkApi;
import com.norriria.proxy.ProxyPay;
import com.norriria.proxy.ProxyRole;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Plays the game's part: loads Manager as the proxy layer does and calls each job in a game's order. */
@RunWith(RobolectricTestRunner.class)
public class ManagerExample {
    @Test
    public void run() {
        // Sends android.util.Log output to standard out, so log lines show up between the printed
        // RESULT lines.
        ShadowLog.stream = System.out;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Manager manager = new Manager();
        manager.setListener((action, success, data, error) ->
                System.out.println("RESULT " + action + " success=" + success + " data=" + data + " error=" + error));

        manager.onAppCreate(activity.getApplication());
        manager.onActivityCreate(activity);
        manager.protocol();
        manager.initSDK(activity);
        manager.onRequestPermissionsResult(1,
                new String[]{"android.permission.READ_PHONE_STATE", "android.permission.WRITE_EXTERNAL_STORAGE"},
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        manager.login();

        ProxyRole role = new ProxyRole();
        role.setServerid("1");
        role.setServername("S1");
        role.setRoleid("r100");
        role.setRolename("Hero");
        role.setRolelevel("1");
        role.setEventname("创建角色");
        manager.updateRole(role);

        ProxyPay order = new ProxyPay();
        order.setOrder_amount(6.0);
        order.setGamecount(60);
        order.setGoods_id("gem60");
        order.setGoods_name("60 gems");
        order.setFx_order_id("order-1");
        manager.pay(role, order);

        manager.switchAccount();
        manager.logout();
        // With cancel as the SDK's answer, ManagerTest expects exit() to return true and the
        // activity not to finish, and the printed line shows both.
        BRSdkApi.getInstance().answer = BRSdkState.Code.cancel;
        System.out.println("exit() returned " + manager.exit() + "; activity finishing: " + activity.isFinishing());
    }
}
