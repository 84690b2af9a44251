/*
 * Shows a small popup list of three on/off display preferences and stores each choice per user in
 * key-value storage. The constructor inflates the layout, fills the adapter from storage through
 * buildPreferences and wires a click handler. A tap flips one entry, writes it back with
 * saveHidden and notifies the OnChangeListener. show() rebuilds the list from storage before
 * measuring the window and placing it above the anchor, so stored values replace stale rows. Each
 * storage key joins the converted preference id with getUserKey(), so each logged-in uid keeps its
 * own set.
 */
package com.app.mobile1;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennevo.mobile.baselib.data.UserInfo;
import com.fennevo.mobile.baselib.data.live.data.AnimationPreference;

import java.util.ArrayList;
import java.util.List;

public class AnimationPreferencePopup {

    public Context context;
    public PopupWindow popupWindow;
    public ViewGroup contentView;

    public RecyclerView recyclerView;
    public AnimationPreferenceAdapter adapter;

    /**
     * Decides which third entry buildPreferences adds; setTourist only changes the list at the
     * next refresh or show.
     */
    public boolean isTourist;

    public AnimationPreferencePopup(Context context, boolean isTourist) {
        this.context = context;
        this.isTourist = isTourist;
        initPopup();
        setupClickListener();
    }

    /**
     * The constructor runs this before setupClickListener, which needs the adapter created here.
     * The transparent background together with outside-touchable lets taps outside the window
     * dismiss it. Non-focusable leaves input focus with the screen underneath.
     */
    public final void initPopup() {
        popupWindow = new PopupWindow(context);
        contentView = (ViewGroup) LayoutInflater.from(context).inflate(LayoutIds5.sq, null);

        recyclerView = contentView.findViewById(ViewIds3.st);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new AnimationPreferenceAdapter(buildPreferences());
        recyclerView.setAdapter(adapter);

        popupWindow.setContentView(contentView);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setFocusable(false);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
    }

