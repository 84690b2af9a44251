/*
 * Result screen for a material match that shows a result tip and offers cancel, confirm and edit.
 * It shares MaterialDetailViewModel's ready flag with a 3-second timer started in initViews. If no
 * button has set ready by then, the timer posts a FinishMatchEvent and closes the screen.
 * initViews reads mViewModel, so onPostInit must have fetched it first.
 */
package com.fennevo.mobile.kqd2.view.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.fennevo.mobile.common.base.SystemBarActivity;
import com.fennevo.mobile.kqd1.data.MaterialDetailParams;
import com.fennevo.mobile.kqd2.model.entity.FinishMatchEvent;
import com.fennevo.mobile.kqd2.model.entity.MaterialMatchSelectParams;
import com.app.mobile1.ActivityEventUtils;
import com.app.mobile1.DebouncedClickListener;
import com.app.mobile1.LayoutRes4;
import com.app.mobile1.MaterialDetailViewModel;
import com.app.mobile1.StringRes6;
import com.app.mobile1.ViewHelper;
import com.app.mobile1.ViewIds5;

import java.util.Timer;
import java.util.TimerTask;

public class CapaCaptureActivity extends SystemBarActivity {

    public MaterialDetailViewModel mViewModel;
    public String mId;
    /**
     * Set from the "from" extra; when true, confirm also opens DebugActivity with publish set in
     * the match params.
     */
    public boolean mFromSource = false;

    // --- Public Entry Points ---
    public static void launch(Context context, String id, boolean edit) {
        Intent intent = new Intent(context, CapaCaptureActivity.class);
        intent.putExtra("MTL_ID", id);
        intent.putExtra("from", edit);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        initListeners();
    }

    public final void initListeners() {
        bindCancelListener();
        bindClickListeners();
    }

    public final void bindCancelListener() {
        View cancelView = getViewById(ViewIds5.tv_cancel);
        cancelView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // Cancel posts a finish-match event with the flag true and then closes the screen,
                // without setting ready.
                FinishMatchEvent event = new FinishMatchEvent();
                event.setFinishMatch(true);
                ActivityEventUtils.post(event);
                finish();
            }
        });
    }

    public final void bindClickListeners() {
        View okView = getViewById(ViewIds5.tv_confirm);
        okView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                if (mFromSource) {
                    MaterialMatchSelectParams params = new MaterialMatchSelectParams();
                    params.setPublish(true);
                    DebugActivity.start(CapaCaptureActivity.this, params);
                }
                // Setting ready keeps the pending timer from posting a second finish event.
                mViewModel.setReady(true);
                finish();
            }
        });
        View editView = getViewById(ViewIds5.tv_edit);
        editView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // Edit marks ready, opens InGalActivity for this material id and posts a
                // finish-match event, but does not finish this screen itself.
                mViewModel.setReady(true);
                InGalActivity.launch(CapaCaptureActivity.this, new MaterialDetailParams(mId));
                FinishMatchEvent event = new FinishMatchEvent();
                event.setFinishMatch(true);
                ActivityEventUtils.post(event);
            }
        });
    }

    /**
     * The TimerTask runs on the Timer's own thread after 3000 ms. It finishes the screen only if
     * no button set ready, and errors while scheduling are only printed.
     */
    public final void scheduleAutoFinish() {
        try {
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    if (!mViewModel.isReady()) {
                        FinishMatchEvent event = new FinishMatchEvent();
                        event.setFinishMatch(true);
                        ActivityEventUtils.post(event);
                        finish();
                    }
                }
            }, 3000L);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getLayoutId() {
        return LayoutRes4.activity_capa_capture;
    }

    @Override
    public void bindEvents() {
    }

    @Override
    public void onPostInit() {
        mViewModel = getViewModel(MaterialDetailViewModel.class);
    }

    @Override
    public void initViews() {
        // Reading the material id needs mViewModel, so this fails if onPostInit has not run.
        mId = mViewModel.getMaterialId(getIntent());
        Intent intent = getIntent();
        if (intent != null) {
            mFromSource = intent.getBooleanExtra("from", false);
        }
        // The result layout is shown and the progress layout hidden, so the screen opens directly
        // on the result.
        getViewById(ViewIds5.result_layout).setVisibility(View.VISIBLE);
        // The title layout is offset by the status bar height.
        ViewHelper.fitStatusBar(getViewById(ViewIds5.title_layout), getStatusBarHeight());
        getViewById(ViewIds5.progress_layout).setVisibility(View.GONE);
        TextView textView = (TextView) getViewById(ViewIds5.tv_result_tip);
        textView.setText(getResources().getString(StringRes6.capture_tip));
        scheduleAutoFinish();
    }

    @Override
    public void onViewClick(View view) {
    }

    @Override
    public boolean shouldHideKeyboard() {
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
