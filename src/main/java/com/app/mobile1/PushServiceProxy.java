/*
 * Lazily created singleton that forwards init and destroy to a delegate. The delegate is created
 * by reflection from a class name. If that fails, the delegate stays null and both calls do
 * nothing.
 */
package com.app.mobile1;

import android.app.Application;

public class PushServiceProxy implements AppInitializer2 {

    public AppInitializer2 delegate;

    private PushServiceProxy(){
        if (delegate == null) {
            delegate = (AppInitializer2) createDelegate();
        }
    }

    public static class InstanceHolder{
        /**
         * The holder class is initialized on first access to INSTANCE, which makes creation lazy
         * and happen only once.
         */
        public static final PushServiceProxy INSTANCE = new PushServiceProxy();
    }

    public static PushServiceProxy getInstance(){
        return InstanceHolder.INSTANCE;
    }

    @Override
    public void init(Application context) {
        if (delegate != null) {
            delegate.init(context);
        }

    }

    @Override
    public void destroy() {
        if (delegate != null) {
            delegate.destroy();
        }
    }

    public final Object createDelegate(){
        try {
            // The named class needs an accessible no-argument constructor. Any failure is printed
            // and results in a null delegate.
            return Class.forName("com.yb.jpush.push.impl.PushProxyImpl").getDeclaredConstructor().newInstance();
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }
}
