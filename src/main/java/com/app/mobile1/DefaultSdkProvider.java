package com.app.mobile1;

/**
 * The provider that the application hands to SdkManager at start.
 */
public class DefaultSdkProvider {
}
