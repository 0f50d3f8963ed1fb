/*
 * Empty marker event; GuideFragment posts it on the default EventBus.
 */
package com.apps.ms.clean.boos.mater.cn.ui.event;

public class GuideEvent {
    public GuideEvent() {

    }
}
