/*
 * Binds one ranking row per entry: win count text, a rate text picked by sortType, nickname, a
 * new-entry tip, a rank badge or number, one material label, follow state and avatar. convert
 * reads sortType on every bind, so after setSortType the visible rows change only once they are
 * bound again. Each view is reset before it is set because holders are reused across rows.
 */
package com.app.mobile1;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.fennevo.mobile.common.widget.FollowLayout1;
import com.fennevo.mobile.kqd2.entity.MaterialLabel;
import com.fennevo.mobile.kqd2.entity.MaterialLabelCreator;
import com.fennevo.mobile.kqd2.model.entity.ProphecyListBean;
import com.fennevo.mobile.kqd2.widget.MaterialLabelView;

import java.util.List;

public class RankingAdapter extends BaseQuickAdapter2<ProphecyListBean.RankingBean, BaseViewHolder2> {

    /**
     * Defaults to 1, which selects the win rate display in bindRateText.
     */
    public int sortType = 1;

    public RankingAdapter(@Nullable List<ProphecyListBean.RankingBean> data) {
        super(LayoutRes4.item_ranking, data);
    }

    @Override
    public void convert(BaseViewHolder2 helper, ProphecyListBean.RankingBean item, int position) {
        FollowLayout1 fl_followLayout = helper.getView(ViewIds5.fl_follow);
        ImageView iv_touxiang = helper.getView(ViewIds5.iv_avatar);
        TextView tv_mingci = helper.getView(ViewIds5.tv_rank);
        TextView tv_redTip = helper.getView(ViewIds5.tv_new_tip);
        TextView tv_zhongshu = helper.getView(ViewIds5.tv_win_count);
        TextView tv_suptext = helper.getView(ViewIds5.tv_rate);
        TextView tv_biaoti = helper.getView(ViewIds5.tv_title);
        // Sum count, then 中, then win count, each passed through formatValue; winCount is turned
        // into a string first.
        String wininfo = NumberUtils.formatValue(item.sumCount) + "中" + NumberUtils.formatValue(item.winCount + "");
        tv_zhongshu.setText(wininfo);

        bindRateText(tv_biaoti, tv_suptext, item);

        helper.addOnClickListener(ViewIds5.iv_avatar, ViewIds5.fl_follow);
        helper.setText(ViewIds5.tv_nickname, item.getNickname());
        // The tip is hidden first and shown only when newCount is above zero, so a reused holder
        // never keeps a tip from an earlier row.
        tv_redTip.setVisibility(View.GONE);
        if (item.getNewCount() > 0) {
            tv_redTip.setVisibility(View.VISIBLE);
        }
        // Text and background are cleared before the branch so a reused holder from a top-three
        // row loses its badge. Positions 0 to 2 get badge drawables; any later position shows its
        // one-based rank, so position 3 shows 4.
        tv_mingci.setText("");
        tv_mingci.setBackground(null);
        iv_touxiang.setBackground(mContext.getResources().getDrawable(DrawableRes3.bg_avatar));
        if (position == 0) {
            tv_mingci.setBackground(ColorUtils4.getDrawable(mContext, DrawableRes3.ic_rank_1));
        } else if (position == 1) {
            tv_mingci.setBackground(ColorUtils4.getDrawable(mContext, DrawableRes3.ic_rank_2));
        } else if (position == 2) {
            tv_mingci.setBackground(ColorUtils4.getDrawable(mContext, DrawableRes3.ic_rank_3));
        } else {
            tv_mingci.setText(String.valueOf(position + 1));
        }
        bindMaterialLabel(helper, item);
        fl_followLayout.setSelected(item.isAttention);
        ImageLoader.loadPlaceholderImage(mContext, item.headImgUrl, iv_touxiang);
    }

    /**
     * Shows at most one label and prefers the platform label over the level label. Both values are
     * turned into strings by concatenation before lookup, and the view is hidden when neither
     * lookup returns a label.
     */
    public final void bindMaterialLabel(BaseViewHolder2 helper, ProphecyListBean.RankingBean item) {
        final MaterialLabel platform = MaterialLabelCreator.platform("" + item.getPlatformLabel());
        final MaterialLabel level = MaterialLabelCreator.level("" + item.getLevelLabel());
        MaterialLabelView materialLabelView = helper.getView(ViewIds5.label_view);
        if (platform != null) {
            materialLabelView.setVisibility(View.VISIBLE);
            materialLabelView.setLabel(platform);
        } else if (level != null) {
            materialLabelView.setVisibility(View.VISIBLE);
            materialLabelView.setLabel(level);
        } else {
            materialLabelView.setVisibility(View.GONE);
        }
    }

    // 按排序类型显示比率文字
    public final void bindRateText(TextView tv_biaoti, TextView tv_suptext, ProphecyListBean.RankingBean item) {
        // sortType 1 shows the win rate and 2 the response rate, with an empty value shown as 0%
        // and a value of 45 shown as 45%. Type 3 shows the continuous red text and reveals the
        // title. Any other value hides both views.
        tv_suptext.setVisibility(View.VISIBLE);
        tv_biaoti.setVisibility(View.GONE);
        switch (sortType) {
            case 1:
                tv_suptext.setText(TextUtils.isEmpty(item.getWRate()) ? "0%" : (item.getWRate() + "%"));
                break;
            case 2:
                tv_suptext.setText(TextUtils.isEmpty(item.getResponseRate()) ? "0%" : (item.getResponseRate() + "%"));
                break;
            case 3:
                tv_suptext.setText(item.getContinuousRedStr());
                tv_biaoti.setVisibility(View.VISIBLE);
                break;
            default:
                tv_suptext.setVisibility(View.GONE);
                break;
        }
    }

    public void setSortType(int sort_type) {
        this.sortType = sort_type;
    }
}
