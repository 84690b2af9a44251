/*
 * Builds a section with a horizontal row of hot anchors and, for some list types, a two-column
 * grid of rookie anchors. The type string shapes the layout once, inside initView, and only the
 * type constructor sets it before initView runs. Layouts created from XML therefore have a null
 * type, and their rookie part is hidden. setHotGroup and setRookieData then fill the adapters,
 * hiding the header or the rookie block when there is no data. The click setters only forward
 * listeners to adapters that exist.
 */
package com.fennevo.mobile.main.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennevo.mobile.anchor.AnchorInfo;
import com.fennevo.mobile.baselib.data.live.data.entity.AnchorHotGroup;
import com.fennevo.mobile.baselib.data.live.data.entity.TitleInfo;
import com.app.mobile1.AnchorHotAdapter;
import com.app.mobile1.AnchorHotAdapter2;
import com.app.mobile1.BaseQuickAdapter2;
import com.app.mobile1.IdRes3;
import com.app.mobile1.LayoutIds;
import com.app.mobile1.TitleInfoFactory;

import java.util.ArrayList;
import java.util.List;

public class AnchorHotLayout extends FrameLayout {

    /**
     * Read only during initView and hideRookieViews, so changing it later does not change which
     * views exist.
     */
    public String type;

    public View headerView;
    public RecyclerView hotRecycler;
    public AnchorHotAdapter hotAdapter;
    public AnchorHotAdapter2 rookieAdapter;
    public View titleLayout;
    public TextView rookieTitle;
    public TextView titleText;
    public View titleIcon;
    public View rookieLayout;
    public RecyclerView rookieRecycler;
    public ImageView rookieIcon;
    public TextView rookieHeaderText;
    public TextView moreView;

    public AnchorHotLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public AnchorHotLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public AnchorHotLayout(@NonNull Context context, String type) {
        super(context);
        this.type = type;
        initView();
    }

    public final void initView() {
        LayoutInflater.from(getContext()).inflate(LayoutIds.tk, this, true);
        headerView = findViewById(IdRes3.pl);
        hotRecycler = findViewById(IdRes3.st);
        titleLayout = findViewById(IdRes3.jod);
        rookieTitle = findViewById(IdRes3.jwc);
        ImageView hotIcon = findViewById(IdRes3.jt4);
        // Title text and icon are looked up inside their own containers because the rookie
        // container reuses the same child ids.
        titleText = titleLayout.findViewById(IdRes3.ou);
        titleIcon = titleLayout.findViewById(IdRes3.mq);
        rookieLayout = findViewById(IdRes3.joj);
        rookieRecycler = findViewById(IdRes3.joo);
        rookieIcon = rookieLayout.findViewById(IdRes3.mq);
        rookieHeaderText = rookieLayout.findViewById(IdRes3.ou);
        moreView = rookieLayout.findViewById(IdRes3.jpf);
        // Starts visible, but hideRookieViews hides it again for types without a rookie grid.
        moreView.setVisibility(VISIBLE);
        rookieHeaderText.setText("新秀主播");
        rookieIcon.setImageResource(TitleInfoFactory.getIconResource("14"));
        rookieIcon.setBackgroundResource(0);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        hotRecycler.setLayoutManager(manager);
        hotAdapter = new AnchorHotAdapter(getContext());
        hotRecycler.setAdapter(hotAdapter);
        // Only types "1", "2" and "7" get a rookie grid and adapter; for every other type
        // rookieAdapter stays null, and the rookie setters check for that.
        if("1".equals(type) || "2".equals(type) || "7".equals(type)) {
            rookieRecycler.setLayoutManager(new GridLayoutManager(getContext(), 2));
            rookieAdapter = new AnchorHotAdapter2(new ArrayList<>());
            rookieRecycler.setAdapter(rookieAdapter);
        } else {
            hideRookieViews();
        }
    }

    /**
     * 隐藏新人相关的view
     */
    public final void hideRookieViews() {
        rookieLayout.setVisibility(GONE);
        rookieRecycler.setVisibility(GONE);
        moreView.setVisibility(GONE);
        // For type "14" the separate rookie title view gets the rookie heading text, even though
        // the rookie block itself is hidden.
        if("14".equals(type)) {
            rookieTitle.setText("新秀主播");
        }
    }

    public void setHotGroup(AnchorHotGroup group) {
        // A null group, a null list or an empty list hides the header, and the hot adapter keeps
        // whatever data it held before.
        if(group == null || group.getHots() == null || group.getHots().isEmpty()) {
            headerView.setVisibility(GONE);
        } else {
            headerView.setVisibility(VISIBLE);
            TitleInfo titleInfo = group.getTitleInfo();
            // Without title info the header is still shown, keeping the previous icon and name.
            if (titleInfo != null) {
                titleIcon.setBackgroundResource(titleInfo.getResId());
                titleText.setText(titleInfo.getName());
            }
            hotAdapter.setNewData(group.getHots());
        }
    }

    public void setRookieData(List<AnchorInfo> list) {
        // rookieAdapter is null for types other than 1, 2 and 7, so for those types the block
        // stays hidden whatever the list holds.
        if(list == null || list.isEmpty() || rookieAdapter == null) {
            rookieLayout.setVisibility(GONE);
        } else {
            rookieLayout.setVisibility(VISIBLE);
            rookieAdapter.setNewData(list);
        }
    }

    /**
     * The more link is hidden for types without a rookie grid, so a listener set here has no
     * visible effect for them.
     */
    public void setMoreOnClickListener(OnClickListener listener) {
        if(moreView != null) {
            moreView.setOnClickListener(listener);
        }
    }

    public void setOnItemClickListener(BaseQuickAdapter2.OnItemClickListener listener) {
        // A null listener is ignored rather than clearing one set earlier.
        if(listener != null && hotAdapter != null) {
            hotAdapter.setOnItemClickListener(listener);
        }
    }

    public void setRookieOnItemClickListener(BaseQuickAdapter2.OnItemClickListener listener) {
        if(listener != null && rookieAdapter != null) {
            rookieAdapter.setOnItemClickListener(listener);
        }
    }

    /**
     * Toggles only the hot title bar; the hot row and the rookie block are unaffected.
     */
    public void setTitleLayoutVisible(boolean isVisible) {
        if(isVisible) {
            titleLayout.setVisibility(View.VISIBLE);
        } else {
            titleLayout.setVisibility(View.GONE);
        }
    }
}
