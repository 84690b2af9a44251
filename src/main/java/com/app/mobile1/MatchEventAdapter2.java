/*
 * Binds a mixed match timeline list in which each row's type code selects its layout and binding.
 * The constructor registers a layout per code. convert casts each item by code and hands text
 * commentary (0), event rows (3), the team header (4), statistics (1) and the animation row (8) to
 * their binders; 11, 12 and 13 only get a layout. Event rows write text into left/right view pairs
 * through setPairText, which first hides the pair's icons, so setIconsResource must follow it.
 * animationView links the animation row to the event rows that cancel it.
 */
package com.app.mobile1;

import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.fennevo.mobile.baselib.api.data.FootballMatchStatistics;
import com.fennevo.mobile.baselib.api.data.MatchPhraseBean;
import com.fennevo.mobile.baselib.widget.MatchCompareView;
import com.fennevo.mobile.common.im.entity.EventPhraseBean;

import java.util.List;

public class MatchEventAdapter2 extends MultiItemAdapter<ItemTyped, BaseViewHolder2> {
    public LottieAnimationView animationView;

    /**
     * Fixed at construction and read only when binding the type 8 row.
     */
    public int matchType;
    public int status;

    public MatchEventAdapter2(List<ItemTyped> data, int matchType, int status) {
        super(data);
        this.matchType = matchType;
        this.status = status;
        addItemType(8, LayoutIds6.j5u);
        addItemType(3, LayoutIds6.j5s);   //比赛事件
        addItemType(4, LayoutIds6.j58);   //球队
        addItemType(1, LayoutIds6.j5z);   //比赛统计
        addItemType(0, LayoutIds6.j5y);   //比赛文字直播
        addItemType(11, LayoutIds6.j57);
        addItemType(13, LayoutIds6.j5l);
        addItemType(12, LayoutIds6.j52);
    }


    @Override
    public void convert(BaseViewHolder2 helper, ItemTyped mItemTyped, int position) {
        // Each code assumes a matching item class: 0 a MatchPhraseBean, 3 and 4 an
        // EventPhraseBean, 1 a FootballMatchStatistics. Another class under those codes fails the
        // cast.
        switch (mItemTyped.getItemType()) {
            case 0:
                MatchPhraseBean matchPhraseBean1 = ((MatchPhraseBean)mItemTyped);
                convertPhrase(helper, matchPhraseBean1, position);
                break;
            case 3:
                EventPhraseBean eventPhraseBean = ((EventPhraseBean)mItemTyped);
                convertEvent(helper, eventPhraseBean, position);
                break;
            case 4:
                convertTeams(helper, (EventPhraseBean) mItemTyped);
                break;
            case 1:
                FootballMatchStatistics bean = ((FootballMatchStatistics) mItemTyped);
                MatchCompareView compareView = helper.getView(ViewIds4.ch3);
                compareView.setData(bean.getData());
                // Shows the ch5 view only on the item three from the end, e.g. position 7 of 10.
                helper.getView(ViewIds4.ch5).setVisibility(position == getItemCount() - 3 ? View.VISIBLE : View.GONE);
                break;
            case 8:
                // The view is kept in a field so convertEvent can call cancelAnimation() on it. It stays null
                // until a type 8 row has been bound, which is why convertEvent checks for null.
                animationView = helper.getView(ViewIds4.cey);
                animationView.playAnimation();
                // The animation row stays visible only when status is 2 and matchType is not 31;
                // any other pair hides its whole FrameLayout container.
                if (status == 2 && matchType != 31) {
                    animationView.playAnimation();
                    break;
                }
                FrameLayout parent = (FrameLayout) animationView.getParent();
                parent.setVisibility(View.GONE);
                break;

            case 11:
                break;

            case 12:
                break;
            case 13:
                break;
            default:
                break;
        }
    }







