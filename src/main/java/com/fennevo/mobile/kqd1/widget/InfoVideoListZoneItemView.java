/*
 * Renders one video item in the zone list: the user header, the title with a gray or normal skin
 * color and an optional top label, the function bar, and a NewsPrepareView holding the thumbnail.
 * The constructors inflate the layout and look up the child views. setData stores the item and
 * calls bindData, which fills those views. The title margin is not adjusted and there is no
 * refresh hook.
 */
package com.fennevo.mobile.kqd1.widget;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dueeeke.videocontroller.component.news.NewsPrepareView;
import com.fennevo.mobile.kqd1.data.InformationItemData;
import com.app.mobile1.StyleRes2;
import com.app.mobile1.AppConstants;
import com.app.mobile1.ImageLoader;
import com.app.mobile1.ColorUtils3;
import com.app.mobile1.ViewClickListener;
import com.app.mobile1.TitlePrefixSpan;
import com.app.mobile1.LayoutIds5;
import com.app.mobile1.UserClickListener;
import com.app.mobile1.ViewIds3;
import com.app.mobile1.ColorIds;

public class InfoVideoListZoneItemView extends LinearLayout {
    public InformationItemData itemData;
    public TextView titleView;
    public UserInfoView userInfoView;
    public InfoFunctionView functionView;
    public FrameLayout playerContainer;
    public NewsPrepareView newsPrepareView;

    public InfoVideoListZoneItemView(Context context) {
        this(context, null);
    }

    public InfoVideoListZoneItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InfoVideoListZoneItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Clears children first so a second call replaces the layout instead of appending a copy.
     */
    public final void initViews(){
        removeAllViews();
        View.inflate(getContext(), LayoutIds5.item_info_video_list_zone, this);

        userInfoView = (UserInfoView) findViewById(ViewIds3.user_info);
        titleView = (TextView) findViewById(ViewIds3.title);
        playerContainer = (FrameLayout) findViewById(ViewIds3.player_container);
        newsPrepareView = (NewsPrepareView) findViewById(ViewIds3.prepare_view);
        functionView = (InfoFunctionView) findViewById(ViewIds3.function_view);
    }


    public final void bindData() {
        // A null item returns early. User data is pushed only when the header will be visible.
        if(itemData == null) return;
        if(itemData.showUser) {
            userInfoView.setData(itemData.userInfoData);
            userInfoView.setVisibility(VISIBLE);
        } else {
            userInfoView.setVisibility(GONE);
        }
        functionView.setData(itemData.toInfoFunctionItemData());
        if(itemData.isTop){
            setTopTitle(titleView, itemData.title);
        } else{
            // A null title goes to setText as it is. Only the top-label path turns null into "".
            titleView.setText(itemData.title);
        }

        if(itemData.gray){
            ColorUtils3.applySkinTextColor(titleView, StyleRes2.skin_text_9BA7BD_66ffffff, ColorIds.title_gray);
        } else {
            ColorUtils3.applySkinTextColor(titleView, StyleRes2.skin_text_505B71_ccffffff, ColorIds.title_normal);
        }
        // The thumb view is found inside the prepare view each time bindData runs.
        ImageView imageView = newsPrepareView.findViewById(ViewIds3.thumb);
        newsPrepareView.setThumbURL(itemData.imgUrl);
        // The prepare view calls this callback to load its thumbnail URL through the fallback
        // loader, using this view's context.
        newsPrepareView.setOnLoadThumbCallback(new NewsPrepareView.OnLoadThumbCallback() {
            @Override
            public void onLoadThumb(ImageView imageView, String url) {
                ImageLoader.loadFallbackImage(InfoVideoListZoneItemView.this.getContext(), url, imageView);
            }
        });
        // Loads the thumbnail now as well, so the image appears without waiting for the callback.
        ImageLoader.loadFallbackImage(getContext(), itemData.imgUrl, imageView);
    }


    // Prefixes the title with the top label, drawn smaller than the title text
    public final void setTopTitle(TextView textView, String str) {
        // A null view is ignored and a null title becomes "".
        if(textView == null) return;
        if(str == null) str = "";
        // The span size is the text size minus 8, so a 42 px title yields a 34 px label, applied
        // to characters 0 and 1 only.
        int fontSize = (int)textView.getTextSize();
        SpannableString spannableString = new SpannableString(AppConstants.TOP_LABEL+"　"+str);
        spannableString.setSpan(new TitlePrefixSpan(fontSize-8),0,2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
    }

    /**
     * Return the views found in initViews, so callers can work on the prepare view and the player
     * container directly.
     */
    public NewsPrepareView getNewsPrepareView() {
        return newsPrepareView;
    }

    public FrameLayout getPlayerContainer() {
        return playerContainer;
    }

    public void setData(InformationItemData item) {
        itemData = item;
        bindData();
    }

    /**
     * A null listener is accepted, and clicks on the function bar then do nothing.
     */
    public void setOnFunctionClickListener(ViewClickListener viewClickListener){
        if(functionView != null) {
            functionView.setOnClickListeners(v -> {
                if (viewClickListener != null) {
                    viewClickListener.onClick(v);
                }
            });
        }
    }

    /**
     * A null listener is accepted, and clicks on the user header then do nothing.
     */
    public void setUserClickListener(UserClickListener listener){
        if(userInfoView != null) {
            userInfoView.setOnClickListeners(v -> {
                if (listener != null) {
                    listener.onClick(v);
                }
            });
        }
    }
}
