package com.app.mobile1;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fennevo.mobile.baselib.data.live.data.itemdata.LoginGift;

import java.util.List;

/**
 * One row per login gift: its text and its picture. A tap on the picture (jn6) reaches the
 * dialog's child-click listener, which claims the gift.
 */
public class LoginGiftAdapter extends BaseQuickAdapter2<LoginGift, BaseViewHolder2> {

    public LoginGiftAdapter(@Nullable List<LoginGift> data) {
        super(0, data);
    }

    @Override
    public View getItemView(int layoutResId, ViewGroup parent) {
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView text = new TextView(parent.getContext());
        text.setId(IdRes3.tv_content);
        row.addView(text, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        ImageView picture = new ImageView(parent.getContext());
        picture.setId(IdRes3.jn6);
        row.addView(picture, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return row;
    }

    @Override
    protected void convert(BaseViewHolder2 helper, LoginGift item, int position) {
        helper.setText(IdRes3.tv_content, item.getCopywriting());
        ImageView picture = helper.getView(IdRes3.jn6);
        Glide.with(picture).load(item.getAppImg()).into(picture);
        helper.addOnClickListener(IdRes3.jn6);
    }
}
