/*
 * A header with a mode button and a drop-down of filter options. The mode flips between a
 * per-match mode, where the drop-down offers five fixed entries, and a per-competition mode, where
 * it offers the caller's dataList. A mode change is reported to OnSelectListener with which set to
 * -1, and is applied only if the listener returns true or no listener is set. Applying it resets
 * the selection to the first entry. A drop-down pick updates the label and is always reported.
 * Each opening builds a new dialog and popup, and the arrow's selected state follows the popup's
 * shown or dismissed state.
 */
package com.fennevo.mobile.kqd3.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fennevo.mobile.common.widget.xpopup.core.BasePopupView;
import com.fennevo.mobile.kqd3.ui.dialog.CompetetionDropDownDialog;
import com.app.mobile1.PopupConstants;
import com.app.mobile1.LayoutRes2;
import com.app.mobile1.DimenRes3;
import com.app.mobile1.IdRes2;
import com.app.mobile1.Side;
import com.app.mobile1.NoOpListener3;

import java.util.ArrayList;
import java.util.List;

public class PlayerExtHeaderLayout extends RelativeLayout {

    public TextView titleText;
    public TextView dropDownText;
    public ImageView arrowIcon;

    public BasePopupView popupView;
    public CompetetionDropDownDialog dropDownDialog;

    /**
     * True selects the built-in match-count list. False selects dataList.
     */
    public boolean perMatchMode = true;
    /**
     * Index into whichever list getDroDownData returns for the current mode.
     */
    public int selectedPosition = 0;

    public OnSelectListener selectListener;
    public List<String> dataList;

    public PlayerExtHeaderLayout(Context context) {
        super(context);
        initViews();
    }

    public PlayerExtHeaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public PlayerExtHeaderLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public final void initViews() {
        LayoutInflater.from(getContext()).inflate(LayoutRes2.layout_player_ext_header, this);
        titleText = findViewById(IdRes2.mode_text);
        dropDownText = findViewById(IdRes2.drop_down_text);
        arrowIcon = findViewById(IdRes2.arrow_icon);

        findViewById(IdRes2.mode_button).setOnClickListener(this::onModeClick);
        findViewById(IdRes2.drop_down_button).setOnClickListener(this::onDropDownClick);

        refreshLabels();
    }

    /**
     * The listener sees the new mode before it is applied and can refuse it by returning false,
     * which leaves both mode and selection unchanged.
     */
    private void onModeClick(View v) {
        boolean newMode = !perMatchMode;
        boolean allow = true;
        if (selectListener != null) {
            allow = selectListener.onSelect(newMode, -1, "");
        }
        if (allow) {
            perMatchMode = newMode;
            selectedPosition = 0;
            refreshLabels();
        }
    }

    private void onDropDownClick(View v) {
        showDropDown();
    }

    /**
     * The drop-down text changes only when the position is in range. With a null or shorter
     * dataList, the previous text stays.
     */
    public void refreshLabels() {
        titleText.setText(perMatchMode ? "按场次" : "按赛事");
        List<String> data = getDroDownData();
        if (data != null && data.size() > selectedPosition) {
            dropDownText.setText(data.get(selectedPosition));
        }
    }

    /**
     * Does nothing when the current list is null or empty. A tap while the popup is showing closes
     * it instead of opening another.
     */
    public final void showDropDown() {
        List<String> data = getDroDownData();
        if (data == null || data.isEmpty()) {
            return;
        }
        //重复点击隐藏
        if (popupView != null && popupView.isShow()) {
            popupView.dismiss();
            return;
        }

        dropDownDialog = new CompetetionDropDownDialog(getContext());
        dropDownDialog.showList(data, selectedPosition);
        // Picking an entry sets selectedPosition and the label through onItemSelected.
        dropDownDialog.setListener((which, value) -> onItemSelected(which, value));
        popupView = new PopupConstants.PopupBuilder(getContext())
                .hasBlurBg(Boolean.FALSE)
                .atView(dropDownText)
                .watchTouch(dropDownText)
                .setDuration(getContext().getResources().getDimensionPixelOffset(DimenRes3.dp_5))
                .setAnimator(Side.Bottom)
                .setListener(new NoOpListener3() {
                    @Override
                    public void onShow() {
                        arrowIcon.setSelected(true);
                    }

                    @Override
                    public boolean onBackPressed() {
                        return false;
                    }

                    @Override
                    public void onDismiss() {
                        arrowIcon.setSelected(false);
                    }
                })
                .attachOptions(dropDownDialog);
        popupView.show();
    }

    private void onItemSelected(int position, String value) {
        selectedPosition = position;
        dropDownText.setText(value);
        if (selectListener != null) {
            // The listener's return value is ignored here; only mode switches use it.
            selectListener.onSelect(perMatchMode, position, value);
        }
    }

    /**
     * Per-match mode returns a new five-entry list on each call. The other mode returns dataList
     * itself, which may be null.
     */
    private List<String> getDroDownData() {
        if (!perMatchMode) {
            return dataList;
        }
        List<String> list = new ArrayList<>();
        list.add("近 10 场");
        list.add("近 20 场");
        list.add("近 30 场");
        list.add("近 40 场");
        list.add("近 50 场");
        return list;
    }

    /**
     * Does not refresh the label; call refreshLabels afterwards to show the new entry text.
     */
    public void setDataList(List<String> dataList) {
        this.dataList = dataList;
    }

    public void setOnSelectListener(OnSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    /**
     * Value is the empty string when which is -1.
     */
    public interface OnSelectListener {
        /**
         * @param which -1 表示按场次 / 按赛事切换
         */
        boolean onSelect(boolean isPerMatchMode, int which, String value);
    }

}
