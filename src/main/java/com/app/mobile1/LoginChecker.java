package com.app.mobile1;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.fragment.app.Fragment;

import com.fennevo.mobile.common.sharesdk.ShareHelper;
import com.fennevo.mobile.common.ui.activity.ImageViewPagerActivity;
import com.fennevo.mobile.kqd1.data.MaterialDetailParams;
import com.fennevo.mobile.kqd1.ui.community.view.LiveShootingEmptyActivity;
import com.fennevo.mobile.kqd1.ui.detail.EditVideoActivity;
import com.fennevo.mobile.kqd1.ui.home.view.ADActivity;
import com.fennevo.mobile.kqd1.ui.home.view.TestActivity;
import com.fennevo.mobile.kqd1.ui.home.view.UMyMesActivity;
import com.fennevo.mobile.kqd2.view.ui.activity.AvLiveMoreSettingActivity;
import com.fennevo.mobile.kqd2.view.ui.activity.InGalActivity;
import com.fennevo.mobile.main.ui.activity.NewUserActivityActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The login check that the content pages run before an action, and the pages those actions open:
 * user home, news and comment details, image preview, video, share, labels, materials and
 * rankings. The profile tabs and QR code that this build offers are all on.
 */
public class LoginChecker {

    public static boolean isLoggedIn() {
        return UserSession.isLogin();
    }

    /**
     * Only checks that user info exists.
     */
    public static boolean checkUserInfo() {
        return UserSession.getUserInfo() != null;
    }

    public static void toLogin(Activity activity) {
        LoginNavigator.navigateToLogin(activity);
    }

    /**
     * The publish entry of the news tabs: type 0 writes a post, type 1 opens the short videos. A
     * visitor is sent to log in instead.
     */
    public static void open(Context context, int type) {
        if (!isLoggedIn()) {
            if (context instanceof Activity) {
                toLogin((Activity) context);
            }
            return;
        }
        if (type == 0) {
            LiveShootingEmptyActivity.start(context);
        } else {
            ArouterHelper.getInstance().build("/LIVE/ShortVideoFeedActivity").withLong("circleId", -1L).navigation(context);
        }
    }

    /** Opens the QR code scanner. */
    public static void openScanPage(Activity activity) {
        activity.startActivity(new Intent(activity, NewUserActivityActivity.class));
    }

    public static boolean isCurrentUser(String userId) {
        return isLoggedIn() && String.valueOf(UserSession.getUserId()).equals(userId);
    }

    public static boolean isInfoTabEnabled() {
        return true;
    }

    public static boolean isCommunityTabEnabled() {
        return true;
    }

    public static boolean isVideoTabEnabled() {
        return true;
    }

    public static boolean isMaterialTabEnabled() {
        return true;
    }

    public static boolean isInfluenceTabEnabled() {
        return true;
    }

    public static boolean isQrEnabled() {
        return true;
    }

    public static boolean isAvailable() {
        return true;
    }

    public static void openUserHome(Context context, String userId) {
        ArouterHelper.getInstance().build("/USER/BasicInfoQRActivity").withString("userId", userId).navigation(context);
    }

    public static void openUserHome(Context context, String userId, int type) {
        ArouterHelper.getInstance().build("/USER/BasicInfoQRActivity").withString("userId", userId).withInt("type", type).navigation(context);
    }

    /**
     * A video post (mediaType 1) opens the information page, any other the article page.
     */
    public static void openNewsDetail(Context context, Object newsId, boolean isVideo) {
        ArouterHelper.getInstance()
                .build(isVideo ? "/INFORMATION/InformationDetailActivity" : "/INFORMATION/CapaPortraitEditV2Activity")
                .withString("NEWS_ID", String.valueOf(newsId))
                .navigation(context);
    }

    /**
     * Opens the information page for a result, carrying the list player's position so that the
     * video goes on from there.
     */
    public static void startNewsDetail(Fragment fragment, String newsId, boolean isVideo, long videoPosition, int requestCode) {
        Intent intent = new Intent(fragment.requireContext(), isVideo
                ? com.fennevo.mobile.kqd1.ui.detail.DianDianImageActivity.class
                : com.fennevo.mobile.kqd1.ui.detail.CapaPortraitEditV2Activity.class);
        intent.putExtra("NEWS_ID", newsId);
        intent.putExtra("VIDEO_CUR_POS", videoPosition);
        fragment.startActivityForResult(intent, requestCode);
    }

