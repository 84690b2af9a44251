/*
 * Bottom-anchored dialog where the user picks which events of one e-sport match type trigger
 * in-app pushes (pushMode true) or appear in match info (pushMode false). onCreate sets the layout
 * and window, then initViews binds seven checkboxes and calls applyMatchSettings. That method
 * loads the matching NoticeConfig from MatchSettingsStore, relabels or hides boxes per game,
 * checks them from the config and counts the checked ones. Each click toggles a box, adjusts the
 * count, copies the box states back into the config and saves it. The count is shown as
 * "selected/limit" with its first character tinted.
 */
package com.fennevo.mobile.kqd3.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fennevo.mobile.baselib.data.MatchEnum;
import com.fennevo.mobile.baselib.widget.CheckableTextViewCheckbox;
import com.fennevo.mobile.config.NoticeConfig;
import com.app.mobile1.ColorRes3;
import com.app.mobile1.ColorUtils3;
import com.app.mobile1.IdRes2;
import com.app.mobile1.LayoutRes2;
import com.app.mobile1.MatchSettingsStore;
import com.app.mobile1.StyleRes2;

public class ScoreESportSetPushDialog extends Dialog implements View.OnClickListener {
    public TextView titleView;
    public TextView scoreView;
    /**
     * Boxes are shared across games. For CS the first four carry round options. The fifth is game
     * win for DOTA and CS but first minor boss for LOL and KOG. The sixth is first major boss, and
     * the seventh is game win for LOL and KOG.
     */
    public CheckableTextViewCheckbox firstBloodBox;
    public CheckableTextViewCheckbox firstTowerBox;
    public CheckableTextViewCheckbox firstPentaKillBox;
    public CheckableTextViewCheckbox firstTenKillBox;
    public CheckableTextViewCheckbox fifthOptionBox;
    public CheckableTextViewCheckbox sixthOptionBox;
    public CheckableTextViewCheckbox seventhOptionBox;

    public Context context;
    /**
     * Compared against MatchEnum codes; branches exist only for DOTA, CS, LOL and KOG.
     */
    public int matchType;
    /**
     * Selects both which stored config is loaded and saved, and whether the push or the display
     * count setter is updated.
     */
    public boolean pushMode;
    /**
     * Loaded in applyMatchSettings and then changed in place by every click before it is saved.
     */
    public NoticeConfig config;

    /**
     * Running number of checked boxes: rebuilt from the config in applyMatchSettings, then moved
     * by one per click.
     */
    public int selectedCount = 0;
    /**
     * Denominator of the score text: seven minus the boxes applyMatchSettings hides, e.g. 5 for
     * DOTA push and 4 for DOTA display.
     */
    public String countLimit = "";

    /**
     * No views are looked up here; they exist only after onCreate, which Dialog runs when the
     * dialog is first created or shown.
     */
    public ScoreESportSetPushDialog(@NonNull Context context, int matchType, boolean pushMode) {
        super(context, StyleRes2.common_dialog);
        this.context = context;
        this.matchType = matchType;
        this.pushMode = pushMode;
    }

    /**
     * Returns an empty string before onCreate has bound scoreView. Otherwise it returns the
     * current text turned into a plain String by concatenation, so the colour span is not carried
     * over.
     */
    public String getScoreText(){
        return scoreView == null ? "" : scoreView.getText() + "";
    }

    /**
     * Lookup must come before applyMatchSettings, which writes titles and check states into these
     * views.
     */
    public final void initViews() {
        titleView = findViewById(IdRes2.k);
        scoreView = findViewById(IdRes2.jyo);
        firstBloodBox = findViewById(IdRes2.jyf);
        firstTowerBox = findViewById(IdRes2.jyt);
        firstPentaKillBox = findViewById(IdRes2.jya);
        firstTenKillBox = findViewById(IdRes2.jyx);
        fifthOptionBox = findViewById(IdRes2.jyw);
        sixthOptionBox = findViewById(IdRes2.jyg);
        seventhOptionBox = findViewById(IdRes2.jyn);

        applyMatchSettings();

        firstBloodBox.setOnClickListener(this);
        firstTowerBox.setOnClickListener(this);
        firstPentaKillBox.setOnClickListener(this);
        firstTenKillBox.setOnClickListener(this);
        fifthOptionBox.setOnClickListener(this);
        sixthOptionBox.setOnClickListener(this);
        seventhOptionBox.setOnClickListener(this);
    }


