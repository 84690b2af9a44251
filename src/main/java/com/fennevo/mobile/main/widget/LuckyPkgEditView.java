/*
 * Collects lucky-packet settings: amount, count, ordinary or luck type, and whether the packet
 * targets the live room or fans. Text watchers strip leading zeros while the user types and run
 * checkAmount or checkCount, which show a toast and return false for empty or out-of-range input.
 * The submit button runs both checks, and only when both pass does it build a LuckyPkgParams and
 * pass it to the listener with code 4. The room-or-fans choice is stored as a Boolean tag on
 * targetLabel and read back by isFansMode, and the packet type is the selected state of
 * subTypeView. reset restores the empty, live-room, ordinary state and runs at the end of
 * initViews.
 */
package com.fennevo.mobile.main.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fennevo.mobile.baselib.data.live.data.entity.LuckyPkgParams;
import com.app.mobile1.IdRes3;
import com.app.mobile1.LayoutIds;
import com.app.mobile1.NumberUtils;
import com.app.mobile1.SpanUtils2;
import com.app.mobile1.StringConstants;
import com.app.mobile1.TextEllipsis;
import com.app.mobile1.ToastUtils;
import com.app.mobile1.LuckyPkgViewClickListener;

/**
 * 红包设置面板：金额、个数、类型及发送对象
 */
public class LuckyPkgEditView extends FrameLayout {
    /**
     * Receives code 0 from the clear button, and code 4 together with the parameters from the
     * submit button.
     */
    public LuckyPkgViewClickListener clickListener;

    public EditText amountEdit;
    public EditText countEdit;
    public ImageView clearButton;
    public ImageView fansIcon;
    public ImageView liveIcon;
    public ViewGroup subTypeRow;
    public ViewGroup subTypeList;
    public ViewGroup liveOption;
    public ViewGroup fansOption;
    public ImageView arrowIcon;
    public TextView subTypeView;
    public TextView targetLabel;
    public TextView liveLabel;
    public TextView fansLabel;
    public TextView submitButton;

    /**
     * Each constructor calls initViews and then bindListeners. Because the watchers are added
     * afterwards, the text clearing done by reset during initViews triggers no checks or toasts.
     */
    public LuckyPkgEditView(@NonNull Context context) {
        super(context);
        initViews(context);
        bindListeners();
    }

