/*
 * Keeps the vote state in an adapter's list in step with logins and votes. The constructor
 * registers two LiveEventBus observers tied to lifecycleOwner: logout clears every item's voted
 * flag, and a broadcast vote replaces the vote on the item whose parent ID matches. vote() submits
 * right away when logged in. Otherwise it opens the login screen with request code 10086 and keeps
 * weak references to the pending vote, which onLoginResult replays if the host forwards its result
 * there. On success, submitVote updates the container and layout and broadcasts the new vote.
 */
package com.app.mobile1;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.baselib.entity.LogoutEvent;
import com.fennevo.mobile.common.data.bean.Vote;
import com.fennevo.mobile.common.data.bean.VoteContainer;
import com.fennevo.mobile.common.data.bean.VoteItem;
import com.fennevo.mobile.common.data.bean.VoteResult;
import com.fennevo.mobile.kqd1.widget.VoteLayout;

import java.lang.ref.WeakReference;
import java.util.List;

public class VoteEventController<T extends VoteContainer> {
    public CheckRequest voteRepository = new CheckRequest();

    public LifecycleOwner lifecycleOwner;
    public BaseQuickAdapter2 adapter;

    /**
     * Weak references keep a pending vote from holding views alive during login. If they have been
     * cleared by then, onLoginResult drops the vote without submitting it.
     */
    public WeakReference<T> containerRef;
    public WeakReference<VoteLayout> layoutRef;
    public WeakReference<VoteItem> itemRef;

    /**
     * Set by submitVote's success path and consumed by the vote observer, so this controller skips
     * its own broadcast.
     */
    public boolean ignoreNextVote;

    public VoteEventController(LifecycleOwner lifecycleOwner,
                               BaseQuickAdapter2 adapter) {
        this.adapter = adapter;
        this.lifecycleOwner = lifecycleOwner;

        // Registering in the constructor binds both observers to lifecycleOwner's lifecycle from
        // the start.
        observeBusEvents();
    }

    public void observeBusEvents() {

        //当登出成功的时候刷新当前列表的投票数据
        LiveEventBus.get("KEY_LogoutEvent", LogoutEvent.class)
                .observe(lifecycleOwner, new Observer<LogoutEvent>() {
                    @Override
                    public void onChanged(LogoutEvent logoutEvent) {
                        if (logoutEvent == null) return;
                        try {
                            if (adapter != null) {
                                // After logout no vote belongs to the user, so each item's flag is
                                // cleared and the whole list is redrawn.
                                List<T> data = adapter.getData();
                                for (T item : data) {
                                    if (item != null && item.getVote() != null) {
                                        item.getVote().setVote(false);
                                    }
                                }
                                adapter.notifyDataSetChanged();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

        //当投票成功的时候,刷新投票列表,处理相同父投票ID数据,并刷新列表
        LiveEventBus.get("KEY_EVENT_TOPIC_DETIAL_VOTE__", Vote.class)
                .observe(lifecycleOwner, new Observer<Vote>() {
                    @Override
                    public void onChanged(Vote vote) {
                        // The flag is checked before the null check, so it consumes the very next
                        // event, whatever it is. After submitVote sets it and posts, this observer
                        // receives that post, resets the flag and returns.
                        if (ignoreNextVote) {
                            ignoreNextVote = false;
                            return;
                        }
                        if (vote == null) return;
                        try {
                            if (adapter != null) {
                                List<T> itemList = (List<T>) adapter.getData();
                                if (itemList != null && !itemList.isEmpty()) {
                                    for (int i = 0; i < itemList.size(); i++) {
                                        T item = itemList.get(i);
                                        if (item != null) {
                                            String parentId = item.getParentId();
                                            if (!TextUtils.isEmpty(parentId)) {
                                                // Only the first item whose parent ID equals the
                                                // post ID is updated, because of the break. A null
                                                // post ID throws and is caught below.
                                                if (vote.getPostId().equals(parentId)) {
                                                    item.setVote(vote);
                                                    adapter.notifyDataSetChanged();
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    public void onLoginResult(int requestCode, int resultCode, @Nullable Intent data) {
        // The request code must match the one passed in vote(), and login is checked again because
        // the user may have left the login screen without signing in.
        if (requestCode == 10086 && UserSession.isLogin()) {
            if (layoutRef != null && layoutRef.get() != null
                    && containerRef != null && containerRef.get() != null
                    && itemRef != null && itemRef.get() != null) {
                submitVote(layoutRef.get(), containerRef.get(), itemRef.get());
            }
        }
    }


    public void vote(VoteLayout layout, T container, VoteItem voteItem) {
        try {
            if (!UserSession.isLogin()) {
                // If the route yields no service, or the owner is neither a Fragment nor an
                // Activity, the method returns without storing a pending vote.
                NavigationService service = (NavigationService) Router.getInstance()
                        .build("/USER/info_http_api_provider")
                        .navigation();
                if (service != null) {
                    if (lifecycleOwner instanceof Fragment) {
                        Fragment fragment = (Fragment) lifecycleOwner;
                        service.startFragmentForResult(fragment,
                                new Intent(), 10086);
                    } else if (lifecycleOwner instanceof Activity) {
                        Activity activity = (Activity) lifecycleOwner;
                        service.startActivityForResult(activity,
                                new Intent(), 10086);
                    } else {
                        return;
                    }
                } else {
                    return;
                }

                // The references are stored only after a login screen was launched, so
                // onLoginResult replays only that case.
                layoutRef = new WeakReference<>(layout);
                containerRef = new WeakReference<>(container);
                itemRef = new WeakReference<>(voteItem);

            } else {
                submitVote(layout, container, voteItem);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void submitVote(VoteLayout layout, T container, VoteItem voteItem) {
        try {
            final Vote itemVote = container.getVote();
            // An already cast or expired vote returns before any request. A null vote throws and
            // is caught below.
            if (itemVote.isVote() || itemVote.isExpire())
                return;

            // An empty uid is sent when no user info is available.
            String uid = "";

            if (UserSession.getUserInfo() != null) {
                uid = UserSession.getUserInfo().getUid() + "";
            }

            voteRepository.postVote(uid,
                    itemVote.getId(),
                    voteItem.getId(),
                    new ApiCallback<VoteResult>(lifecycleOwner) {
                        @Override
                        public void onSuccess(VoteResult result) {
                            if (result != null) {
                                if (result.getDate() != null) {
                                    try {
                                        container.setVote(result.getDate());

                                        layout.setVote(container.getVote());
                                        // Set before posting so that this controller's own
                                        // observer ignores the broadcast while other observers
                                        // apply it.
                                        ignoreNextVote = true;
                                        LiveEventBus
                                                .get("KEY_EVENT_TOPIC_DETIAL_VOTE__", Vote.class)
                                                .post(container.getVote());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        // A failure while applying the result is reported through
                                        // the same toast path as a request failure.
                                        onFailed(-1, "");
                                    }
                                }

                                // Any code other than 200 or 0 is reported, even after a returned
                                // vote has already been applied above.
                                if (result.getCode() != 200
                                        && result.getCode() != 0) {
                                    onFailed(result.getCode(), result.getMsg());
                                }
                            } else {
                                onFailed(-1, "");
                            }
                        }

                        @Override
                        public void onFailed(int code, String msg) {
                            // An empty message falls back to the default error string.
                            ToastUtils.show(TextUtils.isEmpty(msg)
                                    ? ResourceUtils.getString(StringRes6.default_error_msg)
                                    : msg);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
