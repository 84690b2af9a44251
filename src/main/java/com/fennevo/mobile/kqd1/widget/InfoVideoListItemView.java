/*
 * Renders one video list item: the user header, the title with a gray or normal skin color and an
 * optional top label, the function bar, and a NewsPrepareView showing the video thumbnail. The
 * constructors inflate the layout and cache the child views and the title's layout params. setData
 * stores the item and calls bindData, which fills those views. refresh, from Refreshable, later
 * recolors only the title and relies on the item already stored. The player container and prepare
 * view are exposed through getters.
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
import com.app.mobile1.DimenRes;
import com.app.mobile1.ImageLoader;
import com.app.mobile1.ColorUtils3;
import com.app.mobile1.ViewClickListener;
import com.app.mobile1.Refreshable;
import com.app.mobile1.TitlePrefixSpan;
import com.app.mobile1.LayoutIds5;
import com.app.mobile1.UserClickListener;
import com.app.mobile1.ViewIds3;
import com.app.mobile1.ColorIds;

public class InfoVideoListItemView extends LinearLayout implements Refreshable {
    public InformationItemData itemData;
    public TextView titleView;
    /**
     * Cached once in initViews. The cast requires the title's parent in the inflated layout to be
     * a LinearLayout, or the constructor throws ClassCastException.
     */
    public LinearLayout.LayoutParams titleLayoutParams;
    public UserInfoView userInfoView;
    public InfoFunctionView functionView;
    public FrameLayout playerContainer;
    public NewsPrepareView newsPrepareView;

    public InfoVideoListItemView(Context context) {
        this(context, null);
    }

    public InfoVideoListItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InfoVideoListItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Clears existing children before inflating so a repeated call does not duplicate the layout.
     */
    public final void initViews(){
        removeAllViews();
        View.inflate(getContext(), LayoutIds5.item_info_video_list, this);
        userInfoView = (UserInfoView) findViewById(ViewIds3.user_info);
        titleView = (TextView) findViewById(ViewIds3.title);
        titleLayoutParams = (LinearLayout.LayoutParams)titleView.getLayoutParams();
        playerContainer = (FrameLayout) findViewById(ViewIds3.player_container);
        newsPrepareView = (NewsPrepareView) findViewById(ViewIds3.prepare_view);
        functionView = (InfoFunctionView) findViewById(ViewIds3.function_view);
    }


    /**
     * A null item leaves the views unchanged. The user data is set only when the header is shown.
     */
    public final void bindData() {
        if(itemData == null) return;
        if(itemData.showUser) {
            userInfoView.setData(itemData.userInfoData);
            userInfoView.setVisibility(VISIBLE);
            // The title's top margin depends on whether the user header is visible: a dp_10 gap
            // below the header, or dp_5 when the header is gone.
            titleLayoutParams.topMargin = (int) getResources().getDimension(DimenRes.dp_10);
        } else {
            userInfoView.setVisibility(GONE);
            titleLayoutParams.topMargin = (int)getResources().getDimension(DimenRes.dp_5);
        }
        // The cached params object is changed in place, and setting it back is what makes the view
        // lay itself out again with the new margin.
        titleView.setLayoutParams(titleLayoutParams);
        functionView.setData(itemData.toInfoFunctionItemData());
        if(itemData.isTop){
            setTopTitle(titleView, itemData.title);
        } else{
            // Unlike the top-label path, a null title goes to setText without being replaced by an
            // empty string.
            titleView.setText(itemData.title);
        }

        if(itemData.gray){
            ColorUtils3.applySkinTextColor(titleView, StyleRes2.skin_text_9BA7BD_66ffffff, ColorIds.title_gray);
        } else {
            ColorUtils3.applySkinTextColor(titleView, StyleRes2.skin_text_505B71_ccffffff, ColorIds.title_normal);
        }
        // The thumb view is looked up inside the prepare view on every bind, not cached.
        ImageView imageView = newsPrepareView.findViewById(ViewIds3.thumb);
        newsPrepareView.setThumbURL(itemData.imgUrl);
        // The prepare view calls this callback to load its thumbnail URL through the same fallback
        // loader used below.
        newsPrepareView.setOnLoadThumbCallback(new NewsPrepareView.OnLoadThumbCallback() {
            @Override
            public void onLoadThumb(ImageView imageView, String url) {
                ImageLoader.loadFallbackImage(InfoVideoListItemView.this.getContext(), url, imageView);
            }
        });
        // Also loads the thumbnail right away, so it shows before the prepare view asks for it.
        ImageLoader.loadFallbackImage(getContext(), itemData.imgUrl, imageView);
    }

    @Override
    public void refresh(){
        if(titleView == null) return;
        if(itemData == null) return;
        if(itemData.gray){
            titleView.setTextColor(0xffaaaaaa);
        } else {
            titleView.setTextColor(ColorUtils3.getColor(getContext(), ColorIds.title_text));
        }
    }

    // Prefixes the title with the top label, drawn smaller and in its own color
    public final void setTopTitle(TextView textView, String str) {
        // A null string becomes "". The label span also gets the top_label color, unlike the zone
        // list views, whose span gets a size only.
        if(textView == null) return;
        if(str == null) str = "";
        // The label is drawn 8 smaller than the title, so a 36 px title gives a 28 px label on
        // characters 0 and 1.
        int fontSize = (int)textView.getTextSize();
        SpannableString spannableString = new SpannableString(AppConstants.TOP_LABEL+"　"+str);
        spannableString.setSpan(new TitlePrefixSpan(fontSize-8, ColorUtils3.getColor(getContext(), ColorIds.top_label)),0,2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
    }

    /**
     * Return the item from the last setData and the views looked up in initViews. They are null
     * only if the layout lacks those ids.
     */
    public InformationItemData getItemData() {
        return itemData;
    }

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
     * A null listener is accepted, and function-bar clicks then do nothing.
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
     * A null listener is accepted, and user-header clicks then do nothing.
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
