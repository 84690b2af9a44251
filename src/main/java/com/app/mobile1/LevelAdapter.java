package com.app.mobile1;

import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.fennevo.mobile.user.ui.member.bean.MemberLevelDetailBean;

import java.util.List;

/**
 * The member-level column: each row shows its level name, and the title row (item type 1) is
 * bold.
 */
public class LevelAdapter extends BaseQuickAdapter2<MemberLevelDetailBean, BaseViewHolder2> {

    public LevelAdapter(@Nullable List<MemberLevelDetailBean> data) {
        super(0, data);
    }

    @Override
    public View getItemView(int layoutResId, ViewGroup parent) {
        TextView name = new TextView(parent.getContext());
        name.setGravity(Gravity.CENTER);
        name.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return name;
    }

    @Override
    protected void convert(BaseViewHolder2 helper, MemberLevelDetailBean item, int position) {
        TextView name = (TextView) helper.itemView;
        name.setText(item.getName());
        name.setTypeface(null, item.getItemType() == 1 ? Typeface.BOLD : Typeface.NORMAL);
    }
}
