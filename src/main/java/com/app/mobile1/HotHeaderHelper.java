package com.app.mobile1;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennevo.mobile.baselib.data.live.CommonBannerInfo;
import com.fennevo.mobile.kqd1.ui.home.bean.hot.BulletBlocks;
import com.fennevo.mobile.kqd1.ui.home.bean.hot.SpecialBlocks;

import java.util.List;

/**
 * 热门资讯列表的头部：轮播图、快讯和专题，自上而下各占一行。Each refresh replaces the list's
 * first header; a tap opens what the item points at, as a banner or a web page's banner would.
 */
public final class HotHeaderHelper {

    private HotHeaderHelper() {
    }

    public static void show(BaseQuickAdapter2<?, ?> adapter, Activity activity, List<CommonBannerInfo> banners,
                            List<BulletBlocks> bullets, SpecialBlocks specials) {
        if (adapter == null || activity == null) {
            return;
        }
        LinearLayout header = new LinearLayout(activity);
        header.setOrientation(LinearLayout.VERTICAL);
        if (banners != null) {
            for (CommonBannerInfo banner : banners) {
                ImageView image = new ImageView(activity);
                image.setAdjustViewBounds(true);
                ImageLoader.loadDefaultImage(activity, banner.getImgUrl(), image);
                image.setOnClickListener(v -> BannerRouter.route(activity, banner));
                header.addView(image, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
        if (bullets != null) {
            for (BulletBlocks bullet : bullets) {
                addTitle(header, activity, bullet.getTitle(), String.valueOf(bullet.getJumpType()), bullet.getJumpId(), bullet.getJumpUrl(), bullet.getSportId());
            }
        }
        if (specials != null && specials.getSpecialBlockVo() != null) {
            for (SpecialBlocks.SpecialBlockVoBean special : specials.getSpecialBlockVo()) {
                addTitle(header, activity, special.getTitle(), String.valueOf(special.getJumpType()), special.getJumpId(), special.getJumpUrl(), special.getSportId());
            }
        }
        adapter.setHeaderView(header);
    }

    private static void addTitle(LinearLayout header, Activity activity, String title, String jumpType, String jumpId, String jumpUrl, String sportId) {
        TextView text = new TextView(activity);
        text.setText(title);
        int padding = ScreenUtils.dpToPx(12f);
        text.setPadding(padding, padding / 2, padding, padding / 2);
        text.setOnClickListener(v -> BannerRouter.jumpToModule(activity, jumpType, jumpId, title, jumpUrl, sportId));
        header.addView(text);
    }
}
