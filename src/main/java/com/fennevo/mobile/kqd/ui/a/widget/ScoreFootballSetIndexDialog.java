package com.fennevo.mobile.kqd.ui.a.widget;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.app.mobile1.AppConfig2;

/**
 * Bottom sheet for the football index type: the basketball sheet, which stores it under
 * "f_index_type", with the third label the settings page shows for the stored type.
 */
public class ScoreFootballSetIndexDialog extends ScoreBasketballSetIndexDialog {

    public ScoreFootballSetIndexDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        totalView.setText(AppConfig2.indexTypeOther + AppConfig2.indexSuffix);
    }
}
