package com.app.mobile1;

/**
 * Represents a cancellable operation. Once dispose has been called, isDisposed is expected to
 * return true.
 */
public interface Disposable {
    /**
     * Cancels the operation associated with this Disposable and releases
     * the associated resources.
     * 取消与此一次性关联的操作
     * 并释放相关资源。
     * <p>Implementations of this method should be idempotent i.e., calling it
     * multiple times has the same effect as calling it once.
     * <p> 此方法的实现应该是等幂的
     * 例如，多次调用它与调用它一次效果相同。
     * 只会调用 清理相关资源 只会执行一次
     */
    void dispose();

    /**
     * Returns the dispose status of this disposable
     *  此一次性处置状态
     *
     * @return true if this disposable has been disposed
     */
    boolean isDisposed();
}
