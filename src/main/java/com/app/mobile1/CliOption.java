package com.app.mobile1;

import java.util.ArrayList;
import java.util.List;

/**
 * One command-line option: its short and long name, whether it is required, and the values the
 * parser gave it. numberOfArgs is -1 for a flag without values and -2 for any number of values.
 */
public class CliOption implements Cloneable {
    public static final int UNINITIALIZED = -1;
    public static final int UNLIMITED_VALUES = -2;

    public String opt;
    public String longOpt;
    public String argName;
    public String description;
    public boolean required;
    public boolean optionalArg;
    public int numberOfArgs = UNINITIALIZED;
    public List<String> values = new ArrayList<>();

    /**
     * The short name, or the long name when there is none.
     */
    public String getKey() {
        return opt == null ? longOpt : opt;
    }

    public String getOpt() {
        return opt;
    }

    public String getLongOpt() {
        return longOpt;
    }

    public boolean hasLongOpt() {
        return longOpt != null;
    }

    public String getArgName() {
        return argName;
    }

    public boolean hasArgName() {
        return argName != null && argName.length() > 0;
    }

    public String getDescription() {
        return description;
    }

    public boolean isRequired() {
        return required;
    }

    public boolean isOptionalArg() {
        return optionalArg;
    }

    public boolean hasArg() {
        return numberOfArgs > 0 || numberOfArgs == UNLIMITED_VALUES;
    }

    /**
     * Throws a RuntimeException when the option takes no values or already holds all it takes.
     */
    public void addValue(String value) {
        if (numberOfArgs == UNINITIALIZED) {
            throw new RuntimeException("NO_ARGS_ALLOWED");
        }
        if (numberOfArgs > 0 && values.size() >= numberOfArgs) {
            throw new RuntimeException("Cannot add value, list full.");
        }
        values.add(value);
    }

    /**
     * Null when the option holds no values.
     */
    public String[] getValues() {
        return values.isEmpty() ? null : values.toArray(new String[0]);
    }

    public void clearValues() {
        values.clear();
    }

    /**
     * The copy gets its own list of values.
     */
    @Override
    public Object clone() {
        try {
            CliOption option = (CliOption) super.clone();
            option.values = new ArrayList<>(values);
            return option;
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException("A CloneNotSupportedException was thrown: " + e.getMessage());
        }
    }
}
