package com.app.mobile1;

/**
 * The instance ApiProvider.getInstance() hands out.
 */
public final class ApiProviderImpl extends ApiProvider {
}
