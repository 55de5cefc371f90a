/*
 * Keeps a list of listeners and delivers each posted object to all of them on the main thread.
 * Listeners may register from any thread. The copy-on-write list lets a listener unregister itself
 * during delivery without breaking the loop.
 */
package com.fenrofen.base.common;

import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * An app-wide event bus. Events are handed to the registered listeners on the main thread: at
 * once when posted from it, otherwise through the main looper.
 */
public class RxBus {
    private static RxBus instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Duplicates are allowed: a listener registered twice receives each event twice, and
     * unregister removes one entry.
     */
    private final List<OnEventListener> listeners = new CopyOnWriteArrayList<>();

    public interface OnEventListener {
        void onEvent(Object event);
    }

    public static synchronized RxBus getInstance() {
        if (instance == null) {
            instance = new RxBus();
        }
        return instance;
    }

    public void register(OnEventListener listener) {
        listeners.add(listener);
    }

    public void unregister(OnEventListener listener) {
        listeners.remove(listener);
    }

    public void post(Object event) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            for (OnEventListener listener : listeners) {
                listener.onEvent(event);
            }
        } else {
            // Re-posts itself on the main thread, where the check above then delivers the event;
            // events posted from one background thread arrive in order.
            mainHandler.post(() -> post(event));
        }
    }
}
