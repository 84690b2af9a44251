/*
 * Shows one score-list row made of two team logo image views and the event strip. setData stores
 * the logo URLs and match id, passes the elapsed time and events to ScoreListEventView, and loads
 * both logos. When both URLs are empty, it fetches the match's static info first and loads the
 * logos from the reply. The bound match id guards that reply, so a late answer for an earlier
 * match leaves the row alone.
 */
package com.fennevo.mobile.kqd.ui.match.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.github.zalsabex.supportappcompat.widget.SkinCompatLinearLayout;
import com.fennevo.mobile.baselib.data.match.MatchEventBean;
import com.fennevo.mobile.baselib.entity.MatchStaticInfoEntity;
import com.app.mobile1.ViewIds4;
import com.app.mobile1.ImageLoader;
import com.app.mobile1.MatchStaticInfoUtils;
import com.app.mobile1.AppDataRepository;
import com.app.mobile1.LayoutIds6;

/**
 * 比分列表中每条数据的事件component视图
 */

public class ScoreListEventLayout extends SkinCompatLinearLayout {

    /**
     * 比分事件component
     */
    public ScoreListEventView eventView;
    /**
     * 主队logo
     */
    public String hostLogoUrl;
    /**
     * 客队logo
     */
    public String guestLogoUrl;

    /**
     * Each constructor calls initView, so the three child fields are set however the view is
     * created.
     */
    public ScoreListEventLayout(Context context) {
        super(context);
        initView();
    }

    public ScoreListEventLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ScoreListEventLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public ImageView hostLogoView;
    public ImageView guestLogoView;

    private long boundMatchId;

    /**
     * 初始化视图
     */
    public final void initView() {
        // Inflating with this as root attaches the row layout into this LinearLayout and returns
        // this, so the lookups below search the new children; the layout must contain all three
        // ids.
        View view = LayoutInflater.from(getContext()).inflate(LayoutIds6.item_score_list_event, this);
        hostLogoView = view.findViewById(ViewIds4.hostLogo);
        guestLogoView = view.findViewById(ViewIds4.guestLogo);
        eventView = view.findViewById(ViewIds4.ScoreList_event_view);
    }


    public void setData(String hostLogoUrl, String guestLogoUrl, long matchId, long curTime, MatchEventBean matchEvents) {
        this.hostLogoUrl = hostLogoUrl;
        this.guestLogoUrl = guestLogoUrl;
        // Recorded before any query so the callback can check whether setData has since bound a
        // different match.
        this.boundMatchId = matchId;
        eventView.setEventData(curTime, matchEvents);
        // Static info is fetched only when both URLs are empty; if just one is empty, both are
        // handed to the loader as they are.
        if (TextUtils.isEmpty(hostLogoUrl) && TextUtils.isEmpty(guestLogoUrl)) {
            MatchStaticInfoUtils.queryStaticInfo(matchId, new AppDataRepository.Callback2<MatchStaticInfoEntity>() {
                @Override
                public void onSuccess(MatchStaticInfoEntity matchStaticInfoEntity) {
                    // Drops a null result and any stale reply: setData for match 7, then for match
                    // 8 before 7's reply arrives, makes boundMatchId 8, so 7's logos are never
                    // loaded.
                    if (matchStaticInfoEntity != null && boundMatchId == matchId) {
                        ScoreListEventLayout.this.hostLogoUrl = matchStaticInfoEntity.hostTeamLogo;
                        ScoreListEventLayout.this.guestLogoUrl = matchStaticInfoEntity.guestTeamLogo;
                        ImageLoader.loadCoverImage(ScoreListEventLayout.this.getContext(), ScoreListEventLayout.this.hostLogoUrl, hostLogoView);
                        ImageLoader.loadCoverImage(ScoreListEventLayout.this.getContext(), ScoreListEventLayout.this.guestLogoUrl, guestLogoView);
                    }
                }

                // Failures are ignored and the logo views keep what they showed before.
                @Override
                public void onError(Exception e) {
                }
            });
        } else {
            ImageLoader.loadCoverImage(getContext(), hostLogoUrl, hostLogoView);
            ImageLoader.loadCoverImage(getContext(), guestLogoUrl, guestLogoView);
        }

    }

}
