package com.apps.ms.clean.boos.mater.cn.ui.event;

/**
 * Holds a single int type, which only the constructor sets.
 */
public class BatteryEvent {


    private int type;


    public BatteryEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }


}
