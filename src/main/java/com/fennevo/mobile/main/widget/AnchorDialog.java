/*
 * Shows a centered, full-width card for an anchor with avatar, nickname, level, fan count, and
 * follow and home buttons, and forwards the button clicks to an ActionListener. Views are looked
 * up only in onCreate, so bindContribution works only after the dialog has been created, for
 * example after show(); calling it earlier hits null view fields. The isSelf flag chosen at
 * construction only switches the home button label. Tapping outside closes the dialog.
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

import com.fennevo.mobile.baselib.data.live.data.AnchorContribution;
import com.app.mobile1.ColorRes4;
import com.app.mobile1.ColorUtils4;
import com.app.mobile1.IdRes3;
import com.app.mobile1.ImageLoader;
import com.app.mobile1.LayoutIds;
import com.app.mobile1.StyleRes2;
import com.app.mobile1.ViewTracker;

public class AnchorDialog extends Dialog {

    /**
     * Fixed at construction; initViews reads it once to pick the home button label.
     */
    public boolean isSelf;

    public Context context;

    public TextView levelText;
    public TextView fansText;
    public ImageView badgeView;
    public ImageView avatarView;
    public TextView nicknameView;
    public TextView followButton;
    public TextView homeButton;
    public View divider;
    public ActionListener listener;

    public AnchorDialog(@NonNull Context context, boolean isSelf) {
        super(context, StyleRes2.common_dialog);
        this.context = context;
        this.isSelf = isSelf;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.mz);
        // Any exception during window setup or view lookup is printed and swallowed, and the
        // dialog still shows.
        try {
            setCanceledOnTouchOutside(true);
            Window dialogWindow = getWindow();
            // A null window also skips initViews, so every view field stays null in that case.
            if (dialogWindow != null) {
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                lp.gravity = Gravity.CENTER;
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                dialogWindow.setAttributes(lp);
                initViews();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void initViews() {
        levelText = findViewById(IdRes3.j3z);
        fansText = findViewById(IdRes3.j30);
        badgeView = findViewById(IdRes3.j3s);
        avatarView = findViewById(IdRes3.j37);
        nicknameView = findViewById(IdRes3.j38);
        followButton = findViewById(IdRes3.jc);
        homeButton = findViewById(IdRes3.jn);
        divider = findViewById(IdRes3.jy);

        homeButton.setOnClickListener(this::onHomeClick);
        followButton.setOnClickListener(this::onFollowClick);

        if(isSelf) {
            homeButton.setText("我的主页");
        } else {
            homeButton.setText("ta的主页");
        }
    }

    private void onHomeClick(View view) {
        if(listener != null) {
            listener.onHomeClick();
        }
    }

    /**
     * The vibration happens only when a listener is set, so a click with no listener gives no
     * feedback.
     */
    private void onFollowClick(View view) {
        if(listener != null) {
            ViewTracker.INSTANCE.vibrateIfAllowed();
            listener.onFollowClick();
        }
    }

    public void bindContribution(@NonNull AnchorContribution contribution) {
        ImageLoader.loadPlaceholderImage(context, contribution.getHeadImgUrl(), avatarView);
        nicknameView.setText(contribution.getNickname());
        // The level is prefixed with LV, for example 12 becomes LV12.
        levelText.setText("LV" + contribution.getLevel());
        // A focus status of 0 gives the follow label with one color; any other value gives the
        // followed label with the other color.
        followButton.setText(contribution.getFocusStatus() == 0 ? "+关注" : "已关注");
        followButton.setTextColor(ColorUtils4.getColor(context, contribution.getFocusStatus() == 0 ? ColorRes4.db : ColorRes4.v4));
        fansText.setText("粉丝：" + contribution.getFansCount());
    }

    public void setListener(ActionListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks for the two buttons; the dialog does not dismiss itself on either click, so the
     * listener decides whether to close it.
     */
    public interface ActionListener {
        void onHomeClick();
        void onFollowClick();
    }
}
