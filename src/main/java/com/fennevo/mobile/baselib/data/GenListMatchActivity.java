/*
 * Sets up a screen whose layout and views are all looked up by resource name, so any of them may
 * be missing and every use is null-guarded. During creation it runs thirteen private helper
 * routines in a fixed order. Each helper builds fresh objects, calls init on them and then a set
 * list of their methods, always pairing one with an AuxSplashData. Two buttons are wired: the
 * action button reads the form, runs one of two helpers and stores the chosen type, mode and a
 * timestamp in SharedPreferences. onResume reads those stored values back into the status text.
 */
package com.fennevo.mobile.baselib.data;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

public class GenListMatchActivity extends Activity {

    /**
     * Like every helper below, it builds new local objects on each call and calls init on both
     * before any other method. It runs the first object's steps before the AuxSplashData steps,
     * and since the objects are locals, nothing carries over from one call to the next.
     */
    private void applySessionNetworkCache() {
        VipSqlEntity auxA = new VipSqlEntity();
        AuxSplashData auxB = new AuxSplashData();

        auxA.init();
        auxB.init();

        auxA.spinThrice();
        auxA.spinTwiceSql();
        auxA.runTextChain();
        auxA.runExtChain();

        auxB.refreshAndSync();
        auxB.spinIdleThree();
    }

    /**
     * Runs more often than any other helper: once in onCreate, on every action click while the
     * checkbox is ticked, and again on every onResume.
     */
    private void attachModulePayInfo() {
        ExtAudioEntity auxA = new ExtAudioEntity();
        AuxSplashData auxB = new AuxSplashData();

        auxA.init();
        auxB.init();

        auxA.prepareGuide();
        auxA.refreshTokenChain();
        auxA.syncAuxBase();
        auxA.dispatchNetwork();

        auxB.rebuildTeamTwice();
        auxB.syncOrderChain();
        auxB.applyConfigState();
        auxB.spinIdleTwo();
    }

    private void initHelpWidgetDetail() {
        AuxWidgetEntity auxA = new AuxWidgetEntity();
        AuxSplashData auxB = new AuxSplashData();

        auxA.init();
        auxB.init();

        auxA.measureWidgetBounds();
        auxA.measureChildren();
        auxA.drawBackground();

        auxB.checkTeamState();
        auxB.syncEditChain();
        auxB.syncOrderChain();
        auxB.rebootDeviceState();
    }

    /**
     * Also run by the action button when the checkbox is unticked and by every retry click, so it
     * can run many times over the activity's life.
     */
    private void loadClientTeamList() {
        XmTeamData beta = new XmTeamData();
        AuxSplashData auxB = new AuxSplashData();

        beta.init();
        auxB.init();

        beta.chainMediaData();
        beta.chainConfigEntity();
        beta.chainImageDataFive();
        beta.chainTeamEntity();
        beta.chainFileEntity();
        beta.chainComponentData();

        auxB.rebuildTeamTwice();
        auxB.syncEditChain();
        auxB.syncOrderChain();
        auxB.applyConfigState();
    }

    private void loadColorPrivacyConfig() {
        AppSearchEntity auxA = new AppSearchEntity();
        AuxSplashData auxB = new AuxSplashData();

        auxA.init();
        auxB.init();

        auxA.startResultTextSync();
        auxA.startTokenSearch();
        auxA.runFileSearchTwice();

        auxB.rebuildTeamTwice();
        auxB.spinIdleThree();
    }

    private void prepareEditMediaEntity() {
        BaseComponentData delta = new BaseComponentData();
        AuxSplashData auxB = new AuxSplashData();

        delta.init();
        auxB.init();

        delta.pauseTiny();
        delta.pauseLong();
        delta.profileSyncSeq();
        delta.tokenRefreshTwice();
        delta.idleFive();
        delta.pollTools();

        auxB.cycleChatSetup();
        auxB.runComponentSetup();
        auxB.rebuildTeamTwice();
    }

    private void renderTermsResultDetail() {
        XmCacheEntity auxA = new XmCacheEntity();
        AuxSplashData auxB = new AuxSplashData();

        auxA.init();
        auxB.init();

        auxA.rebuildContactCache();
        auxA.refreshAppSearch();
        auxA.refreshBaseData();

        auxB.spinIdleThree();
        auxB.pollTeamStatus();
        auxB.notifyChatState();
    }

    private void setupHtmlGuideCache() {
        ProMediaData delta = new ProMediaData();
        AuxSplashData auxB = new AuxSplashData();

        delta.init();
        auxB.init();

        delta.runIdleFourD();
        delta.runIdleFiveB();
        delta.runIdleThreeC();
        delta.runIdleFiveThenCache();

        auxB.cycleChatSetup();
        auxB.relayAudioChain();
        auxB.tickOnce();
        auxB.rebuildTeamTwice();
    }

