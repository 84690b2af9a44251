/*
 * Shows a bottom-anchored dialog of actions on one chat user in a live room, with the buttons
 * chosen by the role passed in as userType. The constructor only stores the context, user and
 * role. onCreate inflates the layout, sizes the window and calls initViews, which finds the views,
 * wires the close paths and hands the stored user to bindUserInfo. bindUserInfo fills the header
 * (avatar, nickname, noble and wealth badges) and attaches click handlers that pass the user to
 * the ActionListener and then dismiss. The listener is read at click time, so setOnActionListener
 * works before or after showing; with no listener a click does nothing and the dialog stays open.
 */
package com.fennevo.mobile.main.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fennevo.mobile.baselib.data.live.ChatUserInfo;
import com.app.mobile1.DrawableIds;
import com.app.mobile1.SharedIntStore;
import com.app.mobile1.NumberUtils;
import com.app.mobile1.StyleRes2;
import com.app.mobile1.LayoutIds;
import com.app.mobile1.ViewIds3;
import com.app.mobile1.ImageLoader;
import com.app.mobile1.AppContext2;
import com.app.mobile1.IdRes3;
import com.app.mobile1.TextEllipsis;
import com.app.mobile1.LevelUtil;

public class LiveChatAdminDialog extends Dialog {
    /**
     * Role codes compared against userType in bindUserInfo; any value other than TYPE_ADMIN or
     * TYPE_ROOM_ADMIN falls through to the default branch.
     */
    public static int TYPE_DEFAULT = 0;
    public static int TYPE_ADMIN = 1;
    public static int TYPE_ROOM_ADMIN = 2;

    public ChatUserInfo userInfo;
    public ImageView avatarView, nobleLevelIcon, wealthLevelIcon;
    public TextView nicknameView, infoButton, muteButton, deviceBanButton, ipBanButton;
    public ViewGroup actionContainer;

    public Context context;
    public ActionListener actionListener;
    public int userType;

    public LiveChatAdminDialog(@NonNull Context context, ChatUserInfo userInfo, int userType) {
        super(context, StyleRes2.LiveGiftDialog);
        this.context = context;
        this.userInfo = userInfo;
        this.userType = userType;
    }

    private void onCloseButtonClick(View v) {
        dismiss();
    }

    private void onBackgroundClick(View v) {
        dismiss();
    }

    private void onCancelClick(View v) {
        dismiss();
    }

    /**
     * Parses the text with NumberUtils.toInt and asks LevelUtil for an icon only when the level is
     * positive. For example, "3" gives level 3 and the icon for 3, while a level of 0 or below
     * returns null, which bindUserInfo turns into a hidden icon.
     */
    public final Drawable getNobleLevelDrawable(String levelText) {
        int level = NumberUtils.toInt(levelText);
        if (level > 0) {
            int imageId = LevelUtil.getNobleIconRes(level);
            return AppContext2.getDrawable(imageId);
        }
        return null;
    }

    /**
     * Must run after setContentView, because every findViewById here reads the inflated dialog
     * layout; an exception is caught and printed by onCreate, leaving later views unwired.
     */
    public final void initViews() {
        avatarView = findViewById(IdRes3.iv_avatar);

        View closeButton = findViewById(IdRes3.iv_close);
        closeButton.setOnClickListener((View v) -> onCloseButtonClick(v));
        nicknameView = findViewById(IdRes3.tv_nickname);
        nobleLevelIcon = findViewById(IdRes3.iv_noble_level);
        muteButton = findViewById(IdRes3.tv_mute);
        deviceBanButton = findViewById(IdRes3.tv_ban_device);
        ipBanButton = findViewById(IdRes3.tv_ban_ip);
        wealthLevelIcon = findViewById(IdRes3.iv_wealth_level);
        infoButton = findViewById(IdRes3.tv_info);
        actionContainer = findViewById(IdRes3.layout_actions);

        View mainLayout = findViewById(IdRes3.layout_main);
        ViewGroup.MarginLayoutParams layoutParams3 = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        // The top margin is the SharedIntStore value minus 2 pixels, so the full-size main layout
        // starts that far below the window top; a stored 60 gives a 58 px margin.
        layoutParams3.setMargins(
                0, SharedIntStore.getValue() - 2, 0, 0);
        mainLayout.setLayoutParams(layoutParams3);
        // Tapping the main layout dismisses the dialog, even though onCreate turns off cancel on
        // touch outside the window.
        mainLayout.setOnClickListener((View v) -> onBackgroundClick(v));

        View cancelButton = findViewById(ViewIds3.tv_cancel);
        cancelButton.setOnClickListener((View v) -> onCancelClick(v));
        // Binds the user given to the constructor; if it is null, bindUserInfo returns at once and
        // the views keep their inflated state.
        bindUserInfo(userInfo);
    }

