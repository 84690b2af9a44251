/*
 * Goal-sound picker for either the home or the away team, chosen by the "type" intent extra. That
 * extra is also the storage key for the chosen option index, 0 to 5. initViews titles the screen
 * by type and shows the check mark of the saved option. Clicks on the six option rows go through
 * switchVoice, which moves the check mark, saves the index, posts a football settings event and
 * plays a preview through playVoice. selectByUser holds the visible check view, and initViews must
 * set it before any option click.
 */
package com.fennevo.mobile.kqd.ui.a.football;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.TextView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.common.base.SystemBarActivity;
import com.app.mobile1.SoundType;
import com.app.mobile1.KvStorage;
import com.app.mobile1.ViewIds4;
import com.app.mobile1.StatusBarStyler;
import com.app.mobile1.SettingEvent;
import com.app.mobile1.StringRes5;
import com.app.mobile1.LayoutIds6;
import com.app.mobile1.ColorRes7;

/**
 * home and away
 */
public class LandscapeFeedActivity extends SystemBarActivity {

    /**
     * Set from the intent in onContentViewReady. "f_hostTeamVoice" selects the home-team title and
     * default sound; any other value, or null, gives the away-team ones.
     */
    public String voiceType;
    public View selectByUser = null;

    @Override
    public void onViewClick(View v) {
        // Each option row passes its index and its own check view, which switchVoice compares with
        // the current one.
        if (v.getId() == ViewIds4.voiceOption0) {
            switchVoice(0, selectByUser, getViewById(ViewIds4.voiceCheck0));
        } else if (v.getId() == ViewIds4.voiceOption1) {
            switchVoice(1, selectByUser, getViewById(ViewIds4.voiceCheck1));
        } else if (v.getId() == ViewIds4.voiceOption2) {
            switchVoice(2, selectByUser, getViewById(ViewIds4.voiceCheck2));
        } else if (v.getId() == ViewIds4.voiceOption3) {
            switchVoice(3, selectByUser, getViewById(ViewIds4.voiceCheck3));
        } else if (v.getId() == ViewIds4.voiceOption4) {
            switchVoice(4, selectByUser, getViewById(ViewIds4.voiceCheck4));
        } else if (v.getId() == ViewIds4.voiceOption5) {
            switchVoice(5, selectByUser, getViewById(ViewIds4.voiceCheck5));
        } else if (v.getId() == ViewIds4.backButton) {
            finish();
        }
    }

    public final void switchVoice(int i, View u, View w) {
        // Tapping the option already selected does nothing: no save, no event and no replayed
        // sound.
        if (w == u) {
            return;
        }
        u.setVisibility(View.GONE);
        w.setVisibility(View.VISIBLE);
        // The index is saved under the voiceType key. For example, tapping option 3 on the home
        // screen stores 3 under "f_hostTeamVoice", which initViews reads back next time.
        KvStorage.putInt(voiceType, i);
        LiveEventBus.get("key_setting_event_football").post(new SettingEvent(voiceType, 1));
        selectByUser = w;
        playVoice(i);
    }

    public final void playVoice(int voiceFlag) {
        final int resId;
        // Options 1 to 5 play the same shared sounds for both teams. Only option 0, or any other
        // value, differs, giving the home or the away default.
        if ("f_hostTeamVoice".equals(voiceType)) {
            if (voiceFlag == 1) {
                resId = SoundType.f_goal_opt1;
            } else if (voiceFlag == 2) {
                resId = SoundType.f_goal_opt2;
            } else if (voiceFlag == 3) {
                resId = SoundType.f_goal_opt3;
            } else if (voiceFlag == 4) {
                resId = SoundType.f_goal_opt4;
            } else if (voiceFlag == 5) {
                resId = SoundType.f_goal_opt5;
            } else {
                resId = SoundType.f_goal_host;
            }
        } else {
            if (voiceFlag == 1) {
                resId = SoundType.f_goal_opt1;
            } else if (voiceFlag == 2) {
                resId = SoundType.f_goal_opt2;
            } else if (voiceFlag == 3) {
                resId = SoundType.f_goal_opt3;
            } else if (voiceFlag == 4) {
                resId = SoundType.f_goal_opt4;
            } else if (voiceFlag == 5) {
                resId = SoundType.f_goal_opt5;
            } else {
                resId = SoundType.f_goal_guest;
            }
        }
        // A new player is created for every preview and is released when it completes.
        MediaPlayer player = MediaPlayer.create(this, resId);
        // Releasing on completion frees each player after one play; the activity keeps no
        // reference to it.
        player.setOnCompletionListener(MediaPlayer::release);
        player.start();
    }

    @Override
    public void onContentViewReady() {
        super.onContentViewReady();
        // Without an intent, voiceType stays null, which the title check in initViews treats as
        // the away team.
        Intent t = getIntent();
        if (t != null) {
            voiceType = t.getStringExtra("type");
        }
    }

    @Override
    public void initData() {
        setClickListener(getViewById(ViewIds4.backButton));
        setClickListener(getViewById(ViewIds4.voiceOption0));
        setClickListener(getViewById(ViewIds4.voiceOption1));
        setClickListener(getViewById(ViewIds4.voiceOption2));
        setClickListener(getViewById(ViewIds4.voiceOption3));
        setClickListener(getViewById(ViewIds4.voiceOption4));
        setClickListener(getViewById(ViewIds4.voiceOption5));
    }

    @Override
    public void applyStatusBar() {
        StatusBarStyler.with(this)
                .statusBarColor(ColorRes7.transparent)
                .navigationBarColor(getStatusBarColor())
                .statusBarDarkFont(false)
                .init();
    }

    @Override
    public int getLayoutId() {
        return LayoutIds6.footballGoalVoice;
    }

    @Override
    public void bindEvents() {

    }

    @Override
    public void initViews() {
        ((TextView) getViewById(ViewIds4.titleText)).setText(getString(
                "f_hostTeamVoice".equals(voiceType)
                        ? StringRes5.hostTeamVoice
                        : StringRes5.guestTeamVoice
        ));
        // A saved index of 1 to 5 picks its check view. 0, or any other number, falls back to
        // option 0; for example, a saved 7 shows the first check mark.
        int flag = KvStorage.getIntOr(voiceType, 0);
        final int resId;
        if (flag == 1) {
            resId = ViewIds4.voiceCheck1;
        } else if (flag == 2) {
            resId = ViewIds4.voiceCheck2;
        } else if (flag == 3) {
            resId = ViewIds4.voiceCheck3;
        } else if (flag == 4) {
            resId = ViewIds4.voiceCheck4;
        } else if (flag == 5) {
            resId = ViewIds4.voiceCheck5;
        } else {
            resId = ViewIds4.voiceCheck0;
        }
        // Kept so that the next switchVoice can hide this check when another option is chosen.
        selectByUser = getViewById(resId);
        selectByUser.setVisibility(View.VISIBLE);
    }
}
