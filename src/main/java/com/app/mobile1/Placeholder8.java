package com.app.mobile1;

/**
 * Declares no fields or methods, so no code can depend on its state.
 */
public class Placeholder8 {
}
