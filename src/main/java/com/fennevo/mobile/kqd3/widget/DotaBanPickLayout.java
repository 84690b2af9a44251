/*
 * Shows a match's two teams side by side: logos, names, scores, game time, horizontal ban and pick
 * image lists, and rows of achievement tags. setMatchInfo must come first, because it stores the
 * match, fills the header and builds the four image adapters over the name lists this view holds.
 * bindDotaBanPicks then splits the per-team entries into host and away by team id. It fills time,
 * scores and colored name backgrounds, refills the name lists in place and notifies their
 * adapters, and rebuilds the achievement tags.
 */
package com.fennevo.mobile.kqd3.widget;

import android.content.Context;
import android.text.TextUtils;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import com.fennevo.mobile.baselib.data.AchieveEnum;
import com.fennevo.mobile.baselib.data.MatchEnum;
import com.fennevo.mobile.common.data.bean.MatchInfo;
import com.fennevo.mobile.kqd3.model.dota.DotaBanPick;
import com.app.mobile1.CharsetCodec;
import com.app.mobile1.ClickGuard2;
import com.app.mobile1.IdRes2;
import com.app.mobile1.ImageGridAdapter;
import com.app.mobile1.ImageLoader;
import com.app.mobile1.LayoutRes2;
import com.app.mobile1.MatchAchieveUtils;
import com.app.mobile1.ShapeDrawableUtil;
import com.app.mobile1.TimeFormatUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 禁用/选用信息布局
 */
public class DotaBanPickLayout extends LinearLayout {
    /**
     * 游戏时长
     */
    public TextView timeView;
    public ImageView hostLogoView;
    public ImageView awayLogoView;

    public TextView hostNameView;
    public TextView awayNameView;

    public TextView hostScoreView;
    public TextView awayScoreView;
    /**
     * 主客禁用列表
     */
    public RecyclerView hostBanList, awayBanList;
    /**
     * 主客禁用图片集合
     */
    public final List<String> hostBanNames = new ArrayList<>(), awayBanNames = new ArrayList<>();
    /**
     * 主客选用列表
     */
    public RecyclerView hostPickList, awayPickList;
    /**
     * 主客选用图片集合
     */
    public final List<String> hostPickNames = new ArrayList<>(), awayPickNames = new ArrayList<>();

    /**
     * setMatchInfo creates each adapter over its matching name list. bindDotaBanPicks clears and
     * refills those final lists and then notifies the adapter, so the list objects stay the same
     * and only their contents change.
     */
    public ImageGridAdapter hostBanAdapter, awayBanAdapter, hostPickAdapter, awayPickAdapter;

    /**
     * 主队成就
     */
    public FlexboxLayout hostAchieveLayout;
    /**
     * 客队成就
     */
    public FlexboxLayout awayAchieveLayout;
    /**
     * 比赛类型
     * {@link MatchEnum}
     */
    public int matchType = 0;
    /**
     * Set by setMatchInfo. bindDotaBanPicks does nothing while it is null, because the host team
     * id comes from here.
     */
    public MatchInfo matchInfo;

    /**
     * Every constructor inflates the layout and looks up the child views, so the view fields are
     * ready right after construction.
     */
    public DotaBanPickLayout(Context context) {
        super(context);
        initViews();
    }

    public DotaBanPickLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public DotaBanPickLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Inflates one achievement tag without a parent, sets its text, and gives it a background in
     * the team color chosen by matchType and camp.
     */
    public final TextView createAchieveView(String name, int camp) {
        View view = View.inflate(getContext(), LayoutRes2.item_achieve_tag, null);
        // 获取view对象中的控件
        TextView textView = view.findViewById(IdRes2.tv_achieve);
        textView.setText(name);
        ClickGuard2.guardClick(textView);

        int teamTextColor = MatchAchieveUtils.getTeamTextColor(matchType, camp);
        GradientDrawable shapeDrawable = ShapeDrawableUtil.createShapeDrawable(teamTextColor, 2);
        // When no drawable is produced, the tag keeps the background from its layout.
        if (shapeDrawable != null) {
            textView.setBackground(shapeDrawable);
        }
        return textView;
    }

