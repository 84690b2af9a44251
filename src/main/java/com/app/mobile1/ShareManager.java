package com.app.mobile1;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

/**
 * The "more" share: hands the share text, or the title and the link, to the system share sheet.
 */
public class ShareManager {

    public static final ShareManager INSTANCE = new ShareManager();

    public static ShareManager getInstance() {
        return INSTANCE;
    }

    public void share(Context context, ShareParams shareParams) {
        if (context == null || shareParams == null) {
            return;
        }
        String text = shareParams.getShareText();
        if (TextUtils.isEmpty(text)) {
            String title = shareParams.getTitle();
            String link = shareParams.getLinkUrl();
            text = TextUtils.isEmpty(title) ? link : TextUtils.isEmpty(link) ? title : title + "\n" + link;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, shareParams.getTitle());
        intent.putExtra(Intent.EXTRA_TEXT, text);
        Intent chooser = Intent.createChooser(intent, shareParams.getTitle());
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }
}
