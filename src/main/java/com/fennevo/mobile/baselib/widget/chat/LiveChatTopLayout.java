/*
 * Shows the top bar of a live chat input. The bar has a text-color picker in a horizontal list, a
 * horn toggle, and a slot that shows either a chosen barrage (level, name, count and three images)
 * or an empty placeholder. Construction inflates the layout, binds the views, wires the color
 * adapter and then puts the bar in its default look. Callers supply colors through setTextColors
 * and barrage picks through setSelectBarrage. They switch modes with applyTextColor, showNoBarrage
 * or showDefaultState, and each of these starts from resetIcons so only one mode's icon is
 * highlighted. selectedIndex and the per-item click flags carry the chosen color across list
 * refreshes.
 */
package com.fennevo.mobile.baselib.widget.chat;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennevo.mobile.baselib.data.match.ChatTxtColor;
import com.fennevo.mobile.baselib.data.match.LivePackData;
import com.app.mobile1.AuthGuard;
import com.app.mobile1.BaseQuickAdapter2;
import com.app.mobile1.ChatTxtColorAdapter;
import com.app.mobile1.DimenRes;
import com.app.mobile1.ImageLoader;
import com.app.mobile1.LayoutIds5;
import com.app.mobile1.ResIds;
import com.app.mobile1.ResourceIds5;
import com.app.mobile1.TitleIconMapper;
import com.app.mobile1.ToastUtils;
import com.app.mobile1.ViewIds3;

import java.util.ArrayList;
import java.util.List;

public class LiveChatTopLayout extends LinearLayout {

    public RelativeLayout colorPanel;
    public RecyclerView colorRecycler;

    public ImageView textColorIcon;
    public ImageView colorIcon;
    public ImageView hornIcon;
    public TextView hornTip;

    public TextView emptyText;
    public View emptyLayout;
    public View barrageButton;

    public LinearLayout barrageInfo;
    public TextView barrageSort;
    public TextView barrageName;
    public ImageView leftImage;
    public ImageView bottomImage;
    public ImageView rightImage;
    public View barrageDivider;

    /**
     * Built over colorList in initViews; its item clicks drive color selection and its data's
     * click flags mark the highlighted color.
     */
    public ChatTxtColorAdapter colorAdapter;
    public OnChatColorItemSelectListener colorItemListener;

    /**
     * Colors shown in the picker; setTextColors refills this same list instead of replacing the
     * reference.
     */
    public List<ChatTxtColor.ColorList> colorList = new ArrayList<>();
    /**
     * Set to true once any supplied color carries a non-empty nobility, and handed to the adapter
     * as its nobility mode.
     */
    public boolean hasNobility = false;
    /**
     * Position in colorList of the chosen color, or -1 for none; setTextColors reapplies it by
     * position to each new list.
     */
    public int selectedIndex = -1;
    /**
     * While true, setSelectBarrage and resetBarrageViews return at once, so the barrage slot keeps
     * whatever it already shows.
     */
    public boolean locked = false;

    public LiveChatTopLayout(Context context) {
        this(context, null);
    }

    public LiveChatTopLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveChatTopLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void init() {
        // Inflates with attachToRoot true into this view itself, so the findViewById calls in
        // initViews can reach the children.
        LayoutInflater.from(getContext()).inflate(LayoutIds5.layout_live_chat_top, this, true);
        initViews();
    }

