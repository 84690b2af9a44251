package com.app.mobile1;

/**
 * Base of the items shown in the app's recycler lists.
 */
public class BaseItem {
}