    public LuckyPkgEditView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
        bindListeners();
    }

    public LuckyPkgEditView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
        bindListeners();
    }

    public final void bindListeners() {
        // The hint "0" disappears while the field has focus and comes back only if the field is
        // left empty.
        amountEdit.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    amountEdit.setHint("");
                } else {
                    String numCount = amountEdit.getText().toString();
                    if (TextUtils.isEmpty(numCount)) {
                        amountEdit.setHint("0");
                    }
                }
            }
        });

        amountEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // setText re-enters this watcher with the stripped text, so repeated leading zeros
                // are removed one per pass; for example "005" becomes "05" and then "5".
                String numCount = amountEdit.getText().toString();
                String formatNum = stripLeadingZeros(numCount);
                if (!numCount.equals(formatNum)) {
                    amountEdit.setText(formatNum);
                }
                // Any value of four digits or fewer is at most 9999, below the 20000 limit, so the
                // amount is checked only from five characters on; typing "20001" shows the limit
                // toast.
                if (formatNum.length() >= 5) {
                    checkAmount();
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        countEdit.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    countEdit.setHint("");
                } else {
                    String countText = countEdit.getText().toString();
                    if (TextUtils.isEmpty(countText)) {
                        countEdit.setHint("0");
                    }
                }
            }
        });

        countEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String curNumCount = countEdit.getText().toString();
                String formatNum = stripLeadingZeros(curNumCount);
                if (!curNumCount.equals(formatNum)) {
                    countEdit.setText(formatNum);
                    // Returning here leaves the check to the nested call that setText causes with
                    // the stripped text, so the count is checked once per edit.
                    return;
                }
                if (curNumCount.length() > 0) {
                    checkCount();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        clearButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onViewClick(0);
                }
            }
        });

        subTypeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles between ordinary (unselected) and luck (selected) and redraws the prompt
                // to match.
                subTypeView.setSelected(!subTypeView.isSelected());
                setSubTypeText(subTypeView);
            }
        });

        subTypeRow.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                subTypeRow.setSelected(!subTypeRow.isSelected());
                // Selected means the option list is open, with the arrow turned 180 degrees.
                if (subTypeRow.isSelected()) {
                    arrowIcon.setRotation(180);
                    subTypeList.setVisibility(VISIBLE);
                } else {
                    arrowIcon.setRotation(0);
                    subTypeList.setVisibility(GONE);
                }
            }
        });

        liveOption.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tag false selects the live-room target. Clicking the row again toggles it, which
                // closes the list the option was picked from.
                targetLabel.setTag(false);
                refreshTargetLabel();

                subTypeRow.performClick();
            }
        });

        fansOption.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                targetLabel.setTag(true);
                refreshTargetLabel();

                subTypeRow.performClick();
            }
        });

        submitButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The && stops at the first failing check, so only one toast appears; for example,
                // an empty amount never shows the count message.
                if (checkAmount() && checkCount()) {
                    if (clickListener != null) {
                        LuckyPkgParams luckyPkgParams = new LuckyPkgParams();
                        luckyPkgParams.setMount(NumberUtils.toInt(amountEdit.getText().toString()));
                        luckyPkgParams.setNum(NumberUtils.toInt(countEdit.getText().toString()));
                        // subType is 1 for the luck type (subTypeView selected) and 0 for
                        // ordinary; type is 1 for fans and 0 for the live room.
                        luckyPkgParams.setSubType(subTypeView.isSelected() ? 1 : 0);
                        luckyPkgParams.setType(isFansMode() ? 1 : 0);
                        clickListener.onViewClickWithParams(4, luckyPkgParams);
                    }
                }
            }
        });
    }

    public final boolean isFansMode() {
        // Only a Boolean tag equal to true means fans mode; a missing or non-Boolean tag counts as
        // the live room.
        return null != targetLabel.getTag() && targetLabel.getTag() instanceof Boolean && (boolean) targetLabel.getTag();
    }

    public final boolean checkAmount() {
        String amount = amountEdit.getText().toString();

        if (TextUtils.isEmpty(amount)) {
            ToastUtils.show("请输入" + StringConstants.LUCKY_PKG_NAME + "金额!");
            return false;
        }

        // Only the upper bound is tested here, so 20000 passes and 20001 fails.
        double amountNum = NumberUtils.toDouble(amount);
        if (amountNum > 20000) {
            ToastUtils.show(StringConstants.LUCKY_PKG_NAME + "金额单次最高20000球钻");
            return false;
        }

        return true;
    }

    public final boolean checkCount() {
        String countStr = countEdit.getText().toString();
        if (TextUtils.isEmpty(countStr)) {
            ToastUtils.show("请输入" + StringConstants.LUCKY_PKG_NAME + "个数!");
            return false;
        }

        double numCount = NumberUtils.toDouble(countStr);
        double numAmount = NumberUtils.toDouble(amountEdit.getText().toString());

        // The count limit depends on the amount: below 10, at most 100 packets; from 10 on, at
        // most 1000. For example, amount 5 with count 150 fails the first rule, amount 50 with
        // count 150 passes, and amount 50 with count 1200 fails the second.
        if (numAmount < 10 && numCount > 100) {
            ToastUtils.show(StringConstants.LUCKY_PKG_NAME + "总球钻小于10时，最多设置100个" + StringConstants.LUCKY_PKG_NAME);
            return false;
        }

        if (numAmount >= 10 && numCount > 1000) {
            ToastUtils.show(StringConstants.LUCKY_PKG_NAME + "总球钻大于等于10时，最多设置1000个" + StringConstants.LUCKY_PKG_NAME);
            return false;
        }

        return true;
    }

    /**
     * 去掉开头的一个0，单独的"0"变为空串
     */
    public final String stripLeadingZeros(String str) {
        // Removes one leading zero per call: "012" gives "12" and "0" gives an empty string.
        // Longer runs of zeros rely on the watchers calling this again after setText.
        if (!TextUtils.isEmpty(str) && str.startsWith("0")) {
            if (str.equals("0")) return "";
            String subStr = str.substring(1, str.length());
            stripLeadingZeros(subStr);
            return subStr;
        }
        return str;
    }

    public final void initViews(Context context) {
        // With a root given, inflate attaches the layout to this FrameLayout and returns it, so
        // view.findViewById and the plain findViewById calls search the same tree.
        View view = LayoutInflater.from(context).inflate(LayoutIds.zl, this);
        amountEdit = view.findViewById(IdRes3.ja7);
        countEdit = view.findViewById(IdRes3.jau);
        clearButton = view.findViewById(IdRes3.cd);
        subTypeView = view.findViewById(IdRes3.jas);
        subTypeRow = view.findViewById(IdRes3.jaz);
        arrowIcon = view.findViewById(IdRes3.jae);
        subTypeList = view.findViewById(IdRes3.jai);
        targetLabel = view.findViewById(IdRes3.ja0);
        liveOption = view.findViewById(IdRes3.ja1);
        fansOption = view.findViewById(IdRes3.jar);
        liveIcon = view.findViewById(IdRes3.jaq);
        liveLabel = findViewById(IdRes3.ja4);
        fansIcon = view.findViewById(IdRes3.jx9);
        fansLabel = findViewById(IdRes3.jxv);

        submitButton = view.findViewById(IdRes3.pu);

        // These labels are built at runtime from the shared packet-name constant.
        TextView countLabel = view.findViewById(IdRes3.ni);
        countLabel.setText(StringConstants.LUCKY_PKG_NAME + "个数");

        TextView rpTypeLabel = view.findViewById(IdRes3.ja8);
        rpTypeLabel.setText(StringConstants.LUCKY_PKG_NAME + "类型");

        TextView info = view.findViewById(IdRes3.jah);
        info.setText("单个" + StringConstants.LUCKY_PKG_NAME + "不能超过20,000球钻");

        targetLabel.setText("直播间" + StringConstants.LUCKY_PKG_NAME);
        liveLabel.setText("直播间" + StringConstants.LUCKY_PKG_NAME);
        submitButton.setText("立即发"  + StringConstants.LUCKY_PKG_NAME);
        fansLabel.setText("粉丝"  + StringConstants.LUCKY_PKG_NAME);

        // reset sets the initial empty values, hints and live-room target before any listener
        // exists.
        reset();
    }

    public final void reset() {
        // When listeners are bound, clearing the text fires the watchers, but empty text is too
        // short to trigger checkAmount or checkCount, so no toast appears.
        amountEdit.getEditableText().clear();
        countEdit.getEditableText().clear();
        amountEdit.setHint("0");
        countEdit.setHint("0");
        subTypeView.setSelected(false);
        setSubTypeText(subTypeView);
        subTypeRow.setSelected(false);
        subTypeList.setVisibility(GONE);
        // Tag false picks the live-room target, and refreshTargetLabel updates the labels and
        // icons from it.
        targetLabel.setTag(false);
        refreshTargetLabel();
        amountEdit.clearFocus();
        countEdit.clearFocus();
    }

    private void setSubTypeText(TextView textView) {
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        // The prompt names the current type and highlights the type a tap switches to, so the
        // selected (luck) state highlights ordinary.
        if (textView.isSelected()) {
            stringBuilder.append("当前为运气" + StringConstants.LUCKY_PKG_NAME + "，改为");
            stringBuilder.append(SpanUtils2.colorText("普通" + StringConstants.LUCKY_PKG_NAME, Color.parseColor("#fde5af")));
        } else {
            stringBuilder.append("当前为普通" + StringConstants.LUCKY_PKG_NAME + "，改为");
            stringBuilder.append(SpanUtils2.colorText("运气" + StringConstants.LUCKY_PKG_NAME, Color.parseColor("#fde5af")));
        }
        textView.setText(stringBuilder);
    }

    public void setOnViewClickListener(LuckyPkgViewClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public final void refreshTargetLabel() {
        // Selected state on the active option's icon and label marks it, and the other option is
        // deselected so that exactly one pair shows as chosen.
        if (isFansMode()) {
            targetLabel.setText("粉丝"  + StringConstants.LUCKY_PKG_NAME);
            liveIcon.setSelected(false);
            liveLabel.setSelected(false);
            fansIcon.setSelected(true);
            fansLabel.setSelected(true);
        } else {
            targetLabel.setText("直播间"  + StringConstants.LUCKY_PKG_NAME);
            liveIcon.setSelected(true);
            liveLabel.setSelected(true);
            fansIcon.setSelected(false);
            fansLabel.setSelected(false);
        }
    }
}
