package com.apps.ms.clean.boos.mater.cn.ui.event;

public class DelayEvent {

    /**
     * The constructor always overwrites this 1000 initializer, so it never takes effect.
     */
    private long tiem=1000;

    public DelayEvent(long tiem) {
        this.tiem = tiem;
    }

    public long getTiem() {
        return tiem;
    }
}
