/*
 * Shows a list of TwoLineItem entries as rows with a title and subtitle. Each row's width comes
 * from the item's weight, and its color comes from the item or from alternating stripes. Listeners
 * and display settings are plain fields. Whether a row gets click, long-click or touch handlers is
 * decided from the fields as they stand when the row binds. Which listener objects get called, and
 * how positions are shifted, is decided from the fields at tap time.
 */
package com.app.mobile1;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Binds TwoLineItem rows and forwards taps to the StatTableView and LockTableAdapter listeners,
 * shifting positions by one while the header is enabled.
 */
public class MatchListAdapter2 extends RecyclerView.Adapter<MatchListAdapter2.ItemViewHolder> {
    public View.OnTouchListener touchListener;
    public StatTableView.OnStatItemClickListener itemClickListener;
    public LockTableAdapter.OnItemClickListener selectListener;
    public StatTableView.OnStatItemLongClickListener itemLongClickListener;
    public ArrayList<TwoLineItem> items;
    public Context context;
    public int selectedIndex;
    public int itemHeight;
    /**
     * Read at tap time, not bind time, so changing it takes effect without rebinding rows.
     */
    public boolean headerEnabled = true;
    /**
     * Computed once when the class loads, from the shared resources.
     */
    public static int defaultPadding = (int) ResourceUtils.getDimension(DimenRes.dp_18);
    /**
     * Applied to both text views on every bind; it is 0 until setTextSize is called.
     */
    public int textSize;
    public int anchorPosition;
    public int selectionLimit;
    public ArrayList<Integer> checkedPositions = new ArrayList<>();
    public ArrayList<Integer> disabledPositions = new ArrayList<>();


    /**
     * Keeps the caller's list rather than a copy, so getItemCount and binding see the caller's
     * later changes; the list must not be null.
     */
    public MatchListAdapter2(Context context, ArrayList<TwoLineItem>items){
        this.context = context;
        this.items = items;
    }

    public int getItemCount(){
        return items.size();
    }


    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText;
        public TextView subtitleText;
        public LinearLayout rowLayout;

