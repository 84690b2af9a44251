/*
 * Shows a FootballBattleArrayShareData in a FootballBattleArrayImgShowDialog2 bound to the held
 * Activity. A null data argument shows a no-data toast instead, and no dialog is created.
 */
package com.app.mobile1;

import android.app.Activity;

import com.fennevo.mobile.baselib.api.data.FootballBattleArrayShareData;
import com.fennevo.mobile.kqd.ui.detail.dialog.FootballBattleArrayImgShowDialog2;

/**
 * 战阵帮助类
 */
public class BattleArrayDialogHelper {

    /**
     * Context for every dialog this helper opens; set once in the constructor.
     */
    public Activity activity;

    public BattleArrayDialogHelper(Activity activity) {
        this.activity = activity;
    }

    public void showBattleArray(FootballBattleArrayShareData data) {
        if (data == null) {
            ToastUtils.show(ResourceUtils.getString(StringRes5.no_data));
            return;
        }


        FootballBattleArrayImgShowDialog2 footballBFImgShowDialog = new FootballBattleArrayImgShowDialog2(activity, data);
        footballBFImgShowDialog.show();
    }
}
