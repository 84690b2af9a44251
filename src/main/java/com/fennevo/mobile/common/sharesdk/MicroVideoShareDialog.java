package com.fennevo.mobile.common.sharesdk;

public class MicroVideoShareDialog extends android.app.Dialog {
}
