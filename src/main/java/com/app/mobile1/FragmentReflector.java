package com.app.mobile1;

import java.lang.reflect.Method;

/**
 * Finds a no-argument method by name on an object or its superclasses, and calls it.
 */
public class FragmentReflector {

    public static final FragmentReflector helper = new FragmentReflector();

    public Method findMethod(Object target, String name) throws NoSuchMethodException {
        for (Class<?> cls = target.getClass(); cls != null; cls = cls.getSuperclass()) {
            try {
                Method method = cls.getDeclaredMethod(name);
                method.setAccessible(true);
                return method;
            } catch (NoSuchMethodException e) {
                // look in the superclass
            }
        }
        throw new NoSuchMethodException(name);
    }

    public Object invoke(Object target, Method method) throws Exception {
        return method.invoke(target);
    }
}
