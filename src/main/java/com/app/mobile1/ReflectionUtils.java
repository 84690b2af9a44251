/*
 * Reflection helpers. Two static maps convert between primitive and wrapper classes. There is a
 * public, non-synthetic member test, a check for package-private modifiers, and makeAccessible,
 * which opens only public members of package-private classes.
 */
package com.app.mobile1;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Member;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

public class ReflectionUtils {
    public static final Map<Class<?>, Class<?>> PRIMITIVE_TO_WRAPPER = new HashMap<Class<?>, Class<?>>();

    /**
     * Seven types are listed: boolean and void are not included.
     */
    public static final Class<?>[] PRIMITIVE_TYPES = {byte.class, short.class, char.class, int.class, long.class, float.class, double.class};

    public static final Map<Class<?>, Class<?>> WRAPPER_TO_PRIMITIVE = new HashMap<Class<?>, Class<?>>();

    static {
        PRIMITIVE_TO_WRAPPER.put(boolean.class, Boolean.class);
        PRIMITIVE_TO_WRAPPER.put(byte.class, Byte.class);
        PRIMITIVE_TO_WRAPPER.put(char.class, Character.class);
        PRIMITIVE_TO_WRAPPER.put(short.class, Short.class);
        PRIMITIVE_TO_WRAPPER.put(int.class, Integer.class);
        PRIMITIVE_TO_WRAPPER.put(long.class, Long.class);
        PRIMITIVE_TO_WRAPPER.put(double.class, Double.class);
        PRIMITIVE_TO_WRAPPER.put(float.class, Float.class);
        // Void maps to itself, so the loop below skips it and WRAPPER_TO_PRIMITIVE ends up with
        // eight entries.
        PRIMITIVE_TO_WRAPPER.put(void.class, void.class);

        for (Class<?> key : PRIMITIVE_TO_WRAPPER.keySet()) {
            Class<?> subtype = PRIMITIVE_TO_WRAPPER.get(key);
            if (!key.equals(subtype)) {
                WRAPPER_TO_PRIMITIVE.put(subtype, key);
            }
        }
    }

    public static boolean isPublicNonSynthetic(Member member) {
        // A null member gives false.
        return member != null && Modifier.isPublic(member.getModifiers()) && !member.isSynthetic();
    }

    public static boolean isPackagePrivate(int modifier) {
        // Package-private means none of the three access bits is set: for example, 0 gives true
        // and Modifier.PUBLIC gives false.
        return (modifier & (Modifier.PUBLIC | Modifier.PROTECTED | Modifier.PRIVATE)) == 0;
    }

    public static boolean makeAccessible(AccessibleObject object) {
        // False covers both null and already-accessible objects, so false does not mean the object
        // is inaccessible.
        if (object == null || object.isAccessible()) {
            return false;
        }
        // The object must also be a Member (a Field, Method or Constructor), or this cast throws.
        Member member = (Member) object;
        // Only a public member declared in a package-private class is opened. Any other member is
        // left unchanged and reported as false.
        if (!object.isAccessible() && Modifier.isPublic(member.getModifiers()) && isPackagePrivate(member.getDeclaringClass().getModifiers())) {
            try {
                object.setAccessible(true);
                return true;
            } catch (SecurityException e) {
                return false;
            }
        }
        return false;
    }
}
