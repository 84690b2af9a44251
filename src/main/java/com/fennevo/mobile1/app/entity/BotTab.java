/*
 * Holds the data for one bottom tab: its title string and icon drawable resource ids, the layout,
 * icon, title and root views it uses, the Fragment it shows, its position and a checked flag. Only
 * plain get/set access is provided. Changing a value never touches the views, so callers must
 * update the UI themselves.
 */
package com.fennevo.mobile1.app.entity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import com.google.gson.annotations.SerializedName;

public class BotTab {
    /**
     * SerializedName pins the Gson JSON keys for these two ids to "titleId" and "drawableId", so
     * renaming the Java fields would not change the JSON.
     */
    @SerializedName("titleId")
    private int titleId;
    @SerializedName("drawableId")
    private int drawableId;
    private LinearLayout botLl;
    private ImageView iconIv;
    private TextView titleTv;
    private View view;
    private Fragment fragment;
    private int position;
    private boolean checked;

    /**
     * No-arg constructor: ids and position start at 0, checked at false and all references at null
     * until the setters fill them.
     */
    public BotTab() {
    }

    public BotTab(@StringRes int titleId, @DrawableRes int drawableId, View v,
                  LinearLayout botLl, ImageView iconIv, TextView titleTv,
                  Fragment fragment, int position, boolean checked) {
        this.titleId = titleId;
        this.drawableId = drawableId;
        this.botLl = botLl;
        this.iconIv = iconIv;
        this.titleTv = titleTv;
        this.fragment = fragment;
        this.position = position;
        this.checked = checked;
        this.view = v;
    }

    public LinearLayout getBotLl() {
        return botLl;
    }

    public int getDrawableId() {
        return drawableId;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public ImageView getIconIv() {
        return iconIv;
    }

    public int getPosition() {
        return position;
    }

    public int getTitleId() {
        return titleId;
    }

    public TextView getTitleTv() {
        return titleTv;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setBotLl(LinearLayout botLl) {
        this.botLl = botLl;
    }

    /**
     * Only stores the flag; the icon and title views keep their current look until the caller
     * restyles them.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setDrawableId(int drawableId) {
        this.drawableId = drawableId;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    public void setIconIv(ImageView iconIv) {
        this.iconIv = iconIv;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setTitleId(int titleId) {
        this.titleId = titleId;
    }

    public void setTitleTv(TextView titleTv) {
        this.titleTv = titleTv;
    }

    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;
    }
}
