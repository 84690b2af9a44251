package com.app.mobile1;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * The live room's prompt to follow its anchor: the anchor's avatar, name and level, and a follow
 * button whose clicks go to the attention listeners. Once the user follows, it is not shown again.
 */
public class AttentionManager {

    public interface DialogShowListener {
        void onShowChanged(boolean show);
    }

    public final Context context;
    public final FragmentManager fragmentManager;
    public final LifecycleOwner owner;
    public final List<View.OnClickListener> attentionListeners = new ArrayList<>();
    public DialogShowListener dialogShowListener;
    public Dialog dialog;
    public ImageView avatarView;
    public ImageView levelView;
    public TextView nameView;
    public String anchorName;
    public String anchorHeadUrl;
    public String anchorLevelUrl;
    public int from;
    public boolean followed;

    public AttentionManager(Context context, FragmentManager fragmentManager, LifecycleOwner owner) {
        this.context = context;
        this.fragmentManager = fragmentManager;
        this.owner = owner;
    }

    public void setDialogShowListener(DialogShowListener listener) {
        this.dialogShowListener = listener;
    }

    public void addAttentionListener(View.OnClickListener listener) {
        attentionListeners.add(listener);
    }

    public void setAnchorInfo(String name, String headUrl, String levelUrl) {
        this.anchorName = name;
        this.anchorHeadUrl = headUrl;
        this.anchorLevelUrl = levelUrl;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public void show() {
        if (followed) return;
        if (dialog == null) dialog = createDialog();
        nameView.setText(anchorName);
        Glide.with(context).load(anchorHeadUrl).into(avatarView);
        Glide.with(context).load(anchorLevelUrl).into(levelView);
        dialog.show();
        if (dialogShowListener != null) dialogShowListener.onShowChanged(true);
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            if (dialogShowListener != null) dialogShowListener.onShowChanged(false);
        }
    }

    public void onFollowed() {
        followed = true;
        dismiss();
    }

    public void release() {
        dismiss();
        attentionListeners.clear();
        dialogShowListener = null;
        dialog = null;
    }

    public Dialog createDialog() {
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);
        avatarView = new ImageView(context);
        nameView = new TextView(context);
        levelView = new ImageView(context);
        TextView followButton = new TextView(context);
        followButton.setText("关注");
        followButton.setGravity(Gravity.CENTER);
        followButton.setOnClickListener(v -> {
            for (View.OnClickListener listener : new ArrayList<>(attentionListeners)) {
                listener.onClick(v);
            }
        });
        int size = (int) (56 * context.getResources().getDisplayMetrics().density);
        content.addView(avatarView, new LinearLayout.LayoutParams(size, size));
        content.addView(nameView);
        content.addView(levelView, new LinearLayout.LayoutParams(size / 2, size / 4));
        content.addView(followButton, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, size));
        Dialog created = new Dialog(context);
        created.setContentView(content);
        created.setOnCancelListener(d -> {
            if (dialogShowListener != null) dialogShowListener.onShowChanged(false);
        });
        return created;
    }
}
