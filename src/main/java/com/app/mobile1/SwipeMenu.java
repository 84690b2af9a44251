package com.app.mobile1;

import java.util.ArrayList;
import java.util.List;

/**
 * The items of one side of a row's swipe menu, as a menu creator adds them.
 */
public class SwipeMenu {

    public final List<ViewStyleBuilder> menuItems = new ArrayList<>();

    public void addMenuItem(ViewStyleBuilder item) {
        menuItems.add(item);
    }

    public boolean hasMenuItems() {
        return !menuItems.isEmpty();
    }
}
