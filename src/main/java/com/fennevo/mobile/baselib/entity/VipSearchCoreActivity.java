/*
 * An Android screen that shows a layout looked up by resource name, runs a fixed series of sixteen
 * private helper routines and then wires up whichever optional controls that layout provides. Each
 * helper builds a new VipWidgetData and one other helper object as locals, calls init on both, and
 * then calls a fixed list of steps on them. The action button reads the input, checkbox, spinner
 * and radio group. Depending on the checkbox it re-runs one of two helpers, updates the status
 * text and saves the last choice to private SharedPreferences. A background thread then waits
 * briefly and posts a status reset back to the main thread. onResume re-runs one helper and
 * redisplays the saved choice from the same preference file.
 */
package com.fennevo.mobile.baselib.entity;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

/**
 * VipSearchCoreActivity resolves its layout and views by resource name; missing resources are logged or skipped instead of crashing.
 */
public class VipSearchCoreActivity extends Activity {
    /**
     * Builds new AppVideoData and VipWidgetData locals and calls init on both before any other
     * call on them. It then runs the data object's steps, followed by the widget's. Nothing is
     * stored in fields, so each run starts from fresh instances. The fifteen helpers below keep
     * this same init-then-steps order with different helper classes.
     */
    private void applyTeamNotifyStatus ( ) {
        AppVideoData data = new AppVideoData ( ) ;
        VipWidgetData widget = new VipWidgetData ( ) ;
        data.init() ;
        widget.init() ;
        data.updatePayState() ;
        data.flushBaseBase() ;
        data.flushModMessage() ;
        data.dispatchBrowserState() ;
        data.dispatchAuthTask() ;
        data.flushFontData() ;
        widget.fontSync() ;
        widget.dispatchPlaceholder() ;
        widget.messageTick() ;
    }

    /**
     * Besides its single run in onCreate, this runs on every action click made with the checkbox
     * unchecked and on every retry click. Each run is on the main thread and uses newly built
     * XmFilterData and VipWidgetData objects.
     */
    private void bindWidgetThemeConfig ( ) {
        XmFilterData data = new XmFilterData ( ) ;
        VipWidgetData widget = new VipWidgetData ( ) ;
        data.init() ;
        widget.init() ;
        data.runProLoginPass() ;
        data.runVipToolsPass() ;
        data.runCoreHelperPass() ;
        data.runXmPayPass() ;
        data.runModMapPass() ;
        data.idleStepThree() ;
        widget.flushQueue() ;
        widget.sensorSync() ;
        widget.playerSync() ;
    }

    private void fetchHelperDeviceDetail ( ) {
        BaseLoginEntity entity = new BaseLoginEntity ( ) ;
        VipWidgetData widget = new VipWidgetData ( ) ;
        entity.init() ;
        widget.init() ;
        entity.syncXmFilterFlow() ;
        entity.refreshVipPlayer() ;
        entity.syncFilterLoop() ;
        entity.refreshVipWidget() ;
        entity.idleShort() ;
        entity.pauseBriefly() ;
        widget.refreshTheme() ;
        widget.mediaStep() ;
        widget.coreEntitySync() ;
    }

    private void initAboutEntityStatus ( ) {
        AuxSocketData data = new AuxSocketData ( ) ;
        VipWidgetData widget = new VipWidgetData ( ) ;
        data.init() ;
        widget.init() ;
        data.chainVideoSync() ;
        data.chainLoginDouble() ;
        data.chainColorDouble() ;
        data.chainMessageDouble() ;
        data.chainHelperStep() ;
        data.chainFontDouble() ;
        widget.sensorSync() ;
        widget.playerSync() ;
        widget.cameraVideoSync() ;
    }

    private void initMatchMessageData ( ) {
        XmToolsData data = new XmToolsData ( ) ;
        VipWidgetData widget = new VipWidgetData ( ) ;
        data.init() ;
        widget.init() ;
        data.syncThemeTools() ;
        data.syncToolsCore() ;
        data.syncFileDataTools() ;
        data.syncStyleTools() ;
        widget.applyPayment() ;
        widget.updateCoreEntity() ;
        widget.sensorSync() ;
    }

    private void initPayResultConfig ( ) {
        ModMapEntity entity = new ModMapEntity ( ) ;
        VipWidgetData widget = new VipWidgetData ( ) ;
        entity.init() ;
        widget.init() ;
        entity.doubleFilterDispatch() ;
        entity.relayConfigDispatch() ;
        entity.idlePaddingH() ;
        entity.syncMapEntry() ;
        widget.playerSync() ;
        widget.scoreSync() ;
        widget.messageTick() ;
        widget.videoStep() ;
    }

