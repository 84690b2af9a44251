/*
 * Turns the text children of a LinearLayout into a single-choice selector. Children are either
 * inflated from an item layout by setItems or setOptions, or come from XML and are wired up by
 * bindChildClicks; each click then lands in onClick. onClick tracks the chosen child by its index
 * in selectedIndex and moves the selected state from the old child to the new one. It reports
 * through the click listener, or through the re-click listener when the chosen child is tapped
 * again. Styled attributes read at construction supply the item layout and the skin colour
 * settings, which setItems and refresh check against the Integer.MIN_VALUE unset marker.
 */
package com.fennevo.mobile.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.app.mobile1.ColorUtils3;
import com.app.mobile1.ColorUtils4;
import com.app.mobile1.Refreshable;
import com.app.mobile1.SkinAttrHelper;
import com.app.mobile1.StyleableRes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Selector extends LinearLayout implements View.OnClickListener, Refreshable {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
    public interface OnItemReClickListener {
        void onItemReClick(int position);
    }

    /** 上一次选中的tab index */
    public int selectedIndex = -1;

    /**
     * Holds the item texts in child order when the children come from setItems; the List overload
     * keeps the caller's own list, so later changes to that list show up here.
     */
    public List<String> items = new ArrayList<>();

    public SkinAttrHelper skinHelper;



    public OnItemClickListener onItemClickListener;
    public OnItemReClickListener onItemReClickListener;


    /**
     * Integer.MIN_VALUE marks an attribute that was not given: setItems refuses to inflate while
     * itemLayoutId holds it, and refresh skips colouring while textColorResId holds it.
     */
    public int itemLayoutId = Integer.MIN_VALUE;
    public int textColorResId = Integer.MIN_VALUE;
    public int drawableResId = Integer.MIN_VALUE;

    /** 是否需要支持换肤 */

    public boolean skinChangeEnabled = false;



    public Selector(Context context) {
        this(context,null);
    }

    public Selector(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public Selector(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //初始化换肤资源
        skinHelper = new SkinAttrHelper(this);
        skinHelper.loadFromAttributes(attrs, defStyleAttr);

        //初始化itemView资源
        parseAttributes(context, attrs, defStyleAttr);

    }

    /**
     * Needed for children declared in XML, because without it their clicks never reach onClick;
     * children added by setItems already have the listener.
     */
    public void bindChildClicks() {
        int childCount = getChildCount();
        if (childCount == 0) {
            return;
        }
        View itemView;
        for (int i = 0; i < childCount; i++) {
            itemView = getChildAt(i);
            if (itemView != null) {
                itemView.setOnClickListener(this);
            }
        }
    }

    public final void parseAttributes(Context context, AttributeSet attrs, int defStyleAttr){
        try {
            TypedArray a = context.obtainStyledAttributes(attrs, StyleableRes.Selector,defStyleAttr,0);


            // Missing attributes fall back to Integer.MIN_VALUE or false, and if anything throws,
            // the fields keep their declared defaults.
            itemLayoutId = a.getResourceId(StyleableRes.Selector_itemLayoutId,Integer.MIN_VALUE);
            textColorResId = a.getResourceId(StyleableRes.Selector_skinTextColor,Integer.MIN_VALUE);
            drawableResId = a.getResourceId(StyleableRes.Selector_skinDrawable,Integer.MIN_VALUE);
            skinChangeEnabled = a.getBoolean(StyleableRes.Selector_skinChange,false);

            a.recycle();

        }catch (Exception e){
            e.printStackTrace();
        }

    }


    @Deprecated
    public void addItemsWithLayout(int layoutId,String... items){
        if (items == null || items.length == 0){
            return;
        }

        try {
            // The item list is replaced by a new one, but existing child views are kept and new
            // ones are appended.
            this.items = new ArrayList<>();
            Collections.addAll(this.items, items);

            TextView textView;
            for (String item : items) {
                textView = (TextView) LayoutInflater.from(getContext()).inflate(layoutId, this, false);
                textView.setText(item);
                textView.setOnClickListener(this);
                addView(textView);
            }

        }catch (Exception e){
            e.printStackTrace();
        }

    }

    public int getCurrentSelected() {
        return selectedIndex;
    }

    public String getCurrentSelectedName(){
        try {
            int currentSelected = getCurrentSelected();
            // With no selection, selectedIndex is -1, items.get(-1) throws, and the catch lets the
            // method return the empty string.
            if (items.size() > currentSelected) {
                return items.get(currentSelected);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return "";
    }



    @Override
    public void onClick(View v) {
        // Example: with selectedIndex 1, a tap on child 2 clears child 1's selected state, selects
        // child 2, sets selectedIndex to 2 and fires onItemClick(2); a later tap on child 2 fires
        // only onItemReClick(2).
        int position = indexOfChild(v);
        // For -1 or any index past the last child, getChildAt returns null, so the first tap skips
        // both the re-click branch and the deselect step.
        View selectedView = getChildAt(selectedIndex);
        if (selectedView != null && v == selectedView) {
            if (onItemReClickListener != null){
                onItemReClickListener.onItemReClick(position);
            }
            return;
        }


        if (selectedView != null) {
            selectedView.setSelected(false);
        }
        v.setSelected(true);

        selectedIndex = position;
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(position);
        }
    }

    @Override
    public void setBackgroundResource(int resid) {
        super.setBackgroundResource(resid);
        // skinHelper is assigned only after the super constructor returns, so this check covers
        // any call that arrives before then.
        if(skinHelper != null){
            skinHelper.onSetBackgroundResource(resid);
        }
    }

    public void setItems(List<String> itemList){

        if ((itemList == null || itemList.isEmpty()) || itemLayoutId == Integer.MIN_VALUE){
            return;
        }

        // Child views are appended, not replaced, so item index and child index line up only when
        // the layout starts with no children.
        items = itemList;

        TextView textView;
        for (String item : itemList) {
            textView = (TextView) LayoutInflater.from(getContext()).inflate(itemLayoutId, this, false);
            textView.setText(item);
            textView.setOnClickListener(this);
            addView(textView);
        }

    }

    /**
     * The items, each shown in the given item layout.
     */
    public void setOptions(int itemLayoutId, String... items) {
        // Sets the layout first so that setItems passes its unset check.
        this.itemLayoutId = itemLayoutId;
        setItems(items);
    }

    public void setItems(String... items){
        if (items == null || items.length == 0){
            return;
        }

        if (itemLayoutId == Integer.MIN_VALUE){
            return;
        }

        try {
            // Copies into a new list, unlike the List overload.
            this.items = new ArrayList<>();
            Collections.addAll(this.items, items);
        }catch (Exception e){
            e.printStackTrace();
        }


        TextView textView;
        for (String item : items) {
            textView = (TextView) LayoutInflater.from(getContext()).inflate(itemLayoutId, this, false);
            textView.setText(item);
            textView.setOnClickListener(this);
            addView(textView);
        }

    }



    public void setLastSelected(int lastSelected) {
        this.selectedIndex = lastSelected;
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        onItemClickListener = listener;
    }

    public void setOnItemReClickListener(OnItemReClickListener reClickListener){
        onItemReClickListener = reClickListener;
    }


    public void setSelectItem(int position){
        // Goes through performClick so that onClick updates the selection and fires the listener
        // as a tap would; for a child that is already selected, this fires onItemReClick instead.
        if (position < 0 || position >= getChildCount()){
            return;
        }

        View childAt = getChildAt(position);
        if (childAt != null) {
            childAt.performClick();
        }
        // Sets the index again so it still holds when the child has no click listener and
        // performClick changes nothing.
        setLastSelected(position);
    }

    /** 只设置选中状态，不触发点击回调 **/
    public void setSelectItem2(int position){
        // Unlike setSelectItemNoAction, this leaves the previous child's selected state as it is;
        // only the new child and selectedIndex change.
        if (position < 0 || position > getChildCount()){
            return;
        }

        View childAt = getChildAt(position);
        if (childAt != null) {
            childAt.setSelected(true);
            selectedIndex = position;
        }
    }

    /** 切换选中状态，不触发点击回调 **/
    public void setSelectItemNoAction(int position){
        if (position < 0 || position > getChildCount()){
            return;
        }

        View childAt = getChildAt(position);
        if (childAt != null) {
            View selectedView = getChildAt(selectedIndex);
            // Selecting the child that is already chosen does nothing.
            if (selectedView != null && childAt == selectedView) {
                return;
            }
            if (selectedView != null) {
                selectedView.setSelected(false);
            }
            childAt.setSelected(true);
            selectedIndex = position;

        }

    }

    @Override
    public void refresh() {

        // The skin helper is applied on every refresh, even when skinChangeEnabled is false; only
        // the item text colours depend on the flag.
        if (skinHelper != null) {
            skinHelper.applySkin();
        }
        if (!skinChangeEnabled) {
            return;
        }

        int childCount = getChildCount();
        if (childCount <= 0) {
            return;
        }

        View itemView;

        for (int i = 0; i < childCount; i++) {

            itemView = getChildAt(i);
            // Past the earlier guard, skinChangeEnabled is true, so each TextView child gets the
            // ColorUtils3 colour state list for textColorResId.
            if (itemView instanceof TextView && textColorResId != Integer.MIN_VALUE) {

                ((TextView) itemView).setTextColor(skinChangeEnabled?ColorUtils3.getColorStateList(getContext(),textColorResId):ColorUtils4.getColorStateList(getContext(),textColorResId));
            }

        }

    }


}
