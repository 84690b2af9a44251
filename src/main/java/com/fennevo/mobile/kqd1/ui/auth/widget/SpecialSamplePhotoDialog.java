package com.fennevo.mobile.kqd1.ui.auth.widget;

public class SpecialSamplePhotoDialog {
}
