package com.app.mobile1;

/**
 * The cache of capture URLs that CaptureCache keeps beside its files.
 */
public class UrlCache {
}
