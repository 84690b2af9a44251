/*
 * Turns a banner tap into navigation, choosing the target screen by a string relate type and
 * passing the link on as an id or a URL. The three public entry points all end in navigate. Only
 * route checks for a null banner, rewrites one type pair and stores the banner in a static field.
 * navigate opens pages through ARouter postcards, a web activity, a live-room starter or the match
 * router. It does nothing for types 7 and 10, for unknown types and for null.
 */
package com.app.mobile1;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.Postcard;
import com.fennevo.mobile.baselib.data.live.CommonBannerInfo;
import com.fennevo.mobile.baselib.web.WebActivity;
import com.fennevo.mobile.kqd1.data.MaterialDetailParams;
import com.fennevo.mobile.launcher.entity.LiveParams;

public class BannerRouter {

    /**
     * The last banner passed to route, set before navigation starts and never cleared in this
     * class.
     */
    public static CommonBannerInfo currentBanner;

    public static void route(Activity activity, CommonBannerInfo bannerInfo) {
        if (bannerInfo == null) {
            return;
        }
        // Relate type 9 with transit 3 is opened as an in-app web page
        if (bannerInfo.getRelateType().equals("9") && bannerInfo.getTransit().equals("3")) {
            // After this rewrite, navigate takes the type 5 branch with a redirect other than "2",
            // so the banner opens in WebActivity instead of the topic player that type 9 would
            // open. The banner object itself is changed.
            bannerInfo.setRelateType("5");
            bannerInfo.setRedirectType("1");
        }
        currentBanner = bannerInfo;
        navigate(activity, bannerInfo.getRelateType(), bannerInfo.getRedirectType(), bannerInfo.getLink(), bannerInfo.getSportType(), bannerInfo.getMediaType(), bannerInfo.getTitle());
    }

    /**
     * A banner tapped in a web page: the page gives the type, the id of what it shows, its title,
     * its URL (the link of a web banner, type 5) and the sport type.
     */
    public static void jumpToModule(Activity activity, String bannerType, String importantId, String title, String actionUrl, String sportType) {
        // The redirect type is empty, so a type 5 link always opens in WebActivity rather than
        // externally. The media type is empty, so a type 1 id opens CapaPortraitEditV2Activity.
        navigate(activity, bannerType, "", "5".equals(bannerType) ? actionUrl : importantId, sportType, "", title);
    }

    public static void routeByType(Activity activity, String relateType, String redirectType, String link, String sportType, String mediaType) {
        // No title is passed, so a type 5 page opens with an empty title.
        navigate(activity, relateType, redirectType, link, sportType, mediaType, "");
    }

    /**
     * Each check is written as constant.equals(value), so a null relateType matches no branch and
     * the method returns without doing anything.
     */
    public static void navigate(Activity activity, String relateType, String redirectType, String link, String sportType, String mediaType, String title) {
        Postcard postcard;

        if ("1".equals(relateType)) {
            // Only a media type of exactly "1" picks the detail activity; any other value,
            // including null or "", picks the edit route.
            String route = "1".equals(mediaType) ? "/INFORMATION/InformationDetailActivity" : "/INFORMATION/CapaPortraitEditV2Activity";
            postcard = ArouterHelper.getInstance()
                    .build(route)
                    .withString("NEWS_ID", link)
                    .withBoolean("NEWS_TYPE", true)
                    .withString("IS_REVIEW", "2");
            postcard.navigation();
            return;
        }

        if ("2".equals(relateType)) {
            // When the user is not logged in, the tap is silently ignored.
            if (!LoginChecker.isLoggedIn()) {
                return;
            }
            postcard = ArouterHelper.getInstance()
                    .build("/USER/BasicInfoQRActivity")
                    .withString("userId", link)
                    .withInt("type", 3);
            postcard.navigation();
            return;
        }

        if ("3".equals(relateType)) {
            // An empty sport type skips navigation. Otherwise the link is parsed as the match id
            // and the sport type as a number.
            if (!TextUtils.isEmpty(sportType)) {
                MatchRouter.openMatchTabNamed(activity, NumberUtils.parseInt(link), NumberUtils.parseInt(sportType), "有料");
            }
            return;
        }

        if ("4".equals(relateType)) {
            MaterialDetailParams params = new MaterialDetailParams();
            params.setId(link);
            postcard = ArouterHelper.getInstance()
                    .build("/INFORMATION/InGalActivity")
                    .withSerializable("params", params);
            postcard.navigation();
            return;
        }

        if ("5".equals(relateType)) {
            // Redirect type "2" opens the link outside this web view. Any other value, including
            // "" from jumpToModule, opens WebActivity with a right-hand text button.
            if ("2".equals(redirectType)) {
                ResourceUtils.openLink(link);
                return;
            }
            WebActivity.startWebActivityWithRightText(
                    activity, link,
                    TextUtils.isEmpty(title) ? "" : title,
                    true, 1, "关闭");
            return;
        }

        if ("8".equals(relateType)) {
            // An empty link cannot name a live room, so nothing is started.
            if (TextUtils.isEmpty(link)) {
                return;
            }
            LiveNavigator.start(activity, new LiveParams(link));
            return;
        }

        // Types 7 and 10 are recognised but lead nowhere, which is the same result as an unknown
        // type.
        if ("7".equals(relateType)) {
            return;
        } else if ("9".equals(relateType)) {
            if (TextUtils.isEmpty(link)) {
                return;
            }
            postcard = ArouterHelper.getInstance()
                    .build("/INFORMATION/RecommendPlayerActivity")
                    .withString("topicId", link)
                    .withBoolean("isToFirst", true);
            postcard.navigation();
            return;
        } else if ("10".equals(relateType)) {
            return;
        }
    }
}
