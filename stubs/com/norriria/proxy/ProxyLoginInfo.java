// Stand-in for the game's proxy layer: the login that a plug-in hands back to the game.
package com.norriria.proxy;

public class ProxyLoginInfo {
    private String uid;
    private String ext;

    public String getUid() { return uid; }
    public void setUid(String uid) { this.uid = uid; }
    public String getExt() { return ext; }
    public void setExt(String ext) { this.ext = ext; }

    @Override
    public String toString() {
        return "ProxyLoginInfo{uid=" + uid + ", ext=" + ext + "}";
    }
}
