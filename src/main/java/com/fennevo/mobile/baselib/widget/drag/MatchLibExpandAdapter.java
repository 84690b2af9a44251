/*
 * Two-level ExpandableListView adapter over a list of MatchLibGroup, whose children come from each
 * group's getList. It also drives the StickyExpandListview's pinned header: configureHeader fills
 * that header, and getHeaderState says whether to hide it, show it or push it out. A group renders
 * in one of two layouts: an esport layout with a follow check box and a time range, or an ordinary
 * layout with an expand arrow and a child count. In edit mode the check boxes appear. Taps on
 * editable ones go to OnChildSelectClickListener, with childPosition -1 for a group. setNewData
 * replaces the list and refreshes the view.
 */
package com.fennevo.mobile.baselib.widget.drag;

import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fennevo.mobile.baselib.entity.MatchLib;
import com.fennevo.mobile.baselib.entity.MatchLibGroup;
import com.fennevo.mobile.baselib.widget.StickyExpandListview;
import com.app.mobile1.ColorIds;
import com.app.mobile1.ColorUtils3;
import com.app.mobile1.DimenRes;
import com.app.mobile1.ImageLoader;
import com.app.mobile1.LayoutIds5;
import com.app.mobile1.ResourceIds5;
import com.app.mobile1.ResourceIds6;
import com.app.mobile1.ResourceUtils;
import com.app.mobile1.ViewIds3;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MatchLibExpandAdapter extends BaseExpandableListAdapter implements StickyExpandListview.HeaderAdapter {

    /**
     * This stays null until setNewData is called, so every accessor below checks for null.
     */
    private List<MatchLibGroup> list;
    private Map<Long, ? extends MatchLib> flowMap;
    /**
     * Used to read each group's expanded state for the arrow rotation, and passed on to the select
     * listener.
     */
    private StickyExpandListview listview;
    private boolean isEditMode;
    private MatchLibExpandAdapter.OnChildSelectClickListener onChildSelectClickListener;
    /**
     * Logo width and height in pixels, read from the DimenRes.dp_30 dimension.
     */
    private int dp_30;

    public void setMap(Map<Long, ? extends MatchLib> map) {
        flowMap = map;
    }

    public MatchLibExpandAdapter(StickyExpandListview listview) {
        this.listview = listview;
        dp_30 = (int) ResourceUtils.getDimension(DimenRes.dp_30);
    }

    public void setOnChildSelectClickListener(MatchLibExpandAdapter.OnChildSelectClickListener onChildSelectClickListener) {
        this.onChildSelectClickListener = onChildSelectClickListener;
    }


    /**
     * Child taps pass their childPosition with id 0. Group check-box taps pass childPosition -1
     * with id -1.
     */
    public interface OnChildSelectClickListener {
        void onClick(ExpandableListView listView, View v, int groupPosition, int childPosition, long id);
    }


    @Override
    public void configureHeader(View header, int groupPosition, int childPosition, int alpha) {
        // A groupPosition of -1 means no group sits under the pinned header, so the header is left
        // untouched.
        if (groupPosition > -1 && header != null) {
            TextView nameView = header.findViewById(ViewIds3.tv_match_name);
            ImageView logoView = header.findViewById(ViewIds3.iv_match_logo);
            ImageView arrowView = header.findViewById(ViewIds3.iv_arrow);
            MatchLibGroup group = (MatchLibGroup) getGroup(groupPosition);
            // The arrow is turned 180 degrees while the group is expanded.
            arrowView.setRotation(listview.isGroupExpanded(groupPosition) ? 180 : 0);
            if (group != null) {
                nameView.setText(group.getCnName());
                ImageLoader.loadResizedImageWithPlaceholder(logoView.getContext(), group.getLogo(), logoView, ResourceIds6.ic_logo_placeholder, dp_30, dp_30);
            }
        }
    }

    @Override
    public int getHeaderState(int groupPosition, int childPosition) {
        // The order of checks matters. For a group with 3 children, child 2 returns 2 and child 0
        // returns 1, while the collapsed group row (childPosition -1) returns 0. For a group with
        // no children, childCount - 1 is -1, so its group row matches the second branch and
        // returns 2.
        final int childCount = getChildrenCount(groupPosition);
        if (groupPosition == -1) {
            //第一个分组的位置视为-1，标题设置为不可见
            return 0;
        } else if (childPosition == childCount - 1) {
            //一组分类最后一个位置，希望标题渐渐被移出屏幕

            return 2;
        } else if (childPosition == -1 && !listview.isGroupExpanded(groupPosition)) {
            //分组收缩时，标题设置为不可见
            return 0;
        } else {
            //一组分类最后一个位置之前的位置，标题希望全部显示在上边
            return 1;
        }
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Out-of-range group or child indexes at the top end return null instead of throwing.
        if (list != null && list.size() > groupPosition && groupPosition >= 0) {
            List<MatchLib> group = list.get(groupPosition).getList();
            if (group != null && group.size() > childPosition) {
                return group.get(childPosition);
            }
        }

        return null;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // The id is only the child's index inside its group.
        return childPosition;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View child = convertView;
        // A recycled view is reused as is; a new row is inflated only when none is supplied.
        if (child == null) {
            child = LayoutInflater.from(parent.getContext()).inflate(LayoutIds5.item_match_lib_child, parent, false);
        }

        TextView nameView = child.findViewById(ViewIds3.tv_match_name);
        ImageView logoView = child.findViewById(ViewIds3.iv_match_logo);
        final ImageView checkBox = child.findViewById(ViewIds3.iv_check);
        // The check box is shown only in edit mode, whatever the item's own state.
        checkBox.setVisibility(isEditMode ? View.VISIBLE : View.GONE);

        // A null child leaves the recycled view's previous content in place.
        final MatchLib matchLib = (MatchLib) getChild(groupPosition, childPosition);
        if (matchLib != null) {
            nameView.setText(matchLib.getCnName());
            ImageLoader.loadResizedImageWithPlaceholder(logoView.getContext(), matchLib.getLogo(), logoView, ResourceIds6.ic_logo_placeholder, dp_30, dp_30);

            // The selected state mirrors isFollow in both branches below.
            checkBox.setSelected(matchLib.isFollow());
            // A non-editable item gets the disabled icon and cannot be clicked.
            if (!matchLib.getIsEdit()) {
                checkBox.setClickable(false);
                checkBox.setImageDrawable(ColorUtils3.getDrawable(logoView.getContext(), ResourceIds5.ic_check_disabled));
            } else {
                checkBox.setClickable(true);
                // An unfollowed item shows the add icon, and a followed one shows the remove icon.
                // The name colour follows the same state.
                if (!matchLib.isFollow()) {
                    nameView.setTextColor(ColorUtils3.getColor(nameView.getContext(), ColorIds.text_unfollowed));
                    checkBox.setImageDrawable(ColorUtils3.getDrawable(logoView.getContext(), ResourceIds5.ic_follow_add));
                } else {
                    nameView.setTextColor(ColorUtils3.getColor(nameView.getContext(), ColorIds.text_followed));
                    checkBox.setImageDrawable(ColorUtils3.getDrawable(logoView.getContext(), ResourceIds5.ic_follow_remove));
                }

                // The listener is expected to change the follow state. The refresh that follows
                // rebinds every row so the icon and colour show it. Without a listener, nothing is
                // refreshed.
                checkBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Log.d("", matchLib.isFollow() + "");
                        if (onChildSelectClickListener != null) {
                            onChildSelectClickListener.onClick(listview, view, groupPosition, childPosition, 0);
                            MatchLibExpandAdapter.this.notifyDataSetChanged();
                        }
                    }
                });
            }
        }

        return child;
    }


    @Override
    public int getChildrenCount(int groupPosition) {
        // Any invalid index, a missing list or a null group counts as zero children, so the list
        // view never asks for a child that isn't there.
        if (groupPosition < 0 || list == null || list.isEmpty()
                || list.size() <= groupPosition || list.get(groupPosition) == null) {
            return 0;
        } else {
            List<MatchLib> children = list.get(groupPosition).getList();
            return children != null ? children.size() : 0;
        }
    }

    public List<MatchLibGroup> getData() {
        return list;
    }

    @Override
    public Object getGroup(int groupPosition) {
        // Past the end of the list this returns null, and getGroupView returns the bare view in
        // that case.
        if (list != null && list.size() > groupPosition) return list.get(groupPosition);
        else return null;
    }

    @Override
    public int getGroupCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        View group = convertView;
        if (group == null) {
            group = LayoutInflater.from(parent.getContext()).inflate(LayoutIds5.item_match_lib_group, parent, false);
        }

        MatchLibGroup matchLibGroup = (MatchLibGroup) getGroup(groupPosition);
        // With no group, the inflated or recycled view comes back unfilled.
        if (matchLibGroup == null) return group;

        RelativeLayout matchRoot = group.findViewById(ViewIds3.match_root);
        ConstraintLayout eRoot = group.findViewById(ViewIds3.esport_root);
        // Both layouts live in one view, and only one of the two roots is visible for a given
        // group.
        matchRoot.setVisibility(matchLibGroup.isESport ? View.GONE : View.VISIBLE);
        eRoot.setVisibility(matchLibGroup.isESport ? View.VISIBLE : View.GONE);

        if (matchLibGroup.isESport) {
            group.setBackgroundResource(ResourceIds5.bg_esport_group);
            // The name falls back through cnName, enName, cnAlias and enAlias, taking the first
            // that is not empty. For example, an empty cnName with a non-empty enName shows
            // enName.
            String nameStr = matchLibGroup.getCnName();
            if (TextUtils.isEmpty(nameStr)) {
                nameStr = matchLibGroup.enName;
            }
            if (TextUtils.isEmpty(nameStr)) {
                nameStr = matchLibGroup.cnAlias;
            }
            if (TextUtils.isEmpty(nameStr)) {
                nameStr = matchLibGroup.enAlias;
            }

            final ImageView checkBox = group.findViewById(ViewIds3.iv_check);
            ImageView logoView_e = group.findViewById(ViewIds3.iv_logo);
            TextView nameView_e = group.findViewById(ViewIds3.tv_name);
            TextView timeView = group.findViewById(ViewIds3.tv_time);
            nameView_e.setText(nameStr);
            // If endTime is empty, "?" is shown in its place, so start "S" with no end reads "S -
            // ?".
            timeView.setText(matchLibGroup.startTime + " - " + (TextUtils.isEmpty(matchLibGroup.endTime) ? "?" : matchLibGroup.endTime));

            ImageLoader.loadResizedImageWithPlaceholder(nameView_e.getContext(), matchLibGroup.logoUrl, logoView_e, ResourceIds6.ic_logo_placeholder, dp_30, dp_30);
            checkBox.setVisibility(isEditMode ? View.VISIBLE : View.GONE);
            checkBox.setSelected(matchLibGroup.isFollow());
            if (!matchLibGroup.getIsEdit()) {
                checkBox.setClickable(false);
                checkBox.setImageDrawable(ColorUtils3.getDrawable(nameView_e.getContext(), ResourceIds5.ic_check_disabled));
            } else {
                checkBox.setClickable(true);
                if (matchLibGroup.isFollow()) {
                    nameView_e.setTextColor(ColorUtils3.getColor(nameView_e.getContext(), ColorIds.text_followed));
                    checkBox.setImageDrawable(ColorUtils3.getDrawable(nameView_e.getContext(), ResourceIds5.ic_follow_remove));
                } else {
                    nameView_e.setTextColor(ColorUtils3.getColor(nameView_e.getContext(), ColorIds.text_group_unfollowed));
                    checkBox.setImageDrawable(ColorUtils3.getDrawable(nameView_e.getContext(), ResourceIds5.ic_follow_add));
                }

                // A group tap reports childPosition -1 and id -1. Unlike a child tap, no refresh
                // follows here.
                checkBox.setOnClickListener(v -> {
                    if (onChildSelectClickListener != null) {
                        onChildSelectClickListener.onClick(listview, v, groupPosition, -1, -1);

                    }
                });
            }
        } else {
            group.setBackgroundResource(ResourceIds5.bg_match_group);

            TextView nameView = group.findViewById(ViewIds3.tv_match_name);
            ImageView logoView = group.findViewById(ViewIds3.iv_match_logo);
            ImageView arrowView = group.findViewById(ViewIds3.iv_arrow);
            TextView countView = group.findViewById(ViewIds3.tv_count);
            // Ordinary groups have no check box; they show the arrow and the child count instead.
            arrowView.setRotation(listview.isGroupExpanded(groupPosition) ? 180 : 0);
            nameView.setText(matchLibGroup.getCnName());
            ImageLoader.loadResizedImageWithPlaceholder(logoView.getContext(), matchLibGroup.getLogo(), logoView, ResourceIds6.ic_logo_placeholder, dp_30, dp_30);
            if (matchLibGroup.getList() != null) {
                // For example, 4 children show "4个赛事". If the child list is null, the recycled
                // count text stays as it was.
                countView.setText(matchLibGroup.getList().size() + "个赛事");
            }
        }

        return group;
    }


    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    public void setEditMode(boolean editMode) {
        // Setting the same mode again does nothing, so no refresh is triggered.
        if (isEditMode == editMode) return;
        isEditMode = editMode;
        if (list != null && !list.isEmpty()) {
            notifyDataSetChanged();
        }
    }

    public void setNewData(List<MatchLibGroup> list) {
        // A null argument becomes an empty list, so getGroupCount and getChildrenCount return 0
        // instead of failing.
        this.list = list != null ? list : new ArrayList<>();
        notifyDataSetChanged();
    }


}