    /**
     * Fills the header with both team names and loads each logo into its ImageView through
     * ImageLoader.
     */
    public final void convertTeams(BaseViewHolder2 helper, EventPhraseBean bean) {
        ImageView mLogoHostView = helper.getView(ViewIds4.chv);
        TextView mNameHostView = helper.getView(ViewIds4.c7k);

        ImageView mLogoGuestView = helper.getView(ViewIds4.chk);
        TextView mNameGuestView = helper.getView(ViewIds4.c73);

        String hostName = bean.getHostTeamName();
        String hostLogo = bean.getHostTeamLogo();

        String guestName = bean.getGuestTeamName();
        String guestLogo = bean.getGuestTeamLogo();

        ImageLoader.loadImage(mContext, hostLogo, mLogoHostView);
        ImageLoader.loadImage(mContext, guestLogo, mLogoGuestView);

        mNameHostView.setText(hostName);
        mNameGuestView.setText(guestName);
    }


    public final void convertPhrase(BaseViewHolder2 helper, MatchPhraseBean phraseBean, int position) {
        ImageView mImgPhraseIcon = helper.getView(ViewIds4.ceg);
        LinearLayout mLayout_icon_bg = helper.getView(ViewIds4.yl);

        View mLeftBg = helper.getView(ViewIds4.cec);

        int team = phraseBean.getTeam();
        // Side background: team 1 uses cpf, team 2 cp6, any other value cpt.
        int phraseIconRes = team == 1 ? DrawableRes2.cpf : team == 2 ? DrawableRes2.cp6 : DrawableRes2.cpt;
        mLeftBg.setBackgroundResource(phraseIconRes);

        String typeId = phraseBean.getTypeId();
        // The string typeId is converted to int for getIconRes. Its fallback icon jf1 marks an
        // unlisted type and gets background cjw; type "9" gets cpd and every other type cpb.
        int iconRes = getIconRes(NumberUtils.toInt(typeId), phraseBean.getGoalType());
        int bgRes;
        if (iconRes == DrawableRes2.jf1) {
            bgRes = DrawableRes2.cjw;
        } else {
            if (phraseBean.getTypeId().equals("9")) {
                bgRes = DrawableRes2.cpd;
            } else
                bgRes = DrawableRes2.cpb;
        }

        mLayout_icon_bg.setBackgroundResource(bgRes);
        mImgPhraseIcon.setImageResource(iconRes);

        // Minute plus optional added time, e.g. time 45 with overTime 2 gives "45'+2'".
        String mTime = phraseBean.getTime() + "'";
        if (phraseBean.getOverTime() != 0) {
            mTime += "+" + phraseBean.getOverTime() + "'";
        }
        helper.setText(ViewIds4.cen, mTime);
        // Type "9" rows render HTML: a red "Goal!" line above the commentary text. Other types
        // show the text plain.
        if (phraseBean.getTypeId().equals("9")) {
            String GoalType = phraseBean.getCnText();
            String goalStr = "<font size=18px color=#f26161>Goal!</font><br>" + "<font>" + GoalType + "</font>";

            helper.setText(ViewIds4.gp, Html.fromHtml(goalStr));
        } else {
            helper.setText(ViewIds4.gp, phraseBean.getCnText());
        }


    }