    public final void initViews() {
        // Passing this as the root attaches the inflated children to this layout, which the
        // findViewById lookups below depend on.
        LayoutInflater.from(getContext()).inflate(LayoutRes2.layout_dota_ban_pick, this);
        hostLogoView = findViewById(IdRes2.iv_host_logo);
        hostNameView = findViewById(IdRes2.tv_host_name);

        awayLogoView = findViewById(IdRes2.iv_away_logo);
        awayNameView = findViewById(IdRes2.tv_away_name);

        hostScoreView = findViewById(IdRes2.tv_host_score);
        awayScoreView = findViewById(IdRes2.tv_away_score);

        timeView = findViewById(IdRes2.tv_time);

        hostBanList = findViewById(IdRes2.rv_host_ban);
        awayBanList = findViewById(IdRes2.rv_away_ban);

        hostPickList = findViewById(IdRes2.rv_host_pick);
        awayPickList = findViewById(IdRes2.rv_away_pick);

        hostAchieveLayout = findViewById(IdRes2.flex_host_achieve);
        awayAchieveLayout = findViewById(IdRes2.flex_away_achieve);
    }

    /**
     * 设置DotaBanPick
     *
     * @param list 对象集合
     */
    public void bindDotaBanPicks(List<DotaBanPick> list) {
        if (list == null || list.isEmpty() || matchInfo == null) {
            return;
        }
        DotaBanPick host = null, away = null;
        // Any entry whose team id differs from the host id counts as away; when a side has several
        // entries, the last one wins.
        for (DotaBanPick pick : list) {
            boolean sameTeam = TextUtils.equals(pick.getTeamId(), matchInfo.getHostId());
            if (sameTeam) {
                host = pick;
            } else {
                away = pick;
            }
        }
        // A missing side gets an empty DotaBanPick so the code below can read score, camp and
        // lists without null checks.
        if (host == null) {
            host = new DotaBanPick();
        } else {
            String formatDuration = TimeFormatUtil.formatDuration(host.getTimePlayed());
            timeView.setText(formatDuration);
        }
        if (away == null) {
            away = new DotaBanPick();
        } else {
            // When both sides are present, the away play time overwrites the host's; when neither
            // is, the previous time text stays.
            String formatDuration = TimeFormatUtil.formatDuration(away.getTimePlayed());
            timeView.setText(formatDuration);
        }
        hostScoreView.setText(String.valueOf(host.getScore()));
        awayScoreView.setText(String.valueOf(away.getScore()));

        int hostCamp = host.getCamp();
        int awayCamp = away.getCamp();
        // Name backgrounds use the same color lookup as the achievement tags, keyed by match type
        // and camp.
        int hostColor = MatchAchieveUtils.getTeamTextColor(matchType, hostCamp);
        int awayColor = MatchAchieveUtils.getTeamTextColor(matchType, awayCamp);

        GradientDrawable hostGradientDrawable = ShapeDrawableUtil.createShapeDrawable(hostColor, 3);
        GradientDrawable awayGradientDrawable = ShapeDrawableUtil.createShapeDrawable(awayColor, 3);
        if (hostGradientDrawable != null) {
            hostNameView.setBackground(hostGradientDrawable);
        }
        if (awayGradientDrawable != null) {
            awayNameView.setBackground(awayGradientDrawable);
        }

        // A side's images are replaced only when its BanPick, the adapter and that specific list
        // are all present; otherwise the previous images remain.
        DotaBanPick.BanPick hostBan = host.getBanPick();
        if (hostBan != null) {
            if (hostBanAdapter != null) {
                List<String> teamSmallBanList = hostBan.getTeamSmallBanList();
                if (teamSmallBanList != null) {
                    hostBanNames.clear();
                    hostBanNames.addAll(teamSmallBanList);
                    hostBanAdapter.notifyDataSetChanged();
                }
            }
            if (hostPickAdapter != null) {
                List<String> teamSmallPickList = hostBan.getTeamSmallPickList();
                if (teamSmallPickList != null) {
                    hostPickNames.clear();
                    hostPickNames.addAll(teamSmallPickList);
                    hostPickAdapter.notifyDataSetChanged();
                }
            }
        }
        DotaBanPick.BanPick awayBan = away.getBanPick();
        if (awayBan != null) {
            if (awayBanAdapter != null) {
                List<String> teamSmallBanList = awayBan.getTeamSmallBanList();
                if (teamSmallBanList != null) {
                    awayBanNames.clear();
                    awayBanNames.addAll(teamSmallBanList);
                    awayBanAdapter.notifyDataSetChanged();
                }
            }
            if (awayPickAdapter != null) {
                List<String> teamSmallPickList = awayBan.getTeamSmallPickList();
                if (teamSmallPickList != null) {
                    awayPickNames.clear();
                    awayPickNames.addAll(teamSmallPickList);
                    awayPickAdapter.notifyDataSetChanged();
                }
            }
        }
        // Tags are always cleared first, so a side with no achievements ends up empty rather than
        // showing old tags. Each code is turned into text through AchieveEnum.
        hostAchieveLayout.removeAllViews();
        List<Integer> hostAchieves = host.getAchieveList();
        if (hostAchieves != null && !hostAchieves.isEmpty()) {
            for (Integer hostAchieve : hostAchieves) {
                String desc = AchieveEnum.getDesc(hostAchieve);
                TextView view = createAchieveView(desc, hostCamp);
                hostAchieveLayout.addView(view);
            }
        }
        awayAchieveLayout.removeAllViews();
        List<Integer> awayAchieves = away.getAchieveList();
        if (awayAchieves != null && !awayAchieves.isEmpty()) {
            for (Integer awayAchieve : awayAchieves) {
                String desc = AchieveEnum.getDesc(awayAchieve);
                TextView view = createAchieveView(desc, awayCamp);
                awayAchieveLayout.addView(view);
            }
        }
    }

