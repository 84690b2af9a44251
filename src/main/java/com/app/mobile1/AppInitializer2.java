/*
 * Contract pairing init, which receives the Application, with a no-argument destroy.
 */
package com.app.mobile1;

import android.app.Application;

public interface AppInitializer2 {
     void init(Application application); // 初始化
     void destroy(); // 销毁对象
}
