/*
 * Singleton wrapper over EventBus.getDefault() for registering, unregistering and posting events.
 * It keeps no state besides its own instance, so every call reaches the same default bus.
 */
package com.almevan.team_common.util;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

/**
 * EventBus 封装，所有事件都经过默认的 EventBus 实例
 */
public class EventBusUtils {

    private static volatile EventBusUtils instance;

    private EventBusUtils() {
    }

    /**
     * Double-checked locking on a volatile field creates the single instance once, even when
     * several threads call this at the same time.
     */
    public static EventBusUtils getIntance() {
        if (instance == null) {
            synchronized (EventBusUtils.class) {
                if (instance == null) {
                    instance = new EventBusUtils();
                }
            }
        }
        return instance;
    }

    /**
     * A second registration of the same subscriber is skipped instead of throwing.
     */
    public void register(Object subscriber) {
        // A null subscriber is ignored, as is one that is already registered.
        if (subscriber == null || EventBus.getDefault().isRegistered(subscriber)) {
            return;
        }
        try {
            EventBus.getDefault().register(subscriber);
        } catch (EventBusException e) {
            // Thrown for a class without any @Subscribe method.
            LogUtil.e("EventBusUtils", e.getMessage());
        }
    }

    public void unregister(Object subscriber) {
        // A null or unregistered subscriber is skipped, so calling this twice is harmless.
        if (subscriber != null && EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    /**
     * 发送事件
     */
    public void eventSendMsg(Object event) {
        EventBus.getDefault().post(event);
    }

    /**
     * 发送粘性事件，后注册的订阅者也会收到最近一次的事件
     */
    public void eventSendStickyMsg(Object event) {
        // EventBus keeps the last sticky event of each class, so a subscriber registered later
        // with sticky delivery gets it on registration.
        EventBus.getDefault().postSticky(event);
    }
}
