// Stand-in for the channel SDK: the user that a login hands back.
package com.brsdk.android.bean;

public class BRSdkUser {
    private final String token;

    public BRSdkUser(String token) {
        this.token = token;
    }

    public String getToken() { return token; }
}
