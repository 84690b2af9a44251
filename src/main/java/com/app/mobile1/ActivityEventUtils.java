package com.app.mobile1;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.fennevo.mobile.kqd2.model.entity.FinishMatchEvent;
import com.jeremyliao.liveeventbus.LiveEventBus;

/**
 * Events between screens, carried on LiveEventBus.
 */
public class ActivityEventUtils {
    public static final String KEY_FINISH_MATCH = "KEY_FINISH_MATCH_EVENT";

    public static void post(FinishMatchEvent event) {
        LiveEventBus.get(KEY_FINISH_MATCH, FinishMatchEvent.class).post(event);
    }

    public static void observeFinishMatch(LifecycleOwner owner, Observer<FinishMatchEvent> observer) {
        LiveEventBus.get(KEY_FINISH_MATCH, FinishMatchEvent.class).observe(owner, observer);
    }
}
