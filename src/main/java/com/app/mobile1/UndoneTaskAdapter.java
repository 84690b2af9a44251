package com.app.mobile1;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.fennevo.mobile.user.ui.member.bean.MemberUnDoneTaskBean;

import java.util.List;

/**
 * The member tasks still to do, in the row of the done tasks without a finishing date.
 */
public class UndoneTaskAdapter extends BaseQuickAdapter2<MemberUnDoneTaskBean.DailyTaskDetailListBean, BaseViewHolder2> {
    public Context context;

    public UndoneTaskAdapter(List<MemberUnDoneTaskBean.DailyTaskDetailListBean> data, Context context) {
        super(MemberLayoutRes.item_member_done_task, data);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder2 helper, MemberUnDoneTaskBean.DailyTaskDetailListBean item, int pos) {
        helper.getView(MemberViewIds.tv_finished_date).setVisibility(View.GONE);
        helper.setText(MemberViewIds.tv_task_name, item.getTaskName());
        helper.setText(MemberViewIds.tv_value, item.getValue() == null ? "+对应值" : "+" + item.getValue());
        helper.setText(MemberViewIds.tv_task_type, TextUtils.isEmpty(item.getTaskType()) ? "-" : item.getTaskType());
    }
}
