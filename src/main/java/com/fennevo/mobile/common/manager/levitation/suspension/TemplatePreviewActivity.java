/*
 * Shows the suspended records held by SuspensionWindowStore as a stack of cards over a transparent
 * overlay, and keeps each card's status line up to date. bindEvents copies the store into matches,
 * sorts the list and inflates one child of itemContainer per record in the same order, so list
 * index and child index stay paired. It then hands the list to the view model, whose results come
 * back through onMatchesLoaded. Records that are processing and start within 24 hours get a
 * once-per-second countdown: queryTask is posted on a HandlerThread and does its work on the UI
 * thread. Tapping a card routes by getCount() and closes the screen, and the delete icon removes a
 * single card.
 */
package com.fennevo.mobile.common.manager.levitation.suspension;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennevo.mobile.baselib.data.live.data.entity.MatchInfo;
import com.fennevo.mobile.common.base.SystemBarActivity;
import com.fennevo.mobile.common.widget.STCircleImageView;
import com.app.mobile1.AnimRes;
import com.app.mobile1.ArouterHelper;
import com.app.mobile1.AvatarBitmapUtil;
import com.app.mobile1.ColorIds;
import com.app.mobile1.ColorUtil;
import com.app.mobile1.DateFormatter;
import com.app.mobile1.DensityUtils;
import com.app.mobile1.FontManager;
import com.app.mobile1.ImageLoader;
import com.app.mobile1.LayoutIds5;
import com.app.mobile1.MatchQueryViewModel;
import com.app.mobile1.Resource;
import com.app.mobile1.ScreenManager;
import com.app.mobile1.SuspensionWindowStore;
import com.app.mobile1.TradeRecord;
import com.app.mobile1.MatchRouter;
import com.app.mobile1.ViewIds3;

