// Stand-in for the channel SDK's entry point (sign-in and billing, not rebuilt): each call answers at once
// through the BREventListener with `answer`; pay answers unpaid unless a test sets `paid`.
package com.brsdk.android.core;

import android.content.Intent;
import android.content.pm.PackageManager;

import com.brsdk.android.bean.BRSdkPay;
import com.brsdk.android.bean.BRSdkRole;
import com.brsdk.android.bean.BRSdkState;
import com.brsdk.android.bean.BRSdkUser;
import com.brsdk.android.event.BREventListener;
import com.brsdk.android.event.BRValueListener;
import com.brsdk.android.ui.BRUIPermission.Permission;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

public class BRSdkApi {
    private static final BRSdkApi INSTANCE = new BRSdkApi();

    public BRSdkState.Code answer = BRSdkState.Code.success;
    public boolean paid;
    public Permission[] requested;
    public BRSdkRole lastRole;
    public BRSdkPay lastPay;
    public int lastRequestCode, lastResultCode;
    private BREventListener listener;
    private BRValueListener<Permission[]> permissionListener;

    public static BRSdkApi getInstance() { return INSTANCE; }

    public void setEventListener(BREventListener listener) { this.listener = listener; }

    private BRSdkState state() { return new BRSdkState(answer, answer.name()); }

    public void showProtocol() { listener.onProtocolEnd(state()); }

    /** Keeps the request until Android's answer comes through onRequestPermissionsResult. */
    public void onPermission(Permission[] permissions, BRValueListener<Permission[]> permissionListener, boolean must) {
        this.requested = permissions;
        this.permissionListener = permissionListener;
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (permissionListener == null) return;
        List<String> answered = Arrays.asList(permissions);
        List<Permission> granted = new ArrayList<>();
        for (Permission permission : requested) {
            int i = answered.indexOf(permission.permission);
            if (i >= 0 && grantResults[i] == PackageManager.PERMISSION_GRANTED) granted.add(permission);
        }
        permissionListener.onValue(granted.toArray(new Permission[0]));
        permissionListener = null;
    }

    public void onInit() { listener.onInitFinished(state()); }

    public void onLogin() {
        boolean success = answer == BRSdkState.Code.success;
        listener.onLoginFinished(state(), success ? new BRSdkUser(UUID.randomUUID().toString()) : null);
    }

    public void onLogout() { listener.onLogoutFinished(state()); }

    public void onUpRole(BRSdkRole role) {
        lastRole = role;
        listener.onUpRoleFinished(state(), role);
    }

    public void onPay(BRSdkPay pay) {
        lastPay = pay;
        listener.onPayFinished(paid ? state() : new BRSdkState(BRSdkState.Code.fail, "unpaid"), pay);
    }

    public void onExit() { listener.onExitFinished(state()); }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        lastRequestCode = requestCode;
        lastResultCode = resultCode;
    }
}
