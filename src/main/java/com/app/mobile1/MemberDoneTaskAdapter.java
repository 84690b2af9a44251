/*
 * Binds finished member task rows from MemberDoneTaskBean: the task name, the finish date, a value
 * prefixed with "+", and the task type. The value view uses the typeface supplied by FontManager,
 * and empty fields get fallback text.
 */
package com.app.mobile1;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.fennevo.mobile.user.ui.member.bean.MemberDoneTaskBean;

import java.util.List;

public class MemberDoneTaskAdapter extends BaseQuickAdapter2<MemberDoneTaskBean, BaseViewHolder2> {
  public Context context;

  public MemberDoneTaskAdapter(List<MemberDoneTaskBean> data, Context context) {
   super(MemberLayoutRes.item_member_done_task, data);
   this.context = context;
  }


  @Override
  public void convert(BaseViewHolder2 helper, MemberDoneTaskBean item, int pos) {
   TextView tvCount = helper.getView(MemberViewIds.tv_value);
   tvCount.setTypeface(FontManager.getTypeface());
   helper.setText(MemberViewIds.tv_task_name, item.getTaskName());
   // Appending "" turns the date into text whatever its type; a null date shows as "null".
   helper.setText(MemberViewIds.tv_finished_date, item.getFinishedDate() + "");
   // A null value, or any exception while reading it, falls back to the fixed "+对应值" text instead
   // of showing "+null".
   try {
    if (item.getValue() == null) {
     helper.setText(MemberViewIds.tv_value, "+对应值");
    } else {
     helper.setText(MemberViewIds.tv_value, "+" + item.getValue());
    }
   } catch (Exception e) {
    helper.setText(MemberViewIds.tv_value, "+对应值");
   }
   // A null or empty task type is shown as "-".
   helper.setText(MemberViewIds.tv_task_type, TextUtils.isEmpty(item.getTaskType()) ? "-" : item.getTaskType());
  }

 }
