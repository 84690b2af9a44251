package com.app.mobile1;

/**
 * 上下文代理: what ContextFactory hands out for a Context.
 */
public interface ContextDelegate {
}
