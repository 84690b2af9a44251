package com.app.mobile1;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennevo.mobile.kqd2.entity.MaterialMatch;
import com.fennevo.mobile.kqd2.entity.OdsBean;

import java.text.SimpleDateFormat;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * 赛事列表适配器
 */

public class MaterialMatchAdapter extends BaseQuickAdapter2<MaterialMatch, BaseViewHolder2> {

    public boolean showSelectBox = false;

    public Paint textPaint;
    public float padding = 0;

    /**
     * 最大宽度
     */
    public int maxTextWidth = -1;

    public MaterialMatchAdapter() {
        super(LayoutRes4.item_material_match);
        padding = ViewUtils2.INSTANCE.dipToPx(2f);

        textPaint = new Paint();
        textPaint.setTextSize(ResourceUtils.getDimension(DimenRes2.sp_14));
        maxTextWidth = (int) textPaint.measureText("啊啊啊啊啊啊啊");
    }

    public SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());

    @Override
    public void convert(BaseViewHolder2 helper, MaterialMatch item, int position) {
        ImageView checkBoxImageView = helper.itemView.findViewById(ViewIds5.iv_select);

        checkBoxImageView.setVisibility(showSelectBox ? View.VISIBLE : View.GONE);
        if (null != item) {
            checkBoxImageView.setSelected(item.isSelected());
        }
        if (null != item) {
            setTextById(helper.itemView, ViewIds5.tv_match_time, timeFormat.format(item.getMatchTime()));
            setTextById(helper.itemView, ViewIds5.tv_round, item.getJcRound());
            setTextById(helper.itemView, ViewIds5.tv_league_name, StringUtils.truncateToBytes(StringUtils.defaultIfEmpty(item.getLeagueName()), 4));
            new DrawableBuilder()
                    .setShape(0).setTopLeftRadius(padding).setBottomLeftRadius(padding)
                    .setTopRightRadius(padding).setBottomRightRadius(padding)
                    .setSolidColor(StringUtils.parseColorOrDefault(item.getLeagueColor(), ColorUtils4.getColor(helper.itemView.getContext(), ColorRes2.c2)))
                    .applyTo(helper.itemView.findViewById(ViewIds5.tv_league_name));

            String ratingText = formatInformationCount(item.getInformationCount());
            setTextById(helper.itemView, ViewIds5.tv_information_count, ratingText);
            setVisibleById(helper.itemView, ViewIds5.tv_information_count, !TextUtils.isEmpty(ratingText));

            //对阵双方
            bindHostTeam(item, helper.itemView);
            bindGuestTeam(item, helper.itemView);

            List<OdsBean> odsBeanList = item.getOds();
            //赔率
            bindOdds(odsBeanList, helper.itemView);

        }
        helper.addOnClickListener(ViewIds5.iv_select);
    }

    /**
     * 显示第一条非空的赔率
     */
    public final void bindOdds(List<OdsBean> odsBeanList, View rootView) {
        setVisibleById(rootView, ViewIds5.tv_odds_home, false);
        setVisibleById(rootView, ViewIds5.tv_odds_handicap, false);
        setVisibleById(rootView, ViewIds5.tv_odds_guest, false);
        if (odsBeanList == null || odsBeanList.isEmpty()) {
            return;
        }
        for (OdsBean ods : odsBeanList) {
            if (ods == null) {
                continue;
            }
            ods.getOvalueNum();

            String typeValue = "";
            if (ods.getTypeId() == 1 || ods.getTypeId() == 13) {
                typeValue = OddsFormatter.format("" + ods.getOvalueNum());
            }
            setTextById(rootView, ViewIds5.tv_odds_home, StringUtils.nullToEmpty(ods.getValueForType1()));
            setTextById(rootView, ViewIds5.tv_odds_handicap, typeValue);
            setTextById(rootView, ViewIds5.tv_odds_guest, StringUtils.nullToEmpty(ods.getValueForType2()));

            setVisibleById(rootView, ViewIds5.tv_odds_home, true);
            setVisibleById(rootView, ViewIds5.tv_odds_handicap, true);
            setVisibleById(rootView, ViewIds5.tv_odds_guest, true);
            break;
        }
    }

    public final void bindHostTeam(MaterialMatch item, View itemView) {
        if (null != item) {
            TextView hostTeamNameTextView = itemView.findViewById(ViewIds5.tv_host_team_name);
            ImageView hostTeamImageView = itemView.findViewById(ViewIds5.iv_host_team_more);
            TextView hostTeamRankTextView = itemView.findViewById(ViewIds5.tv_host_team_rank);

            String hostTeamName = StringUtils.defaultIfEmpty(item.getHostTeamName());
            hostTeamNameTextView.setText(hostTeamName);
            boolean isEmpty = TextUtils.isEmpty(hostTeamName);
            if (!isEmpty && hostTeamName.length() > 7) {
                float textWidth = textPaint.measureText(hostTeamName);
                if (maxTextWidth > 0 && textWidth > 0 && textWidth - maxTextWidth > 5) {
                    hostTeamImageView.setVisibility(View.VISIBLE);
                    hostTeamNameTextView.setText(ellipsizeText(textPaint, maxTextWidth, hostTeamName));
                } else {
                    hostTeamImageView.setVisibility(View.GONE);
                }
            } else {
                hostTeamImageView.setVisibility(View.GONE);
            }
            String hostTeamRank = StringUtils2.toSafeString(item.getHostTeamRank());
            if (TextUtils.isEmpty(hostTeamRank)) {
                hostTeamRankTextView.setVisibility(View.GONE);
                hostTeamRank = "";
            } else {
                hostTeamRankTextView.setVisibility(View.VISIBLE);
                hostTeamRank = "[" + hostTeamRank + "]";
            }
            hostTeamRankTextView.setText(hostTeamRank);
        }
    }

    public final void setTextById(View rootView, int id, String value) {
        if (rootView != null) {
            View tempView = rootView.findViewById(id);
            if (tempView != null) {
                if (tempView instanceof TextView) {
                    TextView mTextView = (TextView) tempView;
                    value = StringUtils2.toSafeString(value);
                    mTextView.setText(value);
                }
            }
        }
    }

    public void setVisibleById(View rootView, int id, boolean isVisible) {
        View tempView = rootView.findViewById(id);
        if (tempView != null) {
            int visible = isVisible ? View.VISIBLE : View.INVISIBLE;
            tempView.setVisibility(visible);
        }
    }

    public final void bindGuestTeam(MaterialMatch item, View itemView) {
        if (null != item) {
            TextView guestTeamNameTextView = itemView.findViewById(ViewIds5.tv_guest_team_name);
            ImageView guestTeamImageView = itemView.findViewById(ViewIds5.iv_guest_team_more);
            TextView guestTeamRankTextView = itemView.findViewById(ViewIds5.tv_guest_team_rank);

            String guestTeamName = StringUtils.defaultIfEmpty(item.getGuestTeamName());
            guestTeamNameTextView.setText(guestTeamName);
            boolean isEmpty = TextUtils.isEmpty(guestTeamName);
            if (!isEmpty && guestTeamName.length() > 7) {
                float textWidth = textPaint.measureText(guestTeamName);
                if (maxTextWidth > 0 && textWidth > 0 && textWidth - maxTextWidth > 5) {
                    guestTeamImageView.setVisibility(View.VISIBLE);
                    guestTeamNameTextView.setText(ellipsizeText(textPaint, maxTextWidth, guestTeamName));
                } else {
                    guestTeamImageView.setVisibility(View.GONE);
                }
            } else {
                guestTeamImageView.setVisibility(View.GONE);
            }
            String guestTeamRank = StringUtils2.toSafeString(item.getGuestTeamRank());
            if (TextUtils.isEmpty(guestTeamRank)) {
                guestTeamRankTextView.setVisibility(View.GONE);
                guestTeamRank = "";
            } else {
                guestTeamRankTextView.setVisibility(View.VISIBLE);
                guestTeamRank = "[" + guestTeamRank + "]";
            }
            guestTeamRankTextView.setText(guestTeamRank);
        }
    }

    /**
     * 文字截断
     */
    public final String ellipsizeText(Paint mPaint, int maxWidth, String text) {
        if (mPaint != null) {
            if (!TextUtils.isEmpty(text)) {
                int textLength = text.length();
                if (textLength > 7) {
                    StringBuilder builder = new StringBuilder(TextEllipsis.prefix(text, 7));
                    String itemStr = "";
                    float textWidth = mPaint.measureText(builder.toString());
                    boolean sync = Math.abs(textWidth - maxWidth) <= 5 ||
                            textWidth > maxWidth;
                    if (sync) {
                        return builder.toString();
                    }
                    try {
                        for (int i = 7; i < text.length(); i++) {
                            itemStr = "" + text.charAt(i);
                            textWidth += mPaint.measureText(itemStr);
                            sync = Math.abs(textWidth - maxWidth) <= 5 ||
                                    textWidth > maxWidth;
                            if (sync) {
                                return builder.toString();
                            }
                            builder.append(itemStr);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }

        }
        return text;
    }

    public final String formatInformationCount(int informationCount) {
        return informationCount > 0 ? "有料" + informationCount : "";
    }

    public void setShowSelectBox(boolean showSelectBox) {
        this.showSelectBox = showSelectBox;
        notifyDataSetChanged();
    }

}