    public final void bindUserInfo(final ChatUserInfo info) {
        if (info == null) {
            return;
        }
        // Any exception here is printed and swallowed, so views after the failing step keep their
        // previous text, visibility and handlers.
        try {
            // Users at noble level "5" get no info button. A null noble level shows it.
            if ("5".equals(info.getNobleLevel())) {
                infoButton.setVisibility(View.GONE);
            } else {
                infoButton.setVisibility(View.VISIBLE);
            }

            // The nickname is shortened through TextEllipsis with a limit of 7 before display.
            nicknameView.setText(TextEllipsis.ellipsize(info.getNickname(), 7));

            ImageLoader.loadPlaceholderImage(context, info.getHeadImgUrl(), avatarView);

            final Drawable nobleDrawable = getNobleLevelDrawable(info.getNobleLevel());
            if (nobleDrawable == null) {
                nobleLevelIcon.setVisibility(View.GONE);
            } else {
                nobleLevelIcon.setVisibility(View.VISIBLE);
                nobleLevelIcon.setImageDrawable(nobleDrawable);
            }

            // The wealth badge is shown only when its URL is neither null nor empty.
            if (TextUtils.isEmpty(info.getWealthLevelUrl())) {
                wealthLevelIcon.setVisibility(View.GONE);
            } else {
                wealthLevelIcon.setVisibility(View.VISIBLE);
                ImageLoader.loadPlaceholderImage(context, info.getWealthLevelUrl(), wealthLevelIcon);
            }

            // Every handler captures the same info object, so the listener receives exactly the
            // user that was bound.
            infoButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (actionListener != null) {
                        actionListener.onUserInfoClick(info);
                        dismiss();
                    }
                }
            });

            // Admin branch: all three buttons get the shared action background and a label picked
            // by the user's mute, device-ban or IP-ban flag, and each click calls the matching
            // listener method.
            if (userType == TYPE_ADMIN) {  // 管理员
                muteButton.setVisibility(View.VISIBLE);
                actionContainer.setVisibility(View.VISIBLE);

                muteButton.setBackgroundResource(DrawableIds.bg_admin_action);
                muteButton.setText(info.isMute() ? "解除禁言" : "禁发言");

                deviceBanButton.setBackgroundResource(DrawableIds.bg_admin_action);
                deviceBanButton.setText(info.isBanDevice() ? "解禁设备" : "禁设备");

                ipBanButton.setBackgroundResource(DrawableIds.bg_admin_action);
                ipBanButton.setText(info.isBanIP() ? "解禁IP" : "禁IP");

                muteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (actionListener != null) {
                            actionListener.onMute(info);
                            dismiss();
                        }
                    }
                });
                deviceBanButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (actionListener != null) {
                            actionListener.onBanDevice(info);
                            dismiss();
                        }
                    }
                });
                ipBanButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (actionListener != null) {
                            actionListener.onBanIp(info);
                            dismiss();
                        }
                    }
                });

                // 房管
            } else if (userType == TYPE_ROOM_ADMIN) {
                // Room-admin branch hides the mute button and reuses the other two:
                // deviceBanButton shows the mute toggle and calls onMute, and ipBanButton toggles
                // room-admin status through onSetRoomAdmin.
                muteButton.setVisibility(View.GONE);

                muteButton.setBackgroundResource(DrawableIds.bg_admin_action);
                actionContainer.setVisibility(View.VISIBLE);

                deviceBanButton.setBackgroundResource(DrawableIds.bg_admin_action);
                deviceBanButton.setText(info.isMute() ? "解除禁言" : "禁发言");

                ipBanButton.setBackgroundResource(DrawableIds.bg_admin_action);
                ipBanButton.setText(info.isRoomAdmin() ? "取消房管" : "设为房管");

                deviceBanButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (actionListener != null) {
                            actionListener.onMute(info);
                            dismiss();
                        }
                    }
                });
                ipBanButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (actionListener != null) {
                            actionListener.onSetRoomAdmin(info);
                            dismiss();
                        }
                    }
                });

            } else {  // 默认用户
                // Default branch keeps only the mute button and hides the container that holds the
                // other two actions.
                muteButton.setVisibility(View.VISIBLE);
                actionContainer.setVisibility(View.GONE);
                muteButton.setText(info.isMute() ? "解除禁言" : "禁发言");

                muteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (actionListener != null) {
                            actionListener.onMute(info);
                            dismiss();
                        }
                    }
                });

            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.dialog_live_chat_admin);

        try {
            // Touches outside do not cancel, but the back key still does.
            setCanceledOnTouchOutside(false);
            setCancelable(true);

            Window window = getWindow();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // Anchors the window to the bottom edge at full screen width.
            layoutParams.gravity = Gravity.BOTTOM;
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(layoutParams);

            initViews();

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void setOnActionListener(ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * Callbacks for the dialog's buttons; each receives the bound user, and the dialog dismisses
     * right after the call returns.
     */
    public interface ActionListener {

        void onMute(ChatUserInfo info);

        void onBanDevice(ChatUserInfo info);

        void onBanIp(ChatUserInfo info);

        void onSetRoomAdmin(ChatUserInfo info);

        void onUserInfoClick(ChatUserInfo info);

    }
}
