/*
 * Lazily creates a shared ApiProviderImpl on the first getInstance call and returns that same
 * object on later calls.
 */
package com.app.mobile1;

public abstract class ApiProvider {
    public  static  ApiProvider instance;

    /**
     * 获取单例实例
     * 首次调用时创建实例
     * @return ApiProvider单例实例
     */
    public static ApiProvider getInstance(){
        if(instance == null){
            instance = new ApiProviderImpl();
        }
        return instance;
    }
}
