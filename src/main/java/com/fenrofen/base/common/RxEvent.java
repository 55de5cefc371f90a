/*
 * Holds the event classes posted on RxBus. Each event is an immutable value, built once and read
 * by the listeners that receive it.
 */
package com.fenrofen.base.common;

/**
 * Events sent through RxBus.
 */
public class RxEvent {

    /**
     * The device list should be loaded again from the server.
     */
    public static class RefreshDevices {
        private final boolean refresh;

        public RefreshDevices(boolean refresh) {
            this.refresh = refresh;
        }

        public boolean isRefresh() {
            return refresh;
        }
    }
}
