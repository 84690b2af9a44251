package com.app.mobile1;

/**
 * createMediaSource ignores type and always forwards to factory.a().
 */
public final class DelegatingCallFactory implements SourceFactoryProvider {

    public final mo0.a factory;

    public DelegatingCallFactory(mo0.a factory) {
        this.factory = factory;
    }

    @Override
    public mo0 createMediaSource(int type) {
        return factory.a();
    }
}
