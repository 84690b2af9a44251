/*
 * Signals an option chosen from a group that already has a selection; the two-argument form builds
 * its message from the option key and the group's selection, and keeps both.
 */
package com.app.mobile1;

public class OptionConflictException extends CliParseException {

    private OptionGroup group;

    private CliOption option;

    public OptionConflictException(String message)
    {
        super(message);
    }

    public OptionConflictException(OptionGroup group, CliOption option)
    {
        this("The option '" + option.getKey() + "' was specified but an option "
                + "from this group " + "has already been selected: '" + group.getSelected()
                + "'");
        this.group = group;
        this.option = option;
    }


}
