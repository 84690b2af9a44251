package com.app.mobile1;

/**
 * A request that FileStorage describes as a task.
 */
public interface TaskInfo {
}
