package com.app.mobile1;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Router service that loads one sport's push settings.
 */
public interface ModuleInitializer extends IProvider {

    void loadSettings(int sportId);
}
