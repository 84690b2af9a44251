/*
 * Offers up to three selectable options plus a bottom button, each tied to an optional
 * OptionCallback. onCreate reads all settings once, so callers must set titles, texts, callbacks
 * and the selected index before the first show. It runs bindViews to look up views, applyState to
 * write the title, button text and selection mark, and bindClicks to wire the four taps. It then
 * sets the option labels. Taps only run the callbacks: none of them dismisses the dialog or moves
 * the selection mark.
 */
package com.fennevo.mobile.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.mobile1.StyleRes2;
import com.app.mobile1.ViewIds3;
import com.app.mobile1.LayoutIds5;

public class VideoDialog extends Dialog {

    /**
     * These texts stay null unless a setter passes a non-null value. A null title or button text
     * leaves the layout's own text.
     */
    public String fourthText, firstText, secondText, thirdText, titleText;

    /**
     * -1 means no option is marked. Only 0, 1 and 2 draw a mark in applyState.
     */
    public int selectedIndex = -1;

    public OptionCallback firstListener, secondListener, thirdListener, fourthListener;

    public ImageView firstIcon, secondIcon, thirdIcon;

    public TextView fourthButton, firstLabel, secondLabel, thirdLabel, titleView;

    public View firstButton, secondButton, thirdButton;

    public VideoDialog(Context context) {
        super(context, StyleRes2.VideoDialog);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(LayoutIds5.dialog_video);
        // Only outside taps are blocked here. The back key still cancels, because setCancelable is
        // not called.
        setCanceledOnTouchOutside(false);
        bindViews();
        applyState();
        bindClicks();
        // These labels are set unconditionally, so a null firstText or secondText leaves the label
        // empty.
        firstLabel.setText(firstText);
        secondLabel.setText(secondText);
        // The third row appears only when its text is non-empty. Otherwise it keeps the layout's
        // visibility.
        if (!TextUtils.isEmpty(thirdText)) {
            thirdButton.setVisibility(View.VISIBLE);
            thirdLabel.setText(thirdText);
        }
    }

    @Override
    public void show() {
        super.show();
    }

    public final void applyState() {
        if (titleText != null) {
            titleView.setText(titleText);
        }
        if (fourthText != null) {
            fourthButton.setText(fourthText);
        }
        // Each of 0, 1 and 2 shows that option's icon and marks its label selected. Any other
        // index returns with no icon shown.
        if (selectedIndex == 0) {
            firstIcon.setVisibility(View.VISIBLE);
            updateSelection(firstLabel);
        } else if (selectedIndex == 1) {
            secondIcon.setVisibility(View.VISIBLE);
            updateSelection(secondLabel);
        } else {
            if (selectedIndex != 2) {
                return;
            }

            thirdIcon.setVisibility(View.VISIBLE);
            updateSelection(thirdLabel);
        }
    }

    public final void bindClicks() {
        firstButton.setOnClickListener(view -> onFirstClick(view));
        secondButton.setOnClickListener(view -> onSecondClick(view));
        thirdButton.setOnClickListener(view -> onThirdClick(view));
        fourthButton.setOnClickListener(view -> onFourthClick(view));
    }

    public final void bindViews() {
        titleView = findViewById(ViewIds3.tv_dialog_title);
        firstButton = findViewById(ViewIds3.ll_option_first);
        secondButton = findViewById(ViewIds3.ll_option_second);
        thirdButton = findViewById(ViewIds3.ll_option_third);
        fourthButton = findViewById(ViewIds3.tv_dialog_button);
        firstLabel = findViewById(ViewIds3.tv_option_first);
        secondLabel = findViewById(ViewIds3.tv_option_second);
        thirdLabel = findViewById(ViewIds3.tv_option_third);
        firstIcon = findViewById(ViewIds3.iv_option_first);
        secondIcon = findViewById(ViewIds3.iv_option_second);
        thirdIcon = findViewById(ViewIds3.iv_option_third);
        firstIcon = findViewById(ViewIds3.iv_option_first);
        secondIcon = findViewById(ViewIds3.iv_option_second);
        thirdIcon = findViewById(ViewIds3.iv_option_third);
    }

    private void onFirstClick(View view) {
        if (firstListener != null) {
            firstListener.onOptionSelected();
        }
    }

    private void onSecondClick(View view) {
        if (secondListener != null) {
            secondListener.onOptionSelected();
        }
    }

    private void onThirdClick(View view) {
        if (thirdListener != null) {
            thirdListener.onOptionSelected();
        }
    }

    private void onFourthClick(View view) {
        if (fourthListener != null) {
            fourthListener.onOptionSelected();
        }
    }

    /**
     * A null text keeps any earlier text. The callback is always replaced, so passing null removes
     * a previous callback. The other option setters follow the same rule.
     */
    public void setFirstOption(String str, OptionCallback optionCallback) {
        if (str != null) {
            this.firstText = str;
        }
        this.firstListener = optionCallback;
    }

    public void setFourthOption(String str, OptionCallback optionCallback) {
        if (str != null) {
            this.fourthText = str;
        }
        this.fourthListener = optionCallback;
    }

    public void setSecondOption(String str, OptionCallback optionCallback) {
        if (str != null) {
            this.secondText = str;
        }
        this.secondListener = optionCallback;
    }

    /**
     * Read only in onCreate, so a change made after the first show is not drawn.
     */
    public void setSelectedIndex(int i) {
        this.selectedIndex = i;
    }


    public void setThirdOption(String str, OptionCallback optionCallback) {
        if (str != null) {
            this.thirdText = str;
        }
        this.thirdListener = optionCallback;
    }

    public void setTitleText(String str) {
        this.titleText = str;
    }

    /**
     * Clears all three labels before selecting one, so exactly one label is in the selected state.
     */
    public final void updateSelection(View view) {
        firstLabel.setSelected(false);
        secondLabel.setSelected(false);
        thirdLabel.setSelected(false);
        view.setSelected(true);
    }

    public interface OptionCallback {
        void onOptionSelected();
    }


}
