package com.app.mobile1;

/**
 * Options of which at most one may be given; selected holds its key.
 */
public class OptionGroup {
    public boolean required;
    public String selected;

    public boolean isRequired() {
        return required;
    }

    public String getSelected() {
        return selected;
    }

    /**
     * Throws when another option of the group is already selected.
     */
    public void setSelected(CliOption option) throws OptionConflictException {
        if (selected == null || selected.equals(option.getKey())) {
            selected = option.getKey();
        } else {
            throw new OptionConflictException(this, option);
        }
    }
}