    /**
     * Resets the count to 0 before summing, so a repeated call does not double count. Each branch
     * sets labels, hides the boxes that game or mode lacks, checks each box from its config flag
     * and adds 1 per true flag. For example, a DOTA push config with first blood and game win set
     * gives 2/5.
     */
    public void applyMatchSettings() {
        selectedCount = 0;
        if (MatchEnum.DOTA.code == matchType) {
            titleView.setText(pushMode ? "DOTA2-APP内推送设置" : "DOTA2-APP比赛信息显示设置");
            countLimit = "5";
            config = MatchSettingsStore.getDotaConfig(pushMode);
            firstBloodBox.setTitle("一血");
            firstTowerBox.setTitle("一塔");
            firstPentaKillBox.setTitle("先五杀");
            firstTenKillBox.setTitle("先十杀");
            // Only the push setting offers a game-win option; the display setting hides that box
            // and lowers the limit by one.
            if (pushMode) {
                fifthOptionBox.setTitle("小局胜利");
            }else{
                fifthOptionBox.setVisibility(View.GONE);
                countLimit = "4";
            }
            // DOTA has at most five options, so its last two boxes are hidden in both modes.
            sixthOptionBox.setVisibility(View.GONE);
            seventhOptionBox.setVisibility(View.GONE);

            firstBloodBox.setChecked(config.isFirstBlood());
            selectedCount += config.isFirstBlood() ? 1 : 0;
            firstTowerBox.setChecked(config.isFirstTower());
            selectedCount += config.isFirstTower() ? 1 : 0;
            firstPentaKillBox.setChecked(config.isFirstFiveKills());
            selectedCount += config.isFirstFiveKills() ? 1 : 0;
            firstTenKillBox.setChecked(config.isFirstTenKills());
            selectedCount += config.isFirstTenKills() ? 1 : 0;
            // Read and counted in both modes, including display mode where the box is hidden.
            fifthOptionBox.setChecked(config.isGameWin());
            selectedCount += config.isGameWin() ? 1 : 0;
        } else if (MatchEnum.CS.code == matchType) {
            titleView.setText(pushMode ? "CS:GO-APP内推送设置" : "CS:GO-APP比赛信息显示设置");
            countLimit = "5";
            config = MatchSettingsStore.getCsConfig(pushMode);
            firstBloodBox.setTitle("R1");
            firstTowerBox.setTitle("R16");
            firstPentaKillBox.setTitle("先5");
            firstTenKillBox.setTitle("先10");
            if (pushMode) {
                fifthOptionBox.setTitle("小局胜利");
            }else{
                fifthOptionBox.setVisibility(View.GONE);
                countLimit = "4";
            }
            sixthOptionBox.setVisibility(View.GONE);
            seventhOptionBox.setVisibility(View.GONE);

            // CS maps its round options onto the same boxes: R1 onto the first, R16 onto the
            // second, and first to 5 and first to 10 onto the third and fourth.
            firstBloodBox.setChecked(config.isRoundOne());
            selectedCount += config.isRoundOne() ? 1 : 0;
            firstTowerBox.setChecked(config.isRoundSixteen());
            selectedCount += config.isRoundSixteen() ? 1 : 0;
            firstPentaKillBox.setChecked(config.isFirstToFiveRounds());
            selectedCount += config.isFirstToFiveRounds() ? 1 : 0;
            firstTenKillBox.setChecked(config.isFirstToTenRounds());
            selectedCount += config.isFirstToTenRounds() ? 1 : 0;
            fifthOptionBox.setChecked(config.isGameWin());
            selectedCount += config.isGameWin() ? 1 : 0;
        } else if (MatchEnum.LOL.code == matchType) {
            titleView.setText(pushMode ? "LOL-APP内推送设置" : "LOL-APP比赛信息显示设置");
            countLimit = "7";
            config = MatchSettingsStore.getLolConfig(pushMode);
            firstBloodBox.setTitle("一血");
            firstTowerBox.setTitle("一塔");
            firstPentaKillBox.setTitle("先五杀");
            firstTenKillBox.setTitle("先十杀");
            // In push mode LOL uses all seven boxes; the fifth and sixth carry the minor and major
            // boss firsts.
            fifthOptionBox.setTitle("首小龙");
            sixthOptionBox.setTitle("首大龙");
            if (pushMode) {
                seventhOptionBox.setTitle("小局胜利");
            }else{
                countLimit = "6";
                seventhOptionBox.setVisibility(View.GONE);
            }

            firstBloodBox.setChecked(config.isFirstBlood());
            selectedCount += config.isFirstBlood() ? 1 : 0;
            firstTowerBox.setChecked(config.isFirstTower());
            selectedCount += config.isFirstTower() ? 1 : 0;
            firstPentaKillBox.setChecked(config.isFirstFiveKills());
            selectedCount += config.isFirstFiveKills() ? 1 : 0;
            firstTenKillBox.setChecked(config.isFirstTenKills());
            selectedCount += config.isFirstTenKills() ? 1 : 0;
            // The sixth box is set before the fifth; the order has no effect, since each box reads
            // only its own flag.
            sixthOptionBox.setChecked(config.isFirstMajorBoss());
            selectedCount += config.isFirstMajorBoss() ? 1 : 0;
            fifthOptionBox.setChecked(config.isFirstMinorBoss());
            selectedCount += config.isFirstMinorBoss() ? 1 : 0;
            seventhOptionBox.setChecked(config.isGameWin());
            selectedCount += config.isGameWin() ? 1 : 0;
        } else if (MatchEnum.KOG.code == matchType) {
            titleView.setText(pushMode ? "KOG-APP内推送设置" : "KOG-APP比赛信息显示设置");
            countLimit = "7";
            config = MatchSettingsStore.getKogConfig(pushMode);
            firstBloodBox.setTitle("一血");
            firstTowerBox.setTitle("一塔");
            firstPentaKillBox.setTitle("先五杀");
            firstTenKillBox.setTitle("先十杀");
            fifthOptionBox.setTitle("首暴君");
            sixthOptionBox.setTitle("首主宰");
            if (pushMode) {
                seventhOptionBox.setTitle("小局胜利");
            }else{
                countLimit = "6";
                seventhOptionBox.setVisibility(View.GONE);
            }

            firstBloodBox.setChecked(config.isFirstBlood());
            selectedCount += config.isFirstBlood() ? 1 : 0;
            firstTowerBox.setChecked(config.isFirstTower());
            selectedCount += config.isFirstTower() ? 1 : 0;
            firstPentaKillBox.setChecked(config.isFirstFiveKills());
            selectedCount += config.isFirstFiveKills() ? 1 : 0;
            firstTenKillBox.setChecked(config.isFirstTenKills());
            selectedCount += config.isFirstTenKills() ? 1 : 0;
            sixthOptionBox.setChecked(config.isFirstMajorBoss());
            selectedCount += config.isFirstMajorBoss() ? 1 : 0;
            fifthOptionBox.setChecked(config.isFirstMinorBoss());
            selectedCount += config.isFirstMinorBoss() ? 1 : 0;
            seventhOptionBox.setChecked(config.isGameWin());
            selectedCount += config.isGameWin() ? 1 : 0;
        }
        // Puts the initial count on the config, through the setter that matches the mode.
        if (pushMode) {
            config.setPushCount(selectedCount);
        }else{
            config.setDisplayCount(selectedCount);
        }
        // Example: 3 checked with a limit of 7 shows "3/7".
        showScore(selectedCount + "/" + countLimit);
    }

