/*
 * Binds a player statistics list with three row types registered in the constructor: 1 a header
 * with name and picture, 2 a position section with a title and fixed stat column labels, 3 a
 * player row. Each PlayerStat's getItemType picks the branch in convert.
 */
package com.app.mobile1;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennevo.mobile.common.widget.MultTextView;
import com.fennevo.mobile.kqd1.ui.profile.data.PlayerStat;

import java.util.List;

public class PlayerStatAdapter extends BaseQuickAdapter2<PlayerStat, BaseViewHolder2> {

    public PlayerStatAdapter(List<PlayerStat> data) {
        super(data);
        addItemType(1, LayoutResIds.item_player_stat_header);
        addItemType(2, LayoutResIds.item_player_stat_section);
        addItemType(3, LayoutResIds.item_player_stat_content);
    }

    @Override
    public void convert(BaseViewHolder2 helper, PlayerStat item, int position) {
        int itemType = item.getItemType();
        switch (itemType) {
            case 1:
                TextView text = helper.getView(ViewResIds.header_name);
                ImageView imageView = helper.getView(ViewResIds.header_image);

                text.setText(item.getName());

                ImageLoader.loadPlaceholderImage(mContext, item.getPicUrl(), imageView);
                break;
            case 2:
                MultTextView multTextView = helper.getView(ViewResIds.section_stat_titles);
                TextView topTitle = helper.getView(ViewResIds.section_title);

                // Section numbers 1 to 5 map to goalkeeper, defender, midfielder, forward and
                // other; any other value leaves the title as the recycled view last showed it.
                switch (item.getPosSection()) {
                    case 1:
                        topTitle.setText(AppContext2.getString(StringResIds.position_goalkeeper));
                        break;
                    case 2:
                        topTitle.setText(AppContext2.getString(StringResIds.position_defender));
                        break;
                    case 3:
                        topTitle.setText(AppContext2.getString(StringResIds.position_midfielder));
                        break;
                    case 4:
                        topTitle.setText(AppContext2.getString(StringResIds.position_forward));
                        break;
                    case 5:
                        topTitle.setText(AppContext2.getString(StringResIds.position_other));
                        break;
                }

                // The four column labels are the same for every section row, in the same order as
                // the four values set on player rows.
                multTextView.setTexts(AppContext2.getString(StringResIds.stat_player_in), AppContext2.getString(StringResIds.stat_goal), AppContext2.getString(StringResIds.stat_assist), AppContext2.getString(StringResIds.stat_extra));
                break;
            case 3:
                LinearLayout root = helper.getView(ViewResIds.player_stat_root);
                ImageView head = helper.getView(ViewResIds.player_avatar);
                TextView name = helper.getView(ViewResIds.player_name);
                TextView no = helper.getView(ViewResIds.player_shirt_number);
                TextView positionText = helper.getView(ViewResIds.player_position);
                View view = helper.getView(ViewResIds.player_position_divider);

                // contentPos picks the card background: 1 for the first row of a block, 2 for the
                // last, any other value for a middle row.
                int contentPos = item.getContentPos();
                if (1 == contentPos) {
                    root.setBackgroundResource(DrawableResIds.bg_player_stat_first);
                } else if (2 == contentPos) {
                    root.setBackgroundResource(DrawableResIds.bg_player_stat_last);
                } else {
                    root.setBackgroundResource(DrawableResIds.bg_player_stat_middle);
                }

                ImageLoader.loadPlaceholderImage(mContext, item.getPicUrl(), head);
                name.setText(item.getName());
                no.setText(item.getShirtNumber());
                positionText.setText(item.getPosition());
                // The divider beside the position is hidden when the position text is empty or
                // null.
                if (TextUtils.isEmpty(item.getPosition())) {
                    view.setVisibility(View.GONE);
                } else {
                    view.setVisibility(View.VISIBLE);
                }

                String on = item.getPlayerIn();
                String t = item.getGoal();
                String fl = item.getAssist();
                // The fourth column is set to a fixed "-" for every player.
                String personal = "-";

                MultTextView fieldGoal = helper.getView(ViewResIds.player_stat_values);
                fieldGoal.setTexts(on, t, fl, personal);
                break;
        }
    }
}
