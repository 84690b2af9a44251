/*
 * Feed item showing a user header, a title, an image grid and the comment/like/share bar. setData
 * stores an InformationItemData, and bindData pushes it into the child views, converting it into
 * the bar's own data type. The face listener is read only during bindData. The function and user
 * listeners are attached to the children immediately, so they work whether they are set before or
 * after the data.
 */
package com.fennevo.mobile.kqd1.widget;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.fennevo.mobile.common.widget.multiview.NineGridView;
import com.fennevo.mobile.kqd1.data.InformationItemData;
import com.fennevo.mobile.kqd1.data.UserInfoData;
import com.app.mobile1.AppConstants;
import com.app.mobile1.ColorIds;
import com.app.mobile1.ColorUtils3;
import com.app.mobile1.IndexListener2;
import com.app.mobile1.LayoutIds5;
import com.app.mobile1.NineGridAdapter2;
import com.app.mobile1.Refreshable;
import com.app.mobile1.ResourceIds5;
import com.app.mobile1.StyleRes2;
import com.app.mobile1.TitlePrefixSpan;
import com.app.mobile1.UserClickListener;
import com.app.mobile1.ViewClickListener;
import com.app.mobile1.ViewIds3;

public class InfoListItemView extends LinearLayout implements Refreshable {

    public UserInfoView userInfoView;
    public TextView titleText;
    public View contentView;

    public NineGridView imageGrid;
    public NineGridAdapter2 imageAdapter;

    public InfoFunctionView functionView;
    public SingleImageView singleImageView;

    public InformationItemData itemData;
    public IndexListener2 faceClickListener;

    public InfoListItemView(Context context) {
        this(context, null);
    }

    public InfoListItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InfoListItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    @Override
    public void refresh() {
    }

    public final void bindData() {
        // Null data leaves the views as they were.
        if (itemData != null) {
            UserInfoData user = itemData.userInfoData;
            userInfoView.setData(user);

            functionView.setData(itemData.toInfoFunctionItemData());

            if (itemData.showUser) {
                userInfoView.setVisibility(VISIBLE);
            } else {
                userInfoView.setVisibility(GONE);
            }

            // Top items get a styled prefix before the title; other items get the title with null
            // turned into an empty string.
            if (itemData.isTop) {
                setTitleWithPrefix(titleText, itemData.title);
            } else {
                titleText.setText(emptyToBlank(itemData.title));
            }

            if (itemData.gray) {
                ColorUtils3.setTextColorSkin(titleText, StyleRes2.skin_text_9BA7BD_66ffffff, ColorIds.text_secondary);
            } else {
                ColorUtils3.setTextColorSkin(titleText, StyleRes2.skin_20242D_ccFFFFFF, ColorIds.text_primary);
            }

            // The grid is always shown and the single-image view always hidden, whatever the image
            // count.
            imageGrid.setVisibility(VISIBLE);
            singleImageView.setVisibility(GONE);
            // A new adapter is made on every bind and the face listener is copied into it here, so
            // setOnFaceClickListener must come before setData to affect the current item.
            imageAdapter = new NineGridAdapter2(getContext(), itemData.newsImgs);
            imageAdapter.setListener(faceClickListener);
            imageGrid.setAdapter(imageAdapter);
        }
    }

    public final void initViews() {
        removeAllViews();
        // Inflating with a parent and no attach flag attaches the layout and returns this view, so
        // the lookups below search its children.
        View view = LayoutInflater.from(getContext()).inflate(LayoutIds5.view_info_list_item, this);

        contentView = view.findViewById(ViewIds3.ll_content);
        userInfoView  = view.findViewById(ViewIds3.user_info_view);
        titleText = view.findViewById(ViewIds3.tv_title);

        imageGrid = view.findViewById(ViewIds3.nine_grid_view);
        functionView  = view.findViewById(ViewIds3.info_function_view);

        singleImageView = view.findViewById(ViewIds3.single_image_view);
    }

    public final String emptyToBlank(String title) {
        // TextUtils.isEmpty treats both null and "" as empty, so null never reaches setText.
        if (TextUtils.isEmpty(title)) {
            return "";
        }
        return title;
    }

    public final void setTitleWithPrefix(TextView textView, String text) {
        if (textView == null) {
            return;
        }
        if (text == null) {
            text = "";
        }
        // getTextSize is in pixels, and the prefix is sized 8 px smaller; for example, 42 px text
        // gives 34.
        int size = (int) textView.getTextSize(); // 单位为px

        // An ideographic space separates the prefix from the title.
        SpannableString span = new SpannableString(AppConstants.TEXT_TOP + "　" + text);

        int color = ColorUtils3.getColor(getContext(), ColorIds.top_tag_text);

        TitlePrefixSpan imageSpan = new TitlePrefixSpan(size - 8, color, ColorUtils3.getSkinColor(getContext(), ResourceIds5.bg_top_tag));
        // The span covers offsets 0 to 2 of the combined string; its exclusive flags keep it from
        // growing when text is inserted at either edge.
        span.setSpan(imageSpan, 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(span);
    }

    public void setData(InformationItemData itemData) {
        this.itemData = itemData;
        bindData();
    }

    public void setOnFaceClickListener(IndexListener2 listener) {
        this.faceClickListener = listener;
    }

    /**
     * 设置点击事件
     */
    public void setOnFunctionClickListener(ViewClickListener listener) {
        if (functionView != null) {
            // Bar taps and content taps go to the same listener, which tells them apart by the
            // view; with a null listener both do nothing.
            functionView.setOnClickListeners(view -> {
                if (listener != null) {
                    listener.onClick(view);
                }
            });
        }
        if (contentView != null) {
            contentView.setOnClickListener(view -> {
                if (listener != null) {
                    listener.onClick(view);
                }
            });
        }
    }

    /**
     * 设置用户区域点击事件
     * @param listener
     */
    public void setUserClickListener(UserClickListener listener) {
        if (userInfoView != null) {
            // Each tap is forwarded only if the listener is non-null.
            userInfoView.setOnClickListeners(view -> {
                if (listener != null) {
                    listener.onClick(view);
                }
            });
        }
    }

}
