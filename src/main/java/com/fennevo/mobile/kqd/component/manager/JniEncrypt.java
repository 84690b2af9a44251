/*
 * Loads the native encrypt-lib library when the class initializes and declares one native method
 * that returns a string.
 */
package com.fennevo.mobile.kqd.component.manager;

public class JniEncrypt {
    static {
        //加载生成so
        System.loadLibrary("encrypt-lib");
    }

    public native String getNativeKey();
}
