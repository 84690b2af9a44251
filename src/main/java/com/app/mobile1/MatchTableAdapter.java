/*
 * Renders a table as a RecyclerView where each item is one row. onBindViewHolder chooses the row's
 * height, header styling and click handling, and fillCellViews rebuilds the row's LinearLayout
 * with one TextView per cell sized from columnWidths. Styling values are plain fields read at bind
 * time, so the setters must run before rows are bound. hasHeaderRow and hasHeaderColumn shift
 * indexes by one: the size lists then carry a leading entry no bound row or cell uses, and
 * main-listener positions are reported one higher.
 */
package com.app.mobile1;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class MatchTableAdapter extends RecyclerView.Adapter<MatchTableAdapter.CellViewHolder> {
    public Context context;
    public StatTableView.OnStatItemClickListener itemClickListener;
    public StatTableView.OnStatItemLongClickListener itemLongClickListener;
    public LockTableAdapter.OnItemClickListener itemSubClickListener;
    public int margin;
    public int headerColor;
    public int normalTextColor;
    public int selectedTextColor;
    public int textSize;
    /**
     * Both default to true, so both index shifts apply until the setters turn them off.
     */
    public boolean hasHeaderRow = true;
    public boolean hasHeaderColumn = true;
    /**
     * One width per column, plus a leading width when hasHeaderColumn is true. Every row must have
     * no more cells than this list covers, or get throws.
     */
    public ArrayList<Integer> columnWidths = new ArrayList<>();
    public ArrayList<Integer> rowHeights = new ArrayList<>();
    /**
     * Each inner list is one row of cells; its size decides how many TextViews that row gets.
     */
    public ArrayList<ArrayList<TwoLineItem>> rows;

    public class CellViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout rowLayout;

        public CellViewHolder(View view) {
            super(view);
            this.rowLayout = (LinearLayout) view.findViewById(ViewIds3.ll_row);
        }
    }

    public MatchTableAdapter(Context context, ArrayList<ArrayList<TwoLineItem>> rows) {
        this.context = context;
        this.rows = rows;
    }

    public void setMargin(int margin) {
        this.margin = margin;
    }

    public void setColumnWidths(ArrayList<Integer> columnWidths) {
        this.columnWidths = columnWidths;
    }

    public void setHeaderColor(int headerColor) {
        this.headerColor = headerColor;
    }

    public void setHasHeaderColumn(boolean hasHeaderColumn) {
        this.hasHeaderColumn = hasHeaderColumn;
    }

    public void setHasHeaderRow(boolean hasHeaderRow) {
        this.hasHeaderRow = hasHeaderRow;
    }

    public void setItemClickListener(StatTableView.OnStatItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setItemLongClickListener(StatTableView.OnStatItemLongClickListener itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }

    public void setItemSubClickListener(LockTableAdapter.OnItemClickListener itemSubClickListener) {
        this.itemSubClickListener = itemSubClickListener;
    }

    public void setNormalTextColor(int normalTextColor) {
        this.normalTextColor = normalTextColor;
    }

    public void setRowHeights(ArrayList<Integer> rowHeights) {
        this.rowHeights = rowHeights;
    }

    public void setSelectedTextColor(int selectedTextColor) {
        this.selectedTextColor = selectedTextColor;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    @Override
    public int getItemCount() {
        return this.rows.size();
    }

    /**
     * Returning the position gives every row its own view type, so RecyclerView only reuses a
     * holder for the same position and never moves one between rows.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Clears the row first, because a re-bound holder still holds its earlier cells, then adds one
     * TextView per item. For each item, a non-null leftIcon value is applied as the text gravity,
     * and a non-null rightIcon value is passed to ColorUtils4 for the background.
     */
    public final void fillCellViews(LinearLayout layer, List<TwoLineItem> row, boolean headerRow, int height) {
        layer.removeAllViews();
        for (int i = 0; i < row.size(); i++) {
            TextView textView = new TextView(this.context);
            // Cells of the in-list header use selectedTextColor and all others normalTextColor,
            // both resolved through ColorUtils3.getColor.
            textView.setTextColor(ColorUtils3.getColor(this.context, headerRow ? this.selectedTextColor : this.normalTextColor));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, this.textSize);
            // This centering is replaced on the next line by the leftIcon value, or by
            // Gravity.CENTER when it is null.
            textView.setGravity(Gravity.CENTER);
            textView.setText(row.get(i).getTitle());
            textView.setGravity(row.get(i).getLeftIcon() == null ? Gravity.CENTER : row.get(i).getLeftIcon().intValue());
            if (row.get(i).getRightIcon() != null) {
                textView.setBackgroundColor(ColorUtils4.getColor(this.context, row.get(i).getRightIcon().intValue()));
            }
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            int i3 = this.margin;
            // The same margin goes on all four sides of every cell, and the height is the row
            // height chosen by onBindViewHolder.
            layoutParams.setMargins(i3, i3, i3, i3);
            layoutParams.height = height;
            // For example, with hasHeaderColumn true, a three-cell row takes widths at indexes 1,
            // 2 and 3, leaving index 0 for the header column.
            layoutParams.width = this.hasHeaderColumn ? this.columnWidths.get(i + 1).intValue() : this.columnWidths.get(i).intValue();
            textView.setLayoutParams(layoutParams);
            layer.addView(textView);
        }
    }

    @Override
    public void onBindViewHolder(CellViewHolder holder, final int position) {
        List<TwoLineItem> row = this.rows.get(position);
        // The height index follows the header shift: with a header row, position 0 takes
        // rowHeights.get(1). Without one, position 0 is drawn as the header, with a headerColor
        // background and selectedTextColor text.
        if (this.hasHeaderRow) {
            fillCellViews(holder.rowLayout, row, false, this.rowHeights.get(position + 1).intValue());
        } else if (position == 0) {
            holder.rowLayout.setBackgroundColor(ColorUtils4.getColor(this.context, this.headerColor));
            fillCellViews(holder.rowLayout, row, true, this.rowHeights.get(position).intValue());
        } else {
            fillCellViews(holder.rowLayout, row, false, this.rowHeights.get(position).intValue());
        }
        // Stripes rows by position: even positions get row_even and odd ones row_odd. Striping is
        // skipped only for the in-list header at position 0, which keeps its headerColor; both
        // branches pass the same app context.
        if (this.hasHeaderRow || position != 0) {
            holder.rowLayout.setBackgroundColor(ColorUtils3.getColor(position % 2 == 0 ? ResourceUtils.getAppContext() : ResourceUtils.getAppContext(), position % 2 == 0 ? ColorIds.row_even : ColorIds.row_odd));
        }
        // position is captured when the row is bound and used unchanged when the click happens.
        if (this.itemClickListener != null) {
            holder.rowLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The sub listener always gets the raw adapter position and runs before the
                    // main listener, even for the in-list header row.
                    if (MatchTableAdapter.this.itemSubClickListener != null) {
                        MatchTableAdapter.this.itemSubClickListener.onItemClick(v, position);
                    }
                    // Main-listener positions count the header row. With a separate header, the
                    // row at position 2 is reported as 3; without one, positions match and the
                    // in-list header at 0 reports nothing.
                    if (MatchTableAdapter.this.hasHeaderRow) {
                        MatchTableAdapter.this.itemClickListener.onItemClick(v, position + 1);
                    } else if (position == 0) {
                        return;
                    } else {
                        MatchTableAdapter.this.itemClickListener.onItemClick(v, position);
                    }
                }
            });
        }
        if (this.itemLongClickListener != null) {
            holder.rowLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (MatchTableAdapter.this.itemSubClickListener != null) {
                        MatchTableAdapter.this.itemSubClickListener.onItemClick(v, position);
                    }
                    if (MatchTableAdapter.this.hasHeaderRow) {
                        MatchTableAdapter.this.itemLongClickListener.onItemLongClick(v, position + 1);
                        return true;
                    } else if (position == 0) {
                        // A long press on the in-list header is consumed without notifying the
                        // long-click listener.
                        return true;
                    } else {
                        MatchTableAdapter.this.itemLongClickListener.onItemLongClick(v, position);
                        return true;
                    }
                }
            });
        }
        // With neither main listener set, taps and long presses still reach the sub listener with
        // the raw position, and every long press is consumed.
        if (this.itemClickListener == null && this.itemLongClickListener == null) {
            holder.rowLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (MatchTableAdapter.this.itemSubClickListener != null) {
                        MatchTableAdapter.this.itemSubClickListener.onItemClick(v, position);
                    }
                }
            });
            holder.rowLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (MatchTableAdapter.this.itemSubClickListener != null) {
                        MatchTableAdapter.this.itemSubClickListener.onItemClick(v, position);
                        return true;
                    }
                    return true;
                }
            });
        }
    }

    /**
     * Every holder inflates the same row layout; its ll_row LinearLayout is filled at bind time.
     */
    @Override
    public CellViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CellViewHolder(LayoutInflater.from(this.context).inflate(LayoutIds5.item_table_row, parent, false));
    }
}
