/*
 * Wraps one LiveEventBus channel, keyed by a fixed string and typed to FinishMatchEvent. Senders
 * post through one method and screens observe through the other, so neither side repeats the key.
 * Observers are bound to a LifecycleOwner, so delivery follows that owner's lifecycle.
 */
package com.garneto.app1.material.util;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garneto.app1.material.model.entity.FinishMatchEvent;

public class EventUtil {
    /**
     * Both methods must use this same key and class; if either changed alone, posts would go to a
     * channel nobody observes.
     */
    private static final String KEY_FINISH_MATCH_SELECT = "KEY_FINISH_MATCH_SELECT";

    public static void postFinishMatchEvent(FinishMatchEvent finishMatchEvent) {
        LiveEventBus.get(KEY_FINISH_MATCH_SELECT, FinishMatchEvent.class).post(finishMatchEvent);
    }

    public static void observeFinishMatchEvent(LifecycleOwner owner, Observer<FinishMatchEvent> observer) {
        LiveEventBus.get(KEY_FINISH_MATCH_SELECT, FinishMatchEvent.class).observe(owner, observer);
    }
}
