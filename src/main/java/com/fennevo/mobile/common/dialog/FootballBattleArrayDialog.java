package com.fennevo.mobile.common.dialog;

public class FootballBattleArrayDialog extends android.app.Dialog {
}