    /**
     * Runs in onCreate, again in every onResume, and on action clicks made while the checkbox is
     * checked. On a first launch it therefore runs twice before the user can interact: once here
     * from onCreate, and once from the onResume that follows.
     */
    private void loadLayoutMessageData ( ) {
        ProPrivacyData data = new ProPrivacyData ( ) ;
        VipWidgetData widget = new VipWidgetData ( ) ;
        data.init() ;
        widget.init() ;
        data.runMessageCycle() ;
        data.runFontCycle() ;
        data.runFeedbackCycle() ;
        data.runScoreSync() ;
        widget.flushQueue() ;
        widget.colorSync() ;
        widget.applyPayment() ;
    }

    private void prepareSystemUserDetail ( ) {
        AuxHomeData data = new AuxHomeData ( ) ;
        VipWidgetData widget = new VipWidgetData ( ) ;
        data.init() ;
        widget.init() ;
        data.flushLongZone() ;
        data.refreshHomeCache() ;
        data.pauseMedium() ;
        data.chainLoginSync() ;
        widget.reportCamera() ;
        widget.syncSqlState() ;
    }

    private void renderHomeGroupEntity ( ) {
        XmStatusEntity entity = new XmStatusEntity ( ) ;
        VipWidgetData widget = new VipWidgetData ( ) ;
        entity.init() ;
        widget.init() ;
        entity.syncBaseStatus() ;
        entity.clearStatusCache() ;
        entity.refreshVideoEntity() ;
        widget.colorSync() ;
        widget.flushQueue() ;
        widget.modMessageSync() ;
    }

    private void setupEntityMapStatus ( ) {
        ExtAuthData data = new ExtAuthData ( ) ;
        VipWidgetData widget = new VipWidgetData ( ) ;
        data.init() ;
        widget.init() ;
        data.applyStyleBundle() ;
        data.noopTimerA() ;
        data.settingsPoll() ;
        data.retryCameraLink() ;
        widget.clearPending() ;
        widget.loginEntitySync() ;
        widget.cameraVideoSync() ;
    }

    private void startEditSplashInfo ( ) {
        XmCameraEntity entity = new XmCameraEntity ( ) ;
        VipWidgetData widget = new VipWidgetData ( ) ;
        entity.init() ;
        widget.init() ;
        entity.authSync() ;
        entity.colorRelay() ;
        entity.userAuthRelay() ;
        widget.refreshSplash() ;
        widget.mediaStep() ;
        widget.sendFileData() ;
    }

    private void startProfileSettingDetail ( ) {
        VipToolsEntity entity = new VipToolsEntity ( ) ;
        VipWidgetData widget = new VipWidgetData ( ) ;
        entity.init() ;
        widget.init() ;
        entity.spinIdle() ;
        // Inside VipToolsEntity this call fans out. It calls dispatchThemeTwice twice, each of
        // those calls dispatchThemeHookTwice twice, and each of those calls chainHomeToolsTwice
        // twice, which calls spinSettingTools twice. That gives 2×2×2×2 = 16 spinSettingTools
        // calls, and so 16 dispatchWidgetColor calls, through that class's own methods.
        entity.dispatchFontTwice() ;
        // Alternates retryPrivacyOnce with sendModMessages on a new CoreToolsData, twice.
        entity.retryPrivacyTwice() ;
        // dispatchWidgetColor runs colorSync on its own new VipWidgetData, not on the widget local
        // created above.
        entity.dispatchWidgetColor() ;
        widget.refreshSplash() ;
        widget.spinWait() ;
    }

    private void syncImageBaseStatus ( ) {
        // Uses AppVideoData as applyTeamNotifyStatus does, but with its own instance and a
        // different list of steps, so the two runs share no object here.
        AppVideoData data = new AppVideoData ( ) ;
        VipWidgetData widget = new VipWidgetData ( ) ;
        data.init() ;
        widget.init() ;
        data.refreshSqlState() ;
        data.flushConfigState() ;
        data.idleFontTask() ;
        data.dispatchToolsEntity() ;
        data.refreshFileQueue() ;
        data.dispatchGenMessage() ;
        widget.styleSync() ;
        widget.fontSync() ;
    }

