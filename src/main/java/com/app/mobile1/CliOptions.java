package com.app.mobile1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The options a parser knows, the keys and groups that must be given, and each option's group by
 * its key.
 */
public class CliOptions {
    public final List<CliOption> options = new ArrayList<>();
    public final List requiredOptions = new ArrayList();
    public final Map<String, OptionGroup> optionGroups = new HashMap<>();

    public List getOptions() {
        return options;
    }

    /**
     * A copy, so callers may sort it.
     */
    public List getOptionList() {
        return new ArrayList<>(options);
    }

    public List getRequiredOptions() {
        return requiredOptions;
    }

    /**
     * Looks the option up by its short or long name, with or without leading hyphens; null when
     * none has it.
     */
    public CliOption getOption(String opt) {
        String name = CommandLineArgs.stripHyphens(opt);
        for (CliOption option : options) {
            if (name.equals(option.getOpt()) || name.equals(option.getLongOpt())) {
                return option;
            }
        }
        return null;
    }

    public boolean hasOption(String opt) {
        return getOption(opt) != null;
    }

    public OptionGroup getOptionGroup(CliOption option) {
        return optionGroups.get(option.getKey());
    }
}