    private void initViews() {
        colorPanel = findViewById(ViewIds3.ll_chat_color);
        colorRecycler = findViewById(ViewIds3.color_list_view);
        textColorIcon = findViewById(ViewIds3.msg_icon);
        colorIcon = findViewById(ViewIds3.text_color);
        hornIcon = findViewById(ViewIds3.horn);
        hornTip = findViewById(ViewIds3.horn_show);
        emptyText = findViewById(ViewIds3.cu_text);
        emptyLayout = findViewById(ViewIds3.ll_barrage_info_normal);
        barrageButton = findViewById(ViewIds3.color_layout);
        barrageInfo = findViewById(ViewIds3.ll_barrage_info);
        barrageName = findViewById(ViewIds3.cu_name);
        leftImage = findViewById(ViewIds3.circle_image);
        bottomImage = findViewById(ViewIds3.barrage_image);
        rightImage = findViewById(ViewIds3.crown_image);
        barrageSort = findViewById(ViewIds3.barrage_nums);
        barrageDivider = findViewById(ViewIds3.v_barrage_line);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        colorRecycler.setLayoutManager(layoutManager);

        colorAdapter = new ChatTxtColorAdapter(colorList);
        colorAdapter.setOnItemClickListener(new BaseQuickAdapter2.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter2 adapter, View view, int pos) {
                // Guards against a click position that no longer exists after colorList has been
                // refilled with fewer items.
                if (pos < colorList.size()) {
                    ChatTxtColor.ColorList item = colorList.get(pos);
                    String nobility = item.getNobility();
                    // Only items whose status is the string "1" can be applied. Any other item
                    // shows a toast that starts with its nobility, and shows nothing when that
                    // nobility is empty.
                    if ("1".equals(item.getStatus())) {
                        // The listener hears of the choice before the bar updates its own icon and
                        // selection.
                        if (colorItemListener != null) {
                            colorItemListener.onColorSelected(item);
                        }
                        applyTextColor(item.getValue(), nobility);
                        // Keeps a single selection: every flag is cleared, only the clicked item
                        // is marked and stored in selectedIndex, and the picker then closes.
                        for (ChatTxtColor.ColorList c : colorList) c.setClick(false);
                        colorList.get(pos).setClick(true);
                        selectedIndex = pos;
                        colorAdapter.notifyDataSetChanged();
                        hideColorPanel();
                    } else {
                        if (!TextUtils.isEmpty(nobility)) {
                            ToastUtils.show(nobility + getContext().getString(ResIds.The_current_identity_does_not_have_this_privilege));
                        }
                    }
                }
            }
        });
        colorRecycler.setAdapter(colorAdapter);

        // Runs after the adapter exists because it calls clearSelection, which reads colorAdapter.
        initViewsDefault();

        // Login state is read only here at construction, so later login changes do not alter the
        // horn's visibility.
        hornIcon.setVisibility(AuthGuard.INSTANCE.isLoggedIn() ? VISIBLE : GONE);
    }

    /**
     * Switches the bar to text-color mode: it clears the other highlights and empties the barrage
     * slot, then tints the color icon with colorValue. If Color.parseColor rejects the value, for
     * example "red-ish" or null, the tint is removed and the icon becomes the one TitleIconMapper
     * gives for nobility.
     */
    public void applyTextColor(String colorValue, String nobility) {
        resetIcons();
        resetBarrageViews();
        if (colorIcon != null) {
            try {
                colorIcon.setColorFilter(Color.parseColor(colorValue));
                colorIcon.setImageResource(ResourceIds5.ic_text_color_selected);
            } catch (Exception e) {
                colorIcon.clearColorFilter();
                colorIcon.setImageResource(TitleIconMapper.getTitleIcon(nobility));
            }
        }
    }

    public void showNoBarrage() {
        // resetIcons must run first because it hides hornTip and sets the normal horn image, which
        // this method then overrides with the selected image and a visible tip.
        resetIcons();
        if (colorIcon != null) colorIcon.setColorFilter(Color.parseColor("#999999"));
        clearSelection();
        resetBarrageViews();
        if (hornIcon != null) hornIcon.setImageResource(ResourceIds5.ic_horn_selected);
        if (hornTip != null) hornTip.setVisibility(VISIBLE);
    }

    /**
     * Fills the barrage slot from d and hides the empty placeholder; with sorted 5 the level text
     * is "V5".
     */
    public void setSelectBarrage(LivePackData d) {
        if (locked) return;
        String sortStr = "V" + d.getSorted();
        if (barrageSort != null) {
            barrageSort.setText(sortStr);
            barrageSort.setVisibility(VISIBLE);
        }
        // The bottom image is at least the dp_40 dimension wide and widens to the label's measured
        // pixel width, so it spans the whole text.
        int minWidth = (int) getResources().getDimension(DimenRes.dp_40);
        if (barrageName != null) {
            String name = d.getName();
            // Names longer than 8 characters are cut, so name "ABCDEFGHIJ" with count 3 gives
            // "ABCDEFGH...x3", while names of 8 or fewer are kept whole.
            if (!TextUtils.isEmpty(name) && name.length() > 8) {
                name = name.substring(0, 8) + "...";
            }
            String val = name + "x" + d.getCount();
            barrageName.setText(val);
            barrageName.setVisibility(VISIBLE);
            int nameWidth = (int) barrageName.getPaint().measureText(val);
            if (nameWidth > minWidth) minWidth = nameWidth;
        }
        if (leftImage != null)
            ImageLoader.loadImageNoFade(getContext(), d.getColorBarrageLeftUrl(), leftImage);
        if (bottomImage != null) {
            ViewGroup.LayoutParams lp = bottomImage.getLayoutParams();
            lp.width = minWidth;
            bottomImage.setLayoutParams(lp);
            ImageLoader.loadImageNoFade(getContext(), d.getColorBarrageBottomUrl(), bottomImage);
        }
        if (rightImage != null)
            ImageLoader.loadImageNoFade(getContext(), d.getColorBarrageRightUrl(), rightImage);
        if (barrageInfo != null) barrageInfo.setVisibility(VISIBLE);
        if (barrageDivider != null) barrageDivider.setVisibility(VISIBLE);
        if (emptyLayout != null) emptyLayout.setVisibility(GONE);
        if (emptyText != null) emptyText.setVisibility(GONE);
    }

    /**
     * Default look set at construction. It matches showDefaultState but also empties the barrage
     * slot, and it replaces the normal text icon that resetIcons sets with flip_color.
     */
    public void initViewsDefault() {
        resetIcons();
        if (colorIcon != null) colorIcon.setColorFilter(Color.parseColor("#999999"));
        clearSelection();
        resetBarrageViews();
        if (textColorIcon != null) textColorIcon.setImageResource(ResourceIds5.flip_color);
    }

    /**
     * Empties the barrage slot. Both texts are blanked and hidden, the three images get an empty
     * url, the info row and divider are hidden, and the placeholder is shown.
     */
    public void resetBarrageViews() {
        if (locked) return;
        if (barrageSort != null) {
            barrageSort.setText("");
            barrageSort.setVisibility(GONE);
        }
        if (barrageName != null) {
            barrageName.setText("");
            barrageName.setVisibility(GONE);
        }
        if (leftImage != null) ImageLoader.loadImageNoFade(getContext(), "", leftImage);
        if (bottomImage != null) ImageLoader.loadImageNoFade(getContext(), "", bottomImage);
        if (rightImage != null) ImageLoader.loadImageNoFade(getContext(), "", rightImage);
        if (barrageInfo != null) barrageInfo.setVisibility(GONE);
        if (barrageDivider != null) barrageDivider.setVisibility(GONE);
        if (emptyLayout != null) emptyLayout.setVisibility(VISIBLE);
        if (emptyText != null) emptyText.setVisibility(VISIBLE);
    }

    /**
     * Common first step of the mode switches: normal text and horn images, a hidden horn tip and a
     * closed color picker.
     */
    public void resetIcons() {
        if (textColorIcon != null) textColorIcon.setImageResource(ResourceIds5.ic_msg_normal);
        if (hornIcon != null) hornIcon.setImageResource(ResourceIds5.ic_horn_normal);
        if (hornTip != null) hornTip.setVisibility(GONE);
        hideColorPanel();
    }

    /**
     * Drops the color choice by resetting selectedIndex and the flags on the adapter's data; the
     * refresh is skipped when that data is null or empty.
     */
    public void clearSelection() {
        selectedIndex = -1;
        if (colorAdapter != null && colorAdapter.getData() != null && !colorAdapter.getData().isEmpty()) {
            List<ChatTxtColor.ColorList> data = colorAdapter.getData();
            for (int i = 0; i < data.size(); i++) data.get(i).setClick(false);
            colorAdapter.notifyDataSetChanged();
        }
    }

    public void setOnChatColorItemSelectListener(OnChatColorItemSelectListener l) {
        this.colorItemListener = l;
    }

    public void showColorPanel() {
        // Opens the picker only when there are colors, so an empty panel is never shown.
        if (colorList != null && colorList.size() > 0 && colorPanel != null)
            colorPanel.setVisibility(VISIBLE);
    }

    public void hideColorPanel() {
        if (colorPanel != null) colorPanel.setVisibility(GONE);
    }

    public void onRelease() {
    }

    /**
     * Like initViewsDefault, but it leaves the barrage slot as it is, and the text icon stays at
     * the normal image that resetIcons sets.
     */
    public void showDefaultState() {
        resetIcons();
        if (colorIcon != null) colorIcon.setColorFilter(Color.parseColor("#999999"));
        clearSelection();
    }

    /**
     * A null or empty list is ignored and the current colors stay. Otherwise, the incoming items'
     * flags are reset and the one at selectedIndex is marked again. For example, selectedIndex 2
     * marks item 2 of a five-item list, but marks nothing in a two-item list.
     */
    public void setTextColors(List<ChatTxtColor.ColorList> list) {
        if (list == null || list.isEmpty()) return;
        for (int i = 0; i < list.size(); i++) {
            if (!TextUtils.isEmpty(list.get(i).getNobility())) {
                hasNobility = true;
                break;
            }
        }
        colorAdapter.setNobilityMode(hasNobility);
        for (ChatTxtColor.ColorList item : list) item.setClick(false);
        try {
            if (selectedIndex != -1 && selectedIndex < list.size())
                list.get(selectedIndex).setClick(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The new items are copied into colorList and the adapter refreshed only when the recycler
        // already has an adapter; otherwise the list is not stored.
        if (colorRecycler != null) {
            if (colorRecycler.getAdapter() != null) {
                if (colorList == null) {
                    colorList = new ArrayList<>();
                } else {
                    colorList.clear();
                }
                colorList.addAll(list);
                colorRecycler.getAdapter().notifyDataSetChanged();
            }
        }
    }

    public void openColorPanel() {
        showColorPanel();
    }

    /**
     * This and the following setters ignore a null listener, so they cannot be used to clear one
     * already set.
     */
    public void setOnTextClickListener(View.OnClickListener l) {
        if (textColorIcon != null && l != null) textColorIcon.setOnClickListener(l);
    }

    public void setOnHornClickListener(View.OnClickListener l) {
        if (hornIcon != null && l != null) hornIcon.setOnClickListener(l);
    }

    public void setOnHornShowClickListener(View.OnClickListener l) {
        if (hornTip != null && l != null) hornTip.setOnClickListener(l);
    }

    public void setOnColorClickListener(View.OnClickListener l) {
        if (colorIcon != null && l != null) colorIcon.setOnClickListener(l);
    }

    public void setOnBarrageClickListener(View.OnClickListener l) {
        if (barrageButton != null && l != null) barrageButton.setOnClickListener(l);
    }

    public interface OnChatColorItemSelectListener {
        void onColorSelected(ChatTxtColor.ColorList color);
    }
}
