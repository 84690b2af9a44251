/*
 * Interface for a node that manages child Request2 objects and reports its running state and root.
 * TaskState marks SUCCESS and FAILED as complete; RUNNING, PAUSED and CLEARED are not.
 */
package com.app.mobile1;

public interface TaskNode {
    enum TaskState {
        RUNNING(false),//运行中
        PAUSED(false),//暂停
        CLEARED(false),//清除
        SUCCESS(true),//成功
        FAILED(true);//失败

        private final boolean isComplete;

        TaskState(boolean isComplete) {
            this.isComplete = isComplete;
        }

        public boolean isComplete() {
            return isComplete;
        }
    }

    boolean isRunning2() ;

    boolean addChild(Request2 child);

    void removeChild(Request2 child);

    void notifyChildChanged(Request2 child);

    boolean hasChild(Request2 child);

    boolean isChildRemovable(Request2 child);

    TaskNode getRoot() ;
}
