package com.fennevo.mobile.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.app.mobile1.StyleRes2;
import com.fennevo.mobile.common.data.bean.FootballPlayerInfoDetail;
import com.fennevo.mobile.common.widget.STCircleImageView;

/**
 * 足球人物信息弹窗：头像、名字和一行说明（球员为 年龄/身高/体重），点关闭或外部关闭。
 * 球员、教练、裁判的弹窗都用这个界面。
 */
public class FootballPersonInfoDetailDialog extends Dialog {

    public String picUrl;
    public String name;
    public String info;

    public FootballPersonInfoDetailDialog(@NonNull Context context, FootballPlayerInfoDetail detail) {
        this(context, detail == null ? null : detail.getPicUrl(), detail == null ? null : detail.getName(),
                detail == null ? null : joinBodyInfo(detail.getAge(), detail.getHeight(), detail.getWeight()));
    }

    public FootballPersonInfoDetailDialog(@NonNull Context context, String picUrl, String name, String info) {
        super(context, StyleRes2.common_dialog);
        this.picUrl = picUrl;
        this.name = name;
        this.info = info;
    }

    /**
     * 年龄/身高/体重，缺项显示为 “-”，例如 25岁/180cm/-
     */
    public static String joinBodyInfo(String age, String height, String weight) {
        return (TextUtils.isEmpty(age) ? "-" : age + "岁") + "/" + (TextUtils.isEmpty(height) ? "-" : height + "cm") + "/"
                + (TextUtils.isEmpty(weight) ? "-" : weight + "kg");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(padding, padding, padding, padding);
        root.setBackgroundColor(Color.WHITE);

        STCircleImageView avatar = new STCircleImageView(context);
        root.addView(avatar, new LinearLayout.LayoutParams(padding * 4, padding * 4));
        Glide.with(context).load(picUrl).into(avatar);

        TextView nameView = new TextView(context);
        nameView.setTextColor(Color.BLACK);
        nameView.setTextSize(16);
        nameView.setText(TextUtils.isEmpty(name) ? " - " : name);
        root.addView(nameView);

        if (info != null) {
            TextView infoView = new TextView(context);
            infoView.setText(info);
            root.addView(infoView);
        }

        TextView close = new TextView(context);
        close.setText("关闭");
        close.setPadding(padding, padding, padding, 0);
        close.setOnClickListener(v -> dismiss());
        root.addView(close);

        setContentView(root);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
    }
}