import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class TemplatePreviewActivity extends SystemBarActivity {

    /**
     * Set as the tag of each card's delete icon; position starts as the card's index at bind time
     * and is recomputed by removeMatchItem, because earlier removals shift the indices.
     */
    public static class ItemTag {

        public ItemTag(int pos,String id){
            position = pos;
            matchId = id;
        }

        public String matchId;
        public int position;
    }

    /**
     * Static, so it can be read without an instance; bindEvents sets it to true and onDestroy sets
     * it to false.
     */
    public static boolean isRunning;
    public MatchQueryViewModel viewModel;
    public LinearLayout rootLayout,itemContainer;
    /**
     * Index i here must match itemContainer.getChildAt(i); the countdown and onMatchesLoaded both
     * rely on this pairing.
     */
    public List<TradeRecord> matches = new LinkedList<>();
    /**
     * A non-null value means the countdown loop is live, and startQueryTask returns early in that
     * case; the loop itself resets it to null when it stops.
     */
    public HandlerThread queryThread;
    public Handler queryHandler;
    /**
     * Runs on queryThread's looper but does all of its view work on the UI thread; it reschedules
     * itself through queryHandler, so there is a one-second tick until no countdown remains.
     */
    public final Runnable queryTask = new Runnable() {
        @Override
        public void run() {
            final Runnable task = this;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    // Starts as true, so if no record gets past the skip check, or an exception is
                    // thrown before the first assignment, the task is posted again.
                    boolean needContinue = true;
                    try {
                        int childCount = matches.size();
                        boolean hasCountdown = false;
                        for(int i = 0; i < childCount; i++){
                            TradeRecord info = matches.get(i);
                            // Records with getCount() of 4 or 5 use the topic layout, which gets
                            // no countdown; closed, failed and retryable records already show a
                            // final status.
                            if((info.getCount() > 3 && info.getCount() <= 5)
                             || info.isClosed()
                             || info.isFailed()
                             || info.isRetryable()) continue;
                            long matchTime = info.getTimestamp();
                            long timeMillis = new Date().getTime();

                            // Whole seconds until the start time; a negative value means the start
                            // time has passed.
                            long r = (matchTime - timeMillis) / 1000;

                            View v = itemContainer.getChildAt(i);
                            if(r >= 0 && r < 86400) {
                                // Splits the seconds into zero-padded parts, e.g. r = 3725 gives
                                // s1 = 1 ("01"), s2 = 125, s3 = 2 ("02"), s4 = 5 ("05"), which
                                // shows as "01:02:05".
                                long s1 = r / 3600;
                                String h = s1 < 10 ? "0" + s1 : s1 + "";
                                long s2 = r - s1 * 60 * 60;
                                long s3 = s2 / 60;
                                String m = s3 < 10 ? "0" + s3 : s3 + "";
                                long s4 = s2 - s3 * 60;
                                String s = s4 < 10 ? "0" + s4 : s4 + "";
                                TextView tv = (TextView) v.findViewById(ViewIds3.tv_match_status1);
                                tv.setText(createCountdownText(h + ":" + m + ":" + s));
                                hasCountdown = true;
                            } else if(info.isProcessing()){
                                refreshItemStatus(v,info);
                            }
                            // Once hasCountdown is true it stays true, so after the loop
                            // needContinue is true exactly when at least one examined record is
                            // still counting down.
                            needContinue = hasCountdown;
                        }
                    }catch(Exception ex){
                        Log.e("TemplatePreviewActivity", "run: ",ex);
                    } finally {
                        // When the loop stops, quitting the thread and clearing the reference lets
                        // a later startQueryTask create a new thread.
                        if(needContinue) {
                            queryHandler.postDelayed(task,1000L);
                        } else if(queryThread != null) {
                            queryThread.quit();
                            queryThread = null;
                        }
                    }

                }
            });
        }
    };

    /**
     * Opens the page that fits the record's getCount() and then always closes this overlay, even
     * if routing throws.
     */
    public final void onItemClick(TradeRecord record){
        int typeCode = 1;
        int type = record.getCount();
        // Counts up to 3 open a match tab with a type code: 1→2, 2→5, 3→3, and any other value up
        // to 3 keeps the default 1. The id must parse as an int, and a parse failure is only
        // printed.
        if(type <= 3) {
            if(record.getCount() == 1){
                typeCode = 2;
            } else if(record.getCount() == 2){
                typeCode = 5;
            } else if(record.getCount() == 3){
                typeCode = 3;
            }
            try {
                MatchRouter.openMatchTab(this, Integer.parseInt(record.id), typeCode);
            }catch(Exception ex){
                ex.printStackTrace();
            }
        } else {
            if (record.getCount() == 4) {
                ArouterHelper.getInstance().build("/INFORMATION/CapaPortraitEditV2Activity")
                        .withString("NEWS_ID",record.id)
                        .withBoolean("NEWS_TYPE", true)
                        .withString("IS_REVIEW", "2")
                        .navigation(TemplatePreviewActivity.this, 0);
            } else if (record.getCount() == 5) {
                ArouterHelper.getInstance().build("/INFORMATION/RecommendPlayerActivity").withString("topicId", record.id).withBoolean("isToFirst", true)
                        .navigation(this);
            } else if(record.getCount() > 5) {
                // Every count above 5 is passed through unchanged as the type.
                MatchRouter.openBattleActivity(this, record.id, type);
            }
        }

        finish();

    }

    public final SpannableStringBuilder createCountdownText(String s){
        String prefixStr = "距离比赛开始时间  ";
        SpannableStringBuilder sb = new SpannableStringBuilder();
        SpannableString ss = new SpannableString(prefixStr);
        // The prefix is 8 characters followed by two spaces, so the span from 0 to 10 colours all
        // of it, and the countdown digits get a second colour.
        ss.setSpan(new ForegroundColorSpan(ColorUtil.getColor(this, ColorIds.text_blue_deep)),0,10,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sb.append(ss);
        ss = new SpannableString(s);
        ss.setSpan(new ForegroundColorSpan(getColor(ColorIds.color_f6c044)),0,s.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sb.append(ss);
        return sb;
    }

    /**
     * Any touch on the root overlay closes the screen, and returning true consumes the event.
     */
    private boolean onOverlayTouched(View v, MotionEvent e){

        finish();
        return true;
    }

    /**
     * Observer for the view model's match query. It copies scores, start time and status codes
     * onto the matching records, then redraws each card except cards now counting down, whose
     * status line belongs to queryTask.
     */
    private void onMatchesLoaded(Resource<Map<String,MatchInfo>> res){
        if(res.isSuccessed()){
            Map<String,MatchInfo> map = res.getData();
            int count = matches.size();
            boolean needContinue = false;
            for(int i = 0; i < count; i++){
                TradeRecord info = matches.get(i);
                // Records with no entry in the result map keep their current data and view.
                MatchInfo matchInfo = map.get(info.id);
                if(matchInfo == null){
                    continue;
                }
                info.setUrl(matchInfo.getHostTeamScore());
                info.setReason(matchInfo.getGuestTeamScore());
                // A zero match time is treated as "unknown" and does not overwrite the stored
                // timestamp.
                if(matchInfo.getMatchTime() != 0) {
                    info.setTimestamp(matchInfo.getMatchTime());
                }
                info.setResultCode(matchInfo.getStatus());
                info.setStatus(matchInfo.getStatusCode());
                View v = itemContainer.getChildAt(i);
                if(info.isProcessing()){
                    long matchTime = info.getTimestamp();
                    long timeMillis = new Date().getTime();
                    long r = (matchTime - timeMillis);
                    // The window here is measured in milliseconds (86,400,000 = 24 h), while
                    // queryTask checks the same range in seconds.
                    if(r > 0 && r < 86400000) {
                        needContinue = true;
                        continue;
                    }
                }
                refreshItemStatus(v, info);
            }

            if(needContinue) {
                startQueryTask();
            }
        }
    }

    @Override
    public void initData() {
        // Registers the overlay touch handler and the observer that receives the query results for
        // the list that bindEvents sends.
        rootLayout.setOnTouchListener((v, e) -> onOverlayTouched(v, e));
        viewModel.matchLiveData
                .observe(this, res -> onMatchesLoaded(res));
    }

    @Override
    public void applyStatusBar() {
        // Lets the layout extend under the status and navigation bars, and makes both bars
        // transparent so the overlay covers the whole screen.
        Window window = getWindow();
        //设置状态栏
        window.getDecorView()
            .setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

        //设置状态栏为透明
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);
    }

    @Override
    public int getLayoutId() {
        return LayoutIds5.activity_template_preview;
    }

    public final String formatStartTime(TradeRecord info){
        return DateFormatter.format(info.getTimestamp(), "yyyy-MM-dd HH:mm");
    }

    @Override
    public void bindEvents() {
        // Rebuilds the whole screen from SuspensionWindowStore; it runs again from onNewIntent,
        // which replaces every card and every ItemTag.
        isRunning = true;
        matches.clear();
        for(Map.Entry<String,TradeRecord> entry
                : SuspensionWindowStore
                .getInstance().getEntries().entrySet()) {
            matches.add(entry.getValue());
        }

        Collections.sort(matches, new Comparator<TradeRecord>() {
            @Override
            public int compare(TradeRecord o1, TradeRecord o2) {
                // Sorts in ascending order of amount; the difference is cast to int to form the
                // comparison result.
                return (int)(o1.amount - o2.amount);
            }
        });

        if(matches.size() > 0){
            rootLayout.setVisibility(View.VISIBLE);
        } else {
            rootLayout.setVisibility(View.GONE);

        }
        // Clears the old cards so that child indices start again at 0 in step with the rebuilt
        // list.
        itemContainer.removeAllViews();
        boolean needRequest = false;
        for(int i = 0; i < matches.size(); i++){
            TradeRecord info = matches.get(i);
            boolean isNewsType = true;
            // Counts 4 and 5 use the topic layout, and every other count uses the match layout
            // with title, competition and status views.
            if(info.getCount() > 3 && info.getCount() <= 5) {
                isNewsType = false;
            }

            ViewGroup contentView = (ViewGroup) LayoutInflater.from(getActivityContext()).inflate(isNewsType ?
                    LayoutIds5.item_suspension_match :
                    LayoutIds5.item_suspension_topic, null);


            STCircleImageView img = (STCircleImageView)contentView.findViewById(ViewIds3.fl_avator_container);

            // For count 4, the avatar is a generated text image made from the first character of
            // the trimmed detail; if the trimmed detail is empty, the subject image is loaded
            // instead.
            if(info.getCount() == 4){
                if(!TextUtils.isEmpty(info.getDetail().trim())) {
                    img.setImageBitmap(AvatarBitmapUtil.createTextAvatar(info.getDetail().trim().substring(0, 1), 1));
                } else {
                    ImageLoader.loadLoadingImage(this, matches.get(i).getSubject(),img);
                }
            } else {
                // Count 4 is already handled above, so this branch loads the loading-style image
                // for counts 2, 3 and 5, and the cover image for all other counts.
                if (info.getCount() == 5 || info.getCount() > 1 && info.getCount() < 6) {
                    ImageLoader.loadLoadingImage(this, matches.get(i).getSubject(),img);
                } else {
                    ImageLoader.loadCoverImage(this, matches.get(i).getSubject(),img);
                }
            }
            if(isNewsType) {
                TextView tv_title = (TextView) contentView.findViewById(ViewIds3.tv_title);
                TextView tv_compet = (TextView) contentView.findViewById(ViewIds3.tv_compet);
                TextView tv_status = (TextView) contentView.findViewById(ViewIds3.tv_match_status1);
                tv_title.setText(info.getTitle());
                tv_compet.setText(info.getMessage());

                refreshItemStatus(contentView,info);

                // Uses the same 24-hour rule as onMatchesLoaded to decide whether the countdown
                // loop must start right after binding.
                if(info.isProcessing()){
                    long matchTime = info.getTimestamp();
                    long timeMillis = new Date().getTime();
                    long r = (matchTime - timeMillis);
                    if(r > 0 && r < 86400000) {
                        needRequest = true;
                    }
                }
            } else {
                TextView tv = contentView.findViewById(ViewIds3.tv_favor_content);
                tv.setText(info.getDetail());
            }

            ImageView iv_del = contentView.findViewById(ViewIds3.iv_del);
            // The index stored here can go stale after deletions; removeMatchItem finds the record
            // again by id.
            iv_del.setTag(new ItemTag(i,info.id));
            // The activity itself is the listener; onViewClick checks for the iv_del id before it
            // deletes anything.
            iv_del.setOnClickListener(this);
            View container = contentView.findViewById(ViewIds3.fl_container);
            container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClick(info);
                }
            });
            itemContainer.addView(contentView);
            // The layout params exist at this point because addView has attached default
            // LinearLayout params; every card except the first gets a 16dp gap above it.
            if(i > 0) {
                ((LinearLayout.LayoutParams) contentView.getLayoutParams()).topMargin = DensityUtils.dp2px(16.0f);
            }
        }

        // Sends the current list to the view model; the results arrive in onMatchesLoaded.
        viewModel.setMatchList(matches);

        if(needRequest){
            startQueryTask();
        }
    }

    /**
     * The index is looked up again by id and written back into the tag. If the id is not found,
     * nothing is removed.
     */
    public final void removeMatchItem(ItemTag tag){
        try {
            TradeRecord target = null;
            if(matches.size() > 0) {
                int count = matches.size();
                // The loop does not break, so if an id appears more than once, the last match
                // wins.
                for (int i = 0; i < count; i++) {
                    TradeRecord info = matches.get(i);
                    if (info.id.equals(tag.matchId)) {
                        target = info;
                        tag.position = i;
                    }
                }

                if(target != null) {
                    // The record is removed from the shared store and the local list at once. The
                    // view is removed at the same time and stays drawn until its hide animation ends.
                    SuspensionWindowStore
                            .getInstance().remove(target.id);
                    matches.remove(target);
                }
            }
            if(target == null) {
                return;
            }

            // Uses the index recomputed above, which is still the card's child index because the
            // card has not been removed yet.
            View v = itemContainer.getChildAt(tag.position);
            Animation anim = AnimationUtils.loadAnimation(this,AnimRes.pop_hide_right);
            anim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The removal is posted so that it runs after the animation callback has
                    // returned.
                    itemContainer.post(new Runnable() {
                        @Override
                        public void run() {
                            itemContainer.removeView(v);
                        }
                    });
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            v.startAnimation(anim);
            itemContainer.removeView(v);

        }catch(Exception ex){
            Log.e("TemplatePreviewActivity", "remove: ",ex);
        }
    }

    /**
     * Starts at most one countdown loop, and the first tick runs without delay.
     */
    public final void startQueryTask(){
        if(queryThread != null){
            return;
        }
        queryThread = new HandlerThread("QueryMatchTaskThread");
        queryThread.start();
        queryHandler = new Handler(queryThread.getLooper());
        queryHandler.postDelayed(queryTask,0L);
    }

    /**
     * Drops any pending tick and quits the thread, but keeps the queryThread reference.
     */
    public final void stopQueryTask(){
        if(queryHandler != null){
            queryHandler.removeCallbacksAndMessages(null);
        }

        if(queryThread != null){
            queryThread.quit();
        }
    }

    /**
     * Chooses the status display by checking in a fixed order: retryable, closed, failed,
     * processing. A record that matches none of these keeps its views unchanged. The two score
     * values, stored through setUrl and setReason, are shown joined by "-".
     */
    public final void refreshItemStatus(View v, TradeRecord info){
        TextView tvStatus1 = v.findViewById(ViewIds3.tv_match_status1);
        TextView tvStatus2 = v.findViewById(ViewIds3.tv_match_status2);
        tvStatus2.setTypeface(FontManager.getTypeface());
        if(info.isRetryable()){
            tvStatus1.setVisibility(View.VISIBLE);
            tvStatus2.setVisibility(View.GONE);
            tvStatus1.setText(info.getStatusText());
        } else if(info.isClosed()){
            tvStatus1.setVisibility(View.VISIBLE);
            tvStatus2.setVisibility(View.VISIBLE);
            tvStatus1.setText("已结束");
            tvStatus2.setText(info.getUrl() + "-" + info.getReason());
        } else if(info.isFailed()){
            tvStatus2.setVisibility(View.VISIBLE);
            tvStatus1.setVisibility(View.GONE);
            tvStatus2.setText(info.getUrl() + "-" + info.getReason());

        } else if(info.isProcessing()){
            tvStatus1.setVisibility(View.VISIBLE);
            tvStatus2.setVisibility(View.GONE);
            tvStatus1.setText(formatStartTime(info));

        }
    }

    @Override
    public void onPostInit() {
        super.onPostInit();
        // viewModel is set here; initData and bindEvents both use it.
        viewModel = getViewModel(MatchQueryViewModel.class);
    }

    @Override
    public void initViews() {
        rootLayout = (LinearLayout)findViewById(ViewIds3.fl_container_rootview);
        itemContainer = (LinearLayout)findViewById(ViewIds3.ll_content);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isRunning = false;
        ScreenManager.getInstance().onPreviewClosed();
        stopQueryTask();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A repeated launch refreshes the existing screen from the store instead of creating a new
        // one.
        bindEvents();
    }

    @Override
    public void onViewClick(View view) {
        super.onViewClick(view);
        Object tag = view.getTag();
        // Only delete icons with an ItemTag are handled, and deleting the last card closes the
        // overlay.
        if (view.getId() == ViewIds3.iv_del && tag != null) {
            removeMatchItem((ItemTag)tag);
            if(matches.size() == 0){
                finish();
            }
        }
    }

}
