/*
 * Extends the match chat input bar for live rooms, collapsing the input row into a bottom bar with
 * an emoji container whenever the keyboard and emoji panel are both closed and the draft is empty.
 * The keyboard and emoji-panel callbacks each schedule a delayed visibility check and show the
 * color list while either surface is open. initViews runs the parent setup and then initInputHint,
 * which makes the input either an editable hinted field for a signed-in user or a non-focusable
 * login prompt that opens the login route when tapped.
 */
package com.fennevo.mobile.baselib.widget.chat;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.mobile1.Router;
import com.app.mobile1.ResIds;
import com.app.mobile1.UserSession;

public class LiveChatLayout extends MatchChatLayout {

    public LiveChatLayout(@NonNull Context context) {
        super(context);
    }

    public LiveChatLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveChatLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The collapsed state applies only when all three conditions hold, so an open surface or any
     * unsent text keeps the input row shown and hides the bottom and emoji containers.
     */
    private void updateInputVisibility() {
        if (!this.isKeyboardOpen() && !this.isEmojiPanelVisible() && TextUtils.isEmpty(this.getInputContent())) {
            this.layoutContainer.setVisibility(View.GONE);
            this.bottomContainer.setVisibility(View.VISIBLE);
            this.emojiContainer.setVisibility(View.VISIBLE);
        } else {
            this.layoutContainer.setVisibility(View.VISIBLE);
            this.bottomContainer.setVisibility(View.GONE);
            this.emojiContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onEmojiPanelVisibilityChanged(boolean visible) {
        super.onEmojiPanelVisibilityChanged(visible);
        // The visibility check runs 200 ms later, so it reads the keyboard, panel and draft state
        // after that delay rather than in the middle of this callback.
        this.refreshInputViewDelayed();
        if (visible) {
            this.showColorList();
        } else {
            // The color list stays up while the keyboard is still open and hides only when both
            // surfaces are closed; onKeyboardStateChanged applies the same rule with the roles
            // swapped.
            if (!this.isKeyboardOpen()) {
                this.hideColorList();
            }

        }
    }

    @Override
    public void onKeyboardStateChanged(boolean visible) {
        super.onKeyboardStateChanged(visible);
        this.refreshInputViewDelayed();
        if (visible) {
            this.showColorList();
        } else {
            if (!this.isEmojiPanelVisible()) {
                this.hideColorList();
            }

        }
    }

    public final void refreshInputViewDelayed() {
        this.postDelayed(this::updateInputVisibility, 200L);
    }

    public void initInputHint() {
        if (UserSession.getUserInfo() != null) {
            this.inputEt.setText("");
            this.inputEt.setHint("说点有爱的评论~");
            this.applySelectedColor();
            this.inputEt.setFocusable(true);
            this.inputEt.setFocusableInTouchMode(true);
            this.inputEt.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        } else {
            this.inputEt.setHint("");
            // In the logged-out prompt the first two characters are colored and underlined and the
            // rest is gray, so the tip string must be at least two characters long or setSpan
            // throws.
            SpannableString sStr = new SpannableString(this.getContext().getString(ResIds.chat_login_tip));
            sStr.setSpan(new ForegroundColorSpan(Color.parseColor("#dead5b")), 0, 2, 33);
            sStr.setSpan(new UnderlineSpan(), 0, 2, 33);
            sStr.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), 2, sStr.length(), 33);
            this.inputEt.setText(sStr);
            this.inputEt.setGravity(Gravity.CENTER);
            // Because the field is not focusable, a tap only fires the click listener below, and
            // it stays that way until initInputHint runs again.
            this.inputEt.setFocusable(false);
            this.inputEt.setFocusableInTouchMode(false);
        }

        this.inputEt.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The session is read at click time, so a tap by a signed-in user does nothing
                // here.
                if (UserSession.getUserInfo() == null) {
                    if (LiveChatLayout.this.getContext() != null) {
                        Router.getInstance().build("/USER/LoginRegisterActivity").navigation((Activity) LiveChatLayout.this.getContext(), 3000);
                    }

                }
            }
        });
    }

    public String getCurrentSeletColor() {
        // Returns an empty string, not null, when no color is selected.
        return this.selectedColor != null ? this.selectedColor.getValue() : "";
    }

    public void setOnGiftBtClickListener(OnClickListener listener) {
        if (this.giftIcon != null) {
            this.giftIcon.setOnClickListener(listener);
        }

        // Wiring the gift listener also forces the collapsed bottom-bar state.
        this.layoutContainer.setVisibility(View.GONE);
        this.bottomContainer.setVisibility(View.VISIBLE);
    }

    public void setOnVipBtnClickListener(OnClickListener listener) {
        // The VIP listener is attached to the emoji container, which is made visible at the same
        // time.
        if (this.emojiContainer != null) {
            this.emojiContainer.setOnClickListener(listener);
            this.emojiContainer.setVisibility(View.VISIBLE);
        }

        this.layoutContainer.setVisibility(View.GONE);
    }

    @Override
    public void initViews() {
        // The parent setup runs first so that the input view exists before initInputHint uses it.
        super.initViews();
        this.initInputHint();
        if (this.reportIcon != null) {
            this.reportIcon.setVisibility(View.GONE);
        }

    }
}
