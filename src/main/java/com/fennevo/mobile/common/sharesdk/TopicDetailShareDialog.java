package com.fennevo.mobile.common.sharesdk;

public class TopicDetailShareDialog extends android.app.Dialog {
}