    private void syncReportHomeList ( ) {
        BaseUserData data = new BaseUserData ( ) ;
        VipWidgetData widget = new VipWidgetData ( ) ;
        data.init() ;
        widget.init() ;
        data.idleTickF() ;
        data.loadGenConfig() ;
        data.pushVideoState() ;
        data.refreshMapState() ;
        data.warmUpShort() ;
        data.recalcScores() ;
        widget.messageTick() ;
        widget.spinWait() ;
    }

    private void syncTermsMainStatus ( ) {
        GenSensorEntity entity = new GenSensorEntity ( ) ;
        VipWidgetData widget = new VipWidgetData ( ) ;
        entity.init() ;
        widget.init() ;
        entity.runHelperFivePass() ;
        entity.runSocketSensorPass() ;
        entity.runSqlHelperPass() ;
        entity.runFilterPass() ;
        entity.runToolsPassTwiceSensor() ;
        entity.runBaseAppPass() ;
        widget.toolsEntityStep() ;
        widget.playerSync() ;
        widget.privacySync() ;
        widget.videoDataSync() ;
    }

    private void updateJsonViewInfo ( ) {
        AppFontData data = new AppFontData ( ) ;
        VipWidgetData widget = new VipWidgetData ( ) ;
        data.init() ;
        widget.init() ;
        data.loopFour() ;
        data.chainVipTwice() ;
        data.chainThemeB() ;
        data.chainMessage() ;
        widget.reportCamera() ;
        widget.resetCounters() ;
        widget.sensorSync() ;
    }

