package com.fennevo.mobile.common.dialog;

public class FootballJudgeDialog extends android.app.Dialog {
}
