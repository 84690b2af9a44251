/*
 * Renders one list item from an InformationItemData: the user header, the title (with an optional
 * top label and a gray or normal skin color), the function bar, and an image grid. The
 * constructors inflate the layout and look up the child views once. setData stores the item and
 * calls refreshUi, which pushes every field into those views. The face listener is read only
 * inside refreshUi, so it must be set before setData to reach the grid adapter.
 */
package com.fennevo.mobile.kqd1.widget;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.fennevo.mobile.common.widget.multiview.NineGridView;
import com.fennevo.mobile.kqd1.data.InformationItemData;
import com.fennevo.mobile.kqd1.data.UserInfoData;
import com.app.mobile1.StyleRes2;
import com.app.mobile1.AppConstants;
import com.app.mobile1.IndexListener2;
import com.app.mobile1.ViewIds3;
import com.app.mobile1.ColorUtils3;
import com.app.mobile1.ViewClickListener;
import com.app.mobile1.NineGridAdapter2;
import com.app.mobile1.TitlePrefixSpan;
import com.app.mobile1.LayoutIds5;
import com.app.mobile1.UserClickListener;
import com.app.mobile1.ColorIds;

public class InfoListZoneItemView extends LinearLayout {
    /**
     * Held here rather than passed straight to a view because each refreshUi builds a new grid
     * adapter, and this listener is handed to that adapter.
     */
    public IndexListener2 faceClickListener;
    public InformationItemData itemData;
    public TextView titleView;
    public SingleImageView singleImageView;
    public NineGridView imageGrid;
    public NineGridAdapter2 imageAdapter;
    public UserInfoView userInfoView;
    public InfoFunctionView functionView;
    public View actionArea;

    public InfoListZoneItemView(Context context) {
        this(context, null);
    }

    public InfoListZoneItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InfoListZoneItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Removes any existing children before inflating, so a second call rebuilds the layout instead
     * of stacking a copy; every field below is then bound to the new views.
     */
    public final void initViews(){
        removeAllViews();
        View.inflate(getContext(), LayoutIds5.item_info_list_zone, this);
        actionArea = findViewById(ViewIds3.action_area);
        userInfoView = (UserInfoView) findViewById(ViewIds3.user_info);
        titleView = (TextView) findViewById(ViewIds3.title);
        imageGrid = (NineGridView) findViewById(ViewIds3.nine_grid);
        functionView = (InfoFunctionView) findViewById(ViewIds3.function_view);
        singleImageView = (SingleImageView) findViewById(ViewIds3.single_image);
    }

    /**
     * Turns null into "" and returns any non-empty string as it is, so callers never pass null
     * into the span or into setText.
     */
    public final String defaultIfEmpty(String str){
        String newStr = str;
        if(TextUtils.isEmpty(newStr)) newStr = "";
        return newStr;
    }

    // Prefixes the title with the top label, drawn smaller than the title text
    public final void setTopTitle(TextView textView, String str) {
        // A null TextView is ignored, which lets callers pass an unbound view without a check.
        if(textView == null) return;
        str = defaultIfEmpty(str);
        // The label span size is taken from the current text size minus 8, so a 40 px title gives
        // a 32 px label.
        int fontSize = (int)textView.getTextSize();
        SpannableString spannableString = new SpannableString(AppConstants.TOP_LABEL+"　"+str);
        // The span covers only characters 0 and 1 of the combined string, whatever the label's
        // length.
        spannableString.setSpan(new TitlePrefixSpan(fontSize-8),0,2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
    }

    public void setData(InformationItemData item) {
        itemData = item;
        refreshUi();
    }

    public final void refreshUi() {
        // With no item set, the views keep whatever they showed before.
        if(itemData == null) return;
        UserInfoData userInfo = itemData.userInfoData;
        userInfoView.setData(userInfo);
        // The function bar gets a separate object built by InformationItemData rather than the
        // item itself.
        functionView.setData(itemData.toInfoFunctionItemData());

        if(itemData.showUser) {
            userInfoView.setVisibility(VISIBLE);
        } else {
            userInfoView.setVisibility(GONE);
        }
        if(itemData.isTop){
            setTopTitle(titleView, itemData.title);
        } else{
            titleView.setText(defaultIfEmpty(itemData.title));
        }

        if(itemData.gray){
            ColorUtils3.applySkinTextColor(titleView, StyleRes2.skin_text_9BA7BD_66ffffff, ColorIds.title_gray);
        } else {
            ColorUtils3.applySkinTextColor(titleView, StyleRes2.skin_text_505B71_ccffffff, ColorIds.title_normal);
        }

        // Every refresh shows the grid and hides the single-image view, so this class never shows
        // the single-image view.
        imageGrid.setVisibility(View.VISIBLE);
        singleImageView.setVisibility(View.GONE);

        // A new adapter is built on each refresh, so it carries the current image list and the
        // face listener stored at that moment.
        imageAdapter = new NineGridAdapter2(getContext(), itemData.newsImgs);
        imageAdapter.setListener(faceClickListener);
        imageGrid.setAdapter(imageAdapter);
    }

    /**
     * One listener serves both the function bar and the action area. A null listener is accepted,
     * and clicks then do nothing. A null child view is skipped.
     */
    public void setOnFunctionClickListener(ViewClickListener viewClickListener){
        if(functionView != null) {
            functionView.setOnClickListeners(v -> {
                if (viewClickListener != null) {
                    viewClickListener.onClick(v);
                }
            });
        }
        if(actionArea != null){
            actionArea.setOnClickListener(v -> {
                if (viewClickListener != null) {
                    viewClickListener.onClick(v);
                }
            });
        }
    }

    /**
     * The user header's clicks go to the given listener. A null listener makes clicks do nothing.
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

    /**
     * Stored only. It takes effect at the next refreshUi, when a new grid adapter receives it.
     */
    public void setOnFaceClickListener(IndexListener2 listener) {
        faceClickListener = listener;
    }
}
