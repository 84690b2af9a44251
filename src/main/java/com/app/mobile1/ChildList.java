package com.app.mobile1;

import java.util.ArrayList;

/**
 * A list of elements.
 */
public class ChildList extends ArrayList<BaseNode> {
}
