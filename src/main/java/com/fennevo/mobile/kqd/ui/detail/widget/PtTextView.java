/*
 * Row for one match that shows an indicator icon, a home info text, an info text and an optional
 * result row, filled by bindData. bindData first sets the icon from the scores and a type code,
 * building a coloured outcome text when the type is 0. It then applies overrides in order: any
 * matchStatus other than 3 replaces the icon, and a non-empty caller text replaces the built text.
 */
package com.fennevo.mobile.kqd.ui.detail.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.mobile1.DrawableRes3;
import com.app.mobile1.IdRes2;
import com.app.mobile1.LayoutRes3;
import com.app.mobile1.SpanUtils2;
import com.github.zalsabex.supportappcompat.widget.SkinCompatFrameLayout;
import com.fennevo.mobile.baselib.api.data.PtMatchBean;

public class PtTextView extends SkinCompatFrameLayout {
    public ImageView iconView;
    public TextView homeText;
    public TextView infoText;
    public View resultRow;

    public PtTextView(@NonNull Context context) {
        this(context, null);
    }

    public PtTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PtTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public final void initViews() {
        LayoutInflater.from(getContext()).inflate(LayoutRes3.ptText, this);
        iconView = findViewById(IdRes2.icon);
        homeText = findViewById(IdRes2.homeText);
        infoText = findViewById(IdRes2.infoText);
        resultRow = findViewById(IdRes2.resultRow);
    }

    /**
     * The score block runs when at least one score differs from -1, so -1 on both sides leaves the
     * icon and built text untouched.
     */
    public void bindData(PtMatchBean data, String homeInfo, String infoText, int type) {
        SpannableStringBuilder s = null;
        if (data.homeTeamScore != -1 || data.awayTeamScore != -1) {
            //主客比分
            if (type != 0) {
                // Types 1 to 4 each pick the on or off icon from a different boolean on data; any
                // other non-zero type leaves the icon as it was.
                switch (type) {
                    case 1:
                        iconView.setImageResource(data.adScoreP ? DrawableRes3.adIconOn : DrawableRes3.adIconOff);
                        break;
                    case 2:
                        iconView.setImageResource(data.adHP ? DrawableRes3.adIconOn : DrawableRes3.adIconOff);
                        break;
                    case 3:
                        iconView.setImageResource(data.adCornerP ? DrawableRes3.adIconOn : DrawableRes3.adIconOff);
                        break;
                    case 4:
                        iconView.setImageResource(data.adTotalGoalP ? DrawableRes3.adIconOn : DrawableRes3.adIconOff);
                        break;
                }
            } else {
                // Type 0 compares scores directly: a higher home score gives a red home-win and
                // blue away-loss pair, a lower one the reverse, and equal scores a green draw.
                // Because -1 takes part in the comparison, -1 against 2 counts as a home loss.
                if (data.homeTeamScore > data.awayTeamScore) {
                    s = new SpannableStringBuilder();
                    s.append(SpanUtils2.colorText("主胜", Color.parseColor("#E82D2D")));
                    s.append(SpanUtils2.colorText(" 客负", Color.parseColor("#4185FF")));
                } else if (data.homeTeamScore < data.awayTeamScore) {
                    s = new SpannableStringBuilder();
                    s.append(SpanUtils2.colorText("主负", Color.parseColor("#E82D2D")));
                    s.append(SpanUtils2.colorText(" 客胜", Color.parseColor("#4185FF")));
                } else {
                    s = new SpannableStringBuilder();
                    s.append(SpanUtils2.colorText("平局", Color.parseColor("#009900")));
                }
                iconView.setImageResource(data.adWDLoseP ? DrawableRes3.adIconOn : DrawableRes3.adIconOff);
            }
        }

        // This runs after the score block, so for any status other than 3 statusIcon replaces
        // whichever icon was set above.
        if (data.matchStatus != 3) {
            iconView.setImageResource(DrawableRes3.statusIcon);
        }

        // The result row is shown only for non-zero types.
        resultRow.setVisibility(type == 0 ? GONE : VISIBLE);

        // A null or empty homeInfo leaves the current home text unchanged.
        if (!TextUtils.isEmpty(homeInfo)) {
            homeText.setText(homeInfo);
        }

        // The parameter shadows the field, so this.infoText names the view; a non-empty argument
        // wins over the built span, and with neither the view keeps its current text.
        if (!TextUtils.isEmpty(infoText)) {
            this.infoText.setText(infoText);
        } else if (s != null) {
            this.infoText.setText(s);
        }
    }
}
