package com.app.mobile1;

/**
 * What one pushed data column is turned into: the class its data is parsed as, the column's action
 * name and its type flags.
 */
public class NavigationRequest {

    public Class<?> targetClass;
    public String action;
    public int flags;

    public Class<?> getTargetClass() {
        return targetClass;
    }

    public String getAction() {
        return action;
    }

    public int getFlags() {
        return flags;
    }

    public NavigationRequest target(Class<?> cls) {
        this.targetClass = cls;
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
}
