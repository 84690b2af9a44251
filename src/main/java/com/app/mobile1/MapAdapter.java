/*
 * Binds each CsMap row of a map list. It picks a cover image by matching the map name, fills host
 * and away win rates and counts, and shows a ban/pick marker on one side according to bpTeam.
 */
package com.app.mobile1;

import android.content.Context;
import android.widget.ImageView;

import com.fennevo.mobile.kqd3.model.cs.CsMap;

public class MapAdapter extends BaseQuickAdapter2<CsMap, BaseViewHolder2> {
    public Context mContext;
    public MapAdapter(Context mContext) {
        super(LayoutRes2.lw);
        this.mContext = mContext;
    }

    @Override
    public void convert(BaseViewHolder2 helper, CsMap item, int position) {
        if (item == null){
            return;
        }

        ImageView iv_map = helper.getView(IdRes2.jq2);
        // Fallback cover when the name contains none of the listed map names; the first matching
        // name in the chain decides.
        int cover = DrawableRes4.jht;

        if (item.getMapName().contains("殒命大厦")){
            cover = DrawableRes4.jh2;
        }else if (item.getMapName().contains("炼狱小镇")){
            cover = DrawableRes4.jhw;
        }else if (item.getMapName().contains("列车停放站")){
            cover = DrawableRes4.jhy;
        }else if (item.getMapName().contains("荒漠迷城")){
            cover = DrawableRes4.jhg;
        }else if (item.getMapName().contains("核子危机")){
            cover = DrawableRes4.jhn;
        }else if (item.getMapName().contains("炙热沙城")){
            cover = DrawableRes4.jhx;
        }else if (item.getMapName().contains("死亡游乐园")){
            cover = DrawableRes4.jhc;
        }else if (item.getMapName().contains("远古遗迹")){
            cover = DrawableRes4.jha;
        }

        iv_map.setImageResource(cover);
        // Rates get a "%" suffix and counts a "场" suffix, e.g. rate 55 shows as "55%".
        helper.setText(IdRes2.jq7, item.getHostWinnerRate() + "%");
        helper.setText(IdRes2.jqu, item.getHostWinnerNum() + "场");
        helper.setText(IdRes2.jqz, item.getAwayWinnerRate() + "%");
        helper.setText(IdRes2.jq0, item.getAwayWinnerNum() + "场");
        helper.setText(IdRes2.jl6, item.getMapName() + "(" + item.getMapEnName() + " )");

        // Sets both markers' visibility in every case because rows are recycled. 1 shows the first
        // marker and 2 the second, each with jyt when getBanPick() is 1 and jyf otherwise. 3 shows
        // the first marker with jya, and any other value hides both.
        int bpTeam = item.getBpTeam();
        switch (bpTeam){
            case 1:
                helper.setVisible(IdRes2.jqs, true);
                helper.setVisible(IdRes2.jqe, false);
                helper.setImageResource(IdRes2.jqs, item.getBanPick() == 1 ? DrawableRes4.jyt : DrawableRes4.jyf);
                break;
            case 2:
                helper.setVisible(IdRes2.jqs, false);
                helper.setVisible(IdRes2.jqe, true);
                helper.setImageResource(IdRes2.jqe, item.getBanPick() == 1 ? DrawableRes4.jyt : DrawableRes4.jyf);
                break;
            case 3:
                helper.setVisible(IdRes2.jqs, true);
                helper.setVisible(IdRes2.jqe, false);
                helper.setImageResource(IdRes2.jqs, DrawableRes4.jya);
                break;
            default:
                helper.setVisible(IdRes2.jqs, false);
                helper.setVisible(IdRes2.jqe, false);
                break;
        }

    }

}
