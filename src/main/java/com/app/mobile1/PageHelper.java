package com.app.mobile1;

/**
 * Paging state of a match list: the page that the next request asks for, from 1.
 */
public class PageHelper {
    public int pageIndex = 1;
}