        /**
         * The three views are looked up once per holder, and the ids must exist in the inflated
         * layout or binding fails.
         */
        public ItemViewHolder(View view){
            super(view);
            titleText = (TextView) view.findViewById(ViewIds3.qb);
            subtitleText = (TextView) view.findViewById(ViewIds3.q6);
            rowLayout = (LinearLayout) view.findViewById(ViewIds3.qj);
        }
    }

    /**
     * Ignores viewType and always inflates the same layout.
     */
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        View viewValue = LayoutInflater.from(context).inflate(LayoutIds5.gq, parent, false);

        return new ItemViewHolder(viewValue);
    }


    /**
     * Using the position as the view type gives each position its own type, so a holder is only
     * ever recycled for the same position.
     */
    public int getItemViewType(int position){
        return position;
    }

    public void onBindViewHolder(final MatchListAdapter2.ItemViewHolder holder, final int position){
        TwoLineItem item = items.get(position);

        // A null entry is replaced by a placeholder with an empty title, so binding can still
        // proceed.
        if(item == null){
            item = new TwoLineItem("");
        }
        holder.titleText.setText(item.getTitle());
        holder.subtitleText.setText(item.getSubtitle());
        if(item.getWeight() != null){
            ViewGroup.LayoutParams params = holder.rowLayout.getLayoutParams();
            // The row is one pixel narrower than its parent. For example, a weight of 120 gives
            // the row a width of 119 and the parent 120. The parent must be a LinearLayout or the
            // cast fails.
            params.width = (int) (item.getWeight() - 1);
            holder.rowLayout.setLayoutParams(params);
            ViewGroup.LayoutParams params2 = ((LinearLayout)holder.rowLayout.getParent()).getLayoutParams();
            params2.width = item.getWeight().intValue();
            ((LinearLayout)holder.rowLayout.getParent()).setLayoutParams(params2);

        }
        // When the item has a rightIcon value, it is used as the color for the title, subtitle and
        // row. Otherwise only the row is striped by parity: positions 0 and 2 get n1, and
        // positions 1 and 3 get q4.
        if(item.getRightIcon() != null){
            holder.titleText.setBackgroundColor(ColorUtils4.getColor(context, item.getRightIcon()));
            holder.subtitleText.setBackgroundColor(ColorUtils4.getColor(context, item.getRightIcon()));
            holder.rowLayout.setBackgroundColor(ColorUtils4.getColor(context, item.getRightIcon()));
        }else {
            if(position % 2 == 0){
                holder.rowLayout.setBackgroundColor(ColorUtil.getColor(ResourceUtils.getAppContext(), ColorIds.n1));
            }else {
                holder.rowLayout.setBackgroundColor(ColorUtil.getColor(ResourceUtils.getAppContext(), ColorIds.q4));
            }
        }
        holder.titleText.setTextSize(textSize);
        holder.subtitleText.setTextSize(textSize);
        // Taps are wired here only when a click listener exists at bind time. Position is the
        // value captured at bind, so rows must be rebound after inserts or removals to report
        // current positions.
        if(null != itemClickListener){
            holder.rowLayout.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view) {
                    Log.d("asadfasfsaf","111111111");
                    // The select listener always receives the unshifted adapter position.
                    if(getSelectListener(MatchListAdapter2.this) != null){
                        getSelectListener(MatchListAdapter2.this).onItemClick(view, position);
                    }
                    // With the header enabled, the item listener receives position + 1, so row 0
                    // reports 1. With it disabled, row 0 is dropped after the select listener has
                    // already run, and other rows report their own position.
                    if(isHeaderEnabled(MatchListAdapter2.this) == true){
                        // The listener is looked up at tap time, so clearing it after bind makes
                        // this call fail.
                        getItemClickListener(MatchListAdapter2.this).onItemClick(view, position +1);
                    }else {
                        if(position == 0){
                            return;
                        }
                        getItemClickListener(MatchListAdapter2.this).onItemClick(view, position);
                    }
                }
            });
            // Installed only when a click listener also exists. It logs, passes the event to the
            // touch listener and returns false, so the touch is not consumed and click handling
            // still runs.
            if(null != touchListener){
                holder.rowLayout.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        Log.d("asadfasfsaf",""+event.getAction());
                        if(touchListener != null){
                            touchListener.onTouch(v, event);
                        }
                        return false;
                    }
                });
            }

        }
        // Uses the same position mapping as taps. Every branch returns true, which consumes the
        // long press so no click follows it. If only this listener is set, plain taps get no
        // handler at all.
        if(null !=itemLongClickListener){
            holder.rowLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if(getSelectListener(MatchListAdapter2.this) != null){
                        getSelectListener(MatchListAdapter2.this).onItemClick(view, position);
                    }
                    if(isHeaderEnabled(MatchListAdapter2.this) == true){
                        getItemLongClickListener(MatchListAdapter2.this).onItemLongClick(view, position + 1);
                        return true;
                    }else {
                        if (position == 0) {
                            return true;
                        }
                        getItemLongClickListener(MatchListAdapter2.this).onItemLongClick(view, position);
                        return true;
                    }
                }
            });
        }
        // Fallback when neither table listener is set: both tap and long press notify only the
        // select listener, with the raw position.
        if((itemClickListener == null) && (itemLongClickListener == null)){
            holder.rowLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(getSelectListener(MatchListAdapter2.this) != null){
                        getSelectListener(MatchListAdapter2.this).onItemClick(view, position);
                    }
                }
            });
            holder.rowLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if(getSelectListener(MatchListAdapter2.this) != null){
                        getSelectListener(MatchListAdapter2.this).onItemClick(view, position);
                    }
                    return true;
                }
            });
        }
    }

    public void setItemHeight(int height) {
        this.itemHeight = height;
    }

    /**
     * Stores the caller's list itself rather than a copy.
     */
    public void setCheckedPositions(ArrayList<Integer> checkedPositions) {
        this.checkedPositions = checkedPositions;
    }

    public void setSelectedIndex(int index) {
        this.selectedIndex = index;
    }

    public void setHeaderEnabled(boolean headerEnabled) {
        this.headerEnabled = headerEnabled;
    }

    public void setItemClickListener(StatTableView.OnStatItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setItemLongClickListener(StatTableView.OnStatItemLongClickListener listener) {
        this.itemLongClickListener = listener;
    }

    public void setSelectListener(LockTableAdapter.OnItemClickListener selectListener) {
        this.selectListener = selectListener;
    }

    public void setDisabledPositions(ArrayList<Integer> disabledPositions) {
        this.disabledPositions = disabledPositions;
    }

    public void setSelectionLimit(int selectionLimit) {
        this.selectionLimit = selectionLimit;
    }

    public void setAnchorPosition(int anchorPosition) {
        this.anchorPosition = anchorPosition;
    }

    public void setmOnTouchListener(View.OnTouchListener onTouchListener){
        this.touchListener = onTouchListener;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }
    /**
     * These static accessors read the given adapter's fields. The row callbacks call them at tap
     * time, so they see listeners and header changes made after bind.
     */
    public static StatTableView.OnStatItemClickListener  getItemClickListener(MatchListAdapter2 matchListAdapter2){
        return matchListAdapter2.itemClickListener;
    }
    public static StatTableView.OnStatItemLongClickListener    getItemLongClickListener(MatchListAdapter2 matchListAdapter2){
        return matchListAdapter2.itemLongClickListener;
    }
    public static LockTableAdapter.OnItemClickListener  getSelectListener(MatchListAdapter2 matchListAdapter2){
        return matchListAdapter2.selectListener;
    }
    public  static boolean isHeaderEnabled(MatchListAdapter2 matchListAdapter2){
        return matchListAdapter2.headerEnabled;
    }
}
