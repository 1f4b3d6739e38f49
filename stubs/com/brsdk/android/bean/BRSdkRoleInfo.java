// Stand-in for the channel SDK: the role fields that a role report and an order both carry.
package com.brsdk.android.bean;

abstract class BRSdkRoleInfo {
    public String roleId, roleName, serverId, serverName, roleLevel, balance, vipLevel, rolePower, partyName, partyId,
            profession;

    public void setRoleId(String roleId) { this.roleId = roleId; }
    public void setRoleName(String roleName) { this.roleName = roleName; }
    public void setServerId(String serverId) { this.serverId = serverId; }
    public void setServerName(String serverName) { this.serverName = serverName; }
    public void setRoleLevel(String roleLevel) { this.roleLevel = roleLevel; }
    public void setBalance(String balance) { this.balance = balance; }
    public void setVipLevel(String vipLevel) { this.vipLevel = vipLevel; }
    public void setRolePower(String rolePower) { this.rolePower = rolePower; }
    public void setPartyName(String partyName) { this.partyName = partyName; }
    public void setPartyId(String partyId) { this.partyId = partyId; }
    public void setProfession(String profession) { this.profession = profession; }
}
