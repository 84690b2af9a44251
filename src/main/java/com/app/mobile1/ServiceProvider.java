package com.app.mobile1;

/**
 * The default provider a ConfigService is built over.
 */
public class ServiceProvider {
}
