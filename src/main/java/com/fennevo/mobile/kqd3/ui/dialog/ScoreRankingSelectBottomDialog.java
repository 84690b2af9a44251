/*
 * Bottom popup listing CompetitionTeamWorldRankingType entries, with the current choice shown in a
 * highlight color. initContentView builds the title, the list and the adapter. setRankingData then
 * sets the title, list height, data and scroll position. A tap updates selectedIndex, redraws the
 * rows and reports the position to RankingSelectListener. The cancel view is the only one routed
 * through onClick.
 */
package com.fennevo.mobile.kqd3.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.fennevo.mobile.common.widget.xpopup.BottomPopupView;
import com.fennevo.mobile.kqd3.model.CompetitionTeamWorldRankingType;
import com.app.mobile1.ColorRes3;
import com.app.mobile1.ColorUtil;
import com.app.mobile1.DensityUtil;
import com.app.mobile1.IdRes3;
import com.app.mobile1.ItemHolder;
import com.app.mobile1.ItemListeners;
import com.app.mobile1.LayoutRes2;
import com.app.mobile1.SimpleListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分排名筛选
 */
public class ScoreRankingSelectBottomDialog extends BottomPopupView implements View.OnClickListener {

    public interface RankingSelectListener {
        void onRankingSelected(int position);
    }

    /**
     * Row drawn in the selected color; setRankingData and a row tap both overwrite it.
     */
    public int selectedIndex = 0; //当前选中index

    public SimpleListAdapter<CompetitionTeamWorldRankingType> adapter;
    public RankingSelectListener listener;
    public TextView titleView;
    public RecyclerView recyclerView;

    public ScoreRankingSelectBottomDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Needs initContentView to have run first. The title is 时间 when isGrp is true and 赛区
     * otherwise. Up to six entries wrap their height, and more get a fixed 315dp list, so eight
     * entries scroll inside 315dp. It returns true only when the list is empty.
     */
    public boolean setRankingData(List<CompetitionTeamWorldRankingType> dataList, int selectIdx, boolean isGrp) {
        titleView.setText(isGrp ? "时间" : "赛区");
        this.selectedIndex = selectIdx;

        //设置高度
        recyclerView.getLayoutParams().height = dataList.size() <= 6 ? ViewGroup.LayoutParams.WRAP_CONTENT : DensityUtil.dpToPx(315.0F);

        adapter.setData(dataList);
        adapter.notifyDataSetChanged();

        //让当前数据显示
        recyclerView.scrollToPosition(selectIdx);

        return dataList.size() == 0;
    }

    @Override
    public void onClick(View v) {
        // Only the cancel view has this listener, so every other click arrives through the
        // adapter's item listener.
        if (v.getId() == IdRes3.tv_cancel) {
            dismiss();
        }
    }

    public void setListener(RankingSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public View createContentView(LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflater.inflate(LayoutRes2.popup_score_ranking_select, parent, false);
    }

    @Override
    public void initContentView(@NonNull View content) {
        super.initContentView(content);
        content.findViewById(IdRes3.tv_cancel).setOnClickListener(this);
        titleView = content.findViewById(IdRes3.tv_title);
        recyclerView = content.findViewById(IdRes3.recycler_view);
        (adapter = new SimpleListAdapter<CompetitionTeamWorldRankingType>(new ArrayList<>(), LayoutRes2.item_score_ranking_select) {
            @Override
            public void convert(@NonNull ItemHolder holder, @NonNull CompetitionTeamWorldRankingType item, int pos) {
                TextView textView = (TextView) holder.getView(IdRes3.tv_item_name);
                // Each entry shows its value field. The last row hides its divider, so with three
                // entries position 2 has none.
                textView.setText(item.value);
                textView.setTextColor(ColorUtil.getColor(selectedIndex == pos ? textView.getContext() : ScoreRankingSelectBottomDialog.this.getContext(), selectedIndex == pos ? ColorRes3.ranking_text_selected : ColorRes3.ranking_text_normal));
                holder.getView(IdRes3.item_divider).setVisibility(pos == getData().size() - 1 ? GONE : VISIBLE);
            }
        }).setOnItemClickListener(new ItemListeners.ItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int pos) {
                // The listener gets only the position, not the entry. The popup closes only when
                // it is touch-through, and notifyDataSetChanged moves the highlight to the new
                // row.
                selectedIndex = pos;
                if (listener != null) {
                    listener.onRankingSelected(pos);
                }
                if (popupInfo.isTouchThrough) {
                    dismiss();
                }
                adapter.notifyDataSetChanged();
            }
        });
        recyclerView.setAdapter(adapter);
    }
}
