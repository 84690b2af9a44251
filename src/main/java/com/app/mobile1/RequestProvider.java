package com.app.mobile1;

import okhttp3.Request;

/**
 * Something that builds the okhttp Request it stands for.
 */
public interface RequestProvider {
    Request buildRequest();
}
