/*
 * Builds and binds a sectioned lineup list for one match, showing one team at a time: a team tab
 * row, then starters with an optional coach row, substitutes, injured or suspended players and
 * event records, each under a foldable title. setLineupData stores the lineup and calls
 * buildItems, which flattens the chosen team's lists into typed rows and passes them to
 * setNewData; convert then sends each row to a bind method by its type. Tab and title clicks flip
 * isHost or a per-team expanded flag and rebuild the whole list. Player rows open a detail card
 * whose profile and ability data are fetched on first open, cached by player id, and bound only if
 * the card's views still carry that id as their tag.
 */
package com.app.mobile1;

import android.content.Context;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.ArrayMap;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fennevo.mobile.baselib.api.data.BasketBallPlayerInfo;
import com.fennevo.mobile.baselib.api.data.FootballEventLineupSet;
import com.fennevo.mobile.baselib.api.data.FootballPlayerAbility;
import com.fennevo.mobile.baselib.api.data.FootballSubstituteLineup2;
import com.fennevo.mobile.baselib.api.data.MatchLineupEventItem;
import com.fennevo.mobile.baselib.api.data.MatchLineupItemBean;
import com.fennevo.mobile.common.widget.RadarView;
import com.fennevo.mobile.common.widget.STCircleImageView;
import com.fennevo.mobile.kqd.ui.detail.widget.FootballEventBaseView;
import com.fennevo.mobile.kqd.ui.detail.widget.FootballEventLineupRightView2;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Row types used here: -1 is the team tab, 0, 2, 4 and 6 are section titles, 1 and 3 are starter
 * and substitute rows, 5 is an injury row and 7 is an event row.
 */
public class FootballLineupAdapter extends BaseQuickAdapter2<FootballSubstituteLineup2, BaseViewHolder2> {
    /**
     * Set by setLineupData; buildItems and the tab row read it without a null check, so it must be
     * set before the list is built or bound.
     */
    public FootballEventLineupSet lineupSet;
    /**
     * Optional coach data for the two teams, read by buildItems under the keys hostCoachId,
     * hostCoachName, hostCoachPic and their guest counterparts; when null, no coach row is added.
     */
    public ArrayMap<String, String> extras;
    /**
     * Used for Glide image loads and for resolving the market value colours.
     */
    public Context context;

    /**
     * Starts with an empty list; rows only appear once setLineupData runs buildItems.
     */
    public FootballLineupAdapter(Context context) {
        super(new ArrayList<>());
        this.context = context;
        // The title layout is shared by types 0, 2, 4 and 6 and the player layout by types 1 and
        // 3, so one layout serves several sections that differ only in text and bound data.
        addItemType(-1, LayoutRes3.item_lineup_team_tab);
        addItemType(0, LayoutRes3.item_lineup_title);
        addItemType(1, LayoutRes3.item_lineup_player);
        addItemType(2, LayoutRes3.item_lineup_title);
        addItemType(3, LayoutRes3.item_lineup_player);
        addItemType(4, LayoutRes3.item_lineup_title);
        addItemType(5, LayoutRes3.item_lineup_injury);
        addItemType(6, LayoutRes3.item_lineup_title);
        addItemType(7, LayoutRes3.item_lineup_event);
    }

    /**
     * Issues the player detail and player ability requests made when a player card is first
     * opened.
     */
    public IndexRepository playerApi = new IndexRepository();

    /**
     * 折叠状态缓存
     */
    public SparseIntArray foldStates = new SparseIntArray();
    /**
     * 球员基础信息缓存。会请求该数据的有：主力、替补
     */
    public ArrayMap playerInfos = new ArrayMap<Integer, BasketBallPlayerInfo>();
    /**
     * 球员特点信息缓存。会请求该数据的有：主力、替补
     */
    public ArrayMap playerAbilities = new ArrayMap<Integer, FootballPlayerAbility>();
    /**
     * Selects which team's lists buildItems reads; the tab row flips it and rebuilds the list.
     */
    public boolean isHost = true;

    /**
     * Per-section fold flags for the host team; each title row reads and toggles its own flag, and
     * buildItems leaves the section's rows out while the flag is false.
     */
    public boolean hostMainExpanded = true;
    public boolean hostBackupExpanded = true;
    public boolean hostHurtExpanded = true;
    public boolean hostEventExpanded = true;

    /**
     * Same fold flags for the guest team, kept apart so folding a host section leaves the guest
     * view as it was.
     */
    public boolean guestMainExpanded = true;
    public boolean guestBackupExpanded = true;
    public boolean guestHurtExpanded = true;
    public boolean guestEventExpanded = true;

