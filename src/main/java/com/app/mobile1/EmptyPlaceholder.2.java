package com.app.mobile1;

/**
 * Final class with no members, so it carries no state or behaviour.
 */
public final class EmptyPlaceholder {}