    public void setMatchInfo(MatchInfo match) {
        // A null match is ignored and all previous state is kept.
        if (match == null) {
            return;
        }
        this.matchInfo = match;
        this.matchType = match.getMatchType();
        ImageLoader.loadAvatarImage(getContext(), match.getHostLogo(), hostLogoView);
        hostNameView.setText(match.getHostName());

        ImageLoader.loadAvatarImage(getContext(), match.getAwayLogo(), awayLogoView);
        awayNameView.setText(match.getAwayName());

        // Ban rows use 7 columns for DOTA, 4 for KOG and 5 otherwise, while pick rows always use
        // 5.
        int spanCount = 5;
        if (matchType == MatchEnum.DOTA.code) {
            spanCount = 7;
        } else if (matchType == MatchEnum.KOG.code) {
            spanCount = 4;
        }

        // Each call creates fresh adapters over the same name lists, replacing any adapters from
        // an earlier call.
        hostBanAdapter = new ImageGridAdapter(getContext(), hostBanNames, true, spanCount);
        hostBanList.setAdapter(hostBanAdapter);
        // Host lists use a reversed horizontal layout, so their items start from the end edge,
        // while away lists start from the start edge.
        hostBanList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, true));

        awayBanAdapter = new ImageGridAdapter(getContext(), awayBanNames, true, spanCount);
        awayBanList.setAdapter(awayBanAdapter);
        awayBanList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));

        hostPickAdapter = new ImageGridAdapter(getContext(), hostPickNames, false, 5);
        hostPickList.setAdapter(hostPickAdapter);
        hostPickList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, true));

        awayPickAdapter = new ImageGridAdapter(getContext(), awayPickNames, false, 5);
        awayPickList.setAdapter(awayPickAdapter);
        awayPickList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
    }
}