    /**
     * Header rows (tab and titles) set listener and clickView and break to the shared
     * setOnClickListener at the end; data rows return early because they wire their own clicks or
     * need none.
     */
    @Override
    public void convert(BaseViewHolder2 helper, FootballSubstituteLineup2 item, int position) {
        View.OnClickListener listener;
        View clickView;

        // Cases 1, 3 and 5 hand off to bind methods; case 7 binds the event row inline.
        switch (item.getItemType()) {
            case -1:
                final TextView tvHost = helper.getView(ViewIds4.tv_host_name);
                final TextView tvGuest = helper.getView(ViewIds4.tv_guest_name);
                tvHost.setText(lineupSet.hostName);
                tvGuest.setText(lineupSet.guestName);
                // Selection state marks the active tab, so the text views' selected styling shows
                // which team the list currently holds.
                if (isHost) {
                    tvHost.setSelected(true);
                    tvGuest.setSelected(false);
                } else {
                    tvHost.setSelected(false);
                    tvGuest.setSelected(true);
                }
                // Each tab click sets the team and rebuilds every row, since buildItems reads
                // isHost to choose the lists.
                tvHost.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        isHost = true;
                        buildItems();
                    }
                });
                listener = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        isHost = false;
                        buildItems();
                    }
                };
                clickView = tvGuest;
                break;
            case 0:
                TextView tvTitle = helper.getView(ViewIds4.tv_title);
                ImageView ivZhe = helper.getView(ViewIds4.iv_fold);
                tvTitle.setText("首发名单");
                // The fold icon reflects the flag of whichever team is showing, so the same title
                // row shows different icons after a tab switch.
                ivZhe.setImageResource((isHost ? hostMainExpanded : guestMainExpanded) ? DrawableIds6.ic_fold_open : DrawableIds6.ic_fold_closed);
                // The click flips only the showing team's flag, then rebuilds so the section's
                // rows are added or dropped.
                listener = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (isHost) {
                            hostMainExpanded = !hostMainExpanded;
                        } else {
                            guestMainExpanded = !guestMainExpanded;
                        }
                        buildItems();
                    }
                };
                clickView = helper.getView(ViewIds4.title_container);
                break;
            // Returns before the shared listener line because bindPlayerCard sets the row's own
            // click handler for the detail card.
            case 1:
                bindMainPlayer(helper, item);
                return;
            case 2:
                tvTitle = helper.getView(ViewIds4.tv_title);
                ivZhe = helper.getView(ViewIds4.iv_fold);
                tvTitle.setText("替补名单");
                ivZhe.setImageResource((isHost ? hostBackupExpanded : guestBackupExpanded) ? DrawableIds6.ic_fold_open : DrawableIds6.ic_fold_closed);
                listener = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (isHost) {
                            hostBackupExpanded = !hostBackupExpanded;
                        } else {
                            guestBackupExpanded = !guestBackupExpanded;
                        }
                        buildItems();
                    }
                };
                clickView = helper.getView(ViewIds4.title_container);
                break;
            case 3:
                bindBackupPlayer(helper, item);
                return;
            case 4:
                tvTitle = helper.getView(ViewIds4.tv_title);
                ivZhe = helper.getView(ViewIds4.iv_fold);
                tvTitle.setText("赛前伤停");
                ivZhe.setImageResource((isHost ? hostHurtExpanded : guestHurtExpanded) ? DrawableIds6.ic_fold_open : DrawableIds6.ic_fold_closed);
                listener = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (isHost) {
                            hostHurtExpanded = !hostHurtExpanded;
                        } else {
                            guestHurtExpanded = !guestHurtExpanded;
                        }
                        buildItems();
                    }
                };
                clickView = helper.getView(ViewIds4.title_container);
                break;
            // Type 5 rows come from the injury lists in buildItems and are bound by bindEventItem.
            case 5:
                bindEventItem(helper, item);
                return;
            case 6:
                tvTitle = helper.getView(ViewIds4.tv_title);
                ivZhe = helper.getView(ViewIds4.iv_fold);
                tvTitle.setText("事件记录");
                ivZhe.setImageResource((isHost ? hostEventExpanded : guestEventExpanded) ? DrawableIds6.ic_fold_open : DrawableIds6.ic_fold_closed);
                listener = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (isHost) {
                            hostEventExpanded = !hostEventExpanded;
                        } else {
                            guestEventExpanded = !guestEventExpanded;
                        }
                        buildItems();
                    }
                };
                clickView = helper.getView(ViewIds4.title_container);
                break;
            // Event row: shows the player linked to the event if present, otherwise the event's
            // own player fields, then overlays the event type.
            case 7:
                TextView tvNumber = helper.getView(ViewIds4.tv_number);
                STCircleImageView ivPhoto = helper.getView(ViewIds4.iv_photo);
                TextView tvName = helper.getView(ViewIds4.tv_name);
                TextView tvReason = helper.getView(ViewIds4.tv_reason);
                ImageView ivTime = helper.getView(ViewIds4.iv_time);
                TextView tvTime = helper.getView(ViewIds4.tv_time);
                if (item.getMatchLineupEventItem() != null) {
                    MatchLineupItemBean dataItem = item.getMatchLineupEventItem().getMatchLineupItemBean();
                    // With a linked lineup player, number, name, reason and photo come from that
                    // player; otherwise the reason is cleared and the event's own fields are used.
                    if (dataItem != null) {
                        tvNumber.setText(String.valueOf(dataItem.getShirtNumber()));
                        tvName.setText(String.valueOf(dataItem.getPlayerName()));
                        tvReason.setText(dataItem.getReason());
                        Glide.with(context).load(dataItem.getPicUrl()).placeholder(DrawableRes3.ic_player_placeholder).into(ivPhoto);
                    } else {
                        tvReason.setText("");
                        tvNumber.setText(String.valueOf(item.getMatchLineupEventItem().getShirtNumber()));
                        tvName.setText(String.valueOf(item.getMatchLineupEventItem().getPlayerName()));
                        Glide.with(context).load(item.getMatchLineupEventItem().getPicUrl()).placeholder(DrawableRes3.ic_player_placeholder).into(ivPhoto);
                    }
                    // A non-zero type id replaces the reason with the type name and sets the time
                    // and icon; a zero id leaves the reason from above and the time views
                    // untouched.
                    if (item.getMatchLineupEventItem().getResetTypeId() != 0) {

                        tvReason.setText(item.getMatchLineupEventItem().getResetTypeName());
                        // A time of 0 or less leaves the time blank instead of printing 0'.
                        if (item.getMatchLineupEventItem().getTime() > 0) {
                            tvTime.setText(formatEventTime(item.getMatchLineupEventItem()));
                        } else {
                            tvTime.setText("");
                        }
                        // Ids 8 and 9 get the up and down icons; any other id goes through
                        // getEventIconRes.
                        ivTime.setImageResource(item.getMatchLineupEventItem().getResetTypeId() == 8 ? DrawableRes3.ic_event_up : item.getMatchLineupEventItem().getResetTypeId() == 9 ? DrawableRes3.ic_event_down : getEventIconRes(item.getMatchLineupEventItem().getResetTypeId()));

                    }
                } else {
                    // With no event data the row is blanked and the photo falls back to the
                    // placeholder, so a recycled view keeps none of the previous row's player.
                    tvNumber.setText("");
                    tvName.setText("");
                    Glide.with(context).load("").placeholder(DrawableRes3.ic_player_placeholder).into(ivPhoto);
                }
                return;
            default:
                return;
        }
        // Reached only from the header cases, which are the only ones that assign both listener
        // and clickView.
        clickView.setOnClickListener(listener);
    }

    /**
     * Maps an event type id to its icon; ids 8 and 9 give the same up and down icons the callers
     * pick directly, and any id not listed returns 0, which the callers pass straight to
     * setImageResource.
     */
    public final int getEventIconRes(int resetTypeId) {
        switch (resetTypeId) {
            case 1:
                return DrawableRes3.ic_event_type_1;
            case 2:
                return DrawableRes3.ic_event_type_2;
            case 3:
                return DrawableRes3.ic_event_type_3;
            case 4:
                return DrawableRes3.ic_event_type_4;
            case 5:
                return DrawableRes3.ic_event_type_5;
            case 6:
                return DrawableRes3.ic_event_type_6;
            case 7:
                return DrawableRes3.ic_event_type_7;
            case 8:
                return DrawableRes3.ic_event_up;
            case 9:
                return DrawableRes3.ic_event_down;
            case 10:
                return DrawableRes3.ic_event_type_10;
            case 11:
                return DrawableRes3.ic_event_type_11;
            case 26:
                return DrawableRes3.ic_event_type_26;
            case 29:
                return DrawableRes3.ic_event_type_29;

            case 34:
                return DrawableRes3.ic_event_type_34;
        }
        return 0;
    }

    /**
     * Opens or closes one player's detail card. foldStates holds the open state per player id so
     * it survives view recycling; on opening, cached profile and ability data are bound at once
     * and missing data is requested.
     */
    private void toggleFold(final int playerId, final ImageView ivZhe, final View rlInfo, final TextView tvTeamPosition, final ImageView ivCountry, final TextView tvBirthdate, final TextView tvHeight, final TextView tvSalary, final RadarView radarView, final TextView tvAdvantage, final TextView tvWeakness, final TextView tvPosition, final TextView tvAttack, final TextView tvTech, final TextView tvTactic, final TextView tvDefense, final TextView tvCreative, final View bottomLine) {
        // A player never toggled reads as GONE, so the first tap always opens the card.
        if (foldStates.get(playerId, View.GONE) == View.GONE) {
            //展开前拉取数据
            foldStates.put(playerId, View.VISIBLE);
            ivZhe.setImageResource(DrawableIds6.ic_fold_open);
            rlInfo.setVisibility(View.VISIBLE);
            // The caches are raw maps, hence the casts; a miss returns null and falls through to a
            // network load.
            BasketBallPlayerInfo playerInfo = (BasketBallPlayerInfo) playerInfos.get(playerId);
            if (playerInfo != null) {
                bindPlayerInfo(playerInfo, tvTeamPosition, ivCountry, tvBirthdate, tvHeight, tvSalary);
            } else {
                loadPlayerInfo(playerId, tvTeamPosition, ivCountry, tvBirthdate, tvHeight, tvSalary);
            }
            FootballPlayerAbility ability = (FootballPlayerAbility) playerAbilities.get(playerId);
            if (ability != null) {
                bindAbility(ability, radarView, tvAdvantage, tvWeakness, tvPosition, tvAttack, tvTech, tvTactic, tvDefense, tvCreative);
            } else {
                loadPlayerAbility(playerId, radarView, tvAdvantage, tvWeakness, tvPosition, tvAttack, tvTech, tvTactic, tvDefense, tvCreative);
            }
        } else {
            foldStates.put(playerId, View.GONE);
            ivZhe.setImageResource(DrawableIds6.ic_fold_closed);
            rlInfo.setVisibility(View.GONE);
        }
    }

    /**
     * Requests the player detail for one id, parses it into BasketBallPlayerInfo and delivers the
     * result on the main thread so the views can be touched. Nothing marks a request as pending,
     * so opening, closing and reopening a card before a reply sends another request.
     */
    public void loadPlayerInfo(final int playerId, final TextView tvTeamPosition, final ImageView ivCountry, final TextView tvBirthdate, final TextView tvHeight, final TextView tvSalary) {
        playerApi
                .getApi(RequestBuilder.get(ApiHelper.getBaseUrl() + IndexRepository.SoccerPlayerDetailUrl))
                .addParam("playerId", String.valueOf(playerId))
                .asClass(BasketBallPlayerInfo.class)
                .observeOn(MainThreadScheduler.mainThread())
                .subscribe(basketBallPlayerInfo -> {
                    // The view references captured here may belong to a different player by the
                    // time the reply arrives; updatePlayerInfo checks the tag before binding.
                    updatePlayerInfo(playerId, tvTeamPosition, ivCountry, tvBirthdate, tvHeight, tvSalary, basketBallPlayerInfo);
                }, error -> {
                    onPlayerInfoError(error);
                });
    }

    /**
     * Caches every non-null reply, even for a card that has since been recycled, so the next open
     * is served from the cache.
     */
    private void updatePlayerInfo(final int playerId, final TextView tvTeamPosition, final ImageView ivCountry, final TextView tvBirthdate, final TextView tvHeight, final TextView tvSalary, BasketBallPlayerInfo basketBallPlayerInfo) throws Exception {
        if (basketBallPlayerInfo != null) {
            playerInfos.put(playerId, basketBallPlayerInfo);
            // bindPlayerCard tags tvTeamPosition with the player id it currently shows; a mismatch
            // means the view was reused for another player and binding would show the wrong data.
            if (Integer.valueOf(playerId).equals(tvTeamPosition.getTag())) {
                bindPlayerInfo(basketBallPlayerInfo, tvTeamPosition, ivCountry, tvBirthdate, tvHeight, tvSalary);
            }
        }
    }

    /**
     * Failures are only reported in a toast with the error message appended; nothing is cached, so
     * the next open of the card tries again.
     */
    public static void onPlayerInfoError(ApiError error) throws Exception {
        ToastUtil.show("获取球员信息失败" + error.getMessage());
    }

    /**
     * Same request pattern as loadPlayerInfo, for the ability data that fills the radar chart and
     * trait texts.
     */
    public void loadPlayerAbility(final int playerId, final RadarView radarView, final TextView tvAdvantage, final TextView tvWeakness, final TextView tvPosition, final TextView tvAttack, final TextView tvTech, final TextView tvTactic, final TextView tvDefense, final TextView tvCreative) {
        playerApi
                .getApi(RequestBuilder.get(ApiHelper.getBaseUrl() + IndexRepository.SoccerPlayerAbilityUrl))
                .addParam("playerId", String.valueOf(playerId))
                .asClass(FootballPlayerAbility.class)
                .observeOn(MainThreadScheduler.mainThread())
                .subscribe(ability -> {
                    updatePlayerAbility(playerId, radarView, tvAdvantage, tvWeakness, tvPosition, tvAttack, tvTech, tvTactic, tvDefense, tvCreative, ability);
                }, error -> {
                    onPlayerAbilityError(error);
                });
    }

    /**
     * Caches a non-null reply and binds it only if radarView still carries this player's id as its
     * tag.
     */
    private void updatePlayerAbility(final int playerId, final RadarView radarView, final TextView tvAdvantage, final TextView tvWeakness, final TextView tvPosition, final TextView tvAttack, final TextView tvTech, final TextView tvTactic, final TextView tvDefense, final TextView tvCreative, FootballPlayerAbility basketBallPlayerAbility) throws Exception {
        if (basketBallPlayerAbility != null) {
            playerAbilities.put(playerId, basketBallPlayerAbility);
            if (Integer.valueOf(playerId).equals(radarView.getTag())) {
                bindAbility(basketBallPlayerAbility, radarView, tvAdvantage, tvWeakness, tvPosition, tvAttack, tvTech, tvTactic, tvDefense, tvCreative);
            }
        }
    }

    public static void onPlayerAbilityError(ApiError error) throws Exception {
        ToastUtil.show("获取球员能力特点失败" + error.getMessage());
    }

    /**
     * Divides the event time by 60 and appends a prime mark; a null event gives an empty string.
     */
    public final String formatEventTime(MatchLineupEventItem eventItem) {
        if (eventItem != null) {

            return eventItem.getTime() / 60 + "'";
        }
        return "";
    }

    /**
     * Same formatting for an event attached to a lineup player, used by bindEventIcons for the
     * time label.
     */
    public final String formatEventItemTime(MatchLineupItemBean.EventItem eventItem) {
        if (eventItem != null) {

            return eventItem.getTime() / 60 + "'";
        }
        return "";
    }

    /**
     * Binds an injury row: player details, an injury icon picked from the reason text, and, when
     * an event is attached, its time and icon. Any exception is printed and the item logged so one
     * bad row does not stop the list from binding.
     */
    public final void bindEventItem(BaseViewHolder2 helper, FootballSubstituteLineup2 mItem) {
        try {
            TextView tvNumber = helper.getView(ViewIds4.tv_number);
            TextView tvMarketVal = helper.getView(ViewIds4.tv_market_value);
            STCircleImageView ivPhoto = helper.getView(ViewIds4.iv_photo);
            TextView tvName = helper.getView(ViewIds4.tv_name);
            TextView tvReason = helper.getView(ViewIds4.tv_reason);
            TextView position = helper.getView(ViewIds4.tv_player_position);
            TextView tvTime = helper.getView(ViewIds4.tv_time);
            ImageView ivTime = helper.getView(ViewIds4.iv_time);
            // A market value that cannot be parsed shows a dash instead of failing the whole row.
            if (mItem.getDataItem() != null) {
                try {
                    setMarketValue(tvMarketVal, mItem.getDataItem().getMarketValue());
                } catch (NumberFormatException ex) {
                    tvMarketVal.setText("-");
                }
                tvNumber.setText(String.valueOf(mItem.getDataItem().getShirtNumber()));
                tvName.setText(String.valueOf(mItem.getDataItem().getPlayerName()));
                position.setText(String.valueOf(mItem.getDataItem().getPositionOften()));
                tvReason.setText(mItem.getDataItem().getReason());
                Glide.with(context).load(mItem.getDataItem().getPicUrl()).placeholder(DrawableRes3.ic_player_placeholder).into(ivPhoto);
            } else {
                tvNumber.setText("");
                tvName.setText("");
                position.setText("");
                Glide.with(context).load("").placeholder(DrawableRes3.ic_player_placeholder).into(ivPhoto);
            }
            // The icon is shown only for injury flag 1 with a reason; otherwise the reason is
            // cleared and the icon hidden.
            if (mItem.getDataItem().getInjury() == 1 && mItem.getDataItem().getReason() != null) {
                // Reason text containing 疑 picks the doubtful icon, text containing 禁 or 停 picks
                // the suspended icon, and anything else gets the plain injury icon.
                helper.setImageResource(ViewIds4.iv_time, mItem.getDataItem().getReason() == null ? DrawableIds6.ic_injury : mItem.getDataItem().getReason().contains("疑") ? DrawableIds6.ic_injury_doubtful : mItem.getDataItem().getReason().contains("禁") || mItem.getDataItem().getReason().contains("停") ? DrawableIds6.ic_injury_suspended : DrawableIds6.ic_injury);
                tvReason.setText(mItem.getDataItem().getReason());
                helper.getView(ViewIds4.iv_time).setVisibility(View.VISIBLE);
            } else {
                tvReason.setText("");
                helper.getView(ViewIds4.iv_time).setVisibility(View.GONE);
            }
            if (mItem.getMatchLineupEventItem() != null) {
                if (mItem.getMatchLineupEventItem().getResetTypeId() != 0) {
                    // Type 8 reads the first up time and needs the linked player; type 9 passes
                    // the player as is, because getDownTimeText returns an empty string for null.
                    if (mItem.getMatchLineupEventItem().getResetTypeId() == 8 && mItem.getMatchLineupEventItem().getMatchLineupItemBean() != null) {
                        tvTime.setText(getUpTimeText(mItem.getMatchLineupEventItem().getMatchLineupItemBean()));

                    } else if (mItem.getMatchLineupEventItem().getResetTypeId() == 9) {
                        tvTime.setText(getDownTimeText(mItem.getMatchLineupEventItem().getMatchLineupItemBean()));
                    } else {
                        tvTime.setText("");
                    }

                    ivTime.setImageResource(
                            mItem.getMatchLineupEventItem().getResetTypeId() == 8 ? DrawableRes3.ic_event_up :
                                    mItem.getMatchLineupEventItem().getResetTypeId() == 9 ? DrawableRes3.ic_event_down :
                                            getEventIconRes(mItem.getMatchLineupEventItem().getResetTypeId()));

                } else {
                    tvTime.setText("");
                }

            } else {
                tvTime.setText("");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            AppLogger.d(mItem);
        }

    }

    /**
     * Returns only the first entry of the up time list, divided by 60 with a prime mark; for
     * example 3720 gives 62'. A null player or a null or empty list gives an empty string.
     */
    public final String getUpTimeText(MatchLineupItemBean matchLineupItemBean) {
        String timeText = "";
        if (matchLineupItemBean != null) {
            List<Integer> upTimeList = matchLineupItemBean.getUpTimeList();
            if (upTimeList != null && !upTimeList.isEmpty()) {
                return upTimeList.get(0) / 60 + "'";
            }
        }
        return timeText;
    }

    /**
     * Same rule for the first down time entry.
     */
    public final String getDownTimeText(MatchLineupItemBean matchLineupItemBean) {
        String timeText = "";
        if (matchLineupItemBean != null) {
            List<Integer> downTimeList = matchLineupItemBean.getDownTimeList();
            if (downTimeList != null && !downTimeList.isEmpty()) {
                return downTimeList.get(0) / 60 + "'";
            }
        }
        return timeText;
    }

    /**
     * Binds a starter or coach row: market value, detail card, number, name, position, rating
     * badge, photo and event icons. Errors are printed and the row is left as far as it got.
     */
    public final void bindMainPlayer(BaseViewHolder2 helper, final FootballSubstituteLineup2 item) {
        try {
            TextView tvMarketVal = helper.getView(ViewIds4.tv_market_value);
            final TextView tvNumber = helper.getView(ViewIds4.tv_number);
            TextView position = helper.getView(ViewIds4.tv_player_position);
            final TextView tvRate = helper.getView(ViewIds4.tv_rating);
            final STCircleImageView ivPhoto = helper.getView(ViewIds4.iv_photo);
            final TextView tvName = helper.getView(ViewIds4.tv_name);
            final TextView tvReason = helper.getView(ViewIds4.tv_reason);
            LinearLayout eventContainer = helper.getView(ViewIds4.event_container);
            ImageView ivTime = helper.getView(ViewIds4.iv_time);
            TextView tvTime = helper.getView(ViewIds4.tv_time);
            // The time views start hidden and only bindEventIcons shows them, when the player has
            // an event of type 8 or 9.
            ivTime.setVisibility(View.GONE);
            tvTime.setVisibility(View.GONE);
            MatchLineupItemBean dataItem = item.getDataItem();
            if (dataItem != null) {
                try {
                    setMarketValue(tvMarketVal, dataItem.getMarketValue());
                } catch (NumberFormatException ex) {
                    tvMarketVal.setText("-");
                }
                // Called for the coach row as well; bindPlayerCard disables the card there.
                bindPlayerCard(dataItem, helper);
                tvNumber.setText(dataItem.getShirtNumber());
                tvName.setText(String.valueOf(dataItem.getPlayerName()));
                position.setText(dataItem.getPositionOften());
                // A rating that is null or not a number makes the parse throw; the catch leaves
                // rate at 0, which hides the badge.
                final String rateOri = dataItem.getRating();
                float rate = 0;
                try {
                    rate = Float.parseFloat(rateOri);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                if (rate > 0) {
                    tvRate.setText(rateOri);
                    // Badge colour by bands: 9.2 gives the 9 background, 8.0 the 8 background, 7.0
                    // the 7 background and 6.5 the low background.
                    int resId = rate >= 9 ? DrawableRes3.bg_rating_9 : rate >= 8 ? DrawableRes3.bg_rating_8 : rate >= 7 ? DrawableRes3.bg_rating_7 : DrawableRes3.bg_rating_low;
                    tvRate.setBackgroundResource(resId);
                    tvRate.setVisibility(View.VISIBLE);
                } else {
                    tvRate.setText("");
                    tvRate.setVisibility(View.GONE);
                }
                Glide.with(context).load(dataItem.getPicUrl()).placeholder(DrawableRes3.ic_player_placeholder).into(ivPhoto);
                // INVISIBLE rather than GONE keeps the reason's space in the layout while hiding
                // it on starter rows.
                tvReason.setVisibility(View.INVISIBLE);
                bindEventIcons(eventContainer, dataItem, tvTime, ivTime);
            } else {
                // With no player data, text and event icons are cleared so a reused view shows no
                // previous player.
                tvNumber.setText("");
                tvName.setText("");
                position.setText("");
                eventContainer.removeAllViews();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Binds a substitute row the same way as bindMainPlayer, except that the reason text stays
     * visible and the rating is shown as the parsed float.
     */
    public final void bindBackupPlayer(BaseViewHolder2 helper, final FootballSubstituteLineup2 item) {
        try {
            LinearLayout eventContainer = helper.getView(ViewIds4.event_container);
            TextView tvNumber = helper.getView(ViewIds4.tv_number);
            TextView tvMarketVal = helper.getView(ViewIds4.tv_market_value);
            STCircleImageView ivPhoto = helper.getView(ViewIds4.iv_photo);
            TextView tvName = helper.getView(ViewIds4.tv_name);
            TextView position = helper.getView(ViewIds4.tv_player_position);
            TextView tvRate = helper.getView(ViewIds4.tv_rating);
            final TextView tvReason = helper.getView(ViewIds4.tv_reason);
            final TextView tvTime = helper.getView(ViewIds4.tv_time);
            final ImageView ivTime = helper.getView(ViewIds4.iv_time);
            tvTime.setVisibility(View.GONE);
            ivTime.setVisibility(View.GONE);
            MatchLineupItemBean dataItem = item.getDataItem();
            if (dataItem != null) {
                try {
                    setMarketValue(tvMarketVal, dataItem.getMarketValue());
                } catch (NumberFormatException ex) {
                    tvMarketVal.setText("-");
                }
                bindPlayerCard(dataItem, helper);
                tvNumber.setText(String.valueOf(dataItem.getShirtNumber()));
                tvName.setText(String.valueOf(dataItem.getPlayerName()));
                position.setText(dataItem.getPositionOften());
                tvReason.setText(dataItem.getReason());
                final String rateOri = dataItem.getRating();
                float rate = 0;
                try {
                    rate = Float.parseFloat(rateOri);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                if (rate > 0) {
                    // Unlike the starter row this prints the parsed float, so a rating of "8"
                    // shows as 8.0.
                    tvRate.setText(String.valueOf(rate));
                    int resId = rate >= 9 ? DrawableRes3.bg_rating_9 : rate >= 8 ? DrawableRes3.bg_rating_8 : rate >= 7 ? DrawableRes3.bg_rating_7 : DrawableRes3.bg_rating_low;
                    tvRate.setBackgroundResource(resId);
                    tvRate.setVisibility(View.VISIBLE);
                } else {
                    tvRate.setText("");
                    tvRate.setVisibility(View.GONE);
                }
                Glide.with(context).load(dataItem.getPicUrl()).placeholder(DrawableRes3.ic_player_placeholder).into(ivPhoto);
                bindEventIcons(eventContainer, dataItem, tvTime, ivTime);
            } else {
                tvNumber.setText("");
                tvName.setText("");
                position.setText("");
                eventContainer.removeAllViews();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Sets up the expandable detail card for one player row: tags the views with the player id for
     * the async replies, restores the open state from foldStates, and wires the row click to
     * toggleFold.
     */
    public final void bindPlayerCard(final MatchLineupItemBean bean, BaseViewHolder2 helper) {
        final View rlInfo = helper.getView(ViewIds4.rl_info);
        final TextView tvTeamPosition = (TextView) rlInfo.findViewById(ViewIds4.tv_team_position);
        final ImageView ivCountry = (ImageView) rlInfo.findViewById(ViewIds4.iv_country);
        final TextView tvBirthdate = (TextView) rlInfo.findViewById(ViewIds4.tv_birthdate);
        final TextView tvHeight = (TextView) rlInfo.findViewById(ViewIds4.tv_height);
        final TextView tvSalary = (TextView) rlInfo.findViewById(ViewIds4.tv_salary);
        final RadarView radarView = (RadarView) rlInfo.findViewById(ViewIds4.radar_view);
        final TextView tvAdvantage = (TextView) rlInfo.findViewById(ViewIds4.tv_advantage);
        final TextView tvWeakness = (TextView) rlInfo.findViewById(ViewIds4.tv_weakness);
        final TextView tvPosition = (TextView) rlInfo.findViewById(ViewIds4.tv_best_position);
        final TextView tvAttack = (TextView) rlInfo.findViewById(ViewIds4.tv_attack);
        final TextView tvTech = (TextView) rlInfo.findViewById(ViewIds4.tv_tech);
        final TextView tvTactic = (TextView) rlInfo.findViewById(ViewIds4.tv_tactic);
        final TextView tvDefense = (TextView) rlInfo.findViewById(ViewIds4.tv_defense);
        final TextView tvCreative = (TextView) rlInfo.findViewById(ViewIds4.tv_creative);
        final ImageView ivZhe = helper.getView(ViewIds4.iv_player_fold);
        // Rows whose position is 教练, as buildItems gives the coach row, hide the fold arrow and
        // disable the row, and a disabled view does not deliver clicks, so the card never opens.
        if ("教练".equals(bean.getPositionOften())) {
            ivZhe.setVisibility(View.GONE);
            helper.itemView.setEnabled(false);
        } else {
            ivZhe.setVisibility(View.VISIBLE);
            helper.itemView.setEnabled(true);
        }
        int playerId = bean.getPlayerId();
        // These tags are what updatePlayerInfo and updatePlayerAbility compare against before
        // binding a late reply.
        tvTeamPosition.setTag(playerId);
        radarView.setTag(playerId);
        // Restoring from foldStates keeps a card open after scrolling; only cached data is bound
        // here, and both bind methods do nothing for a null cache entry.
        if (foldStates.get(playerId, View.GONE) == View.VISIBLE) {
            ivZhe.setImageResource(DrawableIds6.ic_fold_open);
            rlInfo.setVisibility(View.VISIBLE);
            bindPlayerInfo((BasketBallPlayerInfo) playerInfos.get(playerId), tvTeamPosition, ivCountry, tvBirthdate, tvHeight, tvSalary);
            bindAbility((FootballPlayerAbility) playerAbilities.get(playerId), radarView, tvAdvantage, tvWeakness, tvPosition, tvAttack, tvTech, tvTactic, tvDefense, tvCreative);
        } else {
            ivZhe.setImageResource(DrawableIds6.ic_fold_closed);
            rlInfo.setVisibility(View.GONE);
        }
        // The listener captures this row's views and id, so a reused view gets a fresh listener on
        // each bind.
        helper.itemView.setOnClickListener(v -> toggleFold(playerId, ivZhe, rlInfo, tvTeamPosition, ivCountry, tvBirthdate, tvHeight, tvSalary, radarView, tvAdvantage, tvWeakness, tvPosition, tvAttack, tvTech, tvTactic, tvDefense, tvCreative, v));
    }

    /**
     * Shows a market value in 万 or 亿 euro with the number coloured by size. An empty or null value
     * shows a dash.
     */
    public final void setMarketValue(TextView tvMarketVal, String marketValue) {
        if (TextUtils.isEmpty(marketValue)) {
            tvMarketVal.setText("-");
        } else {
            // The raw value is divided by 10000 so the number is in units of 万 (ten thousand).
            // Every branch below depends on that unit. A non-numeric string makes parseFloat throw
            // NumberFormatException, which the calling bind methods catch to show a dash.
            float fMarketValues = Float.parseFloat(marketValue) / 10000;
            String marketValues;
            String yi_wan;
            // 10000 万 equal 1 亿, so values from there on switch to the 亿 unit and are divided
            // again below.
            if (fMarketValues >= 10000) {
                yi_wan = "亿欧元";
            } else {
                yi_wan = "万欧元";
            }
            int colorId = ColorRes7.market_value_normal;
            // Colour bands in 万: under 3000 normal, 3000 to under 5000, 5000 to under 8000, 8000
            // to under 10000, and 10000 and up; zero or a negative value keeps the normal colour.
            if (fMarketValues > 0 && fMarketValues < 3000) {
                colorId = ColorRes7.market_value_normal;
            } else if (fMarketValues >= 3000 && fMarketValues < 5000) {
                colorId = ColorRes7.market_value_3000;
            } else if (fMarketValues >= 5000 && fMarketValues < 8000) {
                colorId = ColorRes7.market_value_5000;
            } else if (fMarketValues >= 8000 && fMarketValues < 10000) {
                colorId = ColorRes7.market_value_8000;
            } else if (fMarketValues >= 10000) {
                colorId = ColorRes7.market_value_10000;
            }

            if (fMarketValues < 10000) {
                // A whole float such as 3500.0 prints as "3500.0", so whole values are kept as
                // they are. Only values with a fraction are run through
                // DecimalFormat.
                if (fMarketValues % 1 == 0) {
                    // Example: raw 35000000 gives 3500.0, which becomes 3500.0万欧元 and then 3500万欧元
                    // after the replace below, coloured in the 3000 band.
                    marketValues = fMarketValues + "";
                } else {
                    // Example: raw 12345678 gives about 1234.57, which the "0" pattern with
                    // HALF_UP rounds to 1235.
                    DecimalFormat decimalFormat = new DecimalFormat("0");
                    decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
                    marketValues = decimalFormat.format(fMarketValues);
                }
                marketValues = marketValues + yi_wan;
                marketValues = marketValues.replace(".0", "");
                SpannableString strValues = new SpannableString(marketValues);
                // The span ends three characters before the end, so the colour covers only the
                // number and not the three-character unit.
                strValues.setSpan(new ForegroundColorSpan(ColorUtil.getColor(context, colorId)), 0, strValues.length() - 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvMarketVal.setText(strValues);
            } else {
                // Example: raw 1500000000 gives 150000 万, divided by 10000 gives 15, shown as
                // 15亿欧元; 123456 万 gives 12.3亿欧元 with the one-decimal pattern.
                DecimalFormat decimalFormat = new DecimalFormat("#.#");
                decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
                marketValues = decimalFormat.format(fMarketValues / 10000);
                marketValues = marketValues + yi_wan;
                marketValues = marketValues.replace(".0", "");
                SpannableString strValues = new SpannableString(marketValues);
                strValues.setSpan(new ForegroundColorSpan(ColorUtil.getColor(context, colorId)), 0, strValues.length() - 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvMarketVal.setText(strValues);
            }

        }

    }

    /**
     * Rebuilds the small event icons beside a player from scratch and sets the time label for
     * types 8 and 9; if several such events exist, the last one in the list decides the time and
     * icon.
     */
    public void bindEventIcons(LinearLayout container, MatchLineupItemBean item, TextView tvTime, ImageView ivTime) {
        AppLogger.log(item.getPlayerName() + ", " + item.getEvents());
        LinearLayout.LayoutParams lpEventIcon = new LinearLayout.LayoutParams(DensityUtils2.dp2px(16), DensityUtils2.dp2px(16));
        item.getEvents();
        List<View> eventViews = new ArrayList();
        // Clearing first matters because the container belongs to a recycled view that may still
        // hold another player's icons.
        container.removeAllViews();
        if (item.getEventList() != null) {
            List<MatchLineupItemBean.EventItem> list = item.getEventList();
            if (item.getEventList() == null) {
                return;
            }
            int len = list.size();
            for (int i = 0; i < len; i++) {
                MatchLineupItemBean.EventItem eventItem = list.get(i);
                int eventType = eventItem.getResetTypeId();
                FootballEventBaseView tv;
                // Types 1 to 7 and 10 each add one icon view; 8 and 9 only fill the time views;
                // any other type is skipped.
                switch (eventType) {
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                    case 10:
                        for (int k = 0; k < 1; k++) {
                            tv = new FootballEventLineupRightView2(mContext);
                            tv.bindEvent(eventType, k);
                            eventViews.add(tv);
                        }
                        break;
                    case 8:
                        tvTime.setVisibility(View.VISIBLE);
                        ivTime.setVisibility(View.VISIBLE);
                        tvTime.setText(formatEventItemTime(eventItem));
                        ivTime.setImageResource(DrawableRes3.ic_event_up);
                        break;
                    case 9:
                        tvTime.setVisibility(View.VISIBLE);
                        ivTime.setVisibility(View.VISIBLE);
                        tvTime.setText(formatEventItemTime(eventItem));
                        ivTime.setImageResource(DrawableRes3.ic_event_down);
                        break;
                }
            }

            // Each icon is 16dp square; every icon after the first gets a 2dp left margin so they
            // sit in a spaced row.
            int s = eventViews.size();
            for (int i = 0; i < s; i++) {
                lpEventIcon = new LinearLayout.LayoutParams(DensityUtils2.dp2px(16), DensityUtils2.dp2px(16));
                if (i == 0) {
                    lpEventIcon.setMargins(0, 0, 0, 0);
                } else {
                    lpEventIcon.setMargins(DensityUtils2.dp2px(2f), 0, 0, 0);
                }
                FootballEventLineupRightView2 textView = (FootballEventLineupRightView2) eventViews.get(i);
                textView.setLayoutParams(lpEventIcon);
                container.addView(textView);
            }
        }
    }

    /**
     * Entry point for new data: stores the lineup and coach extras, then rebuilds all rows. It
     * must run before the list is bound, since buildItems and the tab row read lineupSet.
     */
    public void setLineupData(FootballEventLineupSet lineupData, ArrayMap<String, String> extras) {
        this.extras = extras;
        lineupSet = lineupData;
        buildItems();
    }

    /**
     * Flattens the current team's lists into typed rows: the tab row, then each section's title
     * followed by its rows when expanded. The result replaces the adapter data in one call.
     */
    public final void buildItems() {
        List<FootballSubstituteLineup2> list = new ArrayList<>();
        list.add(new FootballSubstituteLineup2(-1));
        if (lineupSet.hostMainList != null) {
            // Sorts in place by position, then by shirt number for equal positions; a pair whose
            // comparison throws is treated as equal. Only the host starter and substitute lists
            // are sorted here, for either tab.
            Collections.sort(lineupSet.hostMainList, new Comparator<MatchLineupItemBean>() {
                @Override
                public int compare(MatchLineupItemBean o1, MatchLineupItemBean o2) {
                    try {
                        int pos1 = o1.getPosition();
                        int pos2 = o2.getPosition();
                        int pdiff = pos1 - pos2;
                        if (pdiff == 0) {
                            int shirt1 = o1.getShirtNumberInt();
                            int shirt2 = o2.getShirtNumberInt();
                            return shirt1 - shirt2;
                        } else {
                            return pdiff;
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    return 0;
                }
            });
        }
        if (lineupSet.hostBackupList != null) {
            Collections.sort(lineupSet.hostBackupList, new Comparator<MatchLineupItemBean>() {
                @Override
                public int compare(MatchLineupItemBean o1, MatchLineupItemBean o2) {
                    try {
                        int pos1 = o1.getPosition();
                        int pos2 = o2.getPosition();
                        int pdiff = pos1 - pos2;
                        if (pdiff == 0) {
                            int shirt1 = o1.getShirtNumberInt();
                            int shirt2 = o2.getShirtNumberInt();
                            return shirt1 - shirt2;
                        } else {
                            return pdiff;
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    return 0;
                }
            });
        }
        // The starters title is always added, even when the list is null; the substitute, injury
        // and event titles appear only for non-empty lists.
        if (isHost) {
            list.add(new FootballSubstituteLineup2(0));
            if (lineupSet.hostMainList != null && hostMainExpanded) {
                // The coach row goes first among the starters and is marked 教练 so bindPlayerCard
                // disables its card. A missing or non-numeric coach id makes parseInt throw, and
                // nothing here catches it.
                if (extras != null) {
                    int coachId = Integer.parseInt(extras.get("hostCoachId"));
                    FootballSubstituteLineup2 gItem = new FootballSubstituteLineup2(1);
                    MatchLineupItemBean cmatchLineupItemBean = new MatchLineupItemBean();
                    cmatchLineupItemBean.setPlayerId(coachId);
                    cmatchLineupItemBean.setPlayerName(extras.get("hostCoachName"));
                    cmatchLineupItemBean.setPicUrl(extras.get("hostCoachPic"));
                    cmatchLineupItemBean.setPositionOften("教练");
                    gItem.setDataItem(cmatchLineupItemBean);
                    list.add(gItem);
                }
                for (MatchLineupItemBean player : lineupSet.hostMainList) {
                    FootballSubstituteLineup2 gItem = new FootballSubstituteLineup2(1);
                    gItem.setDataItem(player);
                    list.add(gItem);
                }
            }
            List<MatchLineupItemBean> hostBackupList = lineupSet.hostBackupList;
            if (hostBackupList != null && hostBackupList.size() > 0) {
                list.add(new FootballSubstituteLineup2(2));
                // A folded section keeps its title row, so it can be tapped to expand again.
                if (hostBackupExpanded) {
                    for (MatchLineupItemBean player : lineupSet.hostBackupList) {
                        FootballSubstituteLineup2 gItem = new FootballSubstituteLineup2(3);
                        gItem.setDataItem(player);
                        list.add(gItem);
                    }
                }
            }
            List<MatchLineupItemBean> hostHurtList = lineupSet.hostHurtList;
            if (hostHurtList != null && hostHurtList.size() > 0) {
                list.add(new FootballSubstituteLineup2(4));
                if (hostHurtExpanded) {
                    for (MatchLineupItemBean player : lineupSet.hostHurtList) {
                        FootballSubstituteLineup2 gItem = new FootballSubstituteLineup2(5);
                        gItem.setDataItem(player);
                        list.add(gItem);
                    }
                }
            }
            List<MatchLineupEventItem> hostEventList = lineupSet.hostEventList;
            if (hostEventList != null && hostEventList.size() > 0) {
                list.add(new FootballSubstituteLineup2(6));
                if (hostEventExpanded) {
                    for (MatchLineupEventItem event : lineupSet.hostEventList) {
                        // Event rows carry the event item instead of a player, matching the case 7
                        // binding in convert.
                        FootballSubstituteLineup2 gItem = new FootballSubstituteLineup2(7);
                        gItem.setMatchLineupEventItem(event);
                        list.add(gItem);
                    }
                }
            }
        } else {
            list.add(new FootballSubstituteLineup2(0));
            if (lineupSet.guestMainList != null && guestMainExpanded) {
                if (extras != null) {
                    // Unlike the host branch this calls toString on each value, so a missing key
                    // throws a NullPointerException before parsing.
                    int coachId = Integer.parseInt(extras.get("guestCoachId").toString());
                    FootballSubstituteLineup2 gItem = new FootballSubstituteLineup2(1);
                    MatchLineupItemBean cmatchLineupItemBean = new MatchLineupItemBean();
                    cmatchLineupItemBean.setPlayerId(coachId);
                    cmatchLineupItemBean.setPlayerName(extras.get("guestCoachName").toString());
                    cmatchLineupItemBean.setPicUrl(extras.get("guestCoachPic").toString());
                    cmatchLineupItemBean.setPositionOften("教练");
                    gItem.setDataItem(cmatchLineupItemBean);
                    list.add(gItem);
                }
                for (MatchLineupItemBean player : lineupSet.guestMainList) {
                    FootballSubstituteLineup2 gItem = new FootballSubstituteLineup2(1);
                    gItem.setDataItem(player);
                    list.add(gItem);
                }
            }
            List<MatchLineupItemBean> guestBackupList = lineupSet.guestBackupList;
            if (guestBackupList != null && guestBackupList.size() > 0) {
                list.add(new FootballSubstituteLineup2(2));
                if (guestBackupExpanded) {
                    for (MatchLineupItemBean player : lineupSet.guestBackupList) {
                        FootballSubstituteLineup2 gItem = new FootballSubstituteLineup2(3);
                        gItem.setDataItem(player);
                        list.add(gItem);
                    }
                }
            }
            List<MatchLineupItemBean> guestHurtList = lineupSet.guestHurtList;
            if (guestHurtList != null && guestHurtList.size() > 0) {
                list.add(new FootballSubstituteLineup2(4));
                if (guestHurtExpanded) {
                    for (MatchLineupItemBean player : lineupSet.guestHurtList) {
                        FootballSubstituteLineup2 gItem = new FootballSubstituteLineup2(5);
                        gItem.setDataItem(player);
                        list.add(gItem);
                    }
                }
            }
            List<MatchLineupEventItem> guestEventList = lineupSet.guestEventList;
            if (guestEventList != null && guestEventList.size() > 0) {
                list.add(new FootballSubstituteLineup2(6));
                if (guestEventExpanded) {
                    for (MatchLineupEventItem event : lineupSet.guestEventList) {
                        FootballSubstituteLineup2 gItem = new FootballSubstituteLineup2(7);
                        gItem.setMatchLineupEventItem(event);
                        list.add(gItem);
                    }
                }
            }
        }

        // Replaces the whole data set, so each fold or tab click rebinds every visible row.
        setNewData(list);
    }

    /**
     * Fills the radar chart with five values in the order attack, technique, tactics, defence,
     * creativity, and sets the labelled texts; empty trait text shows a dash. A null ability
     * leaves the views as they are.
     */
    public void bindAbility(final FootballPlayerAbility ability, final RadarView radarView, final TextView tvAdvantage, final TextView tvWeakness, final TextView tvPosition, final TextView tvAttack, final TextView tvTech, final TextView tvTactic, final TextView tvDefense, final TextView tvCreative) {
        if (ability != null) {
            radarView.setRegionData(new Double[]{ability.getDoubleData(ability.att), ability.getDoubleData(ability.tec), ability.getDoubleData(ability.tac), ability.getDoubleData(ability.def), ability.getDoubleData(ability.cre)});
            // Html.fromHtml is used so the label part can be coloured with a font tag while the
            // value stays in the default colour.
            tvAdvantage.setText(Html.fromHtml("<font color=#ff3939> 优点: </font>" + (TextUtils.isEmpty(ability.advantages) ? "-" : ability.advantages)));
            tvWeakness.setText(Html.fromHtml("<font color=#4fce4f> 弱点: </font>" + (TextUtils.isEmpty(ability.weaknesses) ? "-" : ability.weaknesses)));
            tvPosition.setText(Html.fromHtml("<font color=" + "#52a2ff" + "> 位置: </font>" + (!TextUtils.isEmpty(ability.positions) ? ability.positions : "-")));
            tvAttack.setText(Html.fromHtml("进攻" + "<font color=#079B33>[" + ability.getDefaultData(ability.att) + "]</font>"));
            tvTech.setText(Html.fromHtml("技术" + "<font color=#079B33>[" + ability.getDefaultData(ability.tec) + "]</font>"));
            tvTactic.setText(Html.fromHtml("战术" + "<font color=#079B33>[" + ability.getDefaultData(ability.tac) + "]</font>"));
            tvDefense.setText(Html.fromHtml("防守" + "<font color=#079B33>[" + ability.getDefaultData(ability.def) + "]</font>"));
            tvCreative.setText(Html.fromHtml("创造力" + "<font color=#079B33>[" + ability.getDefaultData(ability.cre) + "]</font>"));
        }
    }

    /**
     * Binds the profile block: team name and position joined by a dash, country logo, birth date
     * or a dash, height or weight text and salary. A null profile leaves the views unchanged.
     */
    public void bindPlayerInfo(final BasketBallPlayerInfo playerInfo, final TextView tvTeamPosition, final ImageView ivCountry, final TextView tvBirthdate, final TextView tvHeight, final TextView tvSalary) {
        if (playerInfo != null) {
            tvTeamPosition.setText(playerInfo.cnTeamName + "-" + playerInfo.position);
            ImageLoader.loadImage(context, playerInfo.countryLogo, ivCountry);
            tvBirthdate.setText(!TextUtils.isEmpty(playerInfo.birthdate) ? playerInfo.birthdate : "-");
            tvHeight.setText(playerInfo.getBodyHeightOrBodyWeight());
            tvSalary.setText(playerInfo.getSalary());
        }
    }
}
