package com.app.mobile1;

/**
 * Has no members. Its instances carry no state.
 */
public final class EmptyMarker {}
