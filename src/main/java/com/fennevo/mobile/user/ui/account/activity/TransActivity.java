/*
 * Lets the user choose a profile avatar from a list of images fetched from the server and save it.
 * bindEvents shows the session's current image and loads the list, flagging the entry that equals
 * that image as selected. Item clicks move the selection flag, refresh the adapter and show the
 * chosen image in the large avatar view. showAvatar keeps selectedImage in step with what is
 * displayed, so tapping the avatar previews that image and tapping save uploads it. After a
 * successful upload the session's user info is updated, two LiveEventBus events carry the new
 * image, and the screen closes.
 */
package com.fennevo.mobile.user.ui.account.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.baselib.data.UserInfo;
import com.fennevo.mobile.common.base.SystemBarActivity;
import com.fennevo.mobile.common.widget.CommonTitleBar;
import com.fennevo.mobile.common.widget.STCircleImageView;
import com.fennevo.mobile.user.data.UpdateUserInfo;
import com.fennevo.mobile.user.data.UserIconData;
import com.app.mobile1.ApiCallback;
import com.app.mobile1.BaseQuickAdapter2;
import com.app.mobile1.ColorRes5;
import com.app.mobile1.ColorUtils4;
import com.app.mobile1.DimenIds3;
import com.app.mobile1.DrawableIds2;
import com.app.mobile1.ImageLoader;
import com.app.mobile1.LayoutRes3;
import com.app.mobile1.ResourceUtils;
import com.app.mobile1.Router;
import com.app.mobile1.AppConfig;
import com.app.mobile1.StringRes2;
import com.app.mobile1.SystemBarHelper;
import com.app.mobile1.AttentionRepository;
import com.app.mobile1.UserIconAdapter;
import com.app.mobile1.UserSession;
import com.app.mobile1.ViewIds6;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TransActivity extends SystemBarActivity {


    public STCircleImageView avatarView;
    public CommonTitleBar titleBar;
    /**
     * Image now shown in the avatar view; only showAvatar writes it, and both the full-screen
     * preview and the save button read it.
     */
    public String selectedImage;
    /**
     * Session image captured in bindEvents, used to pre-select the matching list entry.
     */
    public String currentImage;
    public AttentionRepository iconLoader = new AttentionRepository();
    public UserIconAdapter iconAdapter = new UserIconAdapter(new ArrayList<>());
    /**
     * Index into icons of the flagged entry, or -1 when no entry is flagged.
     */
    public int selectedIndex = -1;
    public TextView saveButton;
    /**
     * Entries handed to the adapter; onItemClick reads them by the adapter position.
     */
    public List<UserIconData> icons = new ArrayList();
    public AttentionRepository uploadApi = new AttentionRepository();

    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, TransActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public CommonTitleBar getTitleBar() {
        return titleBar;
    }

    @Override
    public void initData() {
        avatarView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The preview opens a one-image list at index 0, and only once an image is set.
                if (TransActivity.this.context != null && !TextUtils.isEmpty(TransActivity.this.selectedImage)) {
                    List<String> images = new ArrayList<>();
                    images.add(TransActivity.this.selectedImage);
                    openPreview(TransActivity.this.context, images, 0);
                }
            }
        });
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Title-bar action 2 closes the screen; other actions are ignored.
                if (action == 2) {
                    TransActivity.this.finish();
                }
            }
        });
        iconAdapter.setOnItemClickListener(new BaseQuickAdapter2.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter2 adapter, View view, int position) {
                if (!saveButton.isEnabled()) {
                    saveButton.setEnabled(true);
                }
                // The old flag is cleared only while its index is still inside the adapter data,
                // e.g. selectedIndex 5 with 3 items is skipped instead of throwing.
                if (selectedIndex != -1 && adapter.getData().size() > selectedIndex) {
                    icons.get(selectedIndex).setClick(false);
                }
                selectedIndex = position;
                icons.get(selectedIndex).setClick(true);
                // A full refresh redraws both the row losing its flag and the row gaining it.
                adapter.notifyDataSetChanged();
                showAvatar(icons.get(selectedIndex).getStrImage());
            }
        });

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Save does nothing when no image is shown, e.g. the session had no image and no
                // entry was clicked.
                if (!TextUtils.isEmpty(selectedImage)) {
                    uploadAvatar(selectedImage);
                }
            }
        });
    }

    @Override
    public void applyStatusBar() {
        SystemBarHelper.with(this).statusBarColor(ColorRes5.transparent).navigationBarColor(getStatusBarColor()).statusBarDarkFont(true).init();
    }

    @Override
    public void onViewClick(View view) {
    }

    @Override
    public int getLayoutId() {
        return LayoutRes3.activity_trans;
    }

    @Override
    public void bindEvents() {
        UserInfo userInfo = UserSession.getUserInfo();
        if (userInfo != null) {
            currentImage = userInfo.getImg();
            showAvatar(currentImage);
        }
        iconLoader.fetchBankList(new ApiCallback<List<String>>(this) {
            @Override
            public void onSuccess(List<String> datas) {
                // Clearing first keeps a repeated load from appending duplicate entries.
                icons.clear();
                for (int index = 0; index < datas.size(); index++) {
                    String image = datas.get(index);
                    UserIconData iconData = new UserIconData();
                    // With currentImage "a" and data [b, a], entry 1 is flagged and selectedIndex
                    // becomes 1; if "a" appeared twice, both would be flagged and selectedIndex
                    // would hold the later index.
                    if (!TextUtils.isEmpty(currentImage) && currentImage.equals(image)) {
                        iconData.setClick(true);
                        selectedIndex = index;
                    } else {
                        iconData.setClick(false);
                    }
                    iconData.setStrImage(image);
                    icons.add(iconData);
                }

                iconAdapter.setNewData(icons);
            }

            @Override
            public void onFailed(int code, String reason) {
                // An empty server reason falls back to the generic request-failed string.
                if (TextUtils.isEmpty(reason)) {
                    reason = ResourceUtils.getString(StringRes2.request_failed);
                }
                // No toast once the activity is finishing.
                if (!isFinishing()) {
                    showLongToast(reason);
                }
            }

        });
    }

    public final void showAvatar(String avatar) {
        selectedImage = avatar;
        // The same dp_98 dimension is used for width and height, giving a square load.
        int avatarSize = (int) ResourceUtils.getDimension(DimenIds3.dp_98);
        ImageLoader.loadResizedPlaceholderImage(context, avatar, avatarView, avatarSize, avatarSize);
    }

    public final void openPreview(Context context, List<String> imageUrls, int index) {
        // The cast expects the caller to pass an ArrayList; the image list, start index and a flag
        // to hide sharing are passed under the keys the preview screen reads.
        Router.getInstance().build("/INFORMATION/UAttActivity").withStringArrayList("IMG_ARRAY", (ArrayList)imageUrls).withInt("IMG_INDEX", index).withBoolean("HIDDEN_SHARE", true).navigation(context);
    }

    public final void uploadAvatar(String avatar) {
        HashMap<String, String> params = new HashMap<>();
        params.put("headImg", avatar);
        uploadApi.submitUserIdMap(params, new ApiCallback<String>(this) {
            @Override
            public void onSuccess(String strData) {
                // If the activity is already finishing, the session and listeners are left
                // unchanged even though the server call succeeded.
                if (!isFinishing()) {
                    dismissLoading();
                    UserInfo userInfo = UserSession.getUserInfo();
                    if (userInfo != null) {
                        userInfo.setImg(avatar);
                        UserSession.setUserInfo(userInfo);
                    }
                    showLongToast(getString(StringRes2.modify_success));
                    // Both events are posted before finish so that other screens receive the new
                    // image.
                    LiveEventBus.get("KEY_UpdateUserInfo").post(new UpdateUserInfo(4, "", "", "", avatar, ""));
                    LiveEventBus.get("KEY_UserUpdateAvatar").post(avatar);
                    finish();
                }
            }

            @Override
            public void onFailed(int code, String reason) {
                if (TextUtils.isEmpty(reason)) {
                    reason = ResourceUtils.getString(StringRes2.request_failed);
                }
                if (!isFinishing()) {
                    dismissLoading();
                    showLongToast(reason);
                }
            }

        });
    }

    @Override
    public void initViews() {
        // Assigns every view the other callbacks use, so it has to run before initData and
        // bindEvents.
        titleBar = (CommonTitleBar) findViewById(ViewIds6.title_bar);
        // The back icon is swapped only when a skin file is in use.
        if (!TextUtils.isEmpty(AppConfig.getInstance().getCurrentSkinFileName())) {
            titleBar.setLeftImageResource(ColorUtils4.getResId(this, DrawableIds2.ic_title_back));
        }
        avatarView = (STCircleImageView) findViewById(ViewIds6.iv_avatar);
        RecyclerView rcvList = findViewById(ViewIds6.rv_avatar_list);
        rcvList.setAdapter(iconAdapter);
        saveButton = findViewById(ViewIds6.tv_save);
    }
}