    /**
     * Because views are recycled, this resets on each bind the visibility of the side markers,
     * text pairs, connectors and time views, and the selection state.
     */
    public final void convertEvent(BaseViewHolder2 helper, EventPhraseBean eventPhraseBean, int position) {

        int typeId = eventPhraseBean.getTypeId();
        int time = eventPhraseBean.getOccurTime();
        int team = eventPhraseBean.getTeam();
        String goalType = eventPhraseBean.getGoalType();

        TextView eventTitleUp = helper.getView(ViewIds4.ceq);
        TextView eventTitleLeft = helper.getView(ViewIds4.ce0);
        TextView eventTitleRight = helper.getView(ViewIds4.ce1);
        TextView eventScoreLeft = helper.getView(ViewIds4.cez);
        TextView eventScoreRight = helper.getView(ViewIds4.ce4);
        TextView eventDescLeft = helper.getView(ViewIds4.cer);
        TextView eventDescRight = helper.getView(ViewIds4.cee);
        TextView eventDescLeft2 = helper.getView(ViewIds4.ceh);
        ImageView imgEvent = helper.getView(ViewIds4.ch9);

        ImageView imgEvent2 = helper.getView(ViewIds4.ce8);
        TextView eventText = helper.getView(ViewIds4.ceu);
        // Shows both side markers, then hides ces for team 1, cei for team 2, and both for any
        // other team value.
        helper.setVisible(ViewIds4.ces, true);
        helper.setVisible(ViewIds4.cei, true);
        if (team == 1) {
            helper.setVisible(ViewIds4.ces, false);
        } else if (team == 2) {
            helper.setVisible(ViewIds4.cei, false);
        } else {
            helper.setVisible(ViewIds4.ces, false);
            helper.setVisible(ViewIds4.cei, false);
        }
        // Each branch fills all four text pairs, and a null text collapses that pair. 30 shows
        // content and content2; 18, 21 and 22 show player name and content; 9 is a goal. Any other
        // type fills all four from content, player name, content2 and second player name.
        if (eventPhraseBean.getTypeId() == 30) {
            setPairText(eventTitleLeft, eventTitleUp, eventPhraseBean.getContent());
            setPairText(eventDescRight, eventScoreRight, eventPhraseBean.getContent2());
            setPairText(eventScoreLeft, eventTitleRight, null);
            setPairText(eventDescLeft2, eventDescLeft, null);
        } else if (eventPhraseBean.getTypeId() == 18 || eventPhraseBean.getTypeId() == 21 || eventPhraseBean.getTypeId() == 22) {
            setPairText(eventTitleLeft, eventTitleUp, eventPhraseBean.getPlayerName());
            setPairText(eventDescRight, eventScoreRight, eventPhraseBean.getContent());
            setPairText(eventScoreLeft, eventTitleRight, null);
            setPairText(eventDescLeft2, eventDescLeft, null);
        } else if (eventPhraseBean.getTypeId() == 9) {
            setPairText(eventTitleLeft, eventTitleUp, eventPhraseBean.getPlayerName());
            setPairText(eventDescRight, eventScoreRight, eventPhraseBean.getPlayerName2());
            setPairText(eventScoreLeft, eventTitleRight, eventPhraseBean.getContent2());
            setPairText(eventDescLeft2, eventDescLeft, null);

              // Overrides the second pair for goals. With goalType "1" and a second player, it
              // strips "-" and "助攻" from that name, e.g. "助攻-A" becomes "A", and shows icon jes.
              // "2" and "4"/"5" put fixed string resources there instead.
              if (!TextUtils.isEmpty(eventPhraseBean.getPlayerName2()) && "1".equals(goalType)){
                  setPairText(eventDescRight, eventScoreRight , eventPhraseBean.getPlayerName2().replace("-","").replace("助攻", ""));
                  setIconsResource(eventDescRight, eventScoreRight, DrawableRes2.jes);
            }else if ("2".equals(goalType)) {

                  setPairText(eventDescRight, eventScoreRight , ResourceUtils.getString(StringRes5.uv));

            } else if ("4".equals(goalType) || "5".equals(goalType)) {
                setPairText(eventDescRight, eventScoreRight , ResourceUtils.getString(StringRes5.hl));
            }

        } else {
            setPairText(eventTitleLeft, eventTitleUp, eventPhraseBean.getContent());
            setPairText(eventDescRight, eventScoreRight, eventPhraseBean.getPlayerName());
            setPairText(eventScoreLeft, eventTitleRight, eventPhraseBean.getContent2());
            setPairText(eventDescLeft2, eventDescLeft, eventPhraseBean.getPlayerName2());
        }

        // Type 23 marks ce4 and cee selected and shows icons j7b and j7o beside two pairs. It runs
        // after setPairText, which would otherwise hide them again. Other types clear the
        // selection left by a recycled row.
        if (eventPhraseBean.getTypeId() == 23) {
            helper.getView(ViewIds4.ce4).setSelected(true);
            helper.getView(ViewIds4.cee).setSelected(true);
            setIconsResource(eventDescRight, eventScoreRight, DrawableRes2.j7b);
            setIconsResource(eventDescLeft2, eventDescLeft, DrawableRes2.j7o);
        } else {
            helper.getView(ViewIds4.ce4).setSelected(false);
            helper.getView(ViewIds4.cee).setSelected(false);
        }

        // Both event images get the same icon.
        int iconRes = getIconRes(typeId, goalType);
        imgEvent.setImageResource(iconRes);


        imgEvent2.setImageResource(iconRes);


        helper.setVisible(ViewIds4.jih, true);
        helper.setVisible(ViewIds4.jfe, true);
        // Connector views: position 1 hides jfe, and from getItemCount() - 3 on jih is hidden,
        // e.g. positions 7, 8 and 9 of 10. Position 1 takes the first branch even when it also
        // falls in that tail.
        if (position == 1) {
            helper.setVisible(ViewIds4.jfe, false);
        } else if (position >= getItemCount() - 3) {
            helper.setVisible(ViewIds4.jih, false);
        }


        // A label from getEventText replaces the time. Types 1, 13 and 3 also get a background and
        // white text, and 13 and 3 stop the animation row if one has been bound. Types 6, 139 and
        // 41 show the label without restyling.
        String eventStr = getEventText(typeId);
        if (!TextUtils.isEmpty(eventStr)) {
            eventText.setVisibility(View.VISIBLE);
            eventText.setText(eventStr);

            if (typeId == 1) {
                eventText.setBackgroundResource(DrawableRes2.cj5);
                eventText.setTextColor(Color.parseColor("#ffffff"));
                eventText.setVisibility(View.VISIBLE);
            } else if (typeId == 13) {
                eventText.setBackgroundResource(DrawableRes2.cj5);

                eventText.setTextColor(Color.parseColor("#ffffff"));
                if (animationView != null) {
                    animationView.cancelAnimation();
                }
                eventText.setVisibility(View.VISIBLE);
            } else if (typeId == 3) {
                eventText.setBackgroundResource(DrawableRes2.cjm);

                eventText.setTextColor(Color.parseColor("#ffffff"));
                if (animationView != null) {
                    animationView.cancelAnimation();
                }
                eventText.setVisibility(View.VISIBLE);
            }
        } else {
            eventText.setVisibility(View.GONE);

            //设置时间
            StringBuilder eventTime = new StringBuilder();

            // Without a label, occurTime in seconds is rounded up to whole minutes and padded to
            // two digits. For example, 125 s gives ceil(2.08) = 3, shown as "03'", and 600 s gives
            // "10'"; overTime 2 adds "+2'".
            int eventScore = (int) Math.ceil(time * 1.0f / 60);
            if (eventScore < 10) {
                eventTime.append("0");
            } else {
                eventTime.append("");
            }
            eventTime.append(eventScore);
            eventTime.append("'");
            if (eventPhraseBean.getOverTime() != 0) {
                eventTime.append("+" + eventPhraseBean.getOverTime() + "'");
            }
            helper.setText(ViewIds4.ce7, eventTime.toString());
            helper.setText(ViewIds4.cel, eventTime.toString());
        }

        // The time shows on the ce7 side for team 1, the cel side for team 2 and on neither for
        // other values.
        if (team == 2) {
            helper.setVisible(ViewIds4.ce7, false);
            helper.setVisible(ViewIds4.cel, true);

        } else if (team == 1) {

            helper.setVisible(ViewIds4.ce7, true);
            helper.setVisible(ViewIds4.cel, false);
        } else {
            helper.setVisible(ViewIds4.ce7, false);
            helper.setVisible(ViewIds4.cel, false);
        }

    }

