/*
 * Builds an author header row: avatar, name, time, and either a follow button or, when the author
 * is the signed-in user, a status icon. setUserInfo binds one bean and makes the avatar and name
 * open that user's home page. Follow taps go to the listener registered with
 * setOnFollowClickListener. updateFollowState shows follow feedback and sets the button's selected
 * state from a bean; the view never changes follow state on its own. The layout is inflated once
 * in the constructor, so the binding methods can be called repeatedly.
 */
package com.fennevo.mobile.kqd1.ui.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fennevo.mobile.common.widget.FollowLayout1;
import com.fennevo.mobile.kqd1.ui.home.bean.InfoDetailUserFollowBean;
import com.app.mobile1.DebouncedClickListener;
import com.app.mobile1.DrawableIds;
import com.app.mobile1.ImageLoader;
import com.app.mobile1.LayoutRes4;
import com.app.mobile1.LoadingDialog2;
import com.app.mobile1.LoginChecker;
import com.app.mobile1.StringUtils2;
import com.app.mobile1.ViewTracker;
import com.app.mobile1.UserSession;
import com.app.mobile1.ViewIds5;

public class InfoDetailUserFollowView extends RelativeLayout {
    public Context context;
    public ImageView avatarView;
    public TextView nameView;
    public TextView timeView;
    public FollowLayout1 followView;
    public ImageView statusView;

    public InfoDetailUserFollowView(Context context) {
        this(context, null);
    }

    public InfoDetailUserFollowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public final void initViews() {
        // Clearing the children first means initViews can run again without stacking a second copy
        // of the layout.
        removeAllViews();
        View contentView = LayoutInflater.from(getContext()).inflate(LayoutRes4.h9, this, false);
        addView(contentView);
        avatarView = (ImageView) contentView.findViewById(ViewIds5.cok);
        nameView = (TextView) contentView.findViewById(ViewIds5.co3);
        timeView = (TextView) contentView.findViewById(ViewIds5.co5);
        followView = (FollowLayout1) contentView.findViewById(ViewIds5.cop);
        statusView = (ImageView) contentView.findViewById(ViewIds5.coj);
        // The follow click only passes the tap on. Without a listener it is ignored, and the
        // haptic call is skipped too.
        followView.setOnClickListener(view -> onFollowClicked(view));
    }

    private void onFollowClicked(View view) {
        if (followClickListener != null) {
            ViewTracker.INSTANCE.vibrateIfAllowed();
            followClickListener.onFollowClick(view);
        }
    }

    public FollowClickListener followClickListener;

    public void updateFollowState(View v, @NonNull InfoDetailUserFollowBean bean) {
        // A new LoadingDialog2 is created on every call. A followed bean shows "+1" anchored to
        // the follow button; an unfollowed bean uses the unfollowed display.
        LoadingDialog2 loadingDialog = new LoadingDialog2(context);
        if (bean.isHasFollow()) {
            loadingDialog.setText("+1");
            loadingDialog.show(followView);
        } else {
            loadingDialog.showUnfollowed();
        }
        followView.setSelected(bean.isHasFollow());
    }

    public void setOnFollowClickListener(FollowClickListener listener) {
        this.followClickListener = listener;
    }

    public interface FollowClickListener {
        void onFollowClick(View v);
    }

    public void setUserInfo(@NonNull InfoDetailUserFollowBean bean) {
        // The session user id is turned into a string and compared with the bean's user id string,
        // so an id of 42 matches "42" but not "042". A match means the content belongs to the
        // signed-in user.
        if (String.valueOf(UserSession.getUserId()).equals(bean.getUserId())) {
            // INVISIBLE, unlike GONE, keeps the follow button's space in the layout.
            followView.setVisibility(View.INVISIBLE);
            final String status = bean.getStatus();
            // Only the status values "0", "1" and "2" choose an icon. Any other value leaves the
            // status view's image and visibility as an earlier binding left them.
            if ("0".equals(status)) {
                statusView.setImageResource(DrawableIds.ckg);
                statusView.setVisibility(View.VISIBLE);
            } else if ("1".equals(status)) {
                statusView.setImageResource(DrawableIds.ckt);
                statusView.setVisibility(View.VISIBLE);
            } else if ("2".equals(status)) {
                statusView.setImageResource(DrawableIds.ckx);
                statusView.setVisibility(View.VISIBLE);
            }
        } else {
            followView.setVisibility(View.VISIBLE);
            statusView.setVisibility(View.GONE);
        }

        nameView.setText(StringUtils2.format(bean.getUserName()));
        timeView.setText(StringUtils2.format(bean.getTime()));
        ImageLoader.loadPlaceholderImage(context, bean.getUserHeadImg(), avatarView);
        // Both click listeners are replaced on every binding, so they always open the home page of
        // the user in the latest bean. Taps are debounced.
        avatarView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                LoginChecker.openUserHome(InfoDetailUserFollowView.this.context, bean.getUserId());
            }
        });
        nameView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                LoginChecker.openUserHome(InfoDetailUserFollowView.this.context, bean.getUserId());
            }
        });
        followView.setSelected(bean.isHasFollow());
    }
}
