/*
 * Shows a centered, full-width modal that advertises a cash reward for registering and sends the
 * user to the login/register screen. The caller must set the activities field before the dialog is
 * first shown, because onCreate reads its least money to build the highlighted amount text. The
 * register button routes with a channel value of 1 and then dismisses, while the other button only
 * dismisses.
 */
package com.fennevo.mobile.main.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.fennevo.mobile.baselib.data.RegisterMoneyActivities;
import com.app.mobile1.IdRes3;
import com.app.mobile1.LayoutIds;
import com.app.mobile1.Router;
import com.app.mobile1.SpanUtils2;
import com.app.mobile1.StringUtils4;
import com.app.mobile1.StyleRes2;

public class RegisterMoneyDialog extends Dialog {

    /**
     * Must be assigned before the dialog is first shown, because onCreate calls getLeastMoney on
     * it to build the reward text.
     */
    public RegisterMoneyActivities activities;

    public RegisterMoneyDialog(Context context) {
        super(context, StyleRes2.common_dialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView( LayoutIds.ze);
        Window window = getWindow();
        // Taps outside the dialog are ignored, so the two buttons are the intended way to leave
        // it.
        setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        TextView texView = findViewById( IdRes3.jx0);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("注册领取");
        int color = Color.parseColor("#ff4343");
        // The formatted amount and its currency suffix form one span colored #ff4343, appended
        // after the plain prefix, so only the amount part is highlighted.
        builder.append(SpanUtils2.colorText(StringUtils4.formatMoney(activities.getLeastMoney()) + "元现金", color));
        texView.setText(builder);
        findViewById( IdRes3.jxe).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The channel extra of 1 sets this entry apart from RegisterMoneyDialog1, which
                // routes to the same screen without any extra.
                Router.getInstance().build("/USER/LoginRegisterActivity").withInt("GO_USER_LOGIN_CHANNEL", 1).navigation();
                dismiss();
            }
        });
        findViewById(IdRes3.jxh).setOnClickListener(this::dismissDialog);
    }

    private void dismissDialog(View view) {
        dismiss();
    }
}
