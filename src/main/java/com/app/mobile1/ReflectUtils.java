/*
 * Holds small static helpers: shared empty argument and class arrays, a walk that gathers every
 * interface a class implements, an empty-text check and a stack-trace print guarded against null.
 */
package com.app.mobile1;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;

public class ReflectUtils {

    public static final Object[] EMPTY_ARGS = new Object[0];
    public static final Class<?>[] EMPTY_CLASSES = new Class<?>[0];

    /**
     * 获取所有接口
     *
     * @param cls class
     */
    public static List<Class<?>> getAllInterfaces(Class<?> cls) {
        if (cls == null) {
            return null;
        }

        // The LinkedHashSet drops repeats while keeping discovery order: each direct interface
        // comes before its parents, and all of these come before a superclass's interfaces.
        LinkedHashSet<Class<?>> interfacesFound = new LinkedHashSet<>();
        collectInterfaces(cls, interfacesFound);
        return new ArrayList<>(interfacesFound);
    }

    public static void collectInterfaces(Class<?> cls, HashSet<Class<?>> interfacesFound) {
        while (cls != null) {
            Class<?>[] interfaces = cls.getInterfaces();
            for (Class<?> i : interfaces) {
                // Recursing only when add succeeds skips interfaces already seen, so a parent
                // interface shared by several interfaces is walked once.
                if (interfacesFound.add(i)) {
                    collectInterfaces(i, interfacesFound);
                }
            }
            cls = cls.getSuperclass();
        }
    }


    public static boolean isEmpty(CharSequence cs) {
        return (cs == null || cs.length() == 0);
    }


    /**
     * 输出异常堆栈信息
     */
    public static void logThrowable(Throwable throwable) {
        if (throwable != null) {
            throwable.printStackTrace();
        }
    }
}
