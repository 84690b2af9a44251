/*
 * Contract for an object that runs one no-argument initialization step.
 */
package com.app.mobile1;

public interface Initializable {
    /**
     * 初始化相关信息
     */
    void initialize();

}
