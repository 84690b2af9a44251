/*
 * Holds a selection as two indices plus a SelectionType, with equals and hashCode comparing all
 * three fields. The reset state puts Integer.MIN_VALUE in both indices and type NONE, which
 * isValid reports as invalid.
 */
package com.app.mobile1;

public class SelectedValue {
    /**
     * set replaces a null type with NONE, while copyFrom copies the other object's type as it is.
     */
    public SelectionType type = SelectionType.NONE;

    public int firstIndex;
    public int secondIndex;

    public SelectedValue() {
        reset();
    }

    public void reset() {
        set(Integer.MIN_VALUE, Integer.MIN_VALUE, SelectionType.NONE);
    }

    public int getFirstIndex() {
        return firstIndex;
    }

    public int getSecondIndex() {
        return secondIndex;
    }

    public SelectionType getType() {
        return type;
    }

    public boolean isValid() {
        // Only the indices are checked, so type NONE with indices 0 and 0 still counts as valid.
        return secondIndex >= 0 && firstIndex >= 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        SelectedValue other = (SelectedValue) obj;
        if (secondIndex != other.secondIndex) {
            return false;
        }
        if (firstIndex != other.firstIndex) {
            return false;
        }
        if (type != other.type) {
            return false;
        }
        return true;
    }

    public void set(int firstIndex, int secondIndex, SelectionType type) {
        this.firstIndex = firstIndex;
        this.secondIndex = secondIndex;
        if (null != type) {
            this.type = type;
        } else {
            this.type = SelectionType.NONE;
        }
    }

    public void copyFrom(SelectedValue other) {
        this.firstIndex = other.firstIndex;
        this.secondIndex = other.secondIndex;
        this.type = other.type;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + firstIndex;
        result = prime * result + secondIndex;
        result = prime * result + ((type == null) ? 0 : type.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "SelectedValue [firstIndex=" + firstIndex + ", secondIndex=" + secondIndex + ", type="
                + type + "]";
    }

    public enum SelectionType {
        NONE, LINE, COLUMN
    }
}
