package com.fennevo.mobile.kqd.ui.a.widget;

import android.content.Context;

import androidx.annotation.NonNull;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.app.mobile1.KvStorage;
import com.app.mobile1.SettingEvent;

/**
 * Bottom sheet with five remind types, 0 to 4: the basketball sheet, with the choice stored as an
 * int under "f_football_match_remind".
 */
public class ScoreFootballSetMatchRemainDialog extends ScoreBasketballSetMatchRemainDialog {

    public ScoreFootballSetMatchRemainDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public String getRemindKey() {
        return "f_football_match_remind";
    }

    @Override
    public void saveRemindType(int newType) {
        // Storage is updated before code 1 is posted on "key_setting_event_football". Receivers
        // of the event then see the new type.
        KvStorage.putInt("f_football_match_remind", newType);
        LiveEventBus.get("key_setting_event_football").post(new SettingEvent("f_football_match_remind", 1));
    }
}
