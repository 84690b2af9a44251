/*
 * Shows a bottom-aligned, full-width dialog in which the user picks a group, then a round inside
 * it, then an entry from that round's bo list, on up to three linked wheels. setGroups and
 * setSelection supply the data and the starting indexes. initData needs groups to be set: it finds
 * the views, measures how deep the data goes into level and hides wheels that would offer nothing.
 * initView fills the wheels, and each wheel's selection handler updates groupIndex, roundIndex or
 * itemIndex and refills the wheels below it through getOptions, which reads those indexes. Confirm
 * passes the three indexes to the OnResultListener and closes the dialog, and cancel only closes
 * it.
 */
package com.app.mobile1;

import android.view.View;
import android.widget.TextView;

import com.fennevo.mobile.baselib.api.data.RoundInfo;
import com.fennevo.mobile.baselib.api.data.RoundItem;
import com.fennevo.mobile.common.widget.picker.OptionPickerView;

import java.util.LinkedList;
import java.util.List;

public class GroupPickerDialog extends BaseDialogFragment2 {
    public OptionPickerView<String> groupPicker;
    public OptionPickerView<String> roundPicker;
    public OptionPickerView<String> itemPicker;
    public OnResultListener resultListener;
    /**
     * Shared by every wheel and read by getOptions on each refill; initView and setupPicker do
     * nothing while it is null.
     */
    public List<RoundInfo> groups;
    public TextView cancelView;
    public TextView confirmView;
    /**
     * Stays 0 until initData measures the data; getOptions returns null for rounds unless it is
     * above 1, and for entries unless it is above 2.
     */
    public int level;
    /**
     * The current position on each wheel, seeded by setSelection and passed unchanged to the
     * listener by onConfirmClick.
     */
    public int groupIndex = 0;
    public int roundIndex = 0;
    public int itemIndex = 0;

    public interface OnResultListener {
        void onResult(int groupIndex, int roundIndex, int itemIndex);
    }

    @Override
    public int getLayoutId() {
        return LayoutIds6.dialog_group_picker;
    }

    @Override
    public void initView() {
        // Without groups there is nothing to list, so the wheels stay empty.
        if (groups == null) return;
        setupPicker(groupPicker, getOptions(1), groupIndex);
        // getOptions gives null when the data has no rounds, which is the same case in which
        // initData hides this wheel, so it is left unfilled.
        List<String> roundOptions = getOptions(2);
        if (roundOptions != null)
            setupPicker(roundPicker, roundOptions, roundIndex);
        List<String> itemOptions = getOptions(3);
        if (itemOptions != null)
            setupPicker(itemPicker, itemOptions, itemIndex);
    }

    @Override
    public void initData() {
        cancelView = (TextView) findView(ViewIds4.tv_cancel);
        confirmView = (TextView) findView(ViewIds4.tv_confirm);
        groupPicker = (OptionPickerView<String>) findView(ViewIds4.picker_group);
        roundPicker = (OptionPickerView<String>) findView(ViewIds4.picker_round);
        itemPicker = (OptionPickerView<String>) findView(ViewIds4.picker_item);

        // Depth of the data: 1 = groups only, 2 = groups with rounds, 3 = rounds with bo entries
        for (int i = 0; i < groups.size(); i++) {
            // level keeps the deepest value found across all groups. An empty list leaves it at 0,
            // and then no wheel is hidden.
            level = Math.max(level, 1);
            // For example, group A has one round with an empty bo list and group B has no rounds:
            // A lifts level to 2, B adds nothing, and level ends at 2.
            for (int j = 0; j < groups.get(i).getRoundList().size(); j++) {
                level = Math.max(level, 2);
                if (groups.get(i).getRoundList().get(j).boList.size() > 0) {
                    level = 3;
                }
            }
        }
        if (level == 1) {
            roundPicker.setVisibility(View.GONE);
            itemPicker.setVisibility(View.GONE);
        } else if (level == 2) {
            itemPicker.setVisibility(View.GONE);
            // With one group the group wheel offers no choice, so it is hidden; at level 1 it
            // stays visible even for a single group.
            if(groups.size() == 1){
                groupPicker.setVisibility(View.GONE);
            }
        } else if(level == 3 && groups.size() == 1){
            groupPicker.setVisibility(View.GONE);
        }
        // Each wheel is filled only through its first column, so the handlers take opt1Pos and
        // ignore the other positions.
        groupPicker.setOnOptionsSelectedListener((opt1Pos, opt1Data, opt2Pos, opt2Data, opt3Pos, opt3Data) -> onGroupSelected(opt1Pos, opt1Data, opt2Pos, opt2Data, opt3Pos, opt3Data));
        roundPicker.setOnOptionsSelectedListener((opt1Pos, opt1Data, opt2Pos, opt2Data, opt3Pos, opt3Data) -> onRoundSelected(opt1Pos, opt1Data, opt2Pos, opt2Data, opt3Pos, opt3Data));
        itemPicker.setOnOptionsSelectedListener((opt1Pos, opt1Data, opt2Pos, opt2Data, opt3Pos, opt3Data) -> onItemSelected(opt1Pos, opt1Data, opt2Pos, opt2Data, opt3Pos, opt3Data));
        setBottomAligned(true);
        setFullWidth(true);
    }

