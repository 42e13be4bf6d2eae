// Stand-in for EventBus 2 (de.greenrobot.event, shrunk names): hands events on to EventBus 3's default bus.
package de.greenrobot.event;

public class EventBus {
    private static final EventBus DEFAULT = new EventBus();

    /**
     * The default bus.
     */
    public static EventBus b() {
        return DEFAULT;
    }

    /**
     * Posts the event to org.greenrobot.eventbus's default bus.
     */
    public void b(Object event) {
        org.greenrobot.eventbus.EventBus.getDefault().post(event);
    }
}
