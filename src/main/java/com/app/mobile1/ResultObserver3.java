package com.app.mobile1;

// 模块功能说明：通过Observer进行回调的抽象接口

public interface ResultObserver3<T> {

    // 建立订阅关系方法
    void onSubscribe(RequestHandle handle);

    // 数据填充完成方法
    void onNext(T result);

    // 获取到Throwable后的方法
    void onError(Throwable throwable);

    // 完成后方法
    void onComplete();

}
