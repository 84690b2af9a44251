package com.app.mobile1;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.fennevo.mobile.baselib.data.live.data.entity.LuckyBox;

import java.util.List;

/**
 * One row per lucky box, showing the time until it opens as minutes and seconds; LuckyBoxDialog
 * updates that text under tv_content while it counts down.
 */
public class LuckyBoxAdapter extends BaseQuickAdapter2<LuckyBox, BaseViewHolder2> {

    public LuckyBoxAdapter(@Nullable List<LuckyBox> data) {
        super(0, data);
    }

    @Override
    public View getItemView(int layoutResId, ViewGroup parent) {
        TextView content = new TextView(parent.getContext());
        content.setId(IdRes3.tv_content);
        content.setGravity(Gravity.CENTER);
        content.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return content;
    }

    @Override
    protected void convert(BaseViewHolder2 helper, LuckyBox item, int position) {
        helper.setText(IdRes3.tv_content, DateFormats.format(NumberUtils.toLong(item.getOpenTime()), "mm:ss"));
    }
}
