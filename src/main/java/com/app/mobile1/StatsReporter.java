package com.app.mobile1;

import android.app.Application;
import android.content.Context;

import java.util.Map;

/**
 * A channel's install-attribution reporter: configured once, then told of registrations,
 * activations and session events.
 */
public interface StatsReporter {

    void init(Application app, Map<String, String> configData);

    void onRegister(Context context, String eventKey, Map<String, String> eventData, String eventScene);

    void onActive(Context context, String eventKey, Map<String, String> eventData, String eventScene);

    void onSessionEvent(Context context, String eventKey, Map<String, String> eventData, String eventScene);
}
