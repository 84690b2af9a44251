/*
 * RecyclerView adapter for the vote-option rows: each row's EditText writes its text straight into
 * its VoteItem and reports the change through OnChangeListener. Because rows are recycled, convert
 * detaches the watcher left by the row's previous binding, kept in the EditText tag. Only then
 * does it set the new text and attach a fresh watcher bound to the new item and position.
 */
package com.fennevo.mobile.common.widget.dialog;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.fennevo.mobile.common.data.bean.VoteItem;
import com.app.mobile1.BaseQuickAdapter2;
import com.app.mobile1.BaseViewHolder2;
import com.app.mobile1.LayoutIds5;
import com.app.mobile1.ViewIds3;

import java.util.List;

public class VoteOptionAdapter extends BaseQuickAdapter2<VoteItem, BaseViewHolder2> {

    private OnChangeListener changeListener;

    public VoteOptionAdapter(@Nullable List<VoteItem> data) {
        super(LayoutIds5.item_vote_option, data);
    }

    @Override
    protected void convert(BaseViewHolder2 helper, VoteItem item, int position) {
        if (item == null) return;

        EditText contentEdit = (EditText) helper.itemView.findViewById(ViewIds3.et_option);

        // 清除焦点及TextWatcher
        if (contentEdit.getTag() != null) {
            // Removing the old watcher first keeps setText below from writing this item's text
            // into the item the row showed before. The new watcher is added after setText, so
            // binding a row fires no change.
            contentEdit.removeTextChangedListener(((TextWatcher) contentEdit.getTag()));
        }

        contentEdit.clearFocus();
        contentEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // Moves the cursor to the end of the text whenever the field gains focus.
                    Selection.setSelection(contentEdit.getEditableText(), contentEdit.getText() == null ? 0 : contentEdit.getText().length());
                }
            }
        });

        // 显示选项内容
        contentEdit.setText(item.getVoteOption());
        helper.setText(ViewIds3.tv_index, (position + 1) + ". ");

        // 只有超过两项的时候，才显示删除按钮
        int deleteViewId = ViewIds3.iv_delete;
        // Positions 0 and 1 never show delete, so the two options the dialog's submit check
        // indexes always remain.
        if (position > 1) {
            helper.setVisible(deleteViewId, true);
        } else {
            helper.setVisible(deleteViewId, false);
        }
        // Routes taps on the delete icon to the adapter's child-click listener, which the dialog
        // uses to remove the row.
        helper.addOnClickListener(deleteViewId);

        // TextWatcher
        OptionTextWatcher textWatcher = new OptionTextWatcher();
        textWatcher.bind(item, position);
        contentEdit.setTag(textWatcher);
        contentEdit.addTextChangedListener(textWatcher);
    }

    public void setOnChangeListener(OnChangeListener listener) {
        this.changeListener = listener;
    }

    /**
     * Keeps the item and position captured at bind time; each text change is stored into that item
     * and reported with that position.
     */
    private class OptionTextWatcher implements TextWatcher {

        private VoteItem item;
        private int position;

        public void bind(VoteItem item, int position) {
            this.item = item;
            this.position = position;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            try {
                if (item != null) {
                    item.setVoteOption(s.toString());
                    if (changeListener != null) {
                        changeListener.onOptionChanged(item, position);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    public interface OnChangeListener {
        void onOptionChanged(VoteItem item, int position);
    }

}
