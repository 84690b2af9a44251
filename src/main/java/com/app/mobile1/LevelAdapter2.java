/*
 * Binds a list of level entries to level cards in a RecyclerView that reports Integer.MAX_VALUE
 * items, so the same entries repeat in order for as long as the user scrolls. onCreateViewHolder
 * inflates item_level_card, and LevelViewHolder looks up its six views once. onBindViewHolder maps
 * each position back into the list by remainder and fills those views from that GallyBean. The
 * level string picks one of four colour and drawable groups plus a per-level badge, and the
 * progress value decides whether the seek bar shows a thumb. The list field is read on every bind,
 * so changing it affects the cards bound afterwards.
 */
package com.app.mobile1;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennevo.mobile.user.ui.member.bean.GallyBean;

import java.util.List;

public class LevelAdapter2 extends RecyclerView.Adapter<LevelAdapter2.LevelViewHolder> {
    /**
     * Held by reference and read on every bind; its size is the length of the repeating cycle, and
     * when it is empty no card is filled.
     */
    public List<GallyBean> levels;
    public Context context;

    public LevelAdapter2(Context context, List<GallyBean> levels) {
        this.levels = levels;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // The count does not depend on the list size; onBindViewHolder folds every position into
        // the list, so the entries cycle as the user scrolls.
        return Integer.MAX_VALUE;
    }

