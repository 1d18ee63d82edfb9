package com.garneto.app1.information.ui.detail;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the detail screens that are alive: a screen joins when it starts and leaves by itself
 * when it is destroyed.
 */
public class LifecycleAutoManager {
    private static final List<LifecycleOwner> hosts = new ArrayList<>();

    public static void join(LifecycleOwner host) {
        if (host == null || hosts.contains(host)) {
            return;
        }
        hosts.add(host);
        host.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                hosts.remove(source);
            }
        });
    }
}
