/*
 * A list item model with a type, name and count; getType and getItemType both return type, and
 * count can be read but is never set within this class.
 */
package com.app.mobile1;

public class MultiItemModel implements ItemTyped {

    public int type;
    public String name;
    public int count;

    public int getCount() {
        return count;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int getItemType() {
        return type;
    }
}
