/*
 * Sets a comment counter's icon, text color and text from one count: 99 and above gets the hot
 * icon and a resource color, anything lower gets the plain icon and a fixed color constant.
 */
package com.app.mobile1;

import android.content.Context;
import android.content.res.Resources;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 处理评论数量显示与图标切换逻辑。
 */
public class CommentCountRenderer {

    public static void bindCommentCount(Context context, ImageView collectImg, TextView commentNumView, int commentCount) {
        Resources res = context.getResources();
        int color;
        if (commentCount >= 99) {
            collectImg.setImageResource(DrawableRes3.ic_comment_hot);
            color = res.getColor(ColorRes2.comment_hot);
        } else {
            collectImg.setImageResource(DrawableRes3.ic_comment);
            color = 0xFF959DB0;
        }
        commentNumView.setTextColor(color);
        // A count of zero or less shows a fixed label instead of a number.
        commentNumView.setText(commentCount > 0 ? "" + commentCount : "\u8bc4\u8bba");
    }
}
