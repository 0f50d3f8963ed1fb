package com.apps.ms.clean.boos.mater.cn.ui.event;

/**
 * Holds a single int TYPE, which only the constructor sets.
 */
public class batteryN {


    private int TYPE;


    public batteryN(int TYPE) {
        this.TYPE = TYPE;
    }

    public int getTYPE() {
        return TYPE;
    }


}
