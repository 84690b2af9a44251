package com.fennevo.mobile.kqd.ui.detail.dialog;

public class FootballBattleArrayImgShowDialog2 {
}
