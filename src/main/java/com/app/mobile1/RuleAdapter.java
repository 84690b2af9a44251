package com.app.mobile1;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennevo.mobile.user.ui.member.bean.MemberQuanRuleAndShuomingBean;

/**
 * The member-rights rule columns beside the level column, one row per rule. A rule row carries no
 * text of its own, so each row is an empty cell.
 */
public class RuleAdapter extends BaseQuickAdapter2<MemberQuanRuleAndShuomingBean, BaseViewHolder2> {

    public RuleAdapter() {
        super(0, null);
    }

    @Override
    public View getItemView(int layoutResId, ViewGroup parent) {
        TextView cell = new TextView(parent.getContext());
        cell.setGravity(Gravity.CENTER);
        cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return cell;
    }

    @Override
    protected void convert(BaseViewHolder2 helper, MemberQuanRuleAndShuomingBean item, int position) {
    }
}
