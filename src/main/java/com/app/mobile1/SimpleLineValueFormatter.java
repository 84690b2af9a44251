package com.app.mobile1;

/**
 * The default value formatter of a line; LineValueFormatter asks nothing of it.
 */
public class SimpleLineValueFormatter implements LineValueFormatter {
}
