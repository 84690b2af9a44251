/*
 * Shows the home and away team logos and names above a CurveView, all inflated from one layout
 * resource. setMatchInfo fills the header and also gives both team names to the curve.
 * setCurveData and resetCurve pass straight through to the curve, and each curve call is skipped
 * when the layout has no view with that id.
 */
package com.fennevo.mobile.kqd3.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.fennevo.mobile.common.data.bean.MatchInfo;
import com.fennevo.mobile.kqd3.model.dota.EconomicXp;
import com.app.mobile1.IdRes3;
import com.app.mobile1.ImageLoader;
import com.app.mobile1.LayoutRes2;

import java.util.List;

public class DotaCurveLayout extends LinearLayout {

    public ImageView hostLogo;
    public TextView hostName;
    public ImageView awayLogo;
    public TextView awayName;
    public CurveView curve;

    public DotaCurveLayout(Context context) {
        super(context);
        initViews();
    }

    public DotaCurveLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public DotaCurveLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Clears only the curve's selection and passes no data. Nothing happens when the curve view
     * was not found.
     */
    public void resetCurve() {
        if (curve != null) {
            curve.clearSelection();
        }
    }

    /**
     * Runs from every constructor, so each field is bound before any setter can be called.
     */
    public final void initViews() {
        LayoutInflater.from(getContext()).inflate(LayoutRes2.layout_dota_curve, this);

        hostLogo = findViewById(IdRes3.iv_host_logo);
        hostName = findViewById(IdRes3.tv_host_name);
        awayLogo = findViewById(IdRes3.iv_away_logo);
        awayName = findViewById(IdRes3.tv_away_name);
        curve = findViewById(IdRes3.curve_view);
    }

    public void setCurveData(List<EconomicXp> dataList) {
        if (curve != null) {
            curve.setDataList(dataList);
        }
    }

    /**
     * A null info leaves the previous logos and names in place. The names go to both the text
     * views and the curve, so the two always agree.
     */
    public void setMatchInfo(MatchInfo info) {
        if (info == null) {
            return;
        }
        ImageLoader.loadAvatarImage(this.getContext(), info.getHostLogo(), hostLogo);
        hostName.setText(info.getHostName());
        ImageLoader.loadAvatarImage(this.getContext(), info.getAwayLogo(), awayLogo);
        awayName.setText(info.getAwayName());
        if (curve != null) {
            curve.setTeamNames(info.getHostName(), info.getAwayName());
        }
    }
}
