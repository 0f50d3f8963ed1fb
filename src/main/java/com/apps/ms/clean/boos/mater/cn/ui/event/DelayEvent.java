/*
 * Carries one delay value; the only constructor always overwrites the 1000 default.
 */
package com.apps.ms.clean.boos.mater.cn.ui.event;

public class DelayEvent {

    private long time=1000;

    public DelayEvent(long time) {
        this.time = time;
    }

    public long getTime() {
        return time;
    }
}
