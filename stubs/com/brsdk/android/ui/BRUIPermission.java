// Stand-in for the channel SDK: the permissions it asks the player for, each with a title and a reason.
package com.brsdk.android.ui;

public class BRUIPermission {
    public static class Permission {
        public String title, message, permission;

        public Permission setTitle(String title) {
            this.title = title;
            return this;
        }

        public Permission setMessage(String message) {
            this.message = message;
            return this;
        }

        public Permission setPermission(String permission) {
            this.permission = permission;
            return this;
        }
    }
}
