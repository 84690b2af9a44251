package com.app.mobile1;

import com.fennevo.mobile.baselib.data.live.data.entity.LuckyPkgParams;

/**
 * Receives the fixed code of the lucky-package panel child that was tapped, with the package's
 * parameters where the tap carries them.
 */
public interface LuckyPkgViewClickListener {

    void onViewClick(int code);

    void onViewClickWithParams(int code, LuckyPkgParams params);
}
