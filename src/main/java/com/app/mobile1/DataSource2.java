/*
 * Five constants naming where data came from: local, remote or a cache.
 */
package com.app.mobile1;

/** 数据来源 */
public enum DataSource2 {

    LOCAL,
    REMOTE,
    DATA_DISK_CACHE,
    RESOURCE_DISK_CACHE,
    MEMORY_CACHE,
}
