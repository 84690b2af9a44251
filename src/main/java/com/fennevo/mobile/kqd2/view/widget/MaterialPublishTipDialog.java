/*
 * Shows a centred dialog of publishing tips. onCreate inflates the layout and centres the window.
 * It fills two play-tip labels by joining fixed text with StringConstants values, and puts the
 * same note into both price-tip labels. It also makes the verify button dismiss the dialog.
 */
package com.fennevo.mobile.kqd2.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.app.mobile1.DialogStyleRes;
import com.app.mobile1.LayoutRes4;
import com.app.mobile1.StringConstants;
import com.app.mobile1.ViewIds5;

public class MaterialPublishTipDialog extends Dialog {

    /**
     * Uses the common_dialog theme when no theme is given.
     */
    public MaterialPublishTipDialog(@NonNull Context context) {
        this(context, DialogStyleRes.common_dialog);
    }

    public MaterialPublishTipDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Only dismisses the dialog; the click has no other effect.
     */
    private void onConfirmClick(View view) {
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes4.dialog_material_publish_tip);
        Window window = getWindow();
        // The gravity change takes effect only when the changed attributes are passed back through
        // setAttributes.
        WindowManager.LayoutParams attr = window.getAttributes();
        attr.gravity = Gravity.CENTER;
        window.setAttributes(attr);

        TextView playTipLabel = findViewById(ViewIds5.tvDialogPlayTip);
        // Both labels follow one pattern and differ in the opening phrase, in the wording before
        // the limit name and in the threshold at the end.
        playTipLabel.setText("选择一场比赛，"+ StringConstants.tipSingleFirst+"、"+ StringConstants.primaryKey + StringConstants.tipSingleSuffix
                +"须单选，"+ StringConstants.tipDoubleName+"游戏可以双选，任一选项的"+ StringConstants.tipLimitName+"必须≥1.40");
        TextView playerTipLabel = findViewById(ViewIds5.tvDialogPlayTip2);
        playerTipLabel.setText("选择两场比赛，"+ StringConstants.tipSingleFirst+"、"+ StringConstants.primaryKey + StringConstants.tipSingleSuffix
                +"须单选，"+ StringConstants.tipDoubleName+"游戏可以双选，任意组合的"+ StringConstants.tipLimitName+"必须≥2.00");

        View verifyButton = findViewById(ViewIds5.ivDialogVerifyTip);
        verifyButton.setOnClickListener(this::onConfirmClick);

        TextView priceTipOne = findViewById(ViewIds5.tvDialogPriceTip);
        priceTipOne.setText(StringConstants.publishTipNote);
        TextView priceTipTwo = findViewById(ViewIds5.tvDialogPriceTip2);
        priceTipTwo.setText(StringConstants.publishTipNote);
    }
}
