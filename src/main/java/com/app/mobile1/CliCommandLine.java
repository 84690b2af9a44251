package com.app.mobile1;

import java.util.ArrayList;
import java.util.List;

/**
 * What a parser read: the options given, with their values, and the plain arguments.
 */
public class CliCommandLine {
    public final List<String> args = new ArrayList<>();
    public final List<CliOption> options = new ArrayList<>();

    public void addArg(String arg) {
        args.add(arg);
    }

    public void addOption(CliOption option) {
        options.add(option);
    }

    public boolean hasOption(String opt) {
        String name = CommandLineArgs.stripHyphens(opt);
        for (CliOption option : options) {
            if (name.equals(option.getOpt()) || name.equals(option.getLongOpt())) {
                return true;
            }
        }
        return false;
    }
}
