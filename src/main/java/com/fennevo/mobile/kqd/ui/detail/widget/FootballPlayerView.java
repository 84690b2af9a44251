/*
 * Compound row that inflates the footballPlayer layout into itself and keeps references to the
 * avatar, info area, name, number and two event rows. Both event rows are emptied right after
 * inflation, so callers start adding event views to empty containers. eventParams and the two icon
 * lists begin empty and nothing in this class fills them.
 */
package com.fennevo.mobile.kqd.ui.detail.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.app.mobile1.IdRes2;
import com.app.mobile1.LayoutRes3;

import java.util.ArrayList;
import java.util.List;

public class FootballPlayerView extends LinearLayout {

    public AppCompatImageView avatarView;
    public View infoView;
    public TextView nameView;
    public LinearLayout leftEvents;
    public LinearLayout rightEvents;
    public TextView numberView;
    /**
     * One wrap-content parameter object intended for the event child views.
     */
    public LinearLayout.LayoutParams eventParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    public List<ImageView> leftIcons = new ArrayList<>();
    public List<ImageView> rightIcons = new ArrayList<>();

    public FootballPlayerView(Context context) {
        this(context, null);
    }

    public FootballPlayerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FootballPlayerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public final void initViews() {
        LayoutInflater.from(getContext()).inflate(LayoutRes3.footballPlayer, this);
        avatarView = findViewById(IdRes2.avatar);
        infoView = findViewById(IdRes2.info);
        nameView = findViewById(IdRes2.name);
        leftEvents = findViewById(IdRes2.leftEvents);
        rightEvents = findViewById(IdRes2.rightEvents);
        numberView = findViewById(IdRes2.number);
        // Clears any children the layout declared inside the two event rows, so only views added
        // later by callers appear there.
        leftEvents.removeAllViews();
        rightEvents.removeAllViews();
    }
}
