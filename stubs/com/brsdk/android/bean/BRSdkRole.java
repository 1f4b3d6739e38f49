// Stand-in for the channel SDK: a role report.
package com.brsdk.android.bean;

public class BRSdkRole extends BRSdkRoleInfo {
    public enum Event { create, online, levelUp, offline, other, unknown }

    public String createTime;
    public Event roleEvent;

    public void setCreateTime(String createTime) { this.createTime = createTime; }
    public void setRoleEvent(Event roleEvent) { this.roleEvent = roleEvent; }
}
