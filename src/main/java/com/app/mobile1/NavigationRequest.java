package com.app.mobile1;

/**
 * One column of a push config: the action (column name) it answers, its flags, and the class its
 * data is parsed into.
 */
public class NavigationRequest {

    public Class<?> targetClass;
    public String action;
    public int flags;

    public NavigationRequest target(Class<?> cls) {
        targetClass = cls;
        return this;
    }

    public NavigationRequest action(String action) {
        this.action = action;
        return this;
    }

    public NavigationRequest flags(int flags) {
        this.flags = flags;
        return this;
    }

    public Class<?> getTargetClass() {
        return targetClass;
    }

    /** The class a pushed item of this column is parsed into. */
    public Class<?> getDataClass() {
        return getTargetClass();
    }
}
