package com.app.mobile1;

/**
 * Posted on "KEY_SwitchOpenEvent" when the top banner of the live page is switched on.
 */
public class SwitchOpenEvent {
}