    @Override
    public void onBindViewHolder(LevelViewHolder holder, int position) {
        // Guards the remainder below, since position % 0 would throw ArithmeticException; with an
        // empty list nothing is set, and a recycled card keeps whatever it showed before.
        if (this.levels.size() != 0) {
            // 数据长度实际为 数据容量的倍数
            GallyBean gallyBean = levels.get(position % levels.size());
            ImageView rankIcon = holder.levelIcon;
            ImageView vipIcon = holder.badgeIcon;
            TextView tvRankStatus = holder.statusText;
            TextView tvLevel = holder.needText;
            // The need value is concatenated between two fixed phrases, so it appears as it is,
            // with no number formatting.
            tvLevel.setText( "需到达到" + gallyBean.getNeedValue() + "经验值");

            TextView tvHit = holder.hintText;
            // INVISIBLE rather than GONE, so the hint keeps its layout space when getToNextVlue is
            // 0 and only its visibility changes.
            if (gallyBean.getToNextVlue() == 0) {
                tvHit.setVisibility(View.INVISIBLE);
            } else {
                tvHit.setVisibility(View.VISIBLE);
            }

            // When the string is empty the text is cleared, so a recycled view does not keep the
            // hint text it last held.
            if (!TextUtils.isEmpty(gallyBean.getDwonString())) {
                tvHit.setText(gallyBean.getDwonString());
            } else {
                tvHit.setText("");
            }

            // Three states come from isGetThisLevel: 2 means reached, 0 means the current level,
            // and any other value means not yet reached.
            if (gallyBean.isGetThisLevel() == 2) {
                tvRankStatus.setText("已达到");
            } else if (gallyBean.isGetThisLevel() == 0) {
                tvRankStatus.setText("当前等级");
            } else {
                tvRankStatus.setText("未达到");
            }
            SeekBar seekBarProgress = holder.progressBar;
            // Progress is set first and the bar is then disabled, so it only displays the value
            // and cannot be dragged by the user.
            seekBarProgress.setProgress(gallyBean.getCurrentProgress());
            seekBarProgress.setEnabled(false);
            // Each branch sets the same six properties (rank icon, badge, three text colours,
            // progress drawable), so a recycled card never keeps another level's look. V0 has its
            // own set; V1 to V3, V4 to V6, and V7 onward share rank icon, colours and progress
            // drawable, and differ only in the badge. A level string matching none of V0 to V8
            // falls to the last branch, with the v7_up set and a generic badge.
            if (gallyBean.getLevel().equals("V0"))
            {
                rankIcon.setImageResource(R.drawable.ic_level_rank_v0);
                vipIcon.setImageResource(R.drawable.ic_level_badge_v0);
                tvRankStatus.setTextColor(ColorUtil.getColor(AppContext.getContext(), R.color.level_status_v0));
                tvLevel.setTextColor(ColorUtil.getColor(AppContext.getContext(), R.color.level_need_v0));
                tvHit.setTextColor(ColorUtil.getColor(AppContext.getContext(), R.color.level_hint_v0));
                seekBarProgress.setProgressDrawable(AppContext.getContext().getDrawable(R.drawable.progress_level_v0));

            }
            else if (gallyBean.getLevel().equals("V1"))
            {
                rankIcon.setImageResource(R.drawable.ic_level_rank_v1_v3);
                vipIcon.setImageResource(R.drawable.ic_level_badge_v1);
                tvRankStatus.setTextColor(ColorUtil.getColor(AppContext.getContext(), R.color.level_status_v1_v3));
                tvLevel.setTextColor(ColorUtil.getColor(AppContext.getContext(), R.color.level_need_v1_v3));
                tvHit.setTextColor(ColorUtil.getColor(AppContext.getContext(), R.color.level_hint_v1_v3));
                seekBarProgress.setProgressDrawable(AppContext.getContext().getDrawable(R.drawable.progress_level_v1_v3));

            }
            else if (gallyBean.getLevel().equals("V2"))
            {
                rankIcon.setImageResource(R.drawable.ic_level_rank_v1_v3);
                vipIcon.setImageResource(R.drawable.ic_level_badge_v2);
                tvRankStatus.setTextColor(ColorUtil.getColor(AppContext.getContext(), R.color.level_status_v1_v3));
                tvLevel.setTextColor(ColorUtil.getColor(AppContext.getContext(), R.color.level_need_v1_v3));
                tvHit.setTextColor(ColorUtil.getColor(AppContext.getContext(), R.color.level_hint_v1_v3));
                seekBarProgress.setProgressDrawable(AppContext.getContext().getDrawable(R.drawable.progress_level_v1_v3));

            }
            else if (gallyBean.getLevel().equals("V3"))
            {
                rankIcon.setImageResource(R.drawable.ic_level_rank_v1_v3);
                vipIcon.setImageResource(R.drawable.ic_level_badge_v3);
                tvRankStatus.setTextColor(ColorUtil.getColor(AppContext.getContext(), R.color.level_status_v1_v3));
                tvLevel.setTextColor(ColorUtil.getColor(AppContext.getContext(), R.color.level_need_v1_v3));
                tvHit.setTextColor(ColorUtil.getColor(AppContext.getContext(), R.color.level_hint_v1_v3));
                seekBarProgress.setProgressDrawable(AppContext.getContext().getDrawable(R.drawable.progress_level_v1_v3));

            }
            else if (gallyBean.getLevel().equals("V4"))
            {
                rankIcon.setImageResource(R.drawable.ic_level_rank_v4_v6);
                vipIcon.setImageResource(R.drawable.ic_level_badge_v4);
                tvRankStatus.setTextColor(ColorUtil.getColor(AppContext.getContext(), R.color.level_status_v4_v6));
                tvLevel.setTextColor(ColorUtil.getColor(AppContext.getContext(), R.color.level_need_v4_v6));
                tvHit.setTextColor(ColorUtil.getColor(AppContext.getContext(), R.color.level_hint_v4_v6));
                seekBarProgress.setProgressDrawable(AppContext.getContext().getDrawable(R.drawable.progress_level_v4_v6));

            }
            else if (gallyBean.getLevel().equals("V5"))
            {
                rankIcon.setImageResource(R.drawable.ic_level_rank_v4_v6);
                vipIcon.setImageResource(R.drawable.ic_level_badge_v5);
                tvRankStatus.setTextColor(ColorUtil.getColor(AppContext.getContext(), R.color.level_status_v4_v6));
                tvLevel.setTextColor(ColorUtil.getColor(AppContext.getContext(), R.color.level_need_v4_v6));
                tvHit.setTextColor(ColorUtil.getColor(AppContext.getContext(), R.color.level_hint_v4_v6));
                seekBarProgress.setProgressDrawable(AppContext.getContext().getDrawable(R.drawable.progress_level_v4_v6));

            }
            else if (gallyBean.getLevel().equals("V6"))
            {
                rankIcon.setImageResource(R.drawable.ic_level_rank_v4_v6);
                vipIcon.setImageResource(R.drawable.ic_level_badge_v6);
                tvRankStatus.setTextColor(ColorUtil.getColor(AppContext.getContext(), R.color.level_status_v4_v6));
                tvLevel.setTextColor(ColorUtil.getColor(AppContext.getContext(), R.color.level_need_v4_v6));
                tvHit.setTextColor(ColorUtil.getColor(AppContext.getContext(), R.color.level_hint_v4_v6));
                seekBarProgress.setProgressDrawable(AppContext.getContext().getDrawable(R.drawable.progress_level_v4_v6));

            }
            else if (gallyBean.getLevel().equals("V7"))
            {
                rankIcon.setImageResource(R.drawable.ic_level_rank_v7_up);
                vipIcon.setImageResource(R.drawable.ic_level_badge_v7);
                tvRankStatus.setTextColor(ColorUtil.getColor(AppContext.getContext(), R.color.level_status_v7_up));
                tvLevel.setTextColor(ColorUtil.getColor(AppContext.getContext(), R.color.level_need_v7_up));
                tvHit.setTextColor(ColorUtil.getColor(AppContext.getContext(), R.color.level_hint_v7_up));
                seekBarProgress.setProgressDrawable(AppContext.getContext().getDrawable(R.drawable.progress_level_v7_up));
            }
            else if (gallyBean.getLevel().equals("V8"))
            {
                rankIcon.setImageResource(R.drawable.ic_level_rank_v7_up);
                vipIcon.setImageResource(R.drawable.ic_level_badge_v8);
                tvRankStatus.setTextColor(ColorUtil.getColor(AppContext.getContext(), R.color.level_status_v7_up));
                tvLevel.setTextColor(ColorUtil.getColor(AppContext.getContext(), R.color.level_need_v7_up));
                tvHit.setTextColor(ColorUtil.getColor(AppContext.getContext(), R.color.level_hint_v7_up));
                seekBarProgress.setProgressDrawable(AppContext.getContext().getDrawable(R.drawable.progress_level_v7_up));

            }
            else
            {     //其他等级
                rankIcon.setImageResource(R.drawable.ic_level_rank_v7_up);
                vipIcon.setImageResource(R.drawable.ic_level_badge_other);
                tvRankStatus.setTextColor(ColorUtil.getColor(AppContext.getContext(), R.color.level_status_v7_up));
                tvLevel.setTextColor(ColorUtil.getColor(AppContext.getContext(), R.color.level_need_v7_up));
                tvHit.setTextColor(ColorUtil.getColor(AppContext.getContext(), R.color.level_hint_v7_up));
                seekBarProgress.setProgressDrawable(AppContext.getContext().getDrawable(R.drawable.progress_level_v7_up));

            }

            //进度为0或100时不显示滑块
            if ( gallyBean.getCurrentProgress() == 100  || gallyBean.getCurrentProgress() == 0 ) {
                seekBarProgress.setThumb(null);

            }else
            {    seekBarProgress.setThumb(AppContext.getContext().getDrawable(R.drawable.ic_level_progress_thumb));

            }
        }
    }

    @Override
    public LevelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches item views itself; the
        // layout must contain the six ids that LevelViewHolder looks up.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_level_card, parent, false);
        return new LevelViewHolder(view);
    }

    /**
     * Caches a card's views so that binding does no lookups. As an inner, non-static class, each
     * holder keeps a reference to its adapter.
     */
    public class LevelViewHolder extends RecyclerView.ViewHolder {
        public final SeekBar progressBar;

        public final ImageView levelIcon;

        public final ImageView badgeIcon;

        public final TextView statusText;
        public final TextView needText;
        public final TextView hintText;

        public LevelViewHolder(View itemView) {
            super(itemView);
            // Runs once per created holder, not per bind; recycled holders reuse these references.
            this.progressBar = itemView.findViewById(R.id.sb_level_progress);
            this.levelIcon = itemView.findViewById(R.id.iv_level_rank);
            this.badgeIcon =  itemView.findViewById(R.id.iv_level_badge);
            this.statusText = itemView.findViewById(R.id.tv_level_status);
            this.needText = itemView.findViewById(R.id.tv_level_need);
            this.hintText = itemView.findViewById(R.id.tv_level_hint);
        }
    }
}
