/*
 * Header row of an expandable list: a click on the whole row toggles the group, bind fills the
 * label from the group's title, and setExpanded turns the arrow to match the group's state. The
 * label text is a string looked up from the title in CaptureCache, prefixed with a value from
 * NetworkConfig's common headers when one of their keys occurs inside it. initView must run before
 * bind or setExpanded, because those use the views it looks up.
 */
package com.app.mobile1;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

public class ArrowLabelHolder extends ExpandablePresenter {

    public ImageView arrowView;
    public TextView labelView;

    @Override
    public int getLayoutId() {
        return LayoutIds3.item_group_header;
    }

    @Override
    public void initView(View view) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle();
            }
        });
        labelView = view.findViewById(ItemIds.tv_label);
        arrowView = view.findViewById(ItemIds.iv_arrow);
    }

    @Override
    public void initData() {

    }

    @Override
    public void bind(Object group, int index) {
        super.bind(group, index);
        if (group instanceof ExpandableGroup) {
            ExpandableGroup expandableGroup = (ExpandableGroup) group;
            String title = expandableGroup.title;
            String matchCode = CaptureCache.getInstance().getUrl(title);

            HashMap<String, String> commonHeaders = NetworkConfig.getCommonHeaders();
            String logo = "";
            if (commonHeaders != null && commonHeaders.size() > 0) {
                for (Map.Entry<String, String> entry : commonHeaders.entrySet()) {
                    // A key matches only when it occurs after index 0, so a key at the very start
                    // is ignored: for "x-abc", key "abc" gives 2 and matches, but key "x" gives 0
                    // and does not. The first match in HashMap iteration order wins.
                    if (matchCode.indexOf(entry.getKey()) > 0) {
                        logo = entry.getValue();
                        break;
                    }
                }
            }
            if (!TextUtils.isEmpty(logo)) {
                labelView.setText(logo + ":" + matchCode);
            } else {
                labelView.setText(matchCode);
            }
        }
    }

    @Override
    public void setExpanded(boolean isExpanded) {
        if (isExpanded) {
            flipArrowUp();
        } else {
            resetArrow();
        }
    }

    /**
     * Rotation targets are absolute, so going from 180 to 360 keeps turning in the same direction
     * and ends looking like the start position.
     */
    public final void resetArrow() {
        arrowView.animate().rotation(360f).setDuration(300);
    }

    public final void flipArrowUp() {
        arrowView.animate().rotation(180f).setDuration(300);
    }
}