    private void setupThemeJsonCache() {
        XmCacheEntity auxA = new XmCacheEntity();
        AuxSplashData auxB = new AuxSplashData();

        auxA.init();
        auxB.init();

        auxA.idleLong();
        auxA.updateProTeam();
        auxA.refreshProMedia();
        auxA.syncVipStatus();
        auxA.reloadAppSearch();
        auxA.retryOrderFetch();

        auxB.syncEditChain();
        auxB.checkTeamState();
        auxB.spinIdleTwo();
        auxB.refreshAndSync();
    }

    private void startOrderCacheStatus() {
        ModModelEntity auxA = new ModModelEntity();
        AuxSplashData auxB = new AuxSplashData();

        auxA.init();
        auxB.init();

        auxA.modelWebRoute();
        auxA.modelNetworkSync();
        auxA.modelTeamLoop();

        auxB.spinIdleTwo();
        auxB.runComponentSetup();
    }

    private void startSortBrowserList() {
        ModConfigEntity auxA = new ModConfigEntity();
        AuxSplashData auxB = new AuxSplashData();

        auxA.init();
        auxB.init();

        auxA.applyAuxConfig();
        auxA.applyTextConfig();
        auxA.spinDelayFive();
        auxA.applyModelConfig();
        auxA.applyOrderConfig();
        auxA.applyProfileConfig();

        auxB.pollTeamStatus();
        auxB.spinIdleFive();
    }

    /**
     * The only helper here that drives GenOrderEntity. It runs detail, tools, audio and image work
     * in that order before the four AuxSplashData steps.
     */
    private void updateHelpUserInfo() {
        GenOrderEntity auxA = new GenOrderEntity();
        AuxSplashData auxB = new AuxSplashData();

        auxA.init();
        auxB.init();

        auxA.runDetailSync();
        auxA.runToolsRefresh();
        auxA.runAudioRefresh();
        auxA.runImageSync();

        auxB.resyncGuideState();
        auxB.tickOnce();
        auxB.runComponentSetup();
        auxB.refreshDataPipeline();
    }