    @Override
    public void initListener() {
        cancelView.setOnClickListener(v -> onCancelClick(v));
        confirmView.setOnClickListener(v -> onConfirmClick(v));
    }

    /**
     * A new group makes the old round and entry positions meaningless, so both reset to 0 and the
     * lower wheels are refilled from the new group's lists.
     */
    private void onGroupSelected(int opt1Pos, String opt1Data, int opt2Pos, String opt2Data, int opt3Pos, String opt3Data) {
        groupIndex = opt1Pos;
        roundIndex = 0;
        itemIndex = 0;
        List<String> roundOptions = getOptions(2);
        if (roundOptions != null)
            setupPicker(roundPicker, roundOptions, roundIndex);
        List<String> itemOptions = getOptions(3);
        if (itemOptions != null)
            setupPicker(itemPicker, itemOptions, roundIndex);
    }

    /**
     * Only the entry wheel depends on the round, so the group wheel is not touched.
     */
    private void onRoundSelected(int opt1Pos, String opt1Data, int opt2Pos, String opt2Data, int opt3Pos, String opt3Data) {
        roundIndex = opt1Pos;
        itemIndex = 0;
        List<String> itemOptions = getOptions(3);
        if (itemOptions != null)
            setupPicker(itemPicker, itemOptions, itemIndex);
    }

    private void onItemSelected(int opt1Pos, String opt1Data, int opt2Pos, String opt2Data, int opt3Pos, String opt3Data) {
        itemIndex = opt1Pos;
    }

    private void onCancelClick(View v) {
        dismiss();
    }

    private void onConfirmClick(View v) {
        ViewTracker.INSTANCE.vibrateIfAllowed();
        // Without a listener the confirm tap still vibrates and closes the dialog.
        if (resultListener != null)
            resultListener.onResult(groupIndex, roundIndex, itemIndex);
        dismiss();
    }

    /**
     * Colors are read from AppConfig's night mode on every call, so a wheel refilled after a mode
     * change takes the new colors.
     */
    public final void setupPicker(OptionPickerView<String> pickerView, List<String> options, int selectedIndex) {
        if (groups == null) return;
        pickerView.setData(options);
        pickerView.setTextSize(16f, true);
        pickerView.setAutoFitTextSize(true);
        if (AppConfig.getInstance().isNightMode()) {
            pickerView.setSelectedItemTextColorRes(ColorRes7.text_selected_night);
            pickerView.setNormalItemTextColorRes(ColorRes7.text_normal_night);
        } else {
            pickerView.setSelectedItemTextColorRes(ColorRes7.text_selected);
            pickerView.setNormalItemTextColorRes(ColorRes7.text_normal);
        }
        pickerView.setDividerColorRes(ColorRes7.divider);
        pickerView.setLineSpacing(16f, true);
        pickerView.setVisibleItems(7);
        pickerView.setShowDivider(true);
        pickerView.setDividerHeight(1f);
        pickerView.getOptionsWv1().setCyclic(false);
        pickerView.getOptionsWv1().setCyclic(false);
        pickerView.setTextBoundaryMargin(20f, true);
        pickerView.setResetSelectedPosition(true);
        // The position is set after setData so it refers to the new list.
        pickerView.setOpt1SelectedPosition(selectedIndex);
    }

    /**
     * levelIndex 1 lists group names, 2 lists the round names of the current group, and any other
     * value returns the current round's bo list; null means the data is too shallow for the wheel
     * asked for.
     */
    public List<String> getOptions(int levelIndex) {
        if (levelIndex == 1) {
            List<String> groupOptions = new LinkedList<>();
            for (int i = 0; i < groups.size(); i++) {
                groupOptions.add(groups.get(i).getGroupName());
            }
            return groupOptions;
        } else {
            if (levelIndex == 2) {
                if (level > 1) {
                    List<RoundItem> rounds = groups.get(groupIndex).getRoundList();
                    List<String> roundOptions = new LinkedList<>();
                    for (int i = 0; i < rounds.size(); i++) {
                        roundOptions.add(rounds.get(i).round);
                    }
                    return roundOptions;
                }
            } else if (level > 2) {
                List<RoundItem> rounds = groups.get(groupIndex).getRoundList();
                // A group with no rounds yields an empty list instead of indexing into an empty
                // round list.
                if (rounds.isEmpty()) return new LinkedList<>();
                // Returns the round's own bo list rather than a copy; roundIndex must lie inside
                // the current group's round list.
                return rounds.get(roundIndex).boList;
            }
            return null;
        }
    }

    public int getLevel() {
        return level;
    }

    public GroupPickerDialog setResultListener(OnResultListener listener) {
        resultListener = listener;
        return this;
    }

    public GroupPickerDialog setGroups(List<RoundInfo> groupList) {
        groups = groupList;
        return this;
    }

    /**
     * The indexes are not checked against groups; initView uses them as the starting wheel
     * positions.
     */
    public GroupPickerDialog setSelection(int groupIdx, int roundIdx, int itemIdx) {
        groupIndex = groupIdx;
        roundIndex = roundIdx;
        itemIndex = itemIdx;
        return this;
    }
}
