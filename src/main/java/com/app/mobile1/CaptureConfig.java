package com.app.mobile1;

/**
 * How the media picker saves a photo taken from it. The picker only holds it in its selection
 * spec; nothing is set on it yet.
 */
public class CaptureConfig {
}
