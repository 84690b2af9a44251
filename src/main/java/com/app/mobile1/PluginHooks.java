package com.app.mobile1;

/**
 * The subscribe hook of SingleSourceBase. No hook is installed, so the observer passes through.
 */
public final class PluginHooks {

    private PluginHooks() {
    }

    public static <T> SingleObserver<? super T> onSubscribe(SingleSourceBase<T> source, SingleObserver<? super T> observer) {
        return observer;
    }
}
