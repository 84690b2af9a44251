/*
 * Builds a bar of four fixed game tabs and reports which one the user picks. initView binds the
 * inflated views and checks four permissions in the fixed order LOL, DOTA, CS, KOG. Each enabled
 * game appends its name, normal icon and selected icon to three parallel lists and raises
 * tabCount. updateTabs then shows one slot per list entry, and setViewState marks a single slot as
 * selected. A tap on a slot runs setViewState and then passes that slot's name to the listener, so
 * the lists must be built before any slot can be shown or selected.
 */
package com.fennevo.mobile.kqd3.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.zalsabex.supportappcompat.widget.SkinCompatFrameLayout;
import com.fennevo.mobile.baselib.data.MatchEnum;
import com.app.mobile1.DrawableRes4;
import com.app.mobile1.IdRes2;
import com.app.mobile1.LayoutRes2;
import com.app.mobile1.Logger2;
import com.app.mobile1.SportPermissions;

import java.util.ArrayList;
import java.util.List;

public class MatchTypeTab extends SkinCompatFrameLayout {

    /**
     * Receives the name stored in tabNames at the tapped slot's index; the initial selection made
     * in initView never calls it.
     */
    public interface OnMatchTabSelectedListener {
        void onTabSelected(String tabName);
    }

    /**
     * Slot n shows the n-th enabled game, so slots fill from the first onward with no gaps.
     */
    public ConstraintLayout tab1Layout;
    public ConstraintLayout tab2Layout;
    public ConstraintLayout tab3Layout;
    public ConstraintLayout tab4Layout;

    public TextView tab1Label;
    public TextView tab2Label;
    public TextView tab3Label;
    public TextView tab4Label;

    public ImageView tab1Check;
    public ImageView tab2Check;
    public ImageView tab3Check;
    public ImageView tab4Check;

    public ImageView tab1Icon;
    public ImageView tab2Icon;
    public ImageView tab3Icon;
    public ImageView tab4Icon;

    public FrameLayout container;

    public OnMatchTabSelectedListener listener;

    /**
     * Parallel to normalIconIds and selectedIconIds: initView appends to all three in the same
     * branch, so index i in each belongs to slot i+1.
     */
    public List<String> tabNames = new ArrayList<>();

    public List<Integer> normalIconIds = new ArrayList<>();
    public List<Integer> selectedIconIds = new ArrayList<>();

    /**
     * Ranges from 0 to 4; each enabled game adds one here and one entry to each list, so it equals
     * their sizes.
     */
    public int tabCount = 0;

