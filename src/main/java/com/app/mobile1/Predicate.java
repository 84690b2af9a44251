package com.app.mobile1;

  /**
   * 断言函数接口——函数传参
   * @param <T> 参数类型
   */
  public interface Predicate<T> {
        //根据入参，返回 true 或 false
        boolean test(T t);
    }
