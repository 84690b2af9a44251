package com.fennevo.mobile.common.dialog;

public class FootballPersonInfoDetailDialog extends android.app.Dialog {
}
