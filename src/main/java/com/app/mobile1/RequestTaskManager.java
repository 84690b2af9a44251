/*
 * Keeps a process-wide registry of running request tasks keyed by integer ids. submit wraps a
 * PreloadTask in a StateContext, and enqueue assigns the next id, registers the task, starts it
 * and returns the id. Callers later pass that id to deliverResult, which looks the task up without
 * removing it, or to cancel, which removes and destroys it.
 */
package com.app.mobile1;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class RequestTaskManager {

    /**
     * 当前正在请求的接口RequestTask任务Id生成
     */
    public final AtomicInteger idGenerator = new AtomicInteger(0);

    /**
     * 记录当前正在请求的接口RequestTask任务
     */
    public final ConcurrentHashMap<Integer, RequestTask> allRequestingTask = new ConcurrentHashMap<>();

    public static class InstanceHolder {
        public static final RequestTaskManager instance = new RequestTaskManager();
    }

    /**
     * The holder class creates the single instance the first time getInstance is called.
     */
    public static RequestTaskManager getInstance() {
        return RequestTaskManager.InstanceHolder.instance;
    }

    /**
     * 提交请求任务
     */
    public <T> int submit(PreloadTask<T> task) {
        StateContext<T> stateContext = new StateContext<>(task, null);
        // The task is wrapped with a null second argument.
        return enqueue(stateContext);
    }

    /**
     * 取消请求
     */
    public boolean cancel(int taskId) {
        // Removal happens before destroy, so a second cancel with the same id finds nothing and
        // returns false.
        RequestTask task = allRequestingTask.remove(taskId);
        if (task != null) {
            return task.destroy();
        }
        return false;
    }

    /**
     * 投递请求结果
     */
    public <T> boolean deliverResult(int taskId, ValueCallback2<T> callback) {
        // An unknown id and an exception thrown while delivering both return false; the exception
        // is logged.
        try {
            RequestTask task = allRequestingTask.get(taskId);
            if (task != null) {
                return task.deliver(callback);
            }
            return false;
        } catch (Exception e) {
            PreLoadLog.logThrowable(e);
            return false;
        }
    }

    public final <T> int enqueue(StateContext<T> requestTask) {
        // Ids start at 1 and increase by one per task, so ids are unique among tasks submitted to
        // this instance.
        int taskId = idGenerator.incrementAndGet();
        // The task is registered before start runs, so its id can already be found while it is
        // running.
        allRequestingTask.put(taskId, requestTask);
        requestTask.start();
        return taskId;
    }
}
