/*
 * Runs a live match chat room. It enters and leaves the room through ChatRoomManager2, takes
 * incoming messages and state changes from LiveEventBus and the LiveRoomViewModel3 observers, and
 * sends chat, gift reports and enter messages through that view model. Incoming messages pass
 * through onMsgReceived, then handleChatMsg, then dispatchChatMsg, which drops them, recalls one,
 * merges combos or hands them to addToList. Join messages (types 1 and 10) skip the chat list and
 * are queued in enterMsgBuffer, which the CountdownTicker listener drains one per tick into
 * rvAutoPoll. enterRoomIfReady waits for isLoaded, which initData sets. Most helpers read
 * chatAdapter and rvChat without null checks, so they rely on setupListeners and initView having
 * run.
 */
package com.app.mobile1;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.baselib.data.ChatMsgAboutMe;
import com.fennevo.mobile.baselib.data.Gift;
import com.fennevo.mobile.baselib.data.UserInfo;
import com.fennevo.mobile.baselib.data.UserWealth;
import com.fennevo.mobile.baselib.data.live.ChatMsgBody;
import com.fennevo.mobile.baselib.data.live.UserVipInfo;
import com.fennevo.mobile.baselib.data.match.LivePackData;
import com.fennevo.mobile.baselib.entity.LogoutEvent;
import com.fennevo.mobile.baselib.widget.chat.GiftLayout;
import com.fennevo.mobile.baselib.widget.chat.LiveGiftDialog;
import com.fennevo.mobile.baselib.widget.chat.MatchChatLayout;
import com.fennevo.mobile.baselib.widget.placeholder.PlaceholderView;
import com.fennevo.mobile.common.base.LifecycleHandler;
import com.fennevo.mobile.common.dialog.CommonDialog;
import com.fennevo.mobile.common.widget.MultTextView;
import com.fennevo.mobile.common.widget.dialog.ChoiceDialog;
import com.fennevo.mobile.kqd.data.MatchIndex;
import com.fennevo.mobile.kqd.ui.a.adapter.YPanAdapter;
import com.fennevo.mobile.launcher.entity.LiveRoomParams;
import com.fennevo.mobile.widget.AutoPollRecyclerView;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Match live chat fragment.
 */
@Route(path = "/E_LIVE/LIVE_CHAT_ROOM_FRAGMENT")
public class MatchLiveChatFragment extends BaseFragment6 {

    // --- Configuration ---
    private static final String W_TAG = "MatchLiveChatFragment";
    /**
     * Argument key under which newInstance stores the room id and initArguments reads it back into
     * roomId.
     */
    private static final String KEY_ROOM_ID = "LIVE_ID";

    // --- State ---
    public boolean isViewActive = true;
    /**
     * Subscription of the 30-second booked-index timer. Null means no timer is running, and
     * onResume checks this before starting one. It is disposed and nulled on detach and when a
     * KEY_DELETE_INDEX event arrives.
     */
    public Disposable timerDisposable;

    /**
     * Join messages waiting to be shown one at a time in rvAutoPoll. dispatchChatMsg and the two
     * enter-message posters offer into it, refreshRoomInfo polls it on each tick, and
     * onDestroyView flushes it.
     */
    public RingBuffer<ChatMsgBody> enterMsgBuffer = new RingBuffer<>(50, null);
    /**
     * The join message that refreshRoomInfo polled last. It is null once the buffer has run empty.
     */
    public ChatMsgBody cachedBody;

    /**
     * Created in initArguments. refreshRoomInfo posts hideBookTipTask on it and also removes that
     * task from it.
     */
    public LifecycleHandler lifecycleHandler;

    /**
     * Holds at most one join message, because refreshRoomInfo clears its data before each add.
     */
    public ChatMessageAdapter4 autoPollAdapter;

    /**
     * Backing list passed to chatAdapter's constructor. Reads go through getMsgList, which returns
     * the adapter's data.
     */
    public LinkedList<ChatMsgBody> pendingMessages = new LinkedList<>();
    /**
     * Messages appended to the chat list 150 ms after the orientation becomes portrait, and then
     * cleared.
     */
    public LinkedList<ChatMsgBody> bufferedMessages = new LinkedList<>();
    public ChatMessageAdapter chatAdapter = null;
    /**
     * Running total of items removed by addToList's trimming, 151 per trim. dispatchChatMsg adds
     * it to each stored about-me position, and the about-me click subtracts it again, so old
     * positions still point at the right item after trims.
     */
    private int trimmedCount = 0;
    /**
     * Reset to true each time hideBookTipTask runs.
     */
    public volatile boolean canLoad = true;
    /**
     * Message chosen by a long press as the @ reply target. sendChat takes its user id and nick
     * name for the reply, and buildAndPost clears it after every send, so each reply applies to
     * one message only.
     */
    public ChatMsgBody replyTarget;
    public LivePackData currentPack;
    /**
     * Combo gift messages that handleCombo is holding back. The key is the gift id followed by the
     * sender's user id, for example gift "7" from user "42" gives "742". Each held message carries
     * its expiry runnable as its tag.
     */
    public Map<String, ChatMsgBody> comboMap = new HashMap<>();
    /**
     * Next giftQueue position that queueGiftAnim's task scrolls the gift feed to. It returns to 0
     * when the feed is cleared.
     */
    public int drainIndex = 0;
    /**
     * How many queued gift items are still waiting to be scrolled. queueGiftAnim sets it to the
     * queue length on every add.
     */
    public int drainRemaining = 0;
    /**
     * Messages currently shown in rvGiftFeed. It is emptied together with the feed.
     */
    public List<ChatMsgBody> giftQueue = new ArrayList<>();
    /**
     * Latest room identity from the view model, or 0 when the value is null. fillUserInfo,
     * prepareAndSend and sendChat copy it as a string into each outgoing message.
     */
    public int identityCode = 0;
    /**
     * Posted 1 s after refreshRoomInfo finds the buffer empty, and cancelled when a new join
     * message is polled. So rvAutoPoll hides only after one full second without new join messages.
     */
    public Runnable hideBookTipTask = new Runnable() {
        @Override
        public void run() {
            MatchLiveChatFragment.this.rvAutoPoll.setVisibility(View.GONE);
            MatchLiveChatFragment.this.canLoad = true;
        }
    };

    // --- Views ---
    public RelativeLayout rlRoot;
    public ImageView ivCover;
    public TextView tvTitle;
    public TextView tvStatus;
    public MatchChatLayout chatLayout;

    public MultTextView mtvRank1;
    public MultTextView mtvRank2;
    public View bookTipView;
    public AutoPollRecyclerView rvAutoPoll;
    // --- Data ---
    public LiveRoomParams params;