    private void updateHelperResultCache() {
        BaseSearchEntity delta = new BaseSearchEntity();
        AuxSplashData auxB = new AuxSplashData();

        delta.init();
        auxB.init();

        delta.runTextCycle();
        delta.runHelpCycle();
        delta.runTextShort();

        auxB.rebuildTeamTwice();
        auxB.rebootDeviceState();
        auxB.refreshDataPipeline();
        auxB.syncEditChain();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no resource has that name. In that case the activity logs
        // and carries on without a content view, so every later findViewById returns null and each
        // view reference below is guarded.
        int __layoutId = getResources().getIdentifier("gen_activity_list_match", "layout", getPackageName());
        if (__layoutId != 0) {
            setContentView(__layoutId);
        } else {
            android.util.Log.e("GenListMatchActivity", "Layout not found: gen_activity_list_match");
        }
        // A missing intent or missing "scene" extra leaves this null, and both the log line and
        // the status text then show "default".
        String __scene = null;
        if (getIntent() != null) {
            __scene = getIntent().getStringExtra("scene");
        }
        android.util.Log.d("GenListMatchActivity", "GenListMatchActivity created, scene=" + (__scene != null ? __scene : "default"));

        // All thirteen helpers run one after another on the main thread before any view is wired.
        // Unlike the click handlers, nothing here catches an exception, so a failure in any helper
        // ends onCreate.
        attachModulePayInfo();
        loadClientTeamList();
        prepareEditMediaEntity();
        initHelpWidgetDetail();
        startSortBrowserList();
        loadColorPrivacyConfig();
        updateHelpUserInfo();
        setupThemeJsonCache();
        renderTermsResultDetail();
        applySessionNetworkCache();
        setupHtmlGuideCache();
        updateHelperResultCache();
        startOrderCacheStatus();

        // Each id is 0 when the layout has no view of that name; a 0 id skips the findViewById
        // call entirely.
        int __btnId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int __tvId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int __pbId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int __etId = getResources().getIdentifier("et_input", "id", getPackageName());
        int __cbId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int __retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int __spId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int __rgId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        // The two radio-button ids are never turned into views; they are only compared with the
        // group's checked id in the click handler.
        int __raId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int __rbId = getResources().getIdentifier("rb_b", "id", getPackageName());
        // Declared final so the anonymous listeners and runnables below can capture them; each
        // stays null if its view is absent.
        final TextView statusRef = (__tvId != 0) ? (TextView) findViewById(__tvId) : null;
        final View progressRef = (__pbId != 0) ? findViewById(__pbId) : null;
        final EditText inputRef = (__etId != 0) ? (EditText) findViewById(__etId) : null;
        final CheckBox toggleRef = (__cbId != 0) ? (CheckBox) findViewById(__cbId) : null;
        final Spinner spinnerRef = (__spId != 0) ? (Spinner) findViewById(__spId) : null;
        final RadioGroup radioRef = (__rgId != 0) ? (RadioGroup) findViewById(__rgId) : null;
        // Bound to the main looper so the background thread started on each click can hand view
        // updates back to the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // The preferences file is named after the class; onResume opens the same file to read what
        // the action button writes.
        final SharedPreferences sp = getSharedPreferences("GenListMatchActivity", MODE_PRIVATE);
        // onResume always follows onCreate, so this scene text is replaced almost at once by the
        // "last=" or "idle" text set there.
        if (statusRef != null) {
            statusRef.setText(__scene != null ? __scene : "default");
        }
        if (spinnerRef != null) {
            // The spinner offers three fixed entries; with none selected, the click handler
            // records "none".
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinnerRef.setAdapter(adapter);
        }
        if (__btnId != 0) {
            View btnView = findViewById(__btnId);
            if (btnView != null) {
                btnView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // With no input field, the text part of the status line is empty
                            // rather than failing.
                            String inputText = inputRef != null ? inputRef.getText().toString() : "";
                            boolean enabled = toggleRef != null && toggleRef.isChecked();
                            String spinnerVal = (spinnerRef != null && spinnerRef.getSelectedItem() != null)
                                    ? spinnerRef.getSelectedItem().toString() : "none";
                            // -1 matches the value RadioGroup reports when no button is checked,
                            // so an absent group acts like an unchecked one.
                            int selectedId = radioRef != null ? radioRef.getCheckedRadioButtonId() : -1;
                            String modeVal = "none";
                            // Maps the checked button to "A" or "B". If rb_a is checked,
                            // selectedId equals __raId and modeVal becomes "A". If neither id
                            // matches, including when rb_a or rb_b was not found and its id is 0,
                            // the mode stays "none".
                            if (selectedId == __raId) {
                                modeVal = "A";
                            } else if (selectedId == __rbId) {
                                modeVal = "B";
                            }
                            // The checkbox picks which helper runs on each click: ticked runs
                            // attachModulePayInfo, unticked runs loadClientTeamList.
                            if (enabled) {
                                attachModulePayInfo();
                            } else {
                                loadClientTeamList();
                            }
                            if (statusRef != null) {
                                statusRef.setText("Action: " + inputText + " enable=" + enabled + " type=" + spinnerVal + " mode=" + modeVal);
                            }
                            if (progressRef != null) {
                                progressRef.setVisibility(View.VISIBLE);
                            }
                            // apply() writes in the background. These three keys are the ones
                            // onResume reads, and last_action_ts is what switches its display from
                            // "idle" to the stored values.
                            sp.edit().putString("last_type", spinnerVal).putString("last_mode", modeVal)
                                    .putLong("last_action_ts", System.currentTimeMillis()).apply();
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random() is in [0, 1), so the cast yields 0 to 399
                                        // and the delay is 200 to 599 ms. For example, 0.5 gives
                                        // 200 + 200 = 400 ms. An interrupt only cuts the wait
                                        // short; the reset below is still posted.
                                        Thread.sleep((int) (Math.random() * 400) + 200);
                                    } catch (InterruptedException ignored) {
                                    }
                                    // Views may only be touched on the main thread, so the reset
                                    // of the status text and the progress view is posted through
                                    // mainHandler.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (statusRef != null) {
                                                statusRef.setText("GenListMatchActivity ready");
                                            }
                                            if (progressRef != null) {
                                                progressRef.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Any exception thrown while handling the click, including one from
                            // the helper it ran, is logged and dropped, so a click never crashes
                            // the activity.
                            android.util.Log.w("GenListMatchActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        // The retry button runs only loadClientTeamList and then shows "Retry"; unlike the action
        // button, it saves nothing to preferences.
        if (__retryId != 0) {
            View retryView = findViewById(__retryId);
            if (retryView != null) {
                retryView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            loadClientTeamList();
                            if (statusRef != null) {
                                statusRef.setText("Retry");
                            }
                        } catch (Exception e) {
                            android.util.Log.w("GenListMatchActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            attachModulePayInfo();
            // A stored timestamp of 0, the default when no action has ever been saved, makes the
            // status read "idle". Otherwise it shows the last timestamp, type and mode.
            SharedPreferences spLast = getSharedPreferences("GenListMatchActivity", MODE_PRIVATE);
            long lastTs = spLast.getLong("last_action_ts", 0);
            String lastType = spLast.getString("last_type", "");
            String lastMode = spLast.getString("last_mode", "");
            // The status view is looked up again here because the reference from onCreate is local
            // to that method.
            int __tvId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView statusRef = (__tvId != 0) ? (TextView) findViewById(__tvId) : null;
            if (statusRef != null) {
                statusRef.setText(lastTs > 0 ? "last=" + lastTs + " type=" + lastType + " mode=" + lastMode : "idle");
            }
        } catch (Exception e) {
            // The helper call and the preference reads share this one catch, so a failure in
            // either is only logged.
            android.util.Log.w("GenListMatchActivity", "onResume action failed: " + e.getMessage());
        }
    }

}
