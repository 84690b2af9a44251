/*
 * Callback that hands the implementer a clicked view together with a guide Controller.
 */
package com.app.mobile1;

import android.view.View;

import com.app.hubert.guide.core.Controller;

public interface GuideClickListener {

    void onGuideClick(View v, Controller controller);

}
