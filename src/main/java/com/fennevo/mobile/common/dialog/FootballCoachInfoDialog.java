package com.fennevo.mobile.common.dialog;

public class FootballCoachInfoDialog extends android.app.Dialog {
}
