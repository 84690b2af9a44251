package com.app.mobile1;

import java.util.ArrayList;
import java.util.List;

/**
 * The sorted schedule rows and the ids of the followed matches among them, made off the main
 * thread.
 */
public class ScheduleResult {
    public List<ItemTyped> items;
    public ArrayList<Integer> focusIds;
}
