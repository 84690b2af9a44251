package com.app.mobile1

/**
 * Combines Scheduler with CollectionBase23 and declares nothing of its own.
 */
public abstract class BaseController : Scheduler(), CollectionBase23
