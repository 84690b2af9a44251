/*
 * Shows a centered popup holding a swipeable stack of match cards that advances every 3 seconds
 * and dismisses itself once the cards are used up. The cards list is shared by the adapter and the
 * swipe callback. Swiped cards and padding placeholders carry sign 1 and sit at the front, counted
 * by placeholderCount, while unseen cards follow them. setViewDatas fills or extends the list and
 * starts the timer; each tick or manual swipe goes through onCardSwiped, and resetCards clears
 * everything and closes the popup. onCreate must run before setViewDatas, because it creates the
 * handler and the adapter.
 */
package com.fennevo.mobile.common.widget.dialog;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.fennevo.mobile.baselib.data.match.MatchScheduleListItemBean;
import com.fennevo.mobile.common.widget.xpopup.core.CenterPopupView;
import com.fennevo.mobile.widget.swipecard.OverLayCardLayoutManager;
import com.app.mobile1.BaseQuickAdapter2;
import com.app.mobile1.BaseViewHolder2;
import com.app.mobile1.CarouselSwipeCallback;
import com.app.mobile1.DisplayConfig;
import com.app.mobile1.FeatureRegistry;
import com.app.mobile1.ImageLoader;
import com.app.mobile1.LayoutIds5;
import com.app.mobile1.MatchRouter;
import com.app.mobile1.ViewIds3;

import java.util.ArrayList;
import java.util.List;

public class MatchPromptDialog extends CenterPopupView {
    public ImageView closeButton;
    public RecyclerView recyclerView;
    public ItemTouchHelper itemTouchHelper;
    public MatchPromptDialog.CardAdapter adapter;
    /**
     * Shared with CardAdapter and the swipe callback; indices below placeholderCount hold swiped
     * cards or placeholders.
     */
    public List<MatchScheduleListItemBean> cards = new ArrayList<>();
    public int placeholderCount;
    /**
     * Set when one unseen card remains, so the next swipe closes the popup.
     */
    public boolean lastCardReached = false;
    public Handler handler;
    /**
     * Size of the latest batch passed to setViewDatas; a batch of one closes the popup on the next
     * swipe.
     */
    public int incomingCount;

    @Override
    public void initContentView(@NonNull View contentView) {
        super.initContentView(contentView);
        closeButton = contentView.findViewById(ViewIds3.close);
        recyclerView = contentView.findViewById(ViewIds3.recycler_view);
    }

