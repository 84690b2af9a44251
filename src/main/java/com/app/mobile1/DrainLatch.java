/*
 * CountDownLatch that can release all waiting threads in one call by counting down until zero.
 */
package com.app.mobile1;

import java.util.concurrent.CountDownLatch;

/**
 * 可一次性释放全部等待者的计数锁
 */
public class DrainLatch extends CountDownLatch {
    public DrainLatch(int count) {
        super(count);
    }

    public void countDownAll() {
        while (getCount() > 0) {
            countDown();
        }
    }
}
