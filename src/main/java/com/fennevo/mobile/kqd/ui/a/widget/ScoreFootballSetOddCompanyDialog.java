package com.fennevo.mobile.kqd.ui.a.widget;

public class ScoreFootballSetOddCompanyDialog {
}
