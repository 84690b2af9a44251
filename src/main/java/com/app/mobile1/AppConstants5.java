/*
 * Empty final class that declares no fields, methods or constructors.
 */
package com.app.mobile1;

public final class AppConstants5 {
}