    public MatchTypeTab(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public MatchTypeTab(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MatchTypeTab(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initView(context);
    }

    /**
     * Each slot handler updates the visuals first and then reports the name; slot n reads tabNames
     * at index n-1, and updateTabs makes slot n visible only when that index is filled.
     */
    private void onTab1Click(View view) {
        setViewState(1);
        if (listener != null) {
            listener.onTabSelected(tabNames.get(0));
        }
    }

    private void onTab2Click(View view) {
        setViewState(2);
        if (listener != null) {
            listener.onTabSelected(tabNames.get(1));
        }
    }

    private void onTab3Click(View view) {
        setViewState(3);
        if (listener != null) {
            listener.onTabSelected(tabNames.get(2));
        }
    }

    private void onTab4Click(View view) {
        setViewState(4);
        if (listener != null) {
            listener.onTabSelected(tabNames.get(3));
        }
    }

    /**
     * initView installs this on the whole widget, which makes the root clickable, so taps outside
     * the four slots end here and are only logged instead of reaching views underneath.
     */
    public static void onInterceptClick(View view) {
        Logger2.log("拦截事件");
    }

    /**
     * Resets every slot to unselected and then marks one. For example, clickType 2 with three
     * games hides the labels of slots 1 and 3, makes their checks invisible and gives them normal
     * icons, while slot 2 shows its check, its label and its selected icon. A clickType outside 1
     * to 4, or one beyond the selected icon list, leaves every slot unselected.
     */
    private void setViewState(int clickType) {
        // Labels are hidden as well as checks, so only the selected slot shows its name.
        tab1Label.setVisibility(GONE);
        tab2Label.setVisibility(GONE);
        tab3Label.setVisibility(GONE);
        tab4Label.setVisibility(GONE);

        tab1Check.setVisibility(INVISIBLE);
        tab2Check.setVisibility(INVISIBLE);
        tab3Check.setVisibility(INVISIBLE);
        tab4Check.setVisibility(INVISIBLE);

        // Icons are reset only for slots backed by a list entry; hidden slots keep whatever
        // background they already had.
        if (tabCount >= 1 && normalIconIds.size() >= 1) {
            tab1Icon.setBackgroundResource(normalIconIds.get(0));
        }
        if (tabCount >= 2 && normalIconIds.size() >= 2) {
            tab2Icon.setBackgroundResource(normalIconIds.get(1));
        }
        if (tabCount >= 3 && normalIconIds.size() >= 3) {
            tab3Icon.setBackgroundResource(normalIconIds.get(2));
        }
        if (tabCount >= 4 && normalIconIds.size() >= 4) {
            tab4Icon.setBackgroundResource(normalIconIds.get(3));
        }

        // 根据点击的Tab，显示对应的Label和Check ImageView，并设置对应的图标
        if (clickType == 1 && selectedIconIds.size() >= 1) {
            tab1Check.setVisibility(VISIBLE);
            tab1Label.setVisibility(VISIBLE);
            tab1Icon.setBackgroundResource(selectedIconIds.get(0));
        } else if (clickType == 2 && selectedIconIds.size() >= 2) {
            tab2Check.setVisibility(VISIBLE);
            tab2Label.setVisibility(VISIBLE);
            tab2Icon.setBackgroundResource(selectedIconIds.get(1));
        } else if (clickType == 3 && selectedIconIds.size() >= 3) {
            tab3Check.setVisibility(VISIBLE);
            tab3Label.setVisibility(VISIBLE);
            tab3Icon.setBackgroundResource(selectedIconIds.get(2));
        } else if (clickType == 4 && selectedIconIds.size() >= 4) {
            tab4Check.setVisibility(VISIBLE);
            tab4Label.setVisibility(VISIBLE);
            tab4Icon.setBackgroundResource(selectedIconIds.get(3));
        }
    }

    /**
     * Must run before the other methods, because it binds the views and builds the lists that
     * updateTabs and setViewState index into. For example, with only DOTA and KOG enabled, slot 1
     * is DOTA, slot 2 is KOG, and slots 3 and 4 stay hidden.
     */
    public final void initView(Context context) {
        // Attaches the inflated layout as children of this frame, so the findViewById calls below
        // search inside it.
        LayoutInflater.from(context).inflate(LayoutRes2.view_match_type_tab, this, true);

        container = findViewById(IdRes2.fl_container);

        tab1Layout = findViewById(IdRes2.cl_tab1);
        tab2Layout = findViewById(IdRes2.cl_tab2);
        tab3Layout = findViewById(IdRes2.cl_tab3);
        tab4Layout = findViewById(IdRes2.cl_tab4);

        tab1Label = findViewById(IdRes2.tv_tab1);
        tab2Label = findViewById(IdRes2.tv_tab2);
        tab3Label = findViewById(IdRes2.tv_tab3);
        tab4Label = findViewById(IdRes2.tv_tab4);

        tab1Check = findViewById(IdRes2.iv_tab1_check);
        tab2Check = findViewById(IdRes2.iv_tab2_check);
        tab3Check = findViewById(IdRes2.iv_tab3_check);
        tab4Check = findViewById(IdRes2.iv_tab4_check);

        tab1Icon = findViewById(IdRes2.iv_tab1_icon);
        tab2Icon = findViewById(IdRes2.iv_tab2_icon);
        tab3Icon = findViewById(IdRes2.iv_tab3_icon);
        tab4Icon = findViewById(IdRes2.iv_tab4_icon);

        String defaultName = "";

        if (SportPermissions.isLolEnabled()) {
            if (TextUtils.isEmpty(defaultName)) {
                defaultName = MatchEnum.LOL.desc;
            }
            tabCount++;
            tabNames.add(MatchEnum.LOL.desc);

            normalIconIds.add(DrawableRes4.ic_lol_normal);
            selectedIconIds.add(DrawableRes4.ic_lol_selected);
        }

        if (SportPermissions.isDotaEnabled()) {
            if (TextUtils.isEmpty(defaultName)) {
                defaultName = MatchEnum.DOTA.desc;
            }
            tabCount++;
            tabNames.add(MatchEnum.DOTA.desc);

            normalIconIds.add(DrawableRes4.ic_dota_normal);
            selectedIconIds.add(DrawableRes4.ic_dota_selected);
        }

        if (SportPermissions.isCsEnabled()) {
            if (TextUtils.isEmpty(defaultName)) {
                defaultName = MatchEnum.CS.desc;
            }
            tabCount++;
            tabNames.add(MatchEnum.CS.desc);

            normalIconIds.add(DrawableRes4.ic_cs_normal);
            selectedIconIds.add(DrawableRes4.ic_cs_selected);
        }

        if (SportPermissions.isKogEnabled()) {
            if (TextUtils.isEmpty(defaultName)) {
                defaultName = MatchEnum.KOG.desc;
            }
            tabCount++;
            tabNames.add(MatchEnum.KOG.desc);

            normalIconIds.add(DrawableRes4.ic_kog_normal);
            selectedIconIds.add(DrawableRes4.ic_kog_selected);
        }

        // Runs after all four checks, so the visible slots match the full set of enabled games.
        updateTabs();

        tab1Layout.setOnClickListener(this::onTab1Click);
        tab2Layout.setOnClickListener(this::onTab2Click);
        tab3Layout.setOnClickListener(this::onTab3Click);
        tab4Layout.setOnClickListener(this::onTab4Click);

        this.setOnClickListener(MatchTypeTab::onInterceptClick);

        // Selects slot 1 through setViewState directly, so no listener callback fires for this
        // starting state.
        this.setViewState(1);
    }

    /**
     * Number of enabled games, which is also the number of visible slots.
     */
    public int getNum() {
        return tabCount;
    }

    /**
     * Hides all four slots, then shows slot n with its name and normal icon only when tabCount and
     * both lists reach n; with two games, slots 3 and 4 stay gone.
     */
    public final void updateTabs() {
        tab1Layout.setVisibility(GONE);
        tab2Layout.setVisibility(GONE);
        tab3Layout.setVisibility(GONE);
        tab4Layout.setVisibility(GONE);

        if (tabCount >= 1 && tabNames.size() >= 1 && normalIconIds.size() >= 1) {
            tab1Layout.setVisibility(VISIBLE);
            tab1Label.setText(tabNames.get(0));
            tab1Icon.setBackgroundResource(normalIconIds.get(0));
        }
        if (tabCount >= 2 && tabNames.size() >= 2 && normalIconIds.size() >= 2) {
            tab2Layout.setVisibility(VISIBLE);
            tab2Label.setText(tabNames.get(1));
            tab2Icon.setBackgroundResource(normalIconIds.get(1));
        }
        if (tabCount >= 3 && tabNames.size() >= 3 && normalIconIds.size() >= 3) {
            tab3Layout.setVisibility(VISIBLE);
            tab3Label.setText(tabNames.get(2));
            tab3Icon.setBackgroundResource(normalIconIds.get(2));
        }
        if (tabCount >= 4 && tabNames.size() >= 4 && normalIconIds.size() >= 4) {
            tab4Layout.setVisibility(VISIBLE);
            tab4Label.setText(tabNames.get(3));
            tab4Icon.setBackgroundResource(normalIconIds.get(3));
        }
    }

    /**
     * Replaces any earlier listener; passing null stops callbacks, since each click handler checks
     * for it.
     */
    public void setOnMatchTabSelectedListener(OnMatchTabSelectedListener listener) {
        this.listener = listener;
    }

}
