/*
 * Contract for a buffered data source: data is written in, marked complete and read back at given
 * positions, and the source can be stopped and closed.
 */
package com.app.mobile1;

public  interface DataSource3{

        //当前缓存数据的长度
        long available() throws VersionedException;

        //写入数据到缓存中
        void writeBuffer(byte[] buffer, int offset) throws VersionedException;

        //完成数据读取
        void complete() throws VersionedException;

        //从读取某个位置的数据
        int readAt(byte[] buffer, long position, int offset) throws VersionedException;

        //是否停止了解析数据
        boolean isStopped();

        //关闭解析数据
        void close() throws VersionedException;

    }
