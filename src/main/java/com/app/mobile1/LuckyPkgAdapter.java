/*
 * Fills each LuckyPkg row with a shortened nickname, the amount scaled down and labelled, and a
 * formatted duration.
 */
package com.app.mobile1;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.fennevo.mobile.baselib.data.live.data.entity.LuckyPkg;

import java.util.List;

public class LuckyPkgAdapter extends BaseQuickAdapter2<LuckyPkg, BaseViewHolder2> {

    public LuckyPkgAdapter(@Nullable List<LuckyPkg> data) {
        super(LayoutIds.item_lucky_pkg, data);
    }

    @Override
    public void convert(BaseViewHolder2 helper, LuckyPkg item, int position) {
        // The parsed amount is divided by 100.0 and cast to long, which truncates; for example
        // 12345 becomes 123.
        helper.setText(IdRes3.tv_nickname, truncateNickname(item.getNickname()))
                .setText(IdRes3.tv_amount, (long) (ParseUtils.parse(item.getAmount()) / 100.0) + "球钻")
                .setText(IdRes3.tv_duration, TimeFormatUtil.formatDuration(item.getDuration()));
    }

    public final String truncateNickname(String nickname) {
        if (TextUtils.isEmpty(nickname)) {
            return "";
        }
        // Null or empty gives an empty string; names over 4 characters pass through
        // TextEllipsis.truncate(name, 4) and get ... appended, while shorter ones are returned
        // unchanged.
        return nickname.length() > 4 ? (TextEllipsis.truncate(nickname, 4) + "...") : nickname;
    }
}
