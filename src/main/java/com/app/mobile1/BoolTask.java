package com.app.mobile1;

// 模块功能说明：用于执行一个可能抛出异常的任务并返回布尔结果

public interface BoolTask {
    // 执行方法，返回布尔值
    boolean call() throws Exception;
}
