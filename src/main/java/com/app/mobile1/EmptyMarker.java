package com.app.mobile1;

/**
 * Marker interface without members.
 */
public interface EmptyMarker { }