    /**
     * The room id goes under KEY_ROOM_ID and the params under "params". initArguments reads the
     * params back by class and falls back to an empty LiveRoomParams when they are missing.
     */
    public static MatchLiveChatFragment newInstance(String roomId, LiveRoomParams roomParams) {
        MatchLiveChatFragment fragment = new MatchLiveChatFragment();
        Bundle args = new Bundle();
        args.putString(KEY_ROOM_ID, roomId);
        args.putSerializable("params", roomParams);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Creates chatAdapter and the auto-poll list, then registers every view-model, bus and view
     * listener. It uses rvChat, chatLayout and nsvEmpty bound in initView and viewModel from
     * initArguments. Until this runs, chatAdapter is null, and methods such as updateEmptyState
     * and enterRoomIfReady dereference it without a check.
     */
    @Override
    public void setupListeners() {

        rvChat.setLayoutManager(new LinearLayoutManager(getActivity()));
        // chatAdapter wraps pendingMessages, so getMsgList and the adapter work on the same list.
        chatAdapter = new ChatMessageAdapter(pendingMessages, getActivity(), "");

        autoPollAdapter = new ChatMessageAdapter4(getContext(), "", "");
        LinearLayoutManager manager7 = new LinearLayoutManager(getContext());
        // rvAutoPoll is looked up here rather than in initView. refreshRoomInfo and onDestroyView
        // null-check it.
        rvAutoPoll = (AutoPollRecyclerView) findViewById(ViewIds4.jpn);
        rvAutoPoll.setLayoutManager(manager7);
        rvAutoPoll.setAdapter(autoPollAdapter);
        // Polling started here is stopped in onDestroyView.
        rvAutoPoll.startPolling();

        viewModel.roomIdentity.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer identity) {
                MatchLiveChatFragment.this.identityCode = identity == null ? 0 : identity;
            }
        });

        viewModel.appHelper.matchIndexes.observe(this, new Observer<List<MatchIndex>>() {
            @Override
            public void onChanged(List<MatchIndex> indexes) {
                updateMatchIndex(indexes);
            }
        });


        // A KEY_DELETE_INDEX event, also posted by onBookTipClick, hides the booked-match tip and
        // stops the timer. onBookTipClick clears bookId as well, so onResume starts no new timer
        // afterwards.
        LiveEventBus.get("KEY_DELETE_INDEX", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String string) {
                bookTipView.setVisibility(View.GONE);
                if (timerDisposable != null) {
                    timerDisposable.dispose();
                    timerDisposable = null;
                }

            }
        });



        // Action 0 on a message that has a user id sends logged-out users to login, and otherwise
        // passes the message to anchorApplyHelper. Action 3 passes the message together with the
        // whole list so it can be deleted. Any other action is ignored.
        chatAdapter.setListener(new ChatMessageListenerAt() {
            @Override
            public void onChatMessageAt(ChatMsgBody body, int action, int position) {
                if (action == 0) {
                    if (body == null) {
                        return;
                    }
                    if (TextUtils.isEmpty(body.getUserId())) {
                        return;
                    }
                    if (!UserSession.isLogin()) {
                        MatchLiveChatFragment.this.navigateToLogin();
                    } else {
                        if (anchorApplyHelper != null) {
                            anchorApplyHelper.onChatMessage(body);
                        }
                    }
                } else if (action == 3) {
                    if (anchorApplyHelper != null) {
                        anchorApplyHelper.onDeleteMessageRequested(body, MatchLiveChatFragment.this.getMsgList());
                    }
                }
            }
        });
        // A retry resends the same body with z false, so it is not added to the list a second
        // time.
        chatAdapter.setMsgOnRetryListener(new ChatMessageAdapter.OnRetryListener() {
            @Override
            public void onRetry(ChatMsgBody mChatMsgBody) {
                prepareAndSend(mChatMsgBody, false, 0, chatLayout.getNickName());
            }
        });
        rvChat.setAdapter(chatAdapter);
        currentUser = UserSession.getUserInfo();
        // Plain chat is sent as type 0. sendChat checks the network, the login and the room id
        // before building the message.
        chatLayout.setOnSendListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                final String inputContent = chatLayout.getInputContent();
                MatchLiveChatFragment.this.sendChat(inputContent, 0);
            }
        });

        // The report route gets the room id with the fixed code 7 when the report provider
        // resolved in initData.
        chatLayout.setOnReportListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                if (reportProvider != null) {
                    reportProvider.navigateTo(roomId, 7);
                }
            }
        });
        // Logged-out users go to login. Otherwise, the dialog is shown only if it exists and is
        // hidden, and both balances are then filled from the cached session user right after a
        // refresh is requested. money is formatted through StringUtils4.formatAmount.
        chatLayout.setOnGiftDialogListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                if (!isLoggedIn()) {
                    navigateToLogin();
                    return;
                }
                if (giftList == null)
                    giftList = new ArrayList<Gift>();
                if (null != giftDialog && !giftDialog.isShowing()) {
                    giftDialog.show();
                    viewModel.refreshUserInfo();
                    int integral = UserSession.getUserInfo().getIntegralAmount();
                    giftLayout.setTk(String.valueOf(integral));
                    String rawBalance = UserSession.getUserInfo().getRawBalance();
                    giftLayout.setMoney(StringUtils4.formatAmount(rawBalance));

                }
            }
        });
        // A long press on another user's message makes it the reply target and puts "@nick" into
        // the input. Own messages, matched by nick name, are ignored, and so are presses while
        // logged out.
        chatAdapter.removeListener(new ChatItemLongClickListener() {
            @Override
            public void onChatItemLongClick(ChatMsgBody chatMsgBody, int type, int position) {
                if (!UserSession.isLogin()) {
                    return;
                }
                if (chatMsgBody.getNickName().equals(UserSession.getUserInfo().getNickName())) {
                    return;
                }
                replyTarget = chatMsgBody;
                chatLayout.setNickName("@" + replyTarget.getNickName());
            }
        });
        rvChat.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                recyclerView.canScrollVertically(1);
            }
        });
        // When the input area changes size, the list is kept scrolled to its end, and so is the
        // empty-state hint if it is showing.
        chatLayout.setOnSizeChangeListener(new MatchChatLayout.SizeChangeListener() {
            @Override
            public void onChange() {
                if (chatAdapter != null && chatAdapter.getItemCount() != 0) {
                    scrollToBottomIfNeeded();
                }
                if (nsvEmpty.getVisibility() == View.VISIBLE) {
                    nsvEmpty.fullScroll(View.FOCUS_DOWN);
                }
            }
        });
        observeLiveEvents();

        // A KEY_LOGOUT_CODE_9530__ event enters the room again through the same readiness check
        // that initData uses.
        LiveEventBus.get("KEY_LOGOUT_CODE_9530__", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String str) {
                enterRoomIfReady();
            }
        });
        // Shows the empty-state hint, because the list is still empty here.
        updateEmptyState();
    }

    @Override
    public int getLayoutId() {
        // Layout inflated for this fragment.
        return LayoutIds6.j66;
    }

    public final void notifyItemAdded(ChatMsgBody body) {
        // Types 1 and 10 never go into the chat list here; they appear only through the enter
        // buffer. The position addData put it at is stored on the body.
        if (body != null && body.getMsgType() != 1 && body.getMsgType() != 10) {
            chatAdapter.addData(body);
            int index = chatAdapter.getData().size() - 1;
            body.setIndexPos(index);
            List<ChatMsgBody> list = chatAdapter.getData();
            if (list != null && list.size() > 0) {
                scrollToBottomIfNeeded();
            }
        }
    }


    /**
     * Only the open state chooses the chat background. The height is not read.
     */
    private void onKeyboardChanged(boolean open, int height) {
        setChatBackground(open);
    }


    /**
     * Clearing bookId stops onBookTick and onResume from loading the index again. The
     * KEY_DELETE_INDEX post reaches the observer in setupListeners, which disposes the timer.
     */
    private void onBookTipClick(View view) {
        this.bookTipView.setVisibility(View.GONE);
        KvStorage.putString("bookId", "");
        LiveEventBus.get("KEY_DELETE_INDEX", String.class).post("book");
    }


    /**
     * Opens the login route with request code 3000.
     */
    public final void navigateToLogin() {
        ArouterHelper.getInstance().build("/USER/LoginRegisterActivity").navigation(getActivity(), 3000);
    }

    /**
     * Copies message fields into a ChatContent and sends the message through
     * viewModel.sendChatMessage. The channel is "LOGIN_SIGN" when i is 1 or 10 and
     * "LIVE_CHAT_ROOM" otherwise. After sending it clears replyTarget, so a reply applies to one
     * send only.
     */
    public final void buildAndPost(ChatMsgBody chatMsgBody, int i) {
        ChatContent chatContent = new ChatContent();
        chatContent.content = chatMsgBody.getContent();
        chatContent.type = chatMsgBody.getMsgType();
        // Only a type 1 message with a non-empty nick keeps its own nick. Other messages take the
        // session user's nick, or "" when logged out. Example: a type 1 from "Ann" stays "Ann",
        // while a type 0 gets the current user's name.
        String str = (chatMsgBody.getMsgType() != 1 || TextUtils.isEmpty(chatMsgBody.getNickName())) ? (UserSession.getUserInfo() == null ? "" : StringUtils2.safeText(UserSession.getUserInfo().getNickName())) : chatMsgBody.getNickName();
        chatContent.nickname = str;
        chatContent.contentColor = chatMsgBody.getContentColor();
        chatContent.nobleLevel = chatMsgBody.getNobleLevel();
        chatContent.wealthLevel = chatMsgBody.getWealthLevel();
        chatContent.linkUserId = chatMsgBody.getLinkUserId();
        chatContent.linkNickName = chatMsgBody.getLinkNickName();

        chatContent.userId = chatMsgBody.getUserId();
        chatContent.mountUrl = chatMsgBody.getMountUrl();
        chatContent.mountName = chatMsgBody.getMountName();
        chatContent.identity = chatMsgBody.getIdentity();
        chatContent.headUrl = chatMsgBody.getHeadUrl();


        chatContent.wealthImgUrl = chatMsgBody.getWealthImgUrl();


        String str2 = (i == 1 || i == 10) ? "LOGIN_SIGN" : "LIVE_CHAT_ROOM";


        viewModel.sendChatMessage(chatMsgBody, str2, chatMsgBody.getNickName(), getRoomId2(), this.roomId);
        if (replyTarget != null) {
            replyTarget = null;
        }
    }

    /**
     * Stamps sender fields onto an outgoing system message. A logged-out sender gets user id "0"
     * and a nick of 游客 followed by minutes, seconds and milliseconds, for example 游客0512345 at
     * 12:05:12.345. dispatchChatMsg drops type 1 messages whose nick has that prefix. The id is
     * reset to 0, the status to 0, and the identity comes from identityCode. A null message
     * returns null.
     */
    public final ChatMsgBody fillUserInfo(ChatMsgBody chatMsgBody) {
        if (chatMsgBody == null) {
            return null;
        }
        UserInfo userInfo = UserSession.getUserInfo();



        if (userInfo == null) {
            chatMsgBody.setNickName("游客" + new SimpleDateFormat("mmssSSS").format(new Date()));
            chatMsgBody.setUserId("0");
        } else {
            String nickName = userInfo.getNickName();
            Long uid = userInfo.getUid();
            chatMsgBody.setUserId(uid == null ? "" : "" + uid);
            chatMsgBody.setNickName(nickName == null ? "" : nickName);
        }
        chatMsgBody.setId(0L);
        chatMsgBody.setSessionId(getRoomId2());
        chatMsgBody.setStatus(0);
        chatMsgBody.setUserType("");
        chatMsgBody.setUserLevel("");

        chatMsgBody.setFontColor(null);
        chatMsgBody.setIdentity("" + identityCode);

        chatMsgBody.setFromAccount("");
        UserWealth userWealth = UserSession.getUserWealth();
        if (userWealth != null) {
            chatMsgBody.setWealthImgUrl(userWealth.getWealthLevelImg());
        }
        if (vipInfo != null) {
            chatMsgBody.setNobleLevel(vipInfo.getSorted());
        }
        return chatMsgBody;
    }


    /**
     * Merges combo gift messages from the same sender; returns true while the
     * message is held back to be merged with the next one.
     */
    public final boolean handleCombo(ChatMsgBody chatMsgBody, String str) {
        boolean res = false;
        if (chatMsgBody == null || TextUtils.isEmpty(str)) {
            return false;
        }
        // m is the continuity status and m2 the gift count. Both are parsed by NumberUtils.toInt.
        int m = NumberUtils.toInt(chatMsgBody.getContinuityStatus());
        int m2 = NumberUtils.toInt(chatMsgBody.getCount());
        // Only statuses 1 and 2 with a count of 10 or more, or status 3 with any count, take part
        // in merging. Everything else returns false, and the caller adds the message normally.
        if (!TextUtils.isEmpty(str) && !TextUtils.isEmpty(chatMsgBody.getUserId()) && ((m == 1 && m2 >= 10) || ((m == 2 && m2 >= 10) || m == 3))) {
            String str2 = str + chatMsgBody.getUserId();
            ChatMsgBody chatMsgBody2 = comboMap.get(str2);
            Runnable runnable = null;
            int i = 0;
            // When a message is already held under this key, its pending expiry runnable is
            // cancelled and reused. Status 1 flushes the held message to the list and starts a new
            // count. Statuses 2 and 3 carry the held count forward.
            if (chatMsgBody2 != null) {
                if (chatMsgBody2.getTag() != null && (chatMsgBody2.getTag() instanceof Runnable)) {
                    if (handler != null) {
                        try {
                            handler.removeCallbacks((Runnable) chatMsgBody2.getTag());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    runnable = (Runnable) chatMsgBody2.getTag();
                    chatMsgBody2.setTag(null);
                }
                if (m != 1) i = NumberUtils.toInt(chatMsgBody2.getCount());
                else {
                    comboMap.remove(str2);
                    addToList(chatMsgBody2);
                    updateEmptyState();
                }
            }
            // Example: a held count of 10 followed by a status 2 message with a count of 10 stores
            // "20" on the new message.
            chatMsgBody.setCount("" + (i + m2));
            chatMsgBody.setTempTime(System.currentTimeMillis());
            // Statuses 1 and 2 hold the new message and re-arm a 6 s expiry. Status 3 only drops
            // the key, returns false and lets the caller add the message with the summed count.
            if (m == 2 || m == 1) {
                res = true;
                comboMap.put(str2, chatMsgBody);
                if (handler != null) {
                    if (runnable == null) runnable = new Runnable() {
                        @Override
                        public final void run() {
                            expireComboMsg(str2);
                        }
                    };
                    chatMsgBody.setTag(runnable);
                    handler.postDelayed(runnable, 6000);
                }
            } else if (chatMsgBody2 != null) {
                comboMap.remove(str2);
            }
        }
        return res;

    }

    /**
     * Adds a held combo message to the list when its timer fires. The 4000 ms check skips a
     * message whose tempTime was set again in the last 4 s. Exceptions are printed and swallowed.
     */
    private void expireComboMsg(String str) {
        if (isActivityGone()) {
            return;
        }
        try {
            ChatMsgBody chatMsgBody = comboMap.get(str);
            if (chatMsgBody != null) {
                if (System.currentTimeMillis() - chatMsgBody.getTempTime() > 4000) {
                    comboMap.remove(str);
                    chatMsgBody.setTag(null);
                    addToList(chatMsgBody);
                    updateEmptyState();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True while there is no activity or the activity is finishing. Several UI paths return early
     * on it.
     */
    public final boolean isActivityGone() {
        return getActivity() == null || getActivity().isFinishing();
    }

    /**
     * Finds the first list item whose extra equals the new body's extra and redraws only that row.
     * It does nothing when no item matches.
     */
    public final void refreshMsgItem(ChatMsgBody bodyNew) {
        if (chatAdapter == null || chatAdapter.getData() == null) {
            return;
        }
        for (int i = 0; i < chatAdapter.getData().size(); i++) {
            ChatMsgBody item = chatAdapter.getData().get(i);
            if (item != null && item.getExtra() != null && item.getExtra().equals(bodyNew.getExtra())) {
                chatAdapter.notifyItemChanged(i);
                return;
            }
        }
    }

    /**
     * Runs on each CountdownTicker tick through WeakFragmentTicker and polls one join message. If
     * none is waiting, hideBookTipTask is posted to hide rvAutoPoll after 1 s. Otherwise that hide
     * is cancelled, rvAutoPoll is shown, the chat scrolls to its end, and the single shown item is
     * replaced by the polled message with the current user's experience level copied onto it.
     */
    public final void refreshRoomInfo() {
        Handler handler1 = lifecycleHandler;
        cachedBody = enterMsgBuffer.poll();
        if (cachedBody == null) {
            if (handler1 != null)
                handler1.postDelayed(hideBookTipTask, 1000);
            return;
        }

        if (handler1 != null)
            handler1.removeCallbacks(hideBookTipTask);

        if (rvAutoPoll != null) {
            rvAutoPoll.setVisibility(View.VISIBLE);
            if (rvChat != null) {
                scrollToPosition(((LinearLayoutManager) rvChat.getLayoutManager()).getItemCount());
            }
        }
        autoPollAdapter.getData().clear();
        if (UserSession.getUserInfo() != null) {
            cachedBody.setExperienceLevel(UserSession.getUserInfo().getExperienceLevel());
        }
        autoPollAdapter.addData(cachedBody);
    }


    /**
     * Error consumer of the booked-index timer. It only prints the message.
     */
    public static void onBookError(Throwable throwable) throws Exception {
        System.err.println("发生错误: " + throwable.getMessage());
    }

    /**
     * Changes the chat content background only under the European Cup skin. true picks ColorIds.f3
     * and false picks ResourceIds5.j5s. Exceptions are swallowed.
     */
    public void setChatBackground(boolean showChatBackground) {
        try {
            if (SkinManager.getInstance().isEuropeanCupSkinSelected()) {
                if (showChatBackground) {
                    chatLayout.getLl_chat_content().setBackgroundResource(ColorIds.f3);
                } else {
                    chatLayout.getLl_chat_content().setBackgroundResource(ResourceIds5.j5s);
                }
            }
        } catch (Exception e) {

        }
    }


    /** Reloads the booked match index every 30 seconds. */
    public void startBookTimer() {
        // The first tick comes after 30 s, not at once. onResume loads the index itself before
        // starting the timer.
        timerDisposable = ApiObservable.interval(30L, 30L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.mainThread())
                .subscribe(time -> onBookTick(time),
                        (Consumer2<Throwable>) throwable -> onBookError(throwable)
                );
    }

    /**
     * bookId is read on every tick, so clearing it stops the loads even while the timer keeps
     * running.
     */
    private void onBookTick(Long time) throws Exception {

        String str = KvStorage.getString("bookId");

        if (!TextUtils.isEmpty(str)) {
            viewModel.appHelper.loadMatchIndex(roomId, str);
        }

    }

    /**
     * An empty or null list hides the tip. Otherwise the first two entries fill the two rank
     * views. If the second entry is missing, mtvRank2 keeps its old text, because bindRankIndex
     * returns on null.
     */
    public final void updateMatchIndex(List<MatchIndex> mdata) {
        if (ListUtils.isEmpty(mdata)) {
            bookTipView.setVisibility(View.GONE);
            return;
        }
        bookTipView.setVisibility(View.VISIBLE);
        bindRankIndex(mtvRank1, ListUtils.getOrNull(mdata, 0));
        bindRankIndex(mtvRank2, ListUtils.getOrNull(mdata, 1));
    }


    /**
     * Type ids "1" and "121" color the middle part with getRateColor and show getOvalueSlash.
     * Other types use getColor and getOvalueNum. The outer two parts are colored by getColor on
     * their value pairs in both cases. A null index leaves the view unchanged.
     */
    public final void bindRankIndex(MultTextView mtv, MatchIndex index) {
        if (index == null) return;
        int type = index.getTypeId().equals("1") || index.getTypeId().equals("121") ? YPanAdapter.getRateColor(index.getOvalue0Num(), index.getOvalueNum()) : YPanAdapter.getColor(index.getOvalue0Num(), index.getOvalueNum());
        if (index.getTypeId().equals("1") || index.getTypeId().equals("121")) {
            mtv.setTexts(
                    new ColoredText(index.getValueForType1(), YPanAdapter.getColor(index.getValue0ForType1(), index.getValueForType1())),
                    new ColoredText(index.getOvalueSlash(), type),
                    new ColoredText(index.getValueForType2(), YPanAdapter.getColor(index.getValue0ForType2(), index.getValueForType2())));

        } else {
            mtv.setTexts(
                    new ColoredText(index.getValueForType1(), YPanAdapter.getColor(index.getValue0ForType1(), index.getValueForType1())),
                    new ColoredText(index.getOvalueNum(), type),
                    new ColoredText(index.getValueForType2(), YPanAdapter.getColor(index.getValue0ForType2(), index.getValueForType2())));

        }
    }

    /**
     * Listener added to the CountdownTicker singleton. It holds the fragment only through a weak
     * reference, so ticks after the fragment has been collected do nothing.
     */
    public static class WeakFragmentTicker implements Ticker2 {
        public WeakReference<MatchLiveChatFragment> hostRef;

        public WeakFragmentTicker(MatchLiveChatFragment fragment) {
            this.hostRef = new WeakReference<>(fragment);
        }

        @Override
        public void onTick(long time) {
            if (hostRef.get() != null) {
                hostRef.get().refreshRoomInfo();
            }
        }

        @Override
        public int getCount() {
            return 1;
        }
    }

    /**
     * The same instance is added in registerRecallListener and removed in onDestroyView. Removal
     * only works with this exact instance.
     */
    public WeakFragmentTicker tickListener = new WeakFragmentTicker(this);


    /**
     * Created in initView only when the provider route resolves, so every use null-checks it.
     */
    public AnchorApplyHelper anchorApplyHelper;

    /**
     * Called from initView. It is paired with removeListener in onDestroyView.
     */
    public final void registerRecallListener() {
        CountdownTicker.INSTANCE.addListener(this.tickListener);
    }



    /**
     * Feed that shows type 8 and 9 messages for type 1 gifts, filled by queueGiftAnim.
     */
    public RecyclerView rvGiftFeed;
    public ChatMsgAdapter3 giftFeedAdapter;

    public ImageView ivScrollTop;
    public ImageView ivScrollBottom;
    /**
     * True while the scroll-to-top button is showing. The two scroll buttons flip it and swap
     * their visibility.
     */
    public boolean isExpanded = true;

    public RelativeLayout rlLiveVideo;
    /**
     * Replaced by each viewModel.giftList update. findGiftById searches it.
     */
    public List<Gift> giftList = new ArrayList<>();
    /**
     * Overlay built in initView from the video height. It shows mount animations for type 10
     * messages.
     */
    public GiftOverlayHelper giftAnimManager;



    public LiveGiftDialog giftDialog;
    public GiftLayout giftLayout;

    /**
     * Set on the first call that passes scheduleEnterAnim's checks, so the enter message is posted
     * at most once per fragment instance.
     */
    public boolean enterMsgScheduled = false;

    /**
     * Set by the first livePacks update. scheduleEnterAnim waits for it when a user is logged in.
     */
    public boolean packsLoaded = false;
    /**
     * Gift id from the latest type 8 or 9 message. addToList uses it to decide whether a gift
     * message goes to the gift feed.
     */
    public String lastGiftName;

    /**
     * One entry per chat message added through dispatchChatMsg, holding the message's position and
     * whether it mentions the current user. The about-me click consumes one entry.
     */
    public List<ChatMsgAboutMe> aboutMeList = new ArrayList<>();
    public RelativeLayout rlAboutMe;
    public TextView tvAboutMeCount;
    /**
     * Number of unread mentions shown in tvAboutMeCount. It is changed only through
     * updateAboutMeCount.
     */
    public int aboutMeCount = 0;

    /**
     * Latest pack list. findActivePack picks currentPack from it.
     */
    public List<LivePackData> packList = new ArrayList<LivePackData>();

    /**
     * Last non-null nobility info. Its sorted level becomes the noble level of outgoing messages,
     * and postEnterRoomMessage reads its VIP flag.
     */
    public UserVipInfo vipInfo;
    public ImHttpApi refreshHelper = new ImHttpApi();

    /**
     * Bound to the looper of the thread that creates the fragment. It carries the combo expiry
     * runnables and the 2 s enter-message delays.
     */
    public Handler handler = new Handler();

    public PlaceholderView placeholderView;
    public RecyclerView rvChat;
    public NestedScrollView nsvEmpty;
    public LinearLayout llBottom;

    public LiveRoomViewModel3 viewModel;

    /**
     * Stays "" until initArguments reads the argument. enterRoom returns early on an empty id.
     */
    public String roomId = "";
    public UserInfo currentUser = null;
    public boolean isLoaded;
    /**
     * True after a successful enter and false after a failed one or a leave. scheduleEnterAnim
     * requires it.
     */
    public boolean inRoom = false;
    public int msgLimit = 3;
    public BridgeProvider reportProvider;
    public ChoiceDialog choiceDialog;
    public CommonDialog rechargeDialog;
    /**
     * Not read by the code shown here.
     */
    public int retryCount = 0;


    public final void smoothScrollGiftFeed(int index) {
        rvGiftFeed.smoothScrollToPosition(index);
    }

    /**
     * Wires the gift panel, the about-me badge and the two scroll buttons. Called from initView
     * after those views are bound.
     */
    public final void bindGiftListeners() {
        giftLayout.setOnTkClickListener(new GiftLayout.TkClickListener() {
            @Override
            public void onTkClick() {
                reportClick("AJ_live_tk", "直播间-礼物页-球票");
                MatchRouter.doNothing(getActivity());

            }
        });
        giftLayout.setOnMoneyClickListener(new GiftLayout.MoneyClickListener() {
            @Override
            public void onMoneyClick() {
                reportClick("AJ_live_diamond", "直播间-礼物页-球钻");
                MatchRouter.openWalletOrLogin(getActivity());

            }
        });
        // A type 1 gift is paid from tk, compared as integers. A type 2 gift is paid from money,
        // with the price divided by 100, so a price of "500" needs at least 5.0. When the balance
        // is short, the matching dialog opens and nothing is sent. Otherwise the shown balance is
        // lowered locally, floored at 0, before sendGift. Parse errors are printed and the gift is
        // not sent. Other types are ignored.
        giftLayout.setGiftSendClickListener(new GiftLayout.GiftSendListener() {
            @Override
            public void onGiftSend(Gift mGift) {
                if (mGift == null) {
                    return;
                }
                if (mGift.getType() == 1) {
                    try {
                        if (giftLayout.getTk() < Integer.parseInt(mGift.getIntegral())) {
                            showCoinLackDialog();
                            return;
                        }
                        int sub = giftLayout.getTk() - (Integer.valueOf(mGift.getIntegral()));
                        if (sub < 0) {
                            sub = 0;
                        }
                        giftLayout.setTk(String.valueOf(sub));
                        giftLayout.showFlowLike("-" + mGift.getIntegral(), mGift.getType());
                        // Marks "2" and "3" deselect the pro send button. Other marks select the
                        // normal send button, which the KEY_ANIM_CB_END observer deselects again.
                        if ("2".equals(mGift.getGiftMark()) || "3".equals(mGift.getGiftMark())) {
                            giftLayout.setSendGiftProBtSelected(false);
                        } else {
                            giftLayout.setSendBtSelected(true);
                        }
                        sendGift(mGift);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                } else if (mGift.getType() == 2) {
                    try {
                        if (giftLayout.getMoney() < Double.parseDouble(mGift.getPrice()) / 100.0) {
                            showRechargeDialog();
                            return;
                        }

                        double sub = giftLayout.getMoney() - Double.parseDouble(mGift.getPrice()) / 100.0;
                        if (sub < 0) {
                            sub = 0.0d;
                        }
                        giftLayout.setMoney(String.valueOf(sub));
                        giftLayout.showFlowLike("-" + StringUtils4.formatAmount(mGift.getPrice()), mGift.getType());
                        if ("2".equals(mGift.getGiftMark()) || "3".equals(mGift.getGiftMark())) {
                            giftLayout.setSendGiftProBtSelected(false);
                        } else {
                            giftLayout.setSendBtSelected(true);
                        }
                        sendGift(mGift);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        });

        // Lowers the badge, then scrolls to the first entry flagged as about-me and removes that
        // entry. The target position is the stored position minus trimmedCount, floored at 0, for
        // example 800 − 151 = 649. If no entry is flagged, index stays 0 and the first entry is
        // removed without scrolling.
        rlAboutMe.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {

                updateAboutMeCount("remain");

                int listSize = aboutMeList.size();


                if (listSize > 0) {
                    int index = 0;
                    for (int i = 0; i < listSize; i++) {
                        if (aboutMeList.get(i).isAboutMeMessage()) {
                            scrollToPosition(Math.max(0, aboutMeList.get(i).getCurrentMsgInListIndex() - trimmedCount));
                            index = i;
                            break;
                        }
                    }
                    aboutMeList.remove(index);
                }

            }
        });

        // Works only while the list has items and the top button is showing. It jumps to position
        // 0 and swaps the button pair.
        ivScrollTop.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (chatAdapter == null || chatAdapter.getData() == null)
                    return;
                if (chatAdapter.getData().size() > 0 && isExpanded) {
                    scrollToPosition(0);
                    ivScrollBottom.setVisibility(View.VISIBLE);
                    ivScrollTop.setVisibility(View.GONE);
                    isExpanded = !isExpanded;
                }
            }
        });
        // The mirror of the top button. It scrolls to the item count and shows the top button
        // again.
        ivScrollBottom.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (chatAdapter == null || chatAdapter.getData() == null)
                    return;
                if (chatAdapter.getData().size() > 0 && !isExpanded) {
                    scrollToPosition(rvChat.getLayoutManager().getItemCount());
                    ivScrollBottom.setVisibility(View.GONE);
                    ivScrollTop.setVisibility(View.VISIBLE);
                    isExpanded = !isExpanded;
                }
            }
        });
        ViewTracker.INSTANCE.attachShockListeners(ivScrollBottom);
    }

    /**
     * The dialog is created once and reused, and its listener is reset on each show. A call while
     * it is already showing does nothing.
     */
    public final void showCoinLackDialog() {
        if (choiceDialog == null) {
            choiceDialog = new ChoiceDialog(getContext(), "球票余额不足,请前往充值");
        }
        if (choiceDialog.isShowing()) {
            return;
        }
        choiceDialog.setListener(new ChoiceDialog.ChoiceListener() {
            @Override
            public void onConfirm() {
                if (choiceDialog != null) {
                    choiceDialog.dismiss();
                    MatchRouter.doNothing(getActivity());

                }
            }

            @Override
            public void cancel() {
                if (choiceDialog != null) {
                    choiceDialog.dismiss();
                }
            }
        });
        choiceDialog.show();
    }

    /**
     * Works the same way as showCoinLackDialog. The confirm text is set after show.
     */
    public final void showRechargeDialog() {
        if (rechargeDialog == null) {
            rechargeDialog = new CommonDialog(context, "立即充值", "球钻余额不足,请前往充值");
        }
        if (rechargeDialog.isShowing()) {
            return;
        }
        rechargeDialog.setListener(new CommonDialog.ButtonListener() {
            @Override
            public void onConfirm() {
                if (rechargeDialog != null) {
                    rechargeDialog.dismiss();
                    MatchRouter.openWalletOrLogin(getActivity());

                }
            }

            @Override
            public void cancel() {
                if (rechargeDialog != null) {
                    rechargeDialog.dismiss();
                }
            }
        });
        rechargeDialog.show();
        rechargeDialog.setConfirmText("确定");
    }


    /**
     * roomId stays "" when there are no arguments. params falls back to a fresh LiveRoomParams, so
     * later reads of params do not hit null. The lifecycle handler used by refreshRoomInfo is
     * created here.
     */
    @Override
    public void initArguments() {
        Bundle args = getArguments();
        viewModel = getViewModel(LiveRoomViewModel3.class);
        if (args != null) {
            this.roomId = args.getString(KEY_ROOM_ID);
        }
        if ((params = BundleUtil.getSerializable(getArguments(), LiveRoomParams.class)) == null) {
            params = new LiveRoomParams();
        }
        this.lifecycleHandler = new LifecycleHandler(this);
    }

    /**
     * Binds the views, builds the gift dialog around a new GiftLayout with its pack row hidden,
     * registers the tick listener and creates anchorApplyHelper. It finishes by wiring the gift
     * listeners, the overlay, the book-tip close button and keyboard tracking.
     */
    @Override
    public void initView() {
        rlRoot = (RelativeLayout) findViewById(ViewIds4.jpj);
        ivCover = (ImageView) findViewById(ViewIds4.jpo);
        tvTitle = (TextView) findViewById(ViewIds4.jje);
        tvStatus = (TextView) findViewById(ViewIds4.dgr);
        chatLayout = (MatchChatLayout) findViewById(ViewIds4.dnj);
        placeholderView = (PlaceholderView) findViewById(ViewIds4.ce);
        rvChat = (RecyclerView) findViewById(ViewIds4.dn3);
        nsvEmpty = (NestedScrollView) findViewById(ViewIds4.jpw);
        mtvRank1 = (MultTextView) findViewById(ViewIds4.dm9);
        mtvRank2 = (MultTextView) findViewById(ViewIds4.dmm);
        llBottom = (LinearLayout) findViewById(ViewIds4.dg4);
        this.bookTipView = findViewById(ViewIds4.dn9);
        giftLayout = new GiftLayout(getActivity());
        this.giftLayout.getRlPack().setVisibility(View.GONE);
        this.giftDialog = new LiveGiftDialog(getActivity(), this.giftLayout);
        registerRecallListener();


        AnchorApplyProvider anchorProvider = (AnchorApplyProvider) ArouterHelper.getInstance().build("/LIVE/AnchorApplyProvider").navigation();
        if (anchorProvider != null) {
            // This local LiveRoomParams shadows the field. Both ids come from roomId, because
            // getRoomId2 returns it. After this block, params refers to the field again.
            LiveRoomParams params = new LiveRoomParams();
            params.setChatId(getRoomId2());
            params.setRoomId(this.roomId);
            anchorApplyHelper = anchorProvider.createPresenter(getActivity(), this, params, msgRemoveListener);
        }
        rlAboutMe = (RelativeLayout) findViewById(ViewIds4.jpt);
        tvAboutMeCount = (TextView) findViewById(ViewIds4.jpx);

        rvGiftFeed = (RecyclerView) findViewById(ViewIds4.dnk);
        this.giftFeedAdapter = new ChatMsgAdapter3(this.getContext(), params.getAnchorUserId(), params.getAnchorLevelUrl());
        LinearLayoutManager manager4 = new LinearLayoutManager(getContext());
        rvGiftFeed.setLayoutManager(manager4);
        rvGiftFeed.setAdapter(this.giftFeedAdapter);
        this.ivScrollTop = (ImageView) findViewById(ViewIds4.dnm);
        this.ivScrollBottom = (ImageView) findViewById(ViewIds4.dnp);

        bindGiftListeners();

        int ses2 = params.getVideoHeight();

        int sew2 = (int) ResourceUtils.getDimension(DimenRes.dp_100);
        rlLiveVideo = (RelativeLayout) findViewById(ViewIds4.jk8);
        // The overlay gets the video height and twice that height plus 100 dp. Example: a 600 px
        // video with 100 dp equal to 300 px gives 600, 900 and 900.
        this.giftAnimManager = new GiftOverlayHelper(rlLiveVideo, ses2, ses2 + sew2, ses2 + sew2);
        findViewById(ViewIds4.cd)
                .setOnClickListener(view -> onBookTipClick(view));


        KeyboardHeightProvider keyboardProvider = new KeyboardHeightProvider((AppCompatActivity) getActivity());
        keyboardProvider.addKeyBoardChangeListener((open, height) -> onKeyboardChanged(open, height));
        chatLayout.getInputEt().setTextColor(ColorUtils3.getColor(chatLayout.getInputEt().getContext(), ResourceUtils3.mz));
    }

    /**
     * Loads the identity only for logged-in users. isLoaded must be set before enterRoomIfReady,
     * or that call returns without entering. The loads that follow report back through the
     * observers registered in observeLiveEvents.
     */
    @Override
    public void initData() {
        if (UserSession.isLogin()) {
            viewModel.loadRoomIdentity(String.valueOf(UserSession.getUserId()), getRoomId2());
        }
        isLoaded = true;
        enterRoomIfReady();

        reportProvider = (BridgeProvider) ArouterHelper.getInstance().build("/INFORMATION/ireport_provider").navigation();
        if (reportProvider != null) {
            reportProvider.onActivityAttached(getActivity());
        }


        viewModel.loadGifts();
        viewModel.loadLivePacks();
        viewModel.refreshUserInfo();
        viewModel.loadNobility();
        viewModel.refreshWealth();

    }


    @Override
    public void onViewCreated(View view) {

    }


    public final void scrollToPosition(int i) {
        rvChat.smoothScrollToPosition(i);
    }


    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            // After 150 ms, messages collected while not in portrait are appended and the list
            // scrolls to its end.
            ResourceUtils.runOnUiDelayed(new Runnable() {


                @Override
                public void run() {

                    for (ChatMsgBody body : bufferedMessages) {
                        chatAdapter.addData(body);
                    }
                    scrollToBottomIfNeeded();
                    bufferedMessages.clear();

                }
            }, 150L);
        }
    }


    /**
     * Scrolls to the item count, one past the last index, only when the last item is not visible.
     */
    public final void scrollToBottomIfNeeded() {
        if (!isAtBottom()) {
            scrollToPosition(((LinearLayoutManager) rvChat.getLayoutManager()).getItemCount());
        }
    }

    /**
     * False when there is no adapter. For an empty list, both sides are -1, so it returns true.
     */
    public final boolean isAtBottom() {
        return chatAdapter != null && (((LinearLayoutManager) rvChat.getLayoutManager())).findLastVisibleItemPosition() == chatAdapter.getItemCount() - 1;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Leaving happens on destroy rather than on destroyView, so the room stays joined while
        // the view is recreated.
        leaveChatRoom(getRoomId2());
    }


    /**
     * Closes the keyboard before super tears down the view. It then releases the anchor helper,
     * stops auto-polling, flushes pending join messages and unregisters the tick listener, so no
     * tick touches views that are gone.
     */
    @Override
    public void onDestroyView() {
        chatLayout.closeKeyboard();
        isViewActive = false;
        super.onDestroyView();
        TouchOutsideHelper.hideKeyboard(getContext());
        if (this.anchorApplyHelper != null) {
            this.anchorApplyHelper.onDestroy();
        }

        AutoPollRecyclerView autoPoll = this.rvAutoPoll;
        if (autoPoll != null) {
            autoPoll.stopPolling();
        }

        RingBuffer<ChatMsgBody> buffer = this.enterMsgBuffer;
        if (buffer != null && buffer.size() > 0) {
            buffer.flush();
        }

        CountdownTicker.INSTANCE.removeListener(this.tickListener);
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // Ends the booked-index timer and nulls it, so a later onResume can start a fresh one.
        if (timerDisposable != null) {
            timerDisposable.dispose();
            timerDisposable = null;
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        TouchOutsideHelper.hideKeyboard(getContext());
        PageStateTracker.INSTANCE.onPause();
    }

    /**
     * When bookId is set, loads the booked index once at once and starts the 30 s timer only if
     * none is running, so repeated resumes do not stack timers.
     */
    @Override
    public void onResume() {
        super.onResume();
        PageStateTracker.INSTANCE.onResume();
        isViewActive = true;
        String kdt = KvStorage.getString("bookId");
        if (!TextUtils.isEmpty(kdt)) {
            viewModel.appHelper.loadMatchIndex(roomId, kdt);
        }
        if (!TextUtils.isEmpty(kdt) && timerDisposable == null) {

            startBookTimer();
        }

    }


    /** The hint shown in nsvEmpty while the chat list is empty. */
    public void setEmptyText(String text) {
        ((TextView) nsvEmpty.getChildAt(0)).setText(text);
    }

    /**
     * Returns until initData has set isLoaded. It asks for 50 messages when the chat list is empty
     * and -1 otherwise. The -1 keeps the current cutoff for join messages.
     */
    public void enterRoomIfReady() {
        if (!isLoaded) return;
        Logger3.debug(W_TAG, "enterChatRoom");
        if (placeholderView != null) {
            placeholderView.showLoading();
        }
        int nStatus = -1;
        if (chatAdapter.getData() == null || chatAdapter.getData().size() == 0) {
            nStatus = 50;
        }
        enterRoom(getRoomId2(), nStatus);

    }


    /**
     * A null or empty id is logged and ignored. A positive count clears the cutoff first, and
     * EnterRoomSuccessTask sets it to the success time. Join messages that arrive before that
     * success therefore pass the cutoff.
     */
    public final void enterRoom(String mRoomId, final int nStatus) {
        Logger3.debug(W_TAG, "enterChatRoom :" + mRoomId + "==count=" + nStatus);
        if (mRoomId == null || mRoomId.isEmpty()) {
            Logger3.debug(W_TAG, "enterChatRoom mRoomId:" + mRoomId);
            return;
        }
        if (nStatus > 0) {
            enterTimeMillis = 0L;
        }


        final String str = mRoomId;
        ConnectionCallback listener = new EnterRoomCallback(this, nStatus);

        ChatRoomManager2.getInstance().enterRoom(str, nStatus, listener);
    }


    /**
     * Posts once, 2 s later, when in the room and either the packs have loaded or no user is
     * logged in. Both the livePacks observer and EnterRoomSuccessTask call it, so the second of
     * the two finds both conditions met. With a pack, the mount message is sent; otherwise the
     * plain enter message.
     */
    public final void scheduleEnterAnim(LivePackData livePackData) {
        if (enterMsgScheduled || !(packsLoaded || !isLoggedIn()) || !inRoom) return;
        enterMsgScheduled = true;
        if (livePackData != null) {
            if (handler != null) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        postEnterAnimMessage(livePackData);
                    }
                },  2000);
            }
        } else {
            if (handler != null) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        postEnterRoomMessage();
                    }
                }, 2000);
            }
        }
    }




    /**
     * Drops a null message, an own type 0 live message sent from android (sendChat already added
     * it locally), join messages sent before enterTimeMillis, and messages for other sessions.
     * Messages that remain go through CallbackHelper.request, and a true result drops them. Errors
     * are ignored.
     */
    public final void onMsgReceived(ChatMsgBody chatMsgBody) {
        if (chatMsgBody == null) {
            Logger3.debug(W_TAG, "receiveChatMessageObserver chatMsgBody == null");
            return;
        }
        if (chatMsgBody.getSendSide().equals("android")  && isSelf(chatMsgBody.getUserId())
                && !chatMsgBody.isHistoryMsg() && chatMsgBody.getMsgType() == 0) {
            return;
        }

        if ((chatMsgBody.getMsgType() == 1 || chatMsgBody.getMsgType() == 10) && chatMsgBody.getSendTime() < enterTimeMillis) {
            return;
        }
        if (getRoomId2().equals(chatMsgBody.getSessionId())) {
            CallbackHelper.request(chatMsgBody.getFromAccount(), chatMsgBody.getSessionId(), new AppDataRepository.Callback2<Boolean>() {
                @Override
                public void onSuccess(Boolean t) {
                    if (t.booleanValue()) {
                        return;
                    }
                    handleChatMsg(chatMsgBody);
                }

                @Override
                public void onError(Exception e) {

                }
            });
        }
    }

    /**
     * Messages without a nick name are dropped. Exceptions from handling are swallowed, so one bad
     * message does not stop the observer.
     */
    public final void handleChatMsg(ChatMsgBody body) {
        if (body == null || body.getNickName() == null || body.getNickName().isEmpty()) {
            return;
        }
        try {
            // Type 10 content is rebuilt from the mount name. The mount animation runs only when
            // AnimationPreferencePopup.isHidden returns true for this key.
            if (10 == body.getMsgType()) {
                body.setContent("骑着 " + body.getMountName() + " 驾临");
                if ((AnimationPreferencePopup.isHidden("ID_show_enter_room_animation"))) {
                    Gift gift = GiftOverlayHelper.GiftFactory.fromMount(body);
                    if (giftAnimManager != null) giftAnimManager.showLaunchGift(gift);
                }
            }

            dispatchChatMsg(body);
        } catch (Exception e) {
        }
    }


    /**
     * A type 1 join from a guest nick, or from a user with no wealth level, noble level or wealth
     * image, is dropped. Types 0 and 101 take the chat-list and recall branch. Every other type
     * may trigger gift handling and then goes to addToList, which keeps types 1 and 10 out of the
     * chat list.
     */
    public final void dispatchChatMsg(ChatMsgBody msg) {
        Logger3.debug("MatchLiveChatFragment", "reciverData chatMsgBody:" + new Gson().toJson(msg));
        boolean showInBuffer = false;
        if (msg.getMsgType() == 1) {
            boolean noWealth = TextUtils.isEmpty(msg.getWealthLevel()) || msg.getWealthLevel().equals("0");
            boolean noNoble = TextUtils.isEmpty(msg.getNobleLevel()) || msg.getNobleLevel().equals("0");
            boolean noImg = TextUtils.isEmpty(msg.getWealthImgUrl());
            if (!TextUtils.isEmpty(msg.getNickName()) && msg.getNickName().startsWith("游客")) {
                return;
            }
            if (noNoble && noWealth && noImg) {
                return;
            }
        }
        if (101 == msg.getMsgType() || msg.getMsgType() == 0) {
            // 101 recalls the message whose uid is carried in the content
            if (101 == msg.getMsgType()) {
                String content2 = msg.getContent();
                if (!TextUtils.isEmpty(content2)) {
                    List<ChatMsgBody> msgList2 = getMsgList();
                    if (msgList2 != null && !msgList2.isEmpty()) {
                        // Walks from the end and removes only the newest message with that uid.
                        for (int size2 = msgList2.size() - 1; size2 > -1; size2--) {
                            ChatMsgBody item2 = msgList2.get(size2);
                            if (item2 != null && content2.equals(item2.getMsgUid()) && chatAdapter != null) {
                                chatAdapter.remove(size2);
                                updateEmptyState();
                                return;
                            }
                        }
                    }
                }
                return;
            }
            // Replies join the name and text with &nbsp; (see sendChat). It is stripped only from
            // other users' messages.
            if (!isSelf(msg.getUserId())) {
                String content3 = msg.getContent();
                if (content3.contains("&nbsp;")) {
                    msg.setContent(content3.replaceAll("&nbsp;", ""));
                }
            }
            try {
                // The list size before adding, plus the items trimmed so far, is stored for the
                // about-me jump, which subtracts the trimmed count. A link user id equal to the own
                // uid raises the counter and shows rlAboutMe.
                int size3 = getMsgList().size() + trimmedCount;
                if (UserSession.getUserInfo() != null && ("" + UserSession.getUserInfo().getUid()).equals(msg.getLinkUserId())) {
                    aboutMeList.add(new ChatMsgAboutMe(msg, size3, true));
                    updateAboutMeCount("add");
                    rlAboutMe.setVisibility(View.VISIBLE);
                } else {
                    aboutMeList.add(new ChatMsgAboutMe(msg, size3, false));
                }
                addToList(msg);
                updateEmptyState();
            } catch (Exception e2) {

                Log.d("dorian", "size....................:" + e2.toString());
            }
            // In both branches the list ends up scrolled to its last item.
            if (!isAtBottom()) {
                if (chatAdapter.getData() != null && chatAdapter.getData().size() > 0) {
                    scrollToBottomIfNeeded();
                }
            } else {
                scrollToPosition(((LinearLayoutManager) rvChat.getLayoutManager()).getItemCount());
            }
            if (chatAdapter.getData() != null && chatAdapter.getData().size() > 0) {
                hidePlaceholder();
            }
        } else {
            // Type 8 content is a gift id and is replaced with the gift name. Live gifts from
            // other users get the lite animation when the preference check allows it. A true
            // result from handleCombo holds the message back.
            if (8 == msg.getMsgType()) {
                lastGiftName = msg.getContent();
                Gift gift = findGiftById(lastGiftName);
                if (gift != null) {
                    msg.setContent(gift.getName());
                    if (!msg.isHistoryMsg() && !isSelf(msg.getUserId()) && (AnimationPreferencePopup.isHidden("ID_show_gift_animation"))) {
                        showGiftAnimation(msg, gift, false);
                    }
                    if (handleCombo(msg, lastGiftName)) {
                        return;
                    }
                }
            }
            // Type 9 works like type 8 but uses the pro animation and no combo merging.
            if (9 == msg.getMsgType()) {
                lastGiftName = msg.getContent();
                Gift gift2 = findGiftById(lastGiftName);
                if (gift2 != null) {
                    msg.setContent(gift2.getName());
                    if (!msg.isHistoryMsg() && !isSelf(msg.getUserId()) && (AnimationPreferencePopup.isHidden("ID_show_gift_animation"))) {
                        showGiftAnimation(msg, gift2, true);
                    }
                }
            }
            if (14 == msg.getMsgType() && !msg.isHistoryMsg()) {
                showGiftThanks(msg);
            }
            // Join messages from other users are queued for rvAutoPoll, except those from params'
            // random user id compared as a string, for example "0". Own join messages are queued
            // locally by the enter-message posters.
            if (msg.getMsgType() == 1 || msg.getMsgType() == 10) {
                if (!isSelf(msg.getUserId())) {
                    LiveRoomParams roomParams = params;
                    if (!String.valueOf(roomParams != null ? Integer.valueOf(roomParams.getRandomUserId()) : "").equals(msg.getUserId())) {
                        showInBuffer = true;
                    }
                }
                if (showInBuffer) {
                    enterMsgBuffer.offerItem(msg);
                }
            }
            addToList(msg);
        }
        updateEmptyState();
    }


    /**
     * A gift from the current user shows a reward tip. roomShowType "1" posts a feedback gift on a
     * bus key tied to this room's live UUID.
     */
    public final void showGiftThanks(ChatMsgBody userGiftMsg) {
        if (userGiftMsg == null || isActivityGone()) {
            return;
        }
        if (isSelf(userGiftMsg.getUserId())) {
            showTip("恭喜您,获得" + userGiftMsg.getMultiple() + "倍返奖" + userGiftMsg.getQzNum() + "球钻");
        }
        if ("1".equals(userGiftMsg.getRoomShowType())) {
            Gift gift = GiftOverlayHelper.GiftFactory.fromChatCount(userGiftMsg, params.getAnchorId());
            LiveEventBus.get("KEY_LIVE_GIFT_FEED_BACK_CHANGE_" + params.getLiveUUID(), Gift.class).post(gift);
        }
    }


    /**
     * After the guards, overwrites the content with 进入直播间 and the status with 1, and sends on the
     * LOGIN_SIGN channel for types 1 and 10. Login is required only when isClick is true. When the
     * send succeeds, the chatMsgResult observer turns a type 10 with this content back into the
     * mount text.
     */
    public final void addSystemMessage(ChatMsgBody chatMsgBody, boolean isClick) {
        if (isActivityGone()) return;
        if (chatMsgBody == null || TextUtils.isEmpty(chatMsgBody.getContent())) {
            showTip("聊天内容不可以为空");
            return;
        }
        if (isNetworkDown()) {

            ToastUtil.show("请检查网络");

            return;
        }

        if (isClick) {
            if (!isLoggedIn()) {
                navigateToLogin();
                return;
            }


        }
        fillUserInfo(chatMsgBody);
        chatMsgBody.setContent("进入直播间");
        chatMsgBody.setStatus(1);
        buildAndPost(chatMsgBody, chatMsgBody.getMsgType());
    }


    /**
     * z adds the message to the list before sending. sendChat passes true, and a retry passes
     * false because the message is already listed. The empty-state check that follows works the
     * same way as updateEmptyState.
     */
    public final void prepareAndSend(ChatMsgBody chatMsgBody, boolean z, int i, String str) {
        chatMsgBody.setUserId("" + UserSession.getUserId());
        chatMsgBody.setStatus(0);
        chatMsgBody.setIdentity("" + identityCode);
        if (z) {
            notifyItemAdded(chatMsgBody);
        }
        hidePlaceholder();
        buildAndPost(chatMsgBody, i);

        if (chatAdapter.getData() != null) {
            if (chatAdapter.getData().size() > 0) {
                if (nsvEmpty.getVisibility() == View.VISIBLE) {
                    nsvEmpty.setVisibility(View.GONE);
                }
            } else if (nsvEmpty.getVisibility() == View.GONE) {
                nsvEmpty.setVisibility(View.VISIBLE);
                setEmptyText(getString(StringRes5.v0));
            }
        }

    }


    /**
     * Clears inRoom before the leave call, so scheduleEnterAnim stops from that point. The result
     * is only logged.
     */
    public final void leaveChatRoom(String roomId) {
        Logger3.debug(W_TAG, "leaveChatRoom roomId:" + roomId);
        inRoom = false;
        ChatRoomManager2.getInstance().leaveRoom(roomId, new ConnectionCallback() {
            @Override
            public void onFailure(int status) {
                Logger3.debug(W_TAG, "leaveChatRoom fail");
            }

            @Override
            public void onSuccess() {
                Logger3.debug(W_TAG, "leaveChatRoom success");
            }
        });
    }

    /**
     * Changes visibility only when it differs from the list state. The hint text is reset each
     * time the hint becomes visible.
     */
    public final void updateEmptyState() {
        if (chatAdapter.getData() != null) {
            if (chatAdapter.getData().size() > 0) {
                if (nsvEmpty.getVisibility() == View.VISIBLE) {
                    nsvEmpty.setVisibility(View.GONE);
                }
            } else if (nsvEmpty.getVisibility() == View.GONE) {
                nsvEmpty.setVisibility(View.VISIBLE);
                setEmptyText(getString(StringRes5.v0));
            }
        }
    }

    /**
     * callbackTime comes from the combo observers (1, 2 or 3) or is 0. roomId is passed for both
     * room arguments. Exceptions are printed.
     */
    public final void reportGiftSend(Gift gift, final int count, int callbackTime) {
        try {
            if (gift == null || isActivityGone()) {
                return;
            }
            viewModel.sendGift(callbackTime, roomId, roomId, gift.getId(), count + "", gift.getType());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Checks run in order: network, then user, then room id, then empty content. Each failure
     * clears the input or shows a tip, and nothing is sent.
     */
    public final void sendChat(String mContent, int type) {
        if (isNetworkDown()) {
            chatLayout.clearInput();
            showTip(ResourceUtils.getString(StringRes5.j9e));
            return;
        }
        if (this.currentUser == null) {
            // The cached user is refreshed from the session before it is given up on.
            this.currentUser = UserSession.getUserInfo();
            if (this.currentUser == null) {
                chatLayout.clearInput();
                navigateToLogin();
                return;
            }
        }

        if (getRoomId2() == null || getRoomId2().isEmpty()) {
            chatLayout.clearInput();
            showTip(ResourceUtils.getString(StringRes5.j9h));

            return;
        }

        // Only type 1 may go out with empty content.
        if (TextUtils.isEmpty(mContent) && type != 1) {
            showTip(getString(StringRes5.vz));
            return;
        }
        long timeStamp = System.currentTimeMillis();
        String nickName = currentUser != null ? currentUser.getNickName() : "";

        String toUserId = "";
        String toUserNickName = "";
        // "@nick:text" replies keep the reply target's id and name
        if (replyTarget != null && mContent.contains("@") && mContent.contains(":")) {
            // Example: "@Tom:hello" becomes "@Tom&nbsp;hello". Text after the first colon is kept
            // whole, so "@Tom:a:b" becomes "@Tom&nbsp;a:b". Without text after the colon, the
            // message goes out with no target.
            mContent = mContent.replaceAll(getContext().getString(ResIds.gy), "");
            String[] split = mContent.split(":", 2);
            if (split == null || split.length <= 1 || split[1].isEmpty()) {
                toUserId = "";
                toUserNickName = "";
            } else {
                if (split.length > 0) {
                    mContent = split[0];
                }
                if (split.length > 1) {
                    mContent = mContent + "&nbsp;" + split[1];
                }
                toUserId = replyTarget.getUserId();
                toUserNickName = replyTarget.getNickName();
            }
        } else {
            toUserId = "";
            toUserNickName = "";
        }
        // sendSide "android" is what onMsgReceived checks to drop the echo of this message.
        ChatMsgBody chatMsgBody = new ChatMsgBody(0L, roomId, "" + UserSession.getUserId(), nickName, "", type, mContent, "", "", null, 0, "", "", timeStamp, toUserId, toUserNickName, false, "", "android");


        if (vipInfo != null) {
            chatMsgBody.setNobleLevel(vipInfo.getSorted());
        }
        if (UserSession.getUserWealth() != null && UserSession.getUserWealth().getWealthLevelImg() != null) {
            chatMsgBody.setWealthImgUrl(UserSession.getUserWealth().getWealthLevelImg());
        }

        if (UserSession.getUserInfo() != null) {
            chatMsgBody.setExperienceLevel(UserSession.getUserInfo().getExperienceLevel());

        }
        prepareAndSend(chatMsgBody, true, type, chatLayout.getNickName());

        chatLayout.clearInput();
    }

    /**
     * payType true posts the pro gift with the anchor name, and false posts the lite gift. Both
     * bus keys end with this room's live UUID.
     */
    public final void showGiftAnimation(ChatMsgBody msg, Gift gift, boolean payType) {
        if (msg == null || isActivityGone()) {
            return;
        }
        if (payType) {
            LiveEventBus.get("KEY_LIVE_ANIMATIONI_GIFT_PRO_" + params.getLiveUUID(), Gift.class).post(GiftOverlayHelper.GiftFactory.fromBodyGiftReceiver(msg, gift, params.getAnchorName()));
            return;
        }
        LiveEventBus.get("KEY_LIVE_ANIMATIONI_GIFT_LITE_" + params.getLiveUUID(), Gift.class).post(GiftOverlayHelper.GiftFactory.fromBodyAndGift(msg, gift));
    }


    /**
     * Builds a message used only for the animation, with the gift type as its tag. Mark "1"
     * animates the lite gift. Marks "2" and "3" animate the pro gift and report one gift at once
     * unless it comes from the package. Other marks do nothing.
     */
    public final void sendGift(Gift gifData) {

        final UserInfo userInfo = UserSession.getUserInfo();
        if (userInfo == null) {
            return;
        }
        final ChatMsgBody chatMsgBody = new ChatMsgBody();
        chatMsgBody.setUserId("" + userInfo.getUid());
        chatMsgBody.setNickName(userInfo.getNickName());
        chatMsgBody.setHeadUrl(userInfo.getImg());
        chatMsgBody.setTag("" + gifData.getType());
        if ("1".equals(gifData.getGiftMark())) {
            showGiftAnimation(chatMsgBody, gifData, false);
        } else if ("2".equals(gifData.getGiftMark()) || "3".equals(gifData.getGiftMark())) {
            showGiftAnimation(chatMsgBody, gifData, true);
            if (!gifData.isPackageGIft()) {
                reportGiftSend(gifData, 1, 0);
            }
        }

    }


    public final boolean isNetworkDown() {
        return !NetworkUtils.isConnected(getActivity());
    }


    /**
     * An empty id is never the current user. While logged out, ids are compared with "", so no
     * non-empty id matches.
     */
    public final boolean isSelf(String userId) {
        if (TextUtils.isEmpty(userId)) {
            return false;
        }

        UserInfo userInfo = UserSession.getUserInfo();
        String uid = userInfo == null || userInfo.getUid() == null ? "" : "" + userInfo.getUid();
        return userId.equals(uid);

    }


    public final String getRoomId2() {
        return roomId;
    }


    public final boolean isLoggedIn() {
        return UserSession.getUserInfo() != null;
    }


    /**
     * "add" raises the count. Any other value lowers it, floored at 0, and hides the badge at 0.
     */
    public final synchronized void updateAboutMeCount(String str) {
        if ("add".equals(str)) {
            aboutMeCount += 1;
        } else {
            if ((aboutMeCount) > 0) {
                aboutMeCount -= 1;
            }
            if ((aboutMeCount) == 0) {
                rlAboutMe.setVisibility(View.GONE);
            }
        }
        tvAboutMeCount.setText("" + aboutMeCount);
    }


    /**
     * Returns the first gift whose id equals id, or null for an empty list or an empty id.
     */
    public final Gift findGiftById(String id) {
        if (giftList != null && !giftList.isEmpty()) {
            if (!TextUtils.isEmpty(id)) {
                for (Gift gift : giftList) {
                    if (gift.getId().equals(id)) {
                        return gift;
                    }
                }
                return null;
            }
        }
        return null;
    }


    /**
     * Registers the IM, login and view-model observers against this fragment's lifecycle.
     */
    public final void observeLiveEvents() {
        Logger3.debug(W_TAG, "addLiveEventBusObserve");
        LiveEventBus.get("KEY_IMLoginStartObserver", Integer.class).observe(this, this.imLoginStartObserver);
        LiveEventBus.get("KEY_IMLoginCompleteObserver", Integer.class).observe(this, this.imLoginCompleteObserver);
        LiveEventBus.get("KEY_IMReceiveChatMessageObserver", ChatMsgBody.class).observe(this, this.imMessageObserver);
        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class).observe(this, this.userLoginObserver);
        LiveEventBus.get("KEY_LogoutEvent", LogoutEvent.class).observe(this, this.logoutObserver);
        LiveEventBus.get("KEY_IMStatusChangeObserver", Integer.class).observe(this, this.imStatusObserver);
        LiveEventBus.get("KEY_IMDeleteMqttMessageObserver", Long.class).observe(this, new Observer<Long>() {
            @Override
            public void onChanged(Long l) {
                removeMsgById(l);
            }
        });

        // A rejoin uses count 0, which leaves enterTimeMillis as it is.
        LiveEventBus.get("KEY_IMRejoinChatRoomObserver", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean bool) {
                enterRoom(getRoomId2(), 0);
            }
        });

        viewModel.giftList.observe(this, new Observer<List<Gift>>() {
            @Override
            public void onChanged(List<Gift> list) {
                giftList = list;
                giftLayout.setGiftsData(list);
                onRefresh();
            }
        });
        // packsLoaded is set before scheduleEnterAnim, which waits for it when logged in.
        viewModel.livePacks.observe(this, new Observer<List<LivePackData>>() {
            @Override
            public void onChanged(List<LivePackData> list) {
                MatchLiveChatFragment.this.packsLoaded = true;
                MatchLiveChatFragment.this.packList = list;
                MatchLiveChatFragment.this.giftLayout.setPacksData(list);
                MatchLiveChatFragment.this.currentPack = MatchLiveChatFragment.this.viewModel.findActivePack(MatchLiveChatFragment.this.packList);
                MatchLiveChatFragment.this.scheduleEnterAnim(MatchLiveChatFragment.this.currentPack);
            }
        });
        viewModel.nobilityInfo.observe(this, new Observer<UserVipInfo>() {
            @Override
            public void onChanged(UserVipInfo userVipInfo) {
                if (userVipInfo != null) {
                    MatchLiveChatFragment.this.vipInfo = userVipInfo;
                }
            }
        });
        // On success the status becomes 1. Type 11 stops there, and type 0 redraws the listed item
        // matched by extra. Types 1 and 10 continue to notifyItemAdded and updateEmptyState, a
        // type 10 after getting the mount text. Other types stop. On failure the error shows only
        // in non-release builds, the status becomes 1, and the row is redrawn if the message is in
        // the list.
        viewModel.chatMsgResult.observe(this, new Observer<Resource<ChatMsgBody>>() {
            @Override
            public void onChanged(Resource<ChatMsgBody> peResult) {
                if (peResult == null || peResult.getTag() == null || !(peResult.getTag() instanceof ChatMsgBody)) {
                    return;
                }

                ChatMsgBody chatMsgBody = (ChatMsgBody) peResult.getTag();
                if (peResult.isSuccessed()) {

                    chatMsgBody.setStatus(1);
                    if (chatMsgBody.getMsgType() == 11) {
                        return;
                    } else if (chatMsgBody.getMsgType() != 0) {
                        if (chatMsgBody.getMsgType() == 10) {
                            if (chatMsgBody.getMsgType() == 10 && "进入直播间".equals(chatMsgBody.getContent())) {
                                chatMsgBody.setContent("骑着 " + chatMsgBody.getMountName() + " 驾临");
                            }
                        } else if (chatMsgBody.getMsgType() != 1) {
                            return;
                        }

                        notifyItemAdded(chatMsgBody);

                        updateEmptyState();
                    } else {

                        refreshMsgItem(chatMsgBody);

                    }
                } else {
                    if (!BuildEnv.isRelease()) {
                        MatchLiveChatFragment.this.showTip(peResult.getErrorMsg());
                    }

                    chatMsgBody.setStatus(1);

                    int position = MatchLiveChatFragment.this.getMsgList().indexOf(chatMsgBody);
                    if (position >= 0) {
                        MatchLiveChatFragment.this.chatAdapter.notifyItemChanged(position);
                    }

                }
            }
        });

        // Reports the combo count with callback code 1 when the current combo count is 11, and
        // with 2 otherwise.
        LiveEventBus.get("KEY_ANIM_CB_TEN", Gift.class).observe(this, new Observer<Gift>() {
            @Override
            public void onChanged(Gift gift) {
                if (gift == null) {
                    return;
                }
                if (gift.getCurrentCbCount() == 11) {
                    reportGiftSend(gift, gift.getCbCount(), 1);
                } else {
                    reportGiftSend(gift, gift.getCbCount(), 2);
                }
            }
        });
        // Package gifts are skipped. Otherwise the send button is deselected, and a positive count
        // is reported with code 3 for a combo past 10 or with 0 otherwise. A count of 0 reports
        // nothing.
        LiveEventBus.get("KEY_ANIM_CB_END", Gift.class).observe(this, new Observer<Gift>() {
            @Override
            public void onChanged(Gift gift) {
                if (gift == null) {
                    return;
                }
                if (gift.isPackageGIft()) {
                    return;
                }

                giftLayout.setSendBtSelected(false);
                if (gift.getCbCount() > 0) {
                    if (gift.isCbStatus() && gift.getCurrentCbCount() > 10) {
                        reportGiftSend(gift, gift.getCbCount(), 3);
                    } else {
                        reportGiftSend(gift, gift.getCbCount(), 0);
                    }
                }
            }
        });
    }


    /**
     * Only VIP users, or logged-in users with a wealth image, announce themselves. The message is
     * sent and also queued locally, because dispatchChatMsg does not queue the user's own join
     * messages.
     */
    private void postEnterRoomMessage() {
        boolean isVip = (UserSession.isLogin()
                && UserSession.getUserWealth() != null
                && !TextUtils.isEmpty(UserSession.getUserWealth().getWealthLevelImg()));

        if ((vipInfo != null && vipInfo.isVip()) || isVip) {
            try {
                ChatMsgBody chatMsgBody = new ChatMsgBody();
                chatMsgBody.setMsgType(1);
                chatMsgBody.setContent("进入直播间");
                addSystemMessage(chatMsgBody, false);
                enterMsgBuffer.offerItem(chatMsgBody);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }


    /**
     * Runs only when the preference check for the enter animation returns true. The mount message
     * is sent and queued locally like the plain enter message.
     */
    private void postEnterAnimMessage(LivePackData pack) {
        try {
            if ((AnimationPreferencePopup.isHidden("ID_show_enter_room_animation"))) {
                ChatMsgBody message = new ChatMsgBody();
                message.setMountName(pack.getName());
                message.setMsgType(10);
                message.setContent("骑着 " + message.getMountName() + " 驾临");
                message.setMountUrl(pack.getAnimationUrl());
                addSystemMessage(message, true);
                enterMsgBuffer.offerItem(message);
                GiftOverlayHelper.GiftFactory.fromMount(message);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Removes the first item whose id equals l or whose uid equals l as a string. Items missing
     * either field are skipped, and the whole list is redrawn.
     */
    public final void removeMsgById(Long l) {
        ChatMsgBody bodyPositon = null;
        if (chatAdapter != null && chatAdapter.getData() != null) {
            int sizePostion = chatAdapter.getData().size();
            for (int position = 0; position < sizePostion; position++) {
                ChatMsgBody chatMsgBody = chatAdapter.getData().get(position);
                if (chatMsgBody.getId() != null && chatMsgBody.getMsgUid() != null && (chatMsgBody.getId().equals(l) || chatMsgBody.getMsgUid().equals(String.valueOf(l)))) {
                    bodyPositon = chatMsgBody;
                    break;
                }
            }
            if (bodyPositon != null) {
                chatAdapter.getData().remove(bodyPositon);
                chatAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Adds a message to the chat list, trimming the list once it grows past 700 items;
     * free gifts go to the gift feed instead.
     */
    public final void addToList(ChatMsgBody chatMsgBody) {
        if (chatMsgBody == null) {
            return;
        }
        try {
            List<ChatMsgBody> msgList = getMsgList();
            int size = msgList == null ? 0 : msgList.size();

            // Past 700 items, positions 150 down to 0 are removed. Going from the highest index
            // down keeps the lower indexes from shifting. Example: 701 items leave 550 before the
            // new message is added.
            if (size > 700) {
                for (int i = 150; i >= 0; i--) {
                    if (chatAdapter != null) chatAdapter.remove(i);
                }
                trimmedCount += 151;
            }

            Logger3.info("infolive", "size=" + size);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Gift messages are routed by lastGiftName rather than by their own content. When that
        // gift is type 1, they go only to the gift feed.
        if ((chatMsgBody.getMsgType() == 8 || chatMsgBody.getMsgType() == 9)
                && findGiftById(lastGiftName) != null
                && findGiftById(lastGiftName).getType() == 1) {
            queueGiftAnim(chatMsgBody);
            return;
        }
        if (chatMsgBody.getMsgType() != 10 && chatMsgBody.getMsgType() != 1) {
            if (isAtBottom()) {
                chatAdapter.addData(chatMsgBody);
                scrollToPosition(rvChat.getLayoutManager().getItemCount());
            } else {
                chatAdapter.addData(chatMsgBody);
                if (chatAdapter.getData() != null && chatAdapter.getData().size() > 0) {
                    scrollToBottomIfNeeded();
                }
            }
        }


        updateEmptyState();
    }


    /**
     * Shows the feed, appends the message and resets drainRemaining to the queue length. Each
     * scheduled run scrolls to the next index while items remain. Once none remain, it clears the
     * feed and the queue on the UI thread and shuts down the ThreadPoolHolder pool.
     */
    public final void queueGiftAnim(final ChatMsgBody msg) {
        if (rvGiftFeed.getVisibility() == View.GONE) {
            rvGiftFeed.setVisibility(View.VISIBLE);
        }
        giftFeedAdapter.addData(msg);
        giftQueue.add(msg);
        this.drainRemaining = this.giftQueue.size();

        ThreadPoolHolder.getInstance().schedule(new Runnable() {
            @Override
            public void run() {

                if (MatchLiveChatFragment.this.drainRemaining > 0 && MatchLiveChatFragment.this.drainIndex < MatchLiveChatFragment.this.giftQueue.size()) {
                    smoothScrollGiftFeed(MatchLiveChatFragment.this.drainIndex);
                    MatchLiveChatFragment.this.drainIndex++;
                    MatchLiveChatFragment.this.drainRemaining--;
                } else {
                    MatchLiveChatFragment.this.getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public final void run() {
                            if (MatchLiveChatFragment.this.rvGiftFeed.getVisibility() == View.VISIBLE) {
                                MatchLiveChatFragment.this.giftFeedAdapter.setNewData(null);
                                MatchLiveChatFragment.this.rvGiftFeed.setVisibility(View.GONE);
                                MatchLiveChatFragment.this.giftQueue.clear();
                                MatchLiveChatFragment.this.giftQueue = new ArrayList<>();
                                MatchLiveChatFragment.this.drainIndex = 0;
                                MatchLiveChatFragment.this.drainRemaining = 0;
                            }
                        }
                    });
                    ThreadPoolHolder.getInstance().shutdown();
                }
            }
        }, 2L);


    }


    /**
     * Statuses -1, 1, 2 and 5 each show a fixed string, 0 clears the text, and any other value
     * leaves it unchanged.
     */
    public Observer<Integer> imStatusObserver = new Observer<Integer>() {
        @Override
        public void onChanged(Integer status) {
            Logger3.debug(MatchLiveChatFragment.W_TAG, "imStatusChangeObserver status:" + status);
            TextView statusView;
            String statusText;
            if (-1 == status.intValue()) {
                statusView = tvStatus;
                statusText = ResourceUtils.getString(StringRes5.j9i);
            } else if (1 == status.intValue()) {
                statusView = tvStatus;
                statusText = ResourceUtils.getString(StringRes5.j91);
            } else if (2 == status.intValue()) {
                statusView = tvStatus;
                statusText = ResourceUtils.getString(StringRes5.j9q);
            } else if (5 == status.intValue()) {
                statusView = tvStatus;
                statusText = ResourceUtils.getString(StringRes5.j94);
            } else if (status.intValue() != 0) {
                return;
            } else {

                statusView = tvStatus;
                statusText = "";
            }
            statusView.setText(statusText);
        }
    };
    /**
     * Cutoff time for join messages (types 1 and 10). It is 0 until a positive-count enter
     * succeeds.
     */
    public long enterTimeMillis = 0L;
    /**
     * Forgets the cached user and switches the anchor helper's mute state off.
     */
    public Observer<LogoutEvent> logoutObserver = new Observer<LogoutEvent>() {
        @Override
        public void onChanged(LogoutEvent logoutEvent) {
            Logger3.debug(MatchLiveChatFragment.W_TAG, "userExitBeanBusObserver success");
            currentUser = null;
            if (anchorApplyHelper != null) {
                anchorApplyHelper.onMuteToggled(false);
            }
        }
    };
    /**
     * Hides the placeholder and refreshes the cached user.
     */
    public Observer<Integer> imLoginStartObserver = new Observer<Integer>() {
        @Override
        public void onChanged(Integer status) {
            Logger3.debug("MatchLiveChatFragment", "imLoginStartObserver");
            placeholderView.hide();
            currentUser = UserSession.getUserInfo();
        }
    };
    /**
     * On ChatRoomManager2.loginCompleteStatus, enters with 50 or -1 like enterRoomIfReady, but
     * without the isLoaded check or the loading placeholder. Any other status only hides the
     * placeholder.
     */
    public Observer<Integer> imLoginCompleteObserver = new Observer<Integer>() {
        @Override
        public void onChanged(Integer status) {
            Logger3.debug("MatchLiveChatFragment", "imLoginCompleteObserver");
            currentUser = UserSession.getUserInfo();
            if (ChatRoomManager2.loginCompleteStatus == status.intValue()) {
                if (getActivity() != null) {
                    int count = -1;
                    if (chatAdapter.getData() == null || chatAdapter.getData().size() == 0) {
                        count = 50;
                    }
                    enterRoom(getRoomId2(), count);
                }
            } else {
                placeholderView.hide();
            }
        }
    };
    /**
     * Switches the mute state on and loads the identity with the room id taken from params.
     */
    public Observer<UserInfo> userLoginObserver = new Observer<UserInfo>() {
        @Override
        public void onChanged(UserInfo userInfo) {
            Logger3.debug(MatchLiveChatFragment.W_TAG, "userLoginSuccessBusObserver message:" + userInfo);
            currentUser = UserSession.getUserInfo();
            if (anchorApplyHelper != null) {
                anchorApplyHelper.onMuteToggled(true);
            }
            viewModel.loadRoomIdentity(String.valueOf(userInfo.getUid()), params.getRoomId());
        }
    };
    public Observer<ChatMsgBody> imMessageObserver = new Observer<ChatMsgBody>() {
        @Override
        public void onChanged(ChatMsgBody chatMsgBody) {
            Logger3.debug(W_TAG, "imReceiveChatMessageObserver message:" + chatMsgBody);
            onMsgReceived(chatMsgBody);
        }
    };


    /**
     * Removes every listed message whose uid is in the given list. It walks backward, so each
     * removal leaves the indexes still to be visited unchanged. Example: with matches at 2 and 5,
     * index 5 is removed first and index 2 stays valid.
     */
    public StatusCallback msgRemoveListener = new StatusCallback() {
        @Override
        public void onListLoaded(List<String> list) {
            try {
                if (list != null && !list.isEmpty()) {
                    List<ChatMsgBody> msgList = getMsgList();
                    if (msgList != null && !msgList.isEmpty()) {
                        for (int size = msgList.size() - 1; size > -1; size--) {
                            ChatMsgBody curBody = msgList.get(size);
                            if (curBody != null) {
                                String msgUid = curBody.getMsgUid();
                                if (!TextUtils.isEmpty(msgUid) && list.contains(msgUid)) {
                                    if (chatAdapter != null)
                                        chatAdapter.remove(size);
                                }
                            }
                        }
                    }
                }
            } catch (Exception exc) {
                exc.printStackTrace();
            }
        }

        @Override
        public void onStateChanged(boolean isVisible) {
        }
    };

    /**
     * Gives a fresh empty list when there is no adapter, and changes to that list do not reach any
     * view. A null adapter data list is replaced with a new empty one.
     */
    public final List<ChatMsgBody> getMsgList() {
        if (chatAdapter == null) {
            return new ArrayList<>();
        }
        if (chatAdapter.getData() == null) {
            chatAdapter.setNewData(new ArrayList<>());
        }
        return chatAdapter.getData();
    }


    /**
     * Reported only for logged-in users, tagged with the match id.
     */
    public final void reportClick(String str, String str2) {
        if (UserSession.getUserInfo() != null) {
            UmengUtil.reportClick(context, "", "直播id: " + params.getMatchId(), -1, str, str2);
        }
    }

}