    /**
     * Tints only the character at index 0, which is the whole count while it stays below 10.
     */
    public final void showScore(String all) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(all);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(ColorUtils3.getColor(context, ColorRes3.b4)), 0, 1,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        scoreView.setText(spannableStringBuilder);
    }

    /**
     * isAdd is the box's state after toggling: true means it was just checked and adds 1, false
     * subtracts 1. Every listed id applies the same step. Other ids leave the count alone, but the
     * config count and score text are still refreshed.
     */
    public final void onOptionChanged(CheckableTextViewCheckbox checkbox, boolean isAdd) {
        int id = checkbox.getId();
        if (id == IdRes2.jyf) {
            selectedCount += isAdd ? 1 : -1;
        }else if (id == IdRes2.jyt) {
            selectedCount += isAdd ? 1 : -1;
        }else if (id == IdRes2.jya) {
            selectedCount += isAdd ? 1 : -1;
        }else if (id == IdRes2.jyx) {
            selectedCount += isAdd ? 1 : -1;
        }else if (id == IdRes2.jyw) {
            selectedCount += isAdd ? 1 : -1;
        }else if (id == IdRes2.jyg) {
            selectedCount += isAdd ? 1 : -1;
        }else if (id == IdRes2.jyn) {
            selectedCount += isAdd ? 1 : -1;
        }
        // Puts the new count on the config before onClick saves it.
        if (pushMode) {
            config.setPushCount(selectedCount);
        }else{
            config.setDisplayCount(selectedCount);
        }
        showScore(selectedCount + "/" + countLimit);
    }

    /**
     * Order matters. The box is toggled first so isChecked reports the new state, then the count
     * is adjusted, and only then is the config filled and saved. This way the saved config carries
     * the updated count.
     */
    @Override
    public void onClick(View v) {
        if (v instanceof CheckableTextViewCheckbox) {
            CheckableTextViewCheckbox checkbox = (CheckableTextViewCheckbox) v;
            checkbox.toggle();
            onOptionChanged(checkbox, checkbox.isChecked());
            // All boxes for the game are written, not only the clicked one, so the config mirrors
            // the full on-screen state. A hidden box writes back the value it was loaded with,
            // since it cannot be clicked.
            if (MatchEnum.DOTA.code == matchType) {
                config.setFirstBlood(firstBloodBox.isChecked());
                config.setFirstTower(firstTowerBox.isChecked());
                config.setFirstFiveKills(firstPentaKillBox.isChecked());
                config.setFirstTenKills(firstTenKillBox.isChecked());
                config.setGameWin(fifthOptionBox.isChecked());
                MatchSettingsStore.saveDotaConfig(config, pushMode);
            } else if (MatchEnum.CS.code == matchType) {
                config.setRoundOne(firstBloodBox.isChecked());
                config.setRoundSixteen(firstTowerBox.isChecked());
                config.setFirstToFiveRounds(firstPentaKillBox.isChecked());
                config.setFirstToTenRounds(firstTenKillBox.isChecked());
                config.setGameWin(fifthOptionBox.isChecked());
                MatchSettingsStore.saveCsConfig(config, pushMode);
            } else if (MatchEnum.LOL.code == matchType) {
                config.setFirstBlood(firstBloodBox.isChecked());
                config.setFirstTower(firstTowerBox.isChecked());
                config.setFirstFiveKills(firstPentaKillBox.isChecked());
                config.setFirstTenKills(firstTenKillBox.isChecked());
                config.setFirstMinorBoss(fifthOptionBox.isChecked());
                config.setFirstMajorBoss(sixthOptionBox.isChecked());
                config.setGameWin(seventhOptionBox.isChecked());
                MatchSettingsStore.saveLolConfig(config, pushMode);
            } else if (MatchEnum.KOG.code == matchType) {
                config.setFirstBlood(firstBloodBox.isChecked());
                config.setFirstTower(firstTowerBox.isChecked());
                config.setFirstFiveKills(firstPentaKillBox.isChecked());
                config.setFirstTenKills(firstTenKillBox.isChecked());
                config.setFirstMinorBoss(fifthOptionBox.isChecked());
                config.setFirstMajorBoss(sixthOptionBox.isChecked());
                config.setGameWin(seventhOptionBox.isChecked());
                MatchSettingsStore.saveKogConfig(config, pushMode);
            }
        }
    }

    /**
     * setContentView must run before initViews, because findViewById there searches this layout.
     * The window is pinned to the bottom at full width, with a transparent background and a bottom
     * animation style.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes2.rx);
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        window.setBackgroundDrawableResource(ColorRes3.transparent);
        window.setWindowAnimations(StyleRes2.dialog_bottom);
        initViews();
    }
}