    // 按事件类型和进球类型选择图标
    public final int getIconRes(int typeId, String goalType) {
        // jf1 is the fallback for unlisted types; convertPhrase tests for it to pick its
        // background. Types 156 through 162 all map to j0e. Type 9 uses vj by default, ot for
        // goalType "2" and jt for "4" or "5", while "1" keeps vj.
        int iconRes = DrawableRes2.jf1;
        switch (typeId) {
            case 1:
            case 3:
                iconRes = DrawableIds6.py;
                break;
            case 30:
                iconRes = DrawableIds6.pg;
                break;
            case 40:
                iconRes = DrawableIds6.dn;
                break;
            case 18:
                iconRes = DrawableIds6.js;
                break;
            case 156:
            case 157:
            case 158:
            case 160:
            case 161:
                iconRes = DrawableRes2.j0e;
                break;

            case 159:
            case 162:
                iconRes = DrawableRes2.j0e;
                break;
            case 9:
                iconRes = DrawableIds6.vj;

                if ("1".equals(goalType)){

                }else if ("2".equals(goalType)){

                    iconRes = DrawableIds6.ot;
                }
                else if ("4".equals(goalType) || "5".equals(goalType)){

                    iconRes = DrawableIds6.jt;
                }
                break;

            case 21:
                iconRes = DrawableIds6.jl;
                break;
            case 22:
                iconRes = DrawableIds6.j7;

                break;
            case 23:
                iconRes = DrawableIds6.ju;

                break;

        }


        return iconRes;

    }