    @Override
    public View createContentView(LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflater.inflate(LayoutIds5.dialog_match_prompt, parent, false);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initCardStack();
        closeButton.setOnClickListener(this::onCloseClicked);
        // Message 1 is the auto-advance tick. It schedules the next tick first and then swipes the
        // last card; if that swipe resets the stack, resetCards removes the tick just posted.
        handler = new Handler(Looper.myLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                if (msg.what == 1) {
                    postResetDelayed();
                    onCardSwiped(cards.size() - 1);
                }
            }
        };
    }

    public final void initCardStack() {
        recyclerView.setLayoutManager(new OverLayCardLayoutManager());
        DisplayConfig.init(getContext());
        adapter = new CardAdapter(cards);
        adapter.setOnItemClickListener(this::onCardClicked);
        // Dragging a card cancels the pending tick, and releasing it restarts the 3-second wait,
        // so the stack does not advance under the user's finger.
        CarouselSwipeCallback swipeCallback = new CarouselSwipeCallback(recyclerView, adapter, cards) {
            @Override
            public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
                super.onSelectedChanged(viewHolder, actionState);
                cancelReset();
            }

            @Override
            public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);
                postResetDelayed();
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                onCardSwiped(viewHolder.getLayoutPosition());
                // Rotation left by the swipe is cleared so the recycled view does not return
                // tilted.
                viewHolder.itemView.setRotation(0);
            }
        };
        recyclerView.setAdapter(adapter);
        itemTouchHelper = new ItemTouchHelper(swipeCallback);
        itemTouchHelper.attachToRecyclerView(recyclerView);
    }

    /**
     * Moves the swiped card to the front as consumed and decides whether the stack is finished.
     * Trace with cards [P, A, B] and placeholderCount 1: swiping B gives [B, P, A] with count 2.
     * Since 2 is below 3, the view refreshes, and one unseen card remains, which sets
     * lastCardReached. Swiping A then makes the count 3, which reaches the size, so resetCards
     * closes the popup.
     */
    public final void onCardSwiped(int index) {
        cards.get(index).sign = 1;
        placeholderCount++;
        MatchScheduleListItemBean removed = cards.remove(index);
        cards.add(0, removed);
        // A batch of one, or a flagged last card, also ends the stack right after this swipe.
        if (placeholderCount >= cards.size() || incomingCount == 1 || lastCardReached) {
            resetCards();
            lastCardReached = false;
        } else {
            adapter.notifyDataSetChanged();
        }
        if (cards.size() - placeholderCount == 1) {
            lastCardReached = true;
        }
    }

    /**
     * Empties the shared list, stops the timer and dismisses; close taps and card taps also end
     * here.
     */
    public final void resetCards() {
        cards.clear();
        placeholderCount = 0;
        lastCardReached = false;
        cancelReset();
        dismiss();
    }

    public final void postResetDelayed() {
        // Each call queues another tick, since delayed messages are not merged; setViewDatas
        // cancels first for that reason.
        handler.sendEmptyMessageDelayed(1, 3000);
    }

    public final void cancelReset() {
        handler.removeMessages(1);
    }

    /**
     * New data is inserted right after the consumed front cards, so auto-advance, which takes the
     * last index, reaches it after the cards already waiting. A first batch smaller than three is
     * padded with placeholders at the front: two matches become [P, A, B] with placeholderCount 1.
     * Any pending tick is replaced by a fresh 3-second wait.
     */
    public void setViewDatas(List<MatchScheduleListItemBean> list) {
        if (cards.size() != 0) {
            cancelReset();
            cards.addAll(placeholderCount, list);
        } else {
            placeholderCount = 0;
            cards.clear();
            cards.addAll(list);
        }
        if (placeholderCount == 0) {
            if (cards.size() < 3) {
                int fillCount = 3 - cards.size();
                for (int i = fillCount - 1; i >= 0; i--) {
                    MatchScheduleListItemBean placeholder = new MatchScheduleListItemBean();
                    placeholder.sign = 1;
                    cards.add(0, placeholder);
                }
                placeholderCount = fillCount;
            } else {
                placeholderCount = 0;
            }
        }
        lastCardReached = false;
        incomingCount = list.size();
        adapter.notifyDataSetChanged();
        postResetDelayed();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the timer so no tick touches the list after the popup leaves the window.
        cancelReset();
    }

    private void onCloseClicked(View view) {
        resetCards();
    }

    private void onCardClicked(BaseQuickAdapter2 adapter, View view, int position) {
        // Opens the tapped match with an empty tab name, then closes the popup.
        MatchRouter.openMatchTabNamed(getContext(), cards.get(position).matchId, cards.get(position).getSportType(), "");
        resetCards();
    }

    public MatchPromptDialog(@NonNull Context context) {
        super(context);
    }

    public class CardAdapter extends BaseQuickAdapter2<MatchScheduleListItemBean, BaseViewHolder2> {
        public CardAdapter(@Nullable List<MatchScheduleListItemBean> data) {
            super(LayoutIds5.item_match_prompt_card, data);
        }

        @Override
        public void convert(BaseViewHolder2 helper, MatchScheduleListItemBean item, int position) {
            // Holders are reused after swipes, so rotation is reset before binding.
            helper.itemView.setRotation(0);
            // The result area shows only for cards whose sign is 0; placeholders and swiped cards
            // are set to 1 and keep it hidden.
            helper.setVisible(ViewIds3.match_result_layout, item.sign == 0);
            String homeTeam = pickTeamName(FeatureRegistry.flags.getLayoutStyle(), item.hostTeamName, item.tcHostTeamName, item.enHostTeamName);
            String awayTeam = pickTeamName(FeatureRegistry.flags.getLayoutStyle(), item.guestTeamName, item.tcGuestTeamName, item.enGuestTeamName);
            helper.setText(ViewIds3.match_league_name_tv, item.leagueName);
            helper.setText(ViewIds3.match_hostname_tv, homeTeam);
            helper.setText(ViewIds3.match_guestname_tv, awayTeam);
            ImageLoader.loadCoverImage(helper.itemView.getContext(), item.getHostTeamLogo(), (ImageView) helper.getView(ViewIds3.match_home_img));
            ImageLoader.loadCoverImage(helper.itemView.getContext(), item.getGuestTeamLogo(), (ImageView) helper.getView(ViewIds3.match_guest_img));
        }
    }

    /**
     * Never returns null. Style 1 uses shortName only, style 3 prefers a non-blank englishName,
     * and any other style prefers a non-blank traditionalName. Each case falls back to shortName
     * and then to an empty string. For style 3 with an englishName of two spaces, the blank value
     * is skipped and shortName is returned.
     */
    public static String pickTeamName(int layoutStyle, String shortName, String traditionalName, String englishName) {
        if (layoutStyle == 1) {
            return !TextUtils.isEmpty(shortName) ? shortName : "";
        }
        if (layoutStyle == 3) {
            if (englishName != null && !englishName.trim().isEmpty()) {
                return englishName;
            }
            return !TextUtils.isEmpty(shortName) ? shortName : "";
        }
        if (traditionalName != null && !traditionalName.trim().isEmpty()) {
            return traditionalName;
        }
        return !TextUtils.isEmpty(shortName) ? shortName : "";
    }
}
