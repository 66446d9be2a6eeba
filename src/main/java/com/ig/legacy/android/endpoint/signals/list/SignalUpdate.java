/*
 * One entry in a signal's update history: the update text and its time as a primitive long, which
 * reads 0 until set.
 */
package com.ig.legacy.android.endpoint.signals.list;

public class SignalUpdate {

    private String update;
    private long updateTime;

    public SignalUpdate() {
    }

    public String getUpdate() {
        return update;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdate(String update) {
        this.update = update;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