    public static void openCommentDetail(Activity activity, String newsId, Serializable comment) {
        Intent intent = new Intent(activity, EditVideoActivity.class);
        intent.putExtra("NEWS_ID", newsId);
        intent.putExtra("COMMENT", comment);
        activity.startActivity(intent);
    }

    public static void previewImages(Context context, List<String> imageUrls, int position) {
        Intent intent = new Intent(context, ImageViewPagerActivity.class);
        intent.putStringArrayListExtra("IMAGE_URLS", new ArrayList<>(imageUrls));
        intent.putExtra("POSITION", position);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * The preview page shows the images only; the title, text and share details of the post are
     * not read by it.
     */
    public static void previewImages(Context context, List<String> imageUrls, int position, String title,
            String content, String imageUrl, String shareUrl, Object id, String type) {
        previewImages(context, imageUrls, position);
    }

    public static void playVideo(Context context, String videoUrl, String coverUrl) {
        Intent intent = new Intent(context, TestActivity.class);
        intent.putExtra("url", videoUrl);
        intent.putExtra("imgUrl", coverUrl);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void share(View view, Activity activity, ShareParams shareParams) {
        ShareHelper.share(activity, shareParams);
    }

    public static void bindShareButton(View view, Context context, ShareParams shareParams) {
        view.setOnClickListener(v -> share(v, (Activity) context, shareParams));
    }

    /**
     * The like icon follows the view's selected state.
     */
    public static void refreshLikeIcon(Context context, ImageView view) {
        view.setImageResource(view.isSelected() ? DrawableRes3.ic_liked : DrawableRes3.ic_like);
    }

    /**
     * Opens the label groups with the labels already chosen; the choice comes back under request
     * code 1001.
     */
    public static void navigate(Activity activity, ArrayList<String> ids) {
        Intent intent = new Intent(activity, UMyMesActivity.class);
        intent.putStringArrayListExtra("ids", ids);
        activity.startActivityForResult(intent, 1001);
    }

    /**
     * Opens one label group (label type 1 players, 2 teams, 3 cups, 4 leagues) with its chosen
     * ids; the choice comes back under request code 1002 with the group's position.
     */
    public static void navigate(Activity activity, ArrayList<String> ids, int labelType, int position) {
        Intent intent = new Intent(activity, ADActivity.class);
        intent.putStringArrayListExtra("ids", ids);
        intent.putExtra("labelType", labelType);
        intent.putExtra("intent_param_position", position);
        activity.startActivityForResult(intent, 1002);
    }

    public static void openMaterial(Activity activity, String materialId) {
        Intent intent = new Intent(activity, InGalActivity.class);
        intent.putExtra("params", new MaterialDetailParams(materialId));
        activity.startActivity(intent);
    }

    /**
     * Opens the rankings on tab tabIndex.
     */
    public static void openRankList(Activity activity, int tabIndex) {
        Intent intent = new Intent(activity, AvLiveMoreSettingActivity.class);
        intent.putExtra("tabIndex", tabIndex);
        activity.startActivity(intent);
    }

    /**
     * A short bounce of the like icon.
     */
    public static void playLikeAnimation(Context context, View view) {
        if (view == null) {
            return;
        }
        view.animate().scaleX(1.3F).scaleY(1.3F).setDuration(150)
                .withEndAction(() -> view.animate().scaleX(1F).scaleY(1F).setDuration(150).start()).start();
    }

    /**
     * Every view below root, depth first; null for a root that is no ViewGroup.
     */
    public static List<View> getChildViews(View root) {
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        List<View> views = new ArrayList<>();
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            views.add(child);
            List<View> below = getChildViews(child);
            if (below != null) {
                views.addAll(below);
            }
        }
        return views;
    }

    /**
     * Gives the edit text the cursor drawable.
     */
    public static void applyEditStyle(EditText editText, @DrawableRes int cursorDrawable) {
        editText.setTextCursorDrawable(cursorDrawable);
    }
}
