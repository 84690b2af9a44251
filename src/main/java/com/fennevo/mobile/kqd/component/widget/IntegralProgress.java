/*
 * Renders a horizontal win/draw/loss or win/loss breakdown and rebuilds its content on each call.
 * Each show method clears the children, inflates its own layout into this view and writes the
 * count labels and an optional description. It then sets the win and loss bar widths as shares of
 * the screen width minus 32dp. Counts of zero are treated as one in the width math, so the total
 * is never zero.
 */
package com.fennevo.mobile.kqd.component.widget;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.zalsabex.supportappcompat.widget.SkinCompatLinearLayout;
import com.app.mobile1.LayoutIds6;
import com.app.mobile1.ScreenUtils;
import com.app.mobile1.ViewIds4;

public class IntegralProgress extends SkinCompatLinearLayout {

    /**
     * Kept from the constructor and used for the inflater and the screen width.
     */
    public Context context;

    public IntegralProgress(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public IntegralProgress(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public IntegralProgress(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    /**
     * sWin is the win count, pWin the draw count and fWin the loss count, as the label texts show;
     * the local view names are crossed with these.
     */
    public void showWinDrawLoss(int sWin, int pWin, int fWin, SpannableStringBuilder spanp) {
        // Needed because the inflate below attaches to this view; without it, each call would
        // stack another copy.
        removeAllViews();
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(LayoutIds6.view_integral_progress, this);
        TextView fWinText = (TextView) view.findViewById(ViewIds4.win_text);
        TextView sWinText = (TextView) view.findViewById(ViewIds4.loss_text);
        TextView pWinText = (TextView) view.findViewById(ViewIds4.draw_text);
        TextView spanpText = (TextView) view.findViewById(ViewIds4.desc_text);
        // The casts require win_bar and loss_bar to be LinearLayouts in the inflated layout.
        View fWinView = (LinearLayout) view.findViewById(ViewIds4.win_bar);
        View sWinView = (LinearLayout) view.findViewById(ViewIds4.loss_bar);

        fWinText.setText(sWin + "胜");
        sWinText.setText(fWin + "负");
        pWinText.setText(pWin + "平");
        spanpText.setText(spanp);
        // A null description hides its row instead of leaving an empty gap.
        spanpText.setVisibility(spanp == null ? View.GONE : View.VISIBLE);

        int minWidth = ScreenUtils.getScreenWidth(context) - ScreenUtils.dp2px(32.0F); // 总宽度，即100%时的宽度
        // Example: a 984 px usable width with 3 wins, 0 draws and 1 loss gives a total of 3 + 1 +
        // 1 = 5. The win bar is 3 * 984 / 5 = 590 px and the loss bar is 196 px. The draw count is
        // part of the total but sets no width here.
        int totalZs = (fWin == 0 ? 1 : fWin) + (sWin == 0 ? 1 : sWin) + (pWin == 0 ? 1 : pWin); // 总数

        int fWinWidth = (sWin == 0 ? 1 : sWin) * minWidth / totalZs; // 胜宽度
        int sWinWidth = (fWin == 0 ? 1 : fWin) * minWidth / totalZs; // 负宽度
        // Debug output of the two widths and the adjusted counts.
        Log.d("printspf", "sWidth:" + fWinWidth + ",fWidth:" + sWinWidth
                + ",spf:" + (sWin == 0 ? 1 : sWin) + "," + (pWin == 0 ? 1 : pWin) + "," + (fWin == 0 ? 1 : fWin));
        ViewGroup.LayoutParams fLayoutParams = fWinView.getLayoutParams();
        fLayoutParams.width = fWinWidth;
        fWinView.setLayoutParams(fLayoutParams);

        ViewGroup.LayoutParams sLayoutParams = sWinView.getLayoutParams();
        sLayoutParams.width = sWinWidth;
        sWinView.setLayoutParams(sLayoutParams);
    }

    /**
     * Two-way variant of showWinDrawLoss that uses view_integral_progress_win_loss, with the same
     * count meanings and no draw term in the total.
     */
    public void showWinLoss(int sWin, int fWin, SpannableStringBuilder spand) {
        removeAllViews();
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(LayoutIds6.view_integral_progress_win_loss, this);
        TextView fWinText = (TextView) view.findViewById(ViewIds4.win_text);
        TextView sWinText = (TextView) view.findViewById(ViewIds4.loss_text);
        TextView pWinText = (TextView) view.findViewById(ViewIds4.draw_text);
        TextView spandText = (TextView) view.findViewById(ViewIds4.desc_text);
        View fWinView = (LinearLayout) view.findViewById(ViewIds4.win_bar);
        View sWinView = (LinearLayout) view.findViewById(ViewIds4.loss_bar);

        fWinText.setText(sWin + "胜");
        sWinText.setText(fWin + "负");
        spandText.setText(spand);
        spandText.setVisibility(spand == null ? View.GONE : View.VISIBLE);

        int minWidth = ScreenUtils.getScreenWidth(context) - ScreenUtils.dp2px(32.0F); // 总宽度，即100%时的宽度
        // Example: 4 wins and 0 losses on a 984 px width give a total of 4 + 1 = 5, so the win bar
        // is 787 px and the loss bar 196 px; with 0 and 0, each bar gets 492 px.
        int totalZs = (fWin == 0 ? 1 : fWin) + (sWin == 0 ? 1 : sWin); // 总数

        int fWinWidth = (sWin == 0 ? 1 : sWin) * minWidth / totalZs; // 胜宽度
        int sWinWidth = (fWin == 0 ? 1 : fWin) * minWidth / totalZs; // 负宽度

        ViewGroup.LayoutParams fLayoutParams = fWinView.getLayoutParams();
        fLayoutParams.width = fWinWidth;
        fWinView.setLayoutParams(fLayoutParams);

        ViewGroup.LayoutParams sLayoutParams = sWinView.getLayoutParams();
        sLayoutParams.width = sWinWidth;
        sWinView.setLayoutParams(sLayoutParams);
    }

}