    public final void setupClickListener() {
        adapter.setOnItemClickListener(new BaseQuickAdapter2.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter2 adapter, View view, int position) {
                // Ignores taps whose position is past the current list, e.g. position 3 on a
                // three-item list.
                if (adapter.getData() == null || adapter.getData().size() <= position) {
                    return;
                }
                AnimationPreference animationPreference = (AnimationPreference) adapter.getData().get(position);
                if (animationPreference != null) {
                    // Flips the flag, then stores the new value under the same key isHidden reads,
                    // so the next buildPreferences returns the state the row now shows.
                    animationPreference.setShow(!animationPreference.isShow());
                    saveHidden(animationPreference.getId(), animationPreference.isShow());
                    adapter.notifyDataSetChanged();
                    if (listener != null) {
                        listener.onChange();
                    }
                }
            }
        });
    }

    /**
     * Builds a new list on every call with exactly three entries, each flag read from storage. The
     * third entry depends on isTourist: false adds ID_SHOW_ENTER_MSG, true adds
     * ID_SHOW_TOURIST_ENTER_MSG.
     */
    public final List<AnimationPreference> buildPreferences() {
        List<AnimationPreference> mainList = new ArrayList<>();

        AnimationPreference nft_special = new AnimationPreference();
        nft_special.setId("ID_show_enter_room_animation");
        nft_special.setShow(isHidden(nft_special.getId()));
        nft_special.setName("屏蔽贵族特效");
        mainList.add(nft_special);

        AnimationPreference gift_animation = new AnimationPreference();
        gift_animation.setId("ID_show_gift_animation");
        gift_animation.setShow(isHidden(gift_animation.getId()));
        gift_animation.setName("屏蔽礼物特效");
        mainList.add(gift_animation);

        if (!isTourist) {
            AnimationPreference user_list = new AnimationPreference();
            user_list.setId("ID_SHOW_ENTER_MSG");
            user_list.setShow(isHidden(user_list.getId()));
            user_list.setName("屏蔽入场消息");
            mainList.add(user_list);
        } else {

            AnimationPreference user_list = new AnimationPreference();
            user_list.setId("ID_SHOW_TOURIST_ENTER_MSG");
            user_list.setShow(isHidden(user_list.getId()));
            user_list.setName("屏蔽游客入场消息");
            mainList.add(user_list);
        }

        return mainList;
    }

    public void setTourist(boolean tourist) {
        isTourist = tourist;
    }

    public void show(View view) {
        if (view == null) {
            return;
        }
        // Dismisses any open instance first. refresh then reloads flags from storage, which also
        // fires the listener.
        dismiss();
        refresh();

        // Measures with wrap-content bounds, then offsets the drop-down so the popup is centered
        // over the anchor and raised above it. Example: popup 300x200, anchor 100x50 and margin
        // 45px give x = -100 and y = -(200 + 50 - 45) = -205.
        contentView.measure(measureSpec(popupWindow.getWidth()), measureSpec(popupWindow.getHeight()));
        int popupHeight = popupWindow.getContentView().getMeasuredHeight();
        int width = popupWindow.getContentView().getMeasuredWidth();
        int bottom_margin = (int) context.getResources().getDimension(DimenRes.dp_15);
        androidx.core.widget.PopupWindowCompat.showAsDropDown(popupWindow, view, -1 * (width - view.getWidth()) / 2, -1 * (popupHeight + view.getHeight() - bottom_margin), Gravity.BOTTOM);
    }

    public void refresh() {
        if (adapter != null) {
            adapter.setNewData(buildPreferences());
            adapter.notifyDataSetChanged();
            if (listener != null) {
                listener.onChange();
            }
        }
    }

    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    /**
     * WRAP_CONTENT maps to UNSPECIFIED so the content picks its own size; any other value becomes
     * an EXACTLY spec of that size.
     */
    public final int measureSpec(int size) {
        int spec = size == ViewGroup.LayoutParams.WRAP_CONTENT ? View.MeasureSpec.UNSPECIFIED : View.MeasureSpec.EXACTLY;
        return View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(size), spec);
    }

    /**
     * The key is the converted preference id followed by the user key, so the same id reads a
     * different entry for each uid.
     */
    public static boolean isHidden(String key) {
        String salt = getUserKey();
        String hiddenFlag = StringUtils2.toKey(key) + salt;

        boolean hidden = KvStorage.getBooleanOr(hiddenFlag, true);    //默认true

        return hidden;
    }

    public static void saveHidden(String key, boolean isInvisible) {
        String salt = getUserKey();
        String hiddenFlag = StringUtils2.toKey(key) + salt;
        KvStorage.putBoolean(hiddenFlag, isInvisible);
    }

    /**
     * Returns the logged-in uid as text, else "default", so logged-out sessions and users without
     * a uid share one set of preferences.
     */
    public static String getUserKey() {
        String arg = "default";
        if (UserSession.isLogin()) {
            UserInfo userInfo = UserSession.getUserInfo();
            if (userInfo != null && userInfo.getUid() != null) {
                arg = userInfo.getUid()+"";
            }

        }
        return  arg;
    }


    /**
     * Prefers the adapter's current rows and falls back to a fresh read from storage when the
     * adapter is missing or empty. Returns true as soon as any entry's show flag is false.
     */
    public boolean hasHiddenPreference() {
        List<AnimationPreference> preferenceList = adapter != null && adapter.getData() != null && !adapter.getData().isEmpty() ?
                adapter.getData() : buildPreferences();
        for (AnimationPreference preference : preferenceList) {
            if (preference != null && !preference.isShow()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Null until setListener; it is called after each tap and each refresh.
     */
    public OnChangeListener listener;

    public void setListener(OnChangeListener listener) {
        this.listener = listener;
    }

    public interface OnChangeListener {
        void onChange();
    }

}