    @Override
    public void onCreate ( Bundle savedInstanceState ) {
        // super.onCreate has to run before any window or view work; the platform fails the
        // activity if it is skipped.
        super.onCreate ( savedInstanceState ) ;
        // Inflate the layout by name if the resource exists.
        int layoutId = getResources ( ) .getIdentifier ( "vip_activity_search_core" , "layout" , getPackageName ( ) ) ;
        // getIdentifier returns 0 for an unknown name, and that is the only case treated as
        // missing. Without a content view, the findViewById lookups below find nothing, so the
        // later null checks turn all view wiring into no-ops.
        if ( layoutId != 0 ) { setContentView ( layoutId ) ; }
        else { // no layout: log the error and continue
            Log.e ( "VipSearchCoreActivity" , "Layout not found: vip_activity_search_core" ) ; }
        // Read potential scene extra
        String scene = null;
        // The scene extra is optional. When it is null, the label default is used both in the log
        // and later in the status TextView.
        if ( getIntent ( ) != null ) { scene = getIntent ( ) .getStringExtra ( "scene" ) ; }
        Log.d ( "VipSearchCoreActivity" , "VipSearchCoreActivity created, scene=" + ( scene != null ? scene : "default" ) ) ;
        // These sixteen helpers run synchronously on the main thread in this fixed order. They
        // finish before any view is resolved or any listener is attached, so their combined cost
        // delays the first frame.
        loadLayoutMessageData ( ) ;
        bindWidgetThemeConfig ( ) ;
        updateJsonViewInfo ( ) ;
        startEditSplashInfo ( ) ;
        applyTeamNotifyStatus ( ) ;
        setupEntityMapStatus ( ) ;
        syncReportHomeList ( ) ;
        prepareSystemUserDetail ( ) ;
        syncTermsMainStatus ( ) ;
        syncImageBaseStatus ( ) ;
        initAboutEntityStatus ( ) ;
        initPayResultConfig ( ) ;
        fetchHelperDeviceDetail ( ) ;
        startProfileSettingDetail ( ) ;
        initMatchMessageData ( ) ;
        renderHomeGroupEntity ( ) ;
        // Resolve view ids by name; views whose ids are missing stay null and are skipped.
        final int btnId = getResources ( ) .getIdentifier ( "btn_action" , "id" , getPackageName ( ) ) ; final int tvId = getResources ( ) .getIdentifier ( "tv_status" , "id" , getPackageName ( ) ) ; final int progressId = getResources ( ) .getIdentifier ( "progress_loading" , "id" , getPackageName ( ) ) ; final int inputId = getResources ( ) .getIdentifier ( "et_input" , "id" , getPackageName ( ) ) ; final int checkboxId = getResources ( ) .getIdentifier ( "cb_enable" , "id" , getPackageName ( ) ) ; final int retryBtnId = getResources ( ) .getIdentifier ( "btn_retry" , "id" , getPackageName ( ) ) ; final int spinnerId = getResources ( ) .getIdentifier ( "sp_type" , "id" , getPackageName ( ) ) ; final int radioGroupId = getResources ( ) .getIdentifier ( "rg_mode" , "id" , getPackageName ( ) ) ; final int radioAId = getResources ( ) .getIdentifier ( "rb_a" , "id" , getPackageName ( ) ) ; final int radioBId = getResources ( ) .getIdentifier ( "rb_b" , "id" , getPackageName ( ) ) ; final TextView tv = ( tvId != 0 ) ? ( TextView ) findViewById ( tvId ) : null ;
        // A nonzero id only means the name exists among the app's resources. findViewById still
        // returns null when that view is not in the inflated layout, and the null checks below
        // cover that case.
        final View progress = ( progressId != 0 ) ? findViewById ( progressId ) : null ;
        final EditText input = ( inputId != 0 ) ? ( EditText ) findViewById ( inputId ) : null ;
        final CheckBox cb = ( checkboxId != 0 ) ? ( CheckBox ) findViewById ( checkboxId ) : null ;
        final Spinner spinner = ( spinnerId != 0 ) ? ( Spinner ) findViewById ( spinnerId ) : null ;
        final RadioGroup rg = ( radioGroupId != 0 ) ? ( RadioGroup ) findViewById ( radioGroupId ) : null ;
        // This Handler is bound to the main looper so that the thread started on click can hand
        // its UI reset back, since views may only be changed on the main thread.
        final Handler mainHandler = new Handler ( Looper.getMainLooper ( ) ) ;
        // Uses the same preference file that onResume reads. Each action click writes last_type,
        // last_mode and last_action_ts here.
        final SharedPreferences prefs = getSharedPreferences ( "VipSearchCoreActivity" , Context.MODE_PRIVATE ) ;
        // Optionally set label from scene if TextView exists
        if ( tv != null ) { tv.setText ( scene != null ? scene : "default" ) ; }
        // Setup spinner sample data if present
        if ( spinner != null ) {
            // Fixed choices. The selected one, for example beta, appears in the status text and is
            // saved as last_type.
            final String[] items = new String[] { "alpha", "beta", "gamma" } ;
            ArrayAdapter < String > adapter = new ArrayAdapter < String > ( this , android.R.layout.simple_spinner_item , items ) ;
            adapter.setDropDownViewResource ( android.R.layout.simple_spinner_dropdown_item ) ;
            spinner.setAdapter ( adapter ) ; }
        // The listener is attached only when the id resolves and the view is found; otherwise the
        // button keeps no click behaviour.
        if ( btnId != 0 ) {
            View btn = findViewById ( btnId ) ;
            if ( btn != null ) {
                btn.setOnClickListener ( new View.OnClickListener ( ) {
                    @Override
                    public void onClick ( View v ) {
                        // Any exception on the click path is caught and logged as a warning
                        // instead of crashing the activity. Work completed before the failure,
                        // such as a helper run, is not undone.
                        try {
                            // Gather input state
                            String inputText = ( input != null ) ? input.getText ( ) .toString ( ) : "" ;
                            boolean isChecked = ( cb != null ) && cb.isChecked ( ) ;
                            // Falls back to none when there is no spinner or it has no selected
                            // item.
                            String selectedType = ( spinner != null && spinner.getSelectedItem ( ) != null ) ? spinner.getSelectedItem ( ) .toString ( ) : "none" ;
                            String modeSelected = "none";
                            // -1 stands for no checked button, which is the value RadioGroup
                            // reports when nothing is selected. It matches neither radio id, so
                            // the mode stays none. The same happens when rb_a or rb_b fails to
                            // resolve and its id is 0.
                            int checkedRadio = ( rg != null ) ? rg.getCheckedRadioButtonId ( ) : -1 ;
                            if ( checkedRadio == radioAId ) { modeSelected = "A" ; }
                            else if ( checkedRadio == radioBId ) { modeSelected = "B" ; }
                            // Branch on checkbox: when enabled call loadLayoutMessageData else bindWidgetThemeConfig
                            if ( isChecked ) { loadLayoutMessageData ( ) ; }
                            else { bindWidgetThemeConfig ( ) ; }
                            // Update UI text if TextView exists
                            if ( tv != null ) {
                                // Example: input abc, checkbox on, beta selected and rb_b checked
                                // give "Action: abc enable=true type=beta mode=B".
                                String newText = "Action: " + inputText + " enable=" + isChecked + " type=" + selectedType + " mode=" + modeSelected;
                                tv.setText ( newText ) ; }
                            // Show progress if available and start background work
                            if ( progress != null ) { progress.setVisibility ( View.VISIBLE ) ; }
                            // persist last action
                            prefs.edit ( ) .putString ( "last_type" , selectedType ) .putString ( "last_mode" , modeSelected ) .putLong ( "last_action_ts" , System.currentTimeMillis ( ) ) .apply ( ) ;
                            // Short random delay in the background, then reset the status on the main thread
                            new Thread ( new Runnable ( ) {
                                @Override
                                public void run ( ) {
                                    // Math.random is in [0,1), so times 400 and cast to int it
                                    // gives 0 to 399. Adding 200 yields a wait of 200 to 599 ms.
                                    // An interrupt only ends the wait early, and the reset is
                                    // still posted.
                                    try { Thread.sleep ( ( int ) ( Math.random ( ) * 400 ) + 200 ) ; }
                                    catch ( InterruptedException ie ) { }
                                    // Posting to mainHandler moves the reset onto the main thread.
                                    // Each click starts its own thread, so overlapping clicks each
                                    // post their own reset.
                                    mainHandler.post ( new Runnable ( ) {
                                        @Override
                                        public void run ( ) {
                                            // Replaces the Action text set on click and hides the
                                            // progress view that the click made visible.
                                            if ( tv != null ) { tv.setText ( "VipSearchCoreActivity ready" ) ; }
                                            if ( progress != null ) { progress.setVisibility ( View.GONE ) ; }
                                        }
                                    } ) ;
                                }
                            } ) .start ( ) ;
                        }
                        catch ( Exception e ) {
                            // getMessage can be null, in which case the log reads "Action failed:
                            // null".
                            Log.w ( "VipSearchCoreActivity" , "Action failed: " + e.getMessage ( ) ) ; }
                    }
                } ) ; }
        }
        // If there's a retry button, attach simple retry behaviour
        if ( retryBtnId != 0 ) {
            View retryBtn = findViewById ( retryBtnId ) ;
            if ( retryBtn != null ) {
                retryBtn.setOnClickListener ( new View.OnClickListener ( ) {
                    @Override
                    public void onClick ( View v ) {
                        try {
                            // Retry: re-apply the widget theme config
                            bindWidgetThemeConfig ( ) ;
                            // Retry re-runs bindWidgetThemeConfig whatever the checkbox state is,
                            // then sets the label to Retry. If the helper throws, the catch below
                            // logs it and the previous text stays.
                            if ( tv != null ) { tv.setText ( "Retry" ) ; }
                        }
                        catch ( Exception e ) {
                            Log.w ( "VipSearchCoreActivity" , "Retry failed: " + e.getMessage ( ) ) ; }
                    }
                } ) ; }
        }
    }

