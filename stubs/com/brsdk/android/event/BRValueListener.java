// Stand-in for the channel SDK: receives one value, such as the permissions that were granted.
package com.brsdk.android.event;

public interface BRValueListener<T> {
    void onValue(T value);
}
