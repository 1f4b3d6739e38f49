/*
 * Checks Manager under Robolectric, one job per test, from two sides: what reached BRSdkApi
 * through its last* and requested fields, and the results Manager reports to the listener, kept in
 * order as [action, success, data, error] lists. BRSdkApi is a process-wide singleton, so setUp
 * resets each of its public fields before building a fresh activity and Manager. Without that
 * reset, an answer or paid flag set by one test would leak into the next. Error strings are
 * checked in code:msg form, with 1 on success and 0 on failure.
 */
package com.norriria.usrcck;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;

import com.brsdk.android.bean.BRSdkPay;
import com.brsdk.android.bean.BRSdkRole;
import com.brsdk.android.bean.BRSdkRole.Event;
import com.brsdk.android.bean.BRSdkState.Code;
import com.brsdk.android.core.BRSdkApi;
import com.norriria.proxy.ProxyLoginInfo;
import com.norriria.proxy.ProxyPay;
import com.norriria.proxy.ProxyRole;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ManagerTest {
    private final BRSdkApi sdk = BRSdkApi.getInstance();
    /**
     * Each listener call is stored as a four-element list, so a whole result compares equal to
     * asList(action, success, data, error).
     */
    private final List<List<Object>> results = new ArrayList<>();
    private Activity activity;
    private Manager manager;

    @Before
    public void setUp() {
        sdk.answer = Code.success;
        sdk.paid = false;
        sdk.requested = null;
        sdk.lastRole = null;
        sdk.lastPay = null;
        sdk.lastRequestCode = sdk.lastResultCode = 0;
        // setup() takes the activity through create, start and resume, so Manager gets a live
        // activity.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        manager = new Manager();
        manager.setListener((action, success, data, error) -> results.add(asList(action, success, data, error)));
        manager.onAppCreate(activity.getApplication());
        manager.onActivityCreate(activity);
    }

    /**
     * If no result was reported, get(-1) throws IndexOutOfBoundsException, which is how a missing
     * callback fails a test.
     */
    private List<Object> last() {
        return results.get(results.size() - 1);
    }

    /**
     * Fills every field that the role and pay tests read back and leaves rolebalance and rolepower
     * null.
     */
    private static ProxyRole role(String serverid, String eventname) {
        ProxyRole role = new ProxyRole();
        role.setServerid(serverid);
        role.setServername("S1");
        role.setRolename("Hero");
        role.setRoleid("r1");
        role.setRolelevel("5");
        role.setViplevel("2");
        role.setPartyname("Guild");
        role.setPartyid("g1");
        role.setProfession("mage");
        role.setEventname(eventname);
        return role;
    }

    @Test
    public void protocolAccepted() {
        assertTrue(manager.protocol());
        assertEquals(asList("protocol", true, null, null), last());
    }

    @Test
    public void initWaitsForThePermissionAnswer() {
        manager.initSDK(activity);
        // BRSdkApi.onPermission only stores the request and its listener, so nothing is reported
        // until the permission answer comes in.
        assertTrue(results.isEmpty());
        assertEquals(asList(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE),
                asList(sdk.requested[0].permission, sdk.requested[1].permission));
        // Only READ_PHONE_STATE is answered (0 is PERMISSION_GRANTED). BRSdkApi drops the
        // unanswered WRITE_EXTERNAL_STORAGE from the granted list, yet init is still expected to
        // succeed.
        manager.onRequestPermissionsResult(1, new String[]{Manifest.permission.READ_PHONE_STATE}, new int[]{0});
        assertEquals(asList("init", true, null, "1:init success"), last());
    }

    @Test
    public void loginHandsBackTheTokenAsUid() {
        manager.login();
        ProxyLoginInfo first = (ProxyLoginInfo) last().get(2);
        manager.login();
        ProxyLoginInfo second = (ProxyLoginInfo) last().get(2);
        assertEquals(asList("login", true, second, "1:login success"), last());
        // The token is a random UUID, whose string form is 36 characters: 32 hex digits and 4
        // hyphens. Two logins giving different uids shows that uid follows the token.
        assertEquals(asList("{}", 36), asList(first.getExt(), first.getUid().length()));
        assertNotEquals(first.getUid(), second.getUid());
        // On cancel, BRSdkApi passes a null user and the message "cancel", so data is expected to
        // be null and the error "0:cancel".
        sdk.answer = Code.cancel;
        manager.login();
        assertEquals(asList("login", false, null, "0:cancel"), last());
    }

    @Test
    public void logoutAndSwitchAccount() {
        manager.logout();
        manager.switchAccount();
        // switchAccount is expected to report under "logout" too. The success message is expected
        // to be empty and the failure one fixed text, not the SDK's own message.
        assertEquals(asList(asList("logout", true, null, "1:"), asList("logout", true, null, "1:")), results);
        sdk.answer = Code.fail;
        manager.logout();
        assertEquals(asList("logout", false, null, "0:注销失败"), last());
    }

    @Test
    public void roleReportReachesTheSdk() {
        ProxyRole role = role("0", "进入游戏");
        // The bounds are taken in whole seconds on both sides of the call, so createTime must be a
        // Unix time in seconds set during updateRole.
        long before = System.currentTimeMillis() / 1000;
        manager.updateRole(role);
        BRSdkRole sent = sdk.lastRole;
        // The server id "0" is expected to reach the SDK as "无", while the other fields pass
        // through unchanged.
        assertEquals(asList("无", "S1", "r1", "Hero", "5", "2", "Guild", "g1", "mage"), asList(sent.serverId,
                sent.serverName, sent.roleId, sent.roleName, sent.roleLevel, sent.vipLevel, sent.partyName,
                sent.partyId, sent.profession));
        long created = Long.parseLong(sent.createTime);
        assertTrue(created >= before && created <= System.currentTimeMillis() / 1000);
        // ProxyRole does not override equals, so this checks that the same role object is handed
        // back.
        assertEquals(asList("updateRole", true, role, "1:update role success"), last());
    }

    @Test
    public void roleEventRules() {
        // The two arrays pair up by index, and names[i] in the assert message shows which name
        // failed; null and the empty string both map to unknown.
        String[] names = {"创建角色", "进入升级", "升级", "退出", "聊天", null, ""};
        Event[] events = {Event.create, Event.online, Event.levelUp, Event.offline, Event.other, Event.unknown,
                Event.unknown};
        for (int i = 0; i < names.length; i++) {
            manager.updateRole(role("1", names[i]));
            assertEquals(names[i], events[i], sdk.lastRole.roleEvent);
        }
    }

    @Test
    public void payIsUnpaidUntilTheTestPays() {
        ProxyPay order = new ProxyPay();
        order.setOrder_amount(6.0);
        order.setGamecount(60);
        order.setGoods_id("gem60");
        order.setFx_order_id("o-1");
        manager.pay(role("7", "充值"), order);
        BRSdkPay sent = sdk.lastPay;
        // 6.0 is expected as "600", the amount scaled by 100. extInfo carries fx_order_id,
        // productCount is gamecount as text, and currency name and rate are empty.
        assertEquals(asList("600", "o-1", "", "", "gem60", "60", "7", "r1", "Hero", "5", "mage"),
                asList(sent.productPrice, sent.extInfo, sent.currencyName, sent.exchangeRate, sent.productId,
                        sent.productCount, sent.serverId, sent.roleId, sent.roleName, sent.roleLevel, sent.profession));
        // Unless paid is set, BRSdkApi answers fail with "unpaid", and the order id is still
        // handed back as data.
        assertEquals(asList("pay", false, "o-1", "0:unpaid"), last());
        sdk.paid = true;
        manager.pay(role("7", "充值"), order);
        assertEquals(asList("pay", true, "o-1", "1:pay success"), last());
        // 0.57 * 100 is 56.99999999999999 in double, so "57" requires rounding rather than
        // truncation.
        order.setOrder_amount(0.57);
        manager.pay(role("7", "充值"), order);
        assertEquals("57", sdk.lastPay.productPrice);
    }

    @Test
    public void exitCancelledKeepsTheGameUp() {
        sdk.answer = Code.cancel;
        // exit() is expected to return true even though the player cancelled.
        assertTrue(manager.exit());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void activityResultIsForwarded() {
        // A null Intent is passed through, and only the two codes are recorded.
        manager.onActivityResult(7, Activity.RESULT_OK, null);
        assertEquals(asList(7, Activity.RESULT_OK), asList(sdk.lastRequestCode, sdk.lastResultCode));
    }
}
