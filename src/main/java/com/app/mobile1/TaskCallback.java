package com.app.mobile1;

/**
 * 执行任务回调
 *
 */
public abstract class TaskCallback {

    /**
     * 任务开始执行
     */
    public abstract void onStart();

    /**
     * 任务异常
     *
     * @param e 执行异常
     */
    public abstract void onError(Exception e);

    /**
     * 任务取消
     */
    public void onCancel() {
    }

    /**
     * 任务结束
     */
    public abstract void onFinish();

}
