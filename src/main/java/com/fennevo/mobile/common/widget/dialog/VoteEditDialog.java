/*
 * Bottom-anchored dialog that edits a vote's title, its options and its end time, and hands the
 * vote to a VoteCallback on submit or close. setVoteAndShow first calls bindVote, which stores the
 * vote, and then calls show. On the first show the views exist only after onCreate, so bindVote
 * returns early and onCreate calls it again once initialized is set. The vote object is shared
 * state: the title watcher, the option rows' watchers and the end-time picker all write into it,
 * and refreshSubmitButton and validateInput read it back.
 */
package com.fennevo.mobile.common.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennevo.mobile.baselib.entity.TimeStringWheel;
import com.fennevo.mobile.baselib.widget.ThreeColumnWheelDialog;
import com.fennevo.mobile.common.data.bean.Vote;
import com.fennevo.mobile.common.data.bean.VoteItem;
import com.app.mobile1.BaseQuickAdapter2;
import com.app.mobile1.ColorIds;
import com.app.mobile1.ColorUtils3;
import com.app.mobile1.DateFormatter;
import com.app.mobile1.DimenRes;
import com.app.mobile1.LayoutIds5;
import com.app.mobile1.NumberUtils;
import com.app.mobile1.SoftKeyboardUtils;
import com.app.mobile1.SpanUtils2;
import com.app.mobile1.StyleRes2;
import com.app.mobile1.ToastUtils;
import com.app.mobile1.TouchOutsideHelper;
import com.app.mobile1.VoteCallback;
import com.app.mobile1.ViewIds3;

import java.util.ArrayList;
import java.util.List;

public class VoteEditDialog extends Dialog {

    private Activity activity;
    private ImageView closeButton;
    private TextView submitButton;
    private ViewGroup addOptionLayout;
    private ViewGroup endDateLayout;
    private TextView endDateText;
    private EditText titleEdit;
    private RecyclerView optionRecycler;
    private VoteOptionAdapter optionAdapter;

    /**
     * Edited in place by every input in the dialog; bindVote replaces it with a new Vote when
     * given null.
     */
    private Vote vote;
    private VoteCallback callback;
    /**
     * Set in onCreate after initViews. Until then bindVote only stores the vote, because the views
     * it fills are still null.
     */
    private boolean initialized;

    public VoteEditDialog(@NonNull Activity activity) {
        super(activity, StyleRes2.common_dialog);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutIds5.dialog_vote_edit);

        try {
            setCanceledOnTouchOutside(true);

            // Pins the dialog to the bottom edge at full screen width, with a transparent
            // background and the bottom animation style.
            Window window = getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.BOTTOM;
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;

            window.setAttributes(lp);
            window.setBackgroundDrawableResource(ColorIds.transparent);
            window.setWindowAnimations(StyleRes2.dialog_bottom);

            initViews();

            initialized = true;
            // Binds the vote stored by an earlier setVoteAndShow now that the views exist; with
            // none stored, bindVote creates an empty Vote.
            bindVote(vote);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initViews() {
        closeButton = (ImageView) findViewById(ViewIds3.iv_close);
        submitButton = (TextView) findViewById(ViewIds3.tv_submit);
        // Starts disabled; only refreshSubmitButton turns it on.
        submitButton.setEnabled(false);
        addOptionLayout = (ViewGroup) findViewById(ViewIds3.layout_add_option);
        endDateLayout = (ViewGroup) findViewById(ViewIds3.layout_end_date);
        endDateText = (TextView) findViewById(ViewIds3.tv_end_date);
        titleEdit = (EditText) findViewById(ViewIds3.et_title);
        titleEdit.setHint("请输入标题(4-30个字符)");
        optionRecycler = (RecyclerView) findViewById(ViewIds3.rv_options);

        optionRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        optionAdapter = new VoteOptionAdapter(new ArrayList<VoteItem>());
        optionAdapter.setOnChangeListener(new VoteOptionAdapter.OnChangeListener() {
            @Override
            public void onOptionChanged(VoteItem item, int position) {
                // refreshSubmitButton inspects only options 0 and 1, so edits to later rows skip
                // the refresh.
                if (position < 2) refreshSubmitButton();
            }
        });
        optionRecycler.setAdapter(optionAdapter);

        bindListeners();
    }

    private void bindListeners() {
        findViewById(ViewIds3.layout_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard(activity, titleEdit);
            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only notifies the callback; the dialog is not dismissed here.
                if (callback != null) callback.cancel();
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // validateInput shows a toast for the first rule that fails, and the callback is
                // then not called.
                if (!validateInput()) return;

                if (callback != null) callback.onSubmit(vote);
            }
        });

        endDateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SoftKeyboardUtils.isKeyboardShown(activity)) {
                    hideKeyboard(activity, titleEdit);
                }

                showEndDatePicker();
            }
        });

        addOptionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no list yet, the adapter starts a new one holding the item; otherwise the
                // item is appended. Either way the data observer below runs refreshAddButton.
                if (optionAdapter.getData() == null) {
                    List<VoteItem> options = new ArrayList<>();
                    options.add(new VoteItem());
                    optionAdapter.setNewData(options);
                } else {
                    optionAdapter.addData(new VoteItem());
                }
            }
        });

        optionAdapter.setOnItemChildClickListener(new BaseQuickAdapter2.OnChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter2 adapter, View view, int position) {
                try {
                    if (view.getId() == ViewIds3.iv_delete) {
                        List<VoteItem> options = optionAdapter.getData();
                        if (options == null) return;

                        // Before the row is removed, each later row is relabelled with the 1-based
                        // number it will have afterwards: the row at position i shows i. For
                        // example, deleting position 2 of five rows relabels positions 3 and 4 as
                        // "3" and "4".
                        for (int i = position + 1; i < options.size(); i++) {
                            TextView indexText = (TextView) adapter.getViewByPosition(optionRecycler, i, ViewIds3.tv_index);
                            if (indexText != null) indexText.setText((i) + "");
                        }

                        adapter.remove(position);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Every kind of data change re-checks whether the add-option row should stay visible.
        optionAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                refreshAddButton();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                refreshAddButton();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
                refreshAddButton();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                refreshAddButton();
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                refreshAddButton();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                refreshAddButton();
            }
        });

        titleEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Copies the whole title into the vote on each keystroke, then re-checks the
                // submit state.
                vote.setVoteTitle(titleEdit.getText().toString());
                refreshSubmitButton();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void showEndDatePicker() {
        try {
            long nowTime = System.currentTimeMillis();
            // Starts from now unless the vote already holds an end time, stored as epoch
            // milliseconds in string form.
            long endDate = System.currentTimeMillis();
            if (!TextUtils.isEmpty(vote.getEndDate())) {
                endDate = NumberUtils.parseLong(vote.getEndDate());
            }

            ThreeColumnWheelDialog<TimeStringWheel, TimeStringWheel, TimeStringWheel> wheelDialog = new ThreeColumnWheelDialog<>(getContext());
            wheelDialog.setItemSpacing((int) getContext().getResources().getDimension(DimenRes.dp_20));
            wheelDialog.setTextSize(getContext().getResources().getDimension(DimenRes.sp_17));

            wheelDialog.show();

            // The date wheel covers 365 days counted from now, so earlier days can't be picked.
            List<TimeStringWheel> dates = buildDateOptions(nowTime);
            List<TimeStringWheel> hours = buildHourOptions();
            List<TimeStringWheel> minutes = buildMinuteOptions();

            TimeStringWheel[] dateArr = dates.toArray(new TimeStringWheel[0]);
            TimeStringWheel[] hourArr = hours.toArray(new TimeStringWheel[0]);
            TimeStringWheel[] minuteArr = minutes.toArray(new TimeStringWheel[0]);
            wheelDialog.setItems(dateArr, hourArr, minuteArr, 0);
            wheelDialog.setTitle("");

            // The scroll target is the later of the stored end time and now. A target that isn't
            // on the wheels, such as an end date more than 364 days ahead, falls back to index 0
            // through findWheelIndex.
            long scrollTime = Math.max(endDate, nowTime);
            String targetDate = DateFormatter.format(scrollTime, "yyyy-MM-dd");
            String targetHour = DateFormatter.format(scrollTime, "HH");
            String targetMinute = DateFormatter.format(scrollTime, "mm");

            int dateIndex = findWheelIndex(dates, targetDate);
            int hourIndex = findWheelIndex(hours, targetHour);
            int minuteIndex = findWheelIndex(minutes, targetMinute);

            wheelDialog.scrollToIndexes(dateIndex, hourIndex, minuteIndex, false);
            // The action labelled 取消 only closes the wheel and discards the selection.
            wheelDialog.setConfirmAction(SpanUtils2.colorText("取消", Color.parseColor("#a5a5a5")), new ThreeColumnWheelDialog.ColumnSelectListener<TimeStringWheel, TimeStringWheel, TimeStringWheel>() {
                @Override
                public boolean onSelect(View view, TimeStringWheel option1, TimeStringWheel option2, TimeStringWheel option3) {
                    if (wheelDialog != null) wheelDialog.dismiss();

                    return false;
                }
            });
            // The action labelled 完成 joins the three wheel texts into a yyyy-MM-dd HH:mm string
            // and parses it to epoch milliseconds. It stores the result in the vote as a decimal
            // string, the same form that bindVote and validateInput parse, and shows it in slash
            // format.
            wheelDialog.setExtraAction(SpanUtils2.colorText("完成", ColorUtils3.getColor(getContext(), ColorIds.text_highlight)), new ThreeColumnWheelDialog.ColumnSelectListener<TimeStringWheel, TimeStringWheel, TimeStringWheel>() {
                @Override
                public boolean onSelect(View view, TimeStringWheel option1, TimeStringWheel option2, TimeStringWheel option3) {
                    if (wheelDialog != null) wheelDialog.dismiss();

                    try {
                        String selectedTime = option1.getText() + " " + option2.getText() + ":" + option3.getText();
                        long timestamp = DateFormatter.parse(selectedTime, "yyyy-MM-dd HH:mm");
                        if (vote != null) {
                            vote.setEndDate(timestamp + "");
                            endDateText.setText(DateFormatter.format(timestamp, "yyyy/MM/dd HH:mm"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return false;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 选项超过4个时隐藏添加选项入口
     */
    private void refreshAddButton() {
        try {
            // With 4 options the row stays visible; adding a fifth hides it, so this entry point
            // caps the list at 5 options. A null list counts as visible.
            if (optionAdapter != null) {
                List<VoteItem> options = optionAdapter.getData();
                if (options != null && options.size() > 4) {
                    addOptionLayout.setVisibility(View.GONE);
                } else {
                    addOptionLayout.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 所有需要影响提交按钮状态的任何地方，要进行刷新。
     */
    private void refreshSubmitButton() {
        // Enables submit when the trimmed title and the trimmed first two options are all
        // non-empty. Indexing 0 and 1 relies on bindVote padding the list to two entries and on
        // the adapter never offering delete for those rows. The 4-character title minimum is
        // enforced only later, by validateInput.
        List<VoteItem> voteItems = vote.getOptionList();
        String title = vote.getVoteTitle().trim();
        if (!TextUtils.isEmpty(title)
                && !TextUtils.isEmpty(voteItems.get(0).getVoteOption().trim())
                && !TextUtils.isEmpty(voteItems.get(1).getVoteOption().trim())) {
            submitButton.setEnabled(true);
        } else {
            submitButton.setEnabled(false);
        }
    }

    private boolean validateInput() {
        // Any exception while checking also counts as invalid.
        try {
            // Length is measured before trimming, so four spaces pass the length test and are then
            // caught by the blank test.
            if (vote.getVoteTitle().length() < 4 || vote.getVoteTitle().trim().length() == 0) {
                ToastUtils.show("标题至少为4个字符");
                return false;
            }

            List<VoteItem> options = optionAdapter.getData();
            for (VoteItem current : options) {
                String optionText = current.getVoteOption();
                if (TextUtils.isEmpty(optionText) || optionText.trim().length() == 0) {
                    ToastUtils.show("选项不能为空");
                    return false;
                }

                // Duplicates are compared with exact equals, untrimmed and case-sensitive, so "A"
                // and "A " both pass. The identity check skips the option itself, which means two
                // separate items with equal text are rejected.
                for (VoteItem other : options) {
                    if (other != current && optionText.equals(other.getVoteOption())) {
                        ToastUtils.show("选项内容重复，请调整后再试");
                        return false;
                    }
                }
            }

            // The end time must be strictly later than the time of submit, so a time that was
            // valid when picked can fail here later.
            if (NumberUtils.parseLong(vote.getEndDate()) <= System.currentTimeMillis()) {
                ToastUtils.show("投票截止时间需大于当前时间");
                return false;
            }

            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Linear search by text. Returns 0 when the list is null or nothing matches, so the wheel then
     * shows its first entry.
     */
    private int findWheelIndex(List<TimeStringWheel> wheels, String targetText) {
        if (wheels == null) {
            return 0;
        }

        for (int i = 0; i < wheels.size(); i++) {
            TimeStringWheel wheel = wheels.get(i);
            if (wheel != null && wheel.getText().equals(targetText)) {
                return i;
            }
        }

        return 0;
    }

    /**
     * Adds whole days of 86,400,000 ms to baseTime, keeping its time of day; index 0 is baseTime's
     * own date.
     */
    private List<TimeStringWheel> buildDateOptions(long baseTime) {
        List<TimeStringWheel> dates = new ArrayList<>();
        for (int i = 0; i < 365; i++) {
            long timestamp = baseTime + (i * 86400_000L);
            String date = DateFormatter.format(timestamp, "yyyy-MM-dd");
            dates.add(new TimeStringWheel(date));
        }
        return dates;
    }

    private List<TimeStringWheel> buildHourOptions() {
        List<TimeStringWheel> hours = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            // Zero-pads to two digits, for example 7 becomes "07", to match the "HH" and "mm"
            // strings that showEndDatePicker searches for.
            String hour = i < 10 ? "0" + i : "" + i;
            hours.add(new TimeStringWheel(hour));
        }
        return hours;
    }

    private List<TimeStringWheel> buildMinuteOptions() {
        List<TimeStringWheel> minutes = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            String minute = i < 10 ? "0" + i : "" + i;
            minutes.add(new TimeStringWheel(minute));
        }
        return minutes;
    }

    public void setCallback(VoteCallback<Vote> callback) {
        this.callback = callback;
    }

    /**
     * Order matters: bindVote stores the vote first, so that the onCreate triggered by the first
     * show can bind it to the views.
     */
    public void setVoteAndShow(Vote vote) {
        bindVote(vote);

        show();
    }

    private void bindVote(Vote vote) {
        try {
            if (vote == null) vote = new Vote();

            List<VoteItem> voteItems = vote.getOptionList();
            // 默认有两个选项
            if (voteItems.size() < 2) {
                int defaultCount = voteItems.size();
                for (int i = 0; i < (2 - defaultCount); i++) {
                    voteItems.add(new VoteItem());
                }

                vote.setOptionList(voteItems);
            }

            this.vote = vote;

            // Before onCreate, only the stored vote is updated.
            if (!initialized) return;

            optionAdapter.setNewData(vote.getOptionList());

            long currentTime = System.currentTimeMillis();
            // The default end time is now plus 604,800,000 ms (7 days). It is written back into
            // the vote so that validateInput and the picker see it.
            long endDateDisplay = currentTime + (7 * 24 * 60 * 60 * 1000);
            if (!TextUtils.isEmpty(vote.getEndDate())) {
                // 如果已经绑定好了，使用现有的截止时间
                endDateDisplay = NumberUtils.parseLong(vote.getEndDate());
            } else {
                // 本地生成的时候，默认7天时间
                vote.setEndDate(endDateDisplay + "");
            }

            endDateText.setText(DateFormatter.format(endDateDisplay, "yyyy/MM/dd HH:mm"));

            titleEdit.setText(vote.getVoteTitle());
            // Puts the cursor at the end of the title and opens the keyboard on it.
            titleEdit.requestFocus();
            Selection.setSelection(titleEdit.getEditableText(), titleEdit.getText() != null ? titleEdit.getText().length() : 0);

            TouchOutsideHelper.showKeyboard(titleEdit);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void hideKeyboard(Activity activity, View view) {
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

}
