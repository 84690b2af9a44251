/*
 * Row model for a tappable link that shows an icon, a left caption and a right caption. Each
 * static factory fills all three from fixed values, a drawable id from Drawables plus Chinese
 * text, and stores the caller's click listener. List code then only needs to read the getters and
 * attach getOnClickListener to the row view.
 */
package com.fennevo.mobile.baselib.data.live.data.itemdata;

import android.view.View;

import com.google.gson.annotations.SerializedName;
import com.app.mobile1.Drawables;

public class JumpLinkItem {
    @SerializedName("resId")
    private int resId;
    @SerializedName("leftText")
    private String leftText;
    @SerializedName("rightText")
    private String rightText;


    /**
     * Not tied to a JSON key by annotation. It is filled only by the factories or the setter, and
     * stays null otherwise.
     */
    private View.OnClickListener onClickListener;

    /**
     * The five factories differ only in icon id and captions. Adding a sport means repeating this
     * pattern with its own drawable and text.
     */
    public static JumpLinkItem createMatchLiveJump(View.OnClickListener onClickListener) {
        JumpLinkItem item = new JumpLinkItem();
        item.setResId(Drawables.matchLiveJump);
        item.setLeftText("赛事解说");
        item.setRightText("热门主播解说");
        item.setOnClickListener(onClickListener);
        return item;
    }
    public static JumpLinkItem createBasketballMatchJump(View.OnClickListener onClickListener) {
        JumpLinkItem item = new JumpLinkItem();
        item.setResId(Drawables.basketballMatchJump);
        item.setLeftText("篮球赛事");
        item.setRightText("高清篮球比赛");
        item.setOnClickListener(onClickListener);
        return item;
    }

    public static JumpLinkItem createBaseballMatchJump(View.OnClickListener onClickListener) {
        JumpLinkItem item = new JumpLinkItem();
        item.setResId(Drawables.baseballMatchJump);
        item.setLeftText("棒球赛事");
        item.setRightText("高清棒球比赛");
        item.setOnClickListener(onClickListener);
        return item;
    }

    public static JumpLinkItem createTennisMatchJump(View.OnClickListener onClickListener) {
        JumpLinkItem item = new JumpLinkItem();
        item.setResId(Drawables.tennisMatchJump);
        item.setLeftText("网球赛事");
        item.setRightText("高清网球比赛");
        item.setOnClickListener(onClickListener);
        return item;
    }

    public static JumpLinkItem createFootballMatchJump(View.OnClickListener onClickListener) {
        JumpLinkItem item = new JumpLinkItem();
        item.setResId(Drawables.footballMatchJump);
        item.setLeftText("足球赛事");
        item.setRightText("高清足球比赛");
        item.setOnClickListener(onClickListener);
        return item;
    }

    public String getLeftText() {
        return leftText;
    }

    public View.OnClickListener getOnClickListener() {
        return onClickListener;
    }

    /**
     * This is the drawable resource id. It stays 0 on an instance built with the implicit
     * constructor and never given setResId.
     */
    public int getResId() {
        return resId;
    }

    public String getRightText() {
        return rightText;
    }

    public void setLeftText(String leftText) {
        this.leftText = leftText;
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public void setRightText(String rightText) {
        this.rightText = rightText;
    }
}