    /**
     * Returns null for types without a label, which convertEvent answers by showing the time; 6
     * and 139 share one string.
     */
    public final String getEventText(int typeId) {
        int eventRes = 0;
        String eventStr = null;
        switch (typeId) {
            case 1:
                eventRes = StringRes5.uk;
                break;
            case 13:
                eventRes = StringRes5.um;
                break;
            case 3:
                eventRes = StringRes5.u3;
                break;
            case 6:
            case 139:
                eventRes = StringRes5.u5;
                break;
            case 41:
                eventRes = StringRes5.up;
                break;
        }

        if (eventRes != 0) {
            eventStr = ResourceUtils.getString(eventRes);
        }
        return eventStr;
    }



    /**
     * Updates only when the first row is a MatchPhraseBean, then redraws the whole list; an empty
     * list or another first item does nothing.
     */
    public void setLive2(boolean isLive) {
        if (getItemCount()>0){
            ItemTyped typed = getItem(0);
            if (typed instanceof MatchPhraseBean) {
                MatchPhraseBean mBean = (MatchPhraseBean) typed;
                mBean.setLive(isLive);
                notifyDataSetChanged();
            }

        }

    }
    /**
     * Both views' parents must be LinearLayouts. Each ImageView among their children is made
     * visible with resId, and text views are left alone.
     */
    public void setIconsResource(TextView leftView, TextView rightView, int resId) {
        LinearLayout leftParent = (LinearLayout) leftView.getParent();
        for (int i = 0; i < leftParent.getChildCount(); i++) {
            View view = leftParent.getChildAt(i);
            if (view instanceof ImageView) {
                ((ImageView) leftParent.getChildAt(i)).setVisibility(View.VISIBLE);
                ((ImageView) leftParent.getChildAt(i)).setImageResource(resId);
            }
        }



        LinearLayout rightParent = (LinearLayout) rightView.getParent();
        for (int i = 0; i < rightParent.getChildCount(); i++) {
            View view = rightParent.getChildAt(i);
            if (view instanceof ImageView) {
                ((ImageView) rightParent.getChildAt(i)).setVisibility(View.VISIBLE);
                ((ImageView) rightParent.getChildAt(i)).setImageResource(resId);
            }
        }

    }

    /**
     * Hides each ImageView child of both parents, leaving the text views as they are.
     */
    public void hideIcons(TextView leftView, TextView rightView) {
        LinearLayout leftParent = (LinearLayout) leftView.getParent();
        for (int i = 0; i < leftParent.getChildCount(); i++) {
            View view = leftParent.getChildAt(i);
            if (view instanceof ImageView) {
                ((ImageView) leftParent.getChildAt(i)).setVisibility(View.GONE);
            }
        }

        LinearLayout rightParent = (LinearLayout) rightView.getParent();
        for (int i = 0; i < rightParent.getChildCount(); i++) {
            View view = rightParent.getChildAt(i);
            if (view instanceof ImageView) {
                ((ImageView) rightParent.getChildAt(i)).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Writes the same text to both views. Empty or null text hides each view together with its
     * parent row, so the pair takes no space. Icons are always hidden first, so callers add them
     * afterward.
     */
    public void setPairText(TextView leftView, TextView rightView, String text) {
        hideIcons(leftView, rightView);

        if (!TextUtils.isEmpty(text)) {
            LinearLayout leftParent = (LinearLayout) leftView.getParent();
            leftParent.setVisibility(View.VISIBLE);
            leftView.setVisibility(View.VISIBLE);
            leftView.setText(text);
        } else {
            LinearLayout leftParent = (LinearLayout) leftView.getParent();
            leftParent.setVisibility(View.GONE);
            leftView.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(text)) {
            LinearLayout rightParent = (LinearLayout) rightView.getParent();
            rightParent.setVisibility(View.VISIBLE);
            rightView.setVisibility(View.VISIBLE);
            rightView.setText(text);
        } else {
            LinearLayout rightParent = (LinearLayout) rightView.getParent();
            rightParent.setVisibility(View.GONE);
            rightView.setVisibility(View.GONE);
        }
    }

}