    @Override
    public void onResume ( ) {
        super.onResume ( ) ;
        try {
            // Runs on every resume, including the first one straight after onCreate.
            loadLayoutMessageData ( ) ;
            // restore last action display if any
            final SharedPreferences prefs = getSharedPreferences ( "VipSearchCoreActivity" , Context.MODE_PRIVATE ) ;
            // 0 is the default for a key that has never been written, so it means no action yet
            // and selects the idle label. Any click stores the current epoch millis, which is
            // positive.
            long ts = prefs.getLong ( "last_action_ts" , 0 ) ;
            String lastType = prefs.getString ( "last_type" , "" ) ;
            String lastMode = prefs.getString ( "last_mode" , "" ) ;
            // onCreate keeps its views only in locals, so the status TextView is looked up again
            // by name here.
            final int tvId = getResources ( ) .getIdentifier ( "tv_status" , "id" , getPackageName ( ) ) ; final TextView tv = ( tvId != 0 ) ? ( TextView ) findViewById ( tvId ) : null ;
            // After a click with beta and rb_b, this shows the stored millis followed by
            // "type=beta mode=B"; before any click it shows idle.
            if ( tv != null ) { if ( ts > 0 ) { tv.setText ( "last=" + ts + " type=" + lastType + " mode=" + lastMode ) ; } else { tv.setText ( "idle" ) ; } }
        }
        catch ( Exception e ) {
            // Failures in the helper or the restore are logged, not rethrown; super.onResume has
            // already run before the try.
            Log.w ( "VipSearchCoreActivity" , "onResume action failed: " + e.getMessage ( ) ) ; }
    }
}
