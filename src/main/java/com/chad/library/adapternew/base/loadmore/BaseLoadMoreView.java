/*
 * Declares an empty abstract base type with no members.
 */
package com.chad.library.adapternew.base.loadmore;

public abstract class BaseLoadMoreView {
}
