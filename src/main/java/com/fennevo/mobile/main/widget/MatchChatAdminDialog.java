/*
 * Dialog that shows a chat user's nickname and avatar. When dialogType equals ADMIN_ROLE, it also
 * shows two buttons that request a device or IP ban change through an OnActionListener. The user
 * and type are fixed in the constructor. onCreate sets the layout and window, then initViews finds
 * the views and calls bindUser. Exceptions in onCreate and bindUser are caught and printed, so a
 * failure leaves the dialog showing whatever was bound before it.
 */
package com.fennevo.mobile.main.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fennevo.mobile.baselib.data.live.ChatUserInfo;
import com.app.mobile1.DrawableIds;
import com.app.mobile1.IdRes3;
import com.app.mobile1.ImageLoader;
import com.app.mobile1.LayoutIds;
import com.app.mobile1.StyleIds;
import com.app.mobile1.TextEllipsis;

public class MatchChatAdminDialog extends Dialog {
    private Context context;

    private TextView nicknameText;
    private ImageView avatarView;

    private ChatUserInfo userInfo;

    private TextView banDeviceText;
    private TextView banIpText;

    private int dialogType;
    /**
     * Compared with dialogType in bindUser; any other type shows the name and avatar only, with
     * the ban buttons left unwired.
     */
    public static int ADMIN_ROLE = 1;

    public MatchChatAdminDialog(@NonNull Context context, ChatUserInfo userInfo, int dialogType) {
        super(context, StyleIds.common_dialog);
        this.context = context;
        this.userInfo = userInfo;
        this.dialogType = dialogType;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.zi);
        try {
            // Outside taps do not close the dialog, while setCancelable(true) keeps the back key
            // able to.
            setCanceledOnTouchOutside(false);
            setCancelable(true);

            Window win = getWindow();
            WindowManager.LayoutParams params = win.getAttributes();
            params.gravity = Gravity.CENTER;
            // Full width with center gravity.
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            win.setAttributes(params);

            initViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化View
     */
    private void initViews() {
        avatarView = findViewById(IdRes3.j3l);

        findViewById(IdRes3.cd).setOnClickListener(this::dismissOnClick);

        nicknameText = findViewById(IdRes3.ou);

        banDeviceText = findViewById(IdRes3.j3y);
        banIpText = findViewById(IdRes3.j32);

        // Binds the user given to the constructor; a null user leaves the layout's default texts
        // and avatar.
        bindUser(userInfo);
    }

    /**
     * 绑定用户
     *
     * @param user {@link ChatUserInfo}
     */
    private void bindUser(ChatUserInfo user) {
        if (user == null) return;

        try {
            // The nickname passes through TextEllipsis.ellipsize with a limit of 7 before display.
            nicknameText.setText(TextEllipsis.ellipsize(user.getNickname(), 7));

            ImageLoader.loadPlaceholderImage(context, user.getHeadImgUrl(), avatarView);

            if (dialogType == ADMIN_ROLE) {
                banDeviceText.setBackgroundResource(DrawableIds.lz);
                // Labels reflect the current state: a user already banned by device sees 解禁设备,
                // otherwise 禁设备, and the same pattern holds for IP below.
                banDeviceText.setText(user.isBanDevice() ? "解禁设备" : "禁设备");

                banIpText.setBackgroundResource(DrawableIds.lz);
                banIpText.setText(user.isBanIP() ? "解禁IP" : "禁IP");

                banDeviceText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Without a listener the tap does nothing and the dialog stays open; with
                        // one, the request is sent before dismissing.
                        if (actionListener != null) {
                            actionListener.onDeviceBanRequested(user);
                            dismiss();
                        }
                    }
                });

                banIpText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (actionListener != null) {
                            actionListener.onIpBanRequested(user);
                            dismiss();
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Read only when a ban button is tapped, so it can be set at any time before that.
     */
    private OnActionListener actionListener;

    public void setOnActionListener(OnActionListener actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * 关闭对话框
     *
     * @param view 视图
     */
    private void dismissOnClick(View view) {
        dismiss();
    }

    /**
     * Both callbacks receive the ChatUserInfo passed to the constructor.
     */
    public interface OnActionListener {
        void onDeviceBanRequested(ChatUserInfo user);

        void onIpBanRequested(ChatUserInfo user);
    }
}
