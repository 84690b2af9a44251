/*
 * Centered, full-width message dialog that shows a title, message, hint and styled highlight text,
 * all passed to the constructor. initViews runs from onCreate and copies the stored fields into
 * the views once, so changing the fields after the dialog is created does not update them.
 * Touching outside does not cancel the dialog; the close icon dismisses it.
 */
package com.fennevo.mobile.kqd1.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.app.mobile1.DialogStyleRes;
import com.app.mobile1.ViewIds5;
import com.app.mobile1.LayoutRes4;

public class CommunityPostBlockTipDialog extends Dialog {
    public Context context;
    public TextView titleView;
    public String title;
    public String message;
    public String hint;
    /**
     * Kept as a SpannableString so any spans the caller attached, such as colors, are kept when
     * set on the view.
     */
    public SpannableString highlight;
    public CommunityPostBlockTipDialog(@NonNull Context context, String title, String message, String hint, SpannableString highlight) {
        super(context, DialogStyleRes.common_dialog);
        this.context = context;
        this.title = title;
        this.message = message;
        this.hint = hint;
        this.highlight = highlight;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes4.dialog_post_block_tip);

        // Exceptions from window setup or view lookup are printed and swallowed, so a missing view
        // leaves the dialog partly filled.
        try {


            //点击外面是否消失
            setCanceledOnTouchOutside(false);
            Window dialogWindow = getWindow();
            WindowManager.LayoutParams params = dialogWindow.getAttributes();
            params.gravity = Gravity.CENTER;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            dialogWindow.setAttributes(params);

            initViews();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public final void initViews() {

        titleView = findViewById(ViewIds5.dialog_title);
        ImageView closeView = findViewById(ViewIds5.tip_close);
        TextView messageView = findViewById(ViewIds5.tip_message);
        TextView hintView = findViewById(ViewIds5.tip_hint);
        TextView highlightView = findViewById(ViewIds5.tip_highlight);

        titleView.setText(title);
        messageView.setText(message);
        hintView.setText(hint);
        highlightView.setText(highlight);

        // Fake bold makes the paint draw the title heavier, without switching to a bold typeface.
        titleView.getPaint().setFakeBoldText(true);
        closeView.setOnClickListener(v -> onCloseClick(v));
    }

    /**
     * Closing is handled entirely by dismiss; no result is reported to the caller.
     */
    private void onCloseClick(View view) {
        dismiss();
    }
}
