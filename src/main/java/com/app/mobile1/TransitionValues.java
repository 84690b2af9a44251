/*
 * Holds the view a transition works on, a map of values captured for it, and the transitions that
 * target it. Equality and hash use the view identity and the map, but not the transition list.
 */
package com.app.mobile1;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.transition.Transition;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class TransitionValues {

    /**
     * 当前 View 对象
     */
    public View view;

    /**
     * 存储自定义数据
     */
    public final Map<String, Object> values = new HashMap<String, Object>();

    /**
     * Not part of equals or hashCode.
     */
    public final ArrayList<Transition> targetedTransitions = new ArrayList<Transition>();

    @Deprecated
    public TransitionValues(){
    }

    public TransitionValues(@NonNull View view) {
        this.view = view;
    }

    /**
     * In addition to the default implementation, this method also checks
     * whether the view fields are identical.
     */
    @Override
    public boolean equals(Object other) {
        if (!(other instanceof TransitionValues)) {
            return false;
        }
        TransitionValues that = (TransitionValues) other;
        // The view is compared by identity, the values by map contents.
        return this.view == that.view && this.values.equals(that.values);
    }

    /**
     * This method combines the hashCode of the Views and values.
     */
    @Override
    public int hashCode() {
        // Needs a view: with the no-arg constructor, view stays null and this throws
        // NullPointerException.
        int result = view.hashCode();
        result = 31 * result + values.hashCode();
        return result;
    }

    @Override
    public String toString() {
        String returnValue = "TransitionValues@"
                + Integer.toHexString(hashCode()) + ":\n";
        returnValue += "    view = " + view + "\n";
        returnValue += "    values:";
        // One indented "key: value" line per map entry, in HashMap order.
        for (String s : values.keySet()) {
            returnValue += "    " + s + ": " + values.get(s) + "\n";
        }
        return returnValue;
    }
}
