/*
 * Injects fields into an object by loading a class named after the object's class plus the
 * "$$ARouter$$Autowired" suffix, creating it reflectively and calling its inject. Instances are
 * kept in a 66-entry LRU cache keyed by class name, and classes whose lookup or injection threw
 * are remembered and skipped later. init must run before autowire because it creates both
 * collections.
 */
package com.app.mobile1;

import android.content.Context;
import android.util.LruCache;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.service.AutowiredService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/arouter/service/autowired")
public  class ArouterAutowiredService implements AutowiredService {

    public  LruCache<String, ISyringe> syringeCache;
    public  List<String> failedClasses;

    @Override
    public void autowire(Object object) {
        String className = object.getClass().getName();
        try {
            // A class in failedClasses is never retried, even if the failure came from inject
            // rather than from the lookup.
            if (!failedClasses.contains(className)) {
                ISyringe syringeInstance =  syringeCache.get(className);
                if (syringeInstance == null) {
                    syringeInstance = (ISyringe) Class.forName(object.getClass().getName() + "$$ARouter$$Autowired").getConstructor().newInstance();
                }
                syringeInstance.inject(object);
                syringeCache.put(className, syringeInstance);
            }
        } catch (Exception e) {
            // Any exception ends the call quietly, so the object is left with whatever fields were
            // set before the failure.
            failedClasses.add(className);
        }
    }

    /**
     * Init, it will be called before first using.
     */
    @Override
    public void init(Context context) {
        syringeCache = new LruCache<>(66);
        failedClasses = new ArrayList<>();
    }
}
