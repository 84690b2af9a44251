package com.app.mobile1

/**
 * Combines Scheduler with Disposable and declares nothing of its own.
 */
public abstract class BaseController : Scheduler(), Disposable
