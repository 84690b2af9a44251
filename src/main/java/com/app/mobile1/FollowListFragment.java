/*
 * Shows the signed-in user's list of followed users and lets them follow or unfollow each entry
 * from its row. loadData asks AttentionViewModel for the list, and setupListeners observes three
 * sources: the list result, the result of a follow or unfollow request, and a shared follow-change
 * event. A tap on a follow control starts the request and records the tapped entry in
 * pendingEntity. When the request succeeds, that entry's follow flag and fan count are flipped,
 * and the change is posted tagged with this fragment's hashCode. Other listeners update their
 * copies of the entry, while this fragment ignores its own event.
 */
package com.app.mobile1;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;

import com.fennevo.mobile.baselib.data.UserInfo;
import com.fennevo.mobile.baselib.data.live.data.entity.AttentionEntity;
import com.fennevo.mobile.common.data.bean.FollowState;

import java.util.ArrayList;
import java.util.List;

public class FollowListFragment extends BaseMessageFragment {

    public AttentionViewModel viewModel;
    public AttentionAdapter4 adapter4;

    public static FollowListFragment newInstance() {
        return new FollowListFragment();
    }
    public FollowListFragment() {
        super();
        // The adapter is created in the constructor so createAdapter can return it whenever the
        // base class asks.
        adapter4 = new AttentionAdapter4(new ArrayList<>());
    }
    /**
     * Uses viewModel, so initViewModel must already have run or this throws.
     */
    @Override
    public void setupListeners() {
        super.setupListeners();
        viewModel.getAttentionListLiveData().observe(this, new ResultObserver2<List<AttentionEntity>>() {
            @Override
            public void onError(int code, String msg) {

                stopFollowLoading(FollowListFragment.this);
                // Status code 200 or an available network shows the no-data tip; only a non-200
                // error with no network shows the placeholder error with msg.
                if (code == 200 || NetworkUtils.isNetworkAvailable(AppContext.getContext())) {
                    showTip(getString(StringRes8.noFollowData));
                } else {
                    showPlaceholderError(msg);
                }

            }

            @Override
            public void onSuccess(List<AttentionEntity> data) {
                stopListLoading(FollowListFragment.this);
                // A null or empty result shows the tip and leaves the adapter's current rows in
                // place.
                if (data!=null && data.size() > 0) {
                    getAdapter(FollowListFragment.this).setNewData(data);
                } else {
                    showTip(getString(StringRes8.noFollowData));
                }
            }
        });
        viewModel.getMessageLiveData().observe(this,new ResultObserver2<String>() {
            @Override
            public void onError(int code, String msg) {
                stopStateLoading(FollowListFragment.this);
                showTip(msg);
            }

            @Override
            public void onSuccess(String data) {
                showTip(data);
                try {

                    stopActionLoading(FollowListFragment.this);
                    List<AttentionEntity> datas = getAdapter(FollowListFragment.this).getData();
                    // Acts only if a request was started from a row and that entry is still in the
                    // adapter's list, as judged by the entity's equals.
                    if(getPendingEntity(FollowListFragment.this)!=null && datas.contains(getPendingEntity(FollowListFragment.this))) {
                        // The flag is toggled rather than set, and the count moves with it. For
                        // example, a followed entry with fan count "10" becomes unfollowed with
                        // "9".
                        getPendingEntity(FollowListFragment.this).setFollow(!getPendingEntity(FollowListFragment.this).isFollow());
                        boolean isFollow = getPendingEntity(FollowListFragment.this).isFollow();
                        long fansCount = NumberUtils.parseLong(getPendingEntity(FollowListFragment.this).getFansCount());
                        if(isFollow) {
                            fansCount++;
                        } else {
                            fansCount--;
                        }
                        getPendingEntity(FollowListFragment.this).setFansCount(String.valueOf(fansCount));

                        getAdapter(FollowListFragment.this).notifyDataSetChanged();

                        // Tags the event with this fragment's hashCode so the observer below can
                        // skip events this fragment posted itself.
                        FollowState.postFollowChangeEvent( getPendingEntity(FollowListFragment.this).isFollow(), getPendingEntity(FollowListFragment.this).getUserId(), FollowListFragment.this.hashCode());

                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        });


        // Keeps rows in step with follow changes posted from elsewhere.
        FollowState.registerFollowChangeEvent(this,new Observer<FollowState>() {
            @Override
            public void onChanged( FollowState state) {
                if(state==null) {
                    return;
                }
                if(getAdapter(FollowListFragment.this)==null){
                    return;
                }
                // Events carrying this fragment's hashCode were posted by this fragment and are
                // already applied.
                if(FollowListFragment.this.hashCode() == state.hashCode()){
                    return;
                }
                List<AttentionEntity> datas = getAdapter(FollowListFragment.this).getData();
                if(datas==null || datas.size()<= 0) {
                    return ;
                }
                for(AttentionEntity entity: datas){
                    if(entity==null){
                        continue;
                    }
                    String userId = entity.getUserId();
                    if(!TextUtils.isEmpty(userId) && userId.equals(state.getUserId())) {
                        // Adjusts only when the flags differ, so a repeated event does not count
                        // fans twice; the loop stops at the first matching user.
                        if(state.isFollow() != entity.isFollow()) {
                            entity.setFollow(state.isFollow());
                            boolean isFollow = entity.isFollow();
                            long fansCount = NumberUtils.parseLong(entity.getFansCount());
                            if(isFollow) {
                                fansCount++;
                            } else {
                                fansCount--;
                            }
                            entity.setFansCount(String.valueOf(fansCount));

                            getAdapter(FollowListFragment.this).notifyDataSetChanged();
                            break;
                        }
                    }
                }
            }
        });
    }

    /**
     * The two list-result helpers call reloadData; the two action helpers below call
     * dismissLoadingDialog.
     */
    public static void stopFollowLoading(FollowListFragment fragment) {
        fragment.reloadData();
    }

    public static void stopListLoading(FollowListFragment fragment) {
        fragment.reloadData();
    }

    public static AttentionAdapter4 getAdapter(FollowListFragment fragment) {
        return fragment.adapter4;
    }

    public static AttentionEntity getPendingEntity(FollowListFragment fragment) {
        return fragment.pendingEntity;
    }

    public static void stopActionLoading(FollowListFragment fragment) {
        fragment.dismissLoadingDialog();
    }

    public static void stopStateLoading(FollowListFragment fragment) {
        fragment.dismissLoadingDialog();
    }

    @Override
    public BaseQuickAdapter2 createAdapter() {
        return adapter4;
    }

    @Override
    public void onItemClick(BaseQuickAdapter2 adapter, View view, int position) {
        List<AttentionEntity> datas = ((AttentionAdapter4)adapter).getData();
        if(datas.size()>0) {
            AttentionEntity entity = datas.get(position);
            if(entity==null){
                return;
            }
            String isLive = entity.getIsLive();
            if("1".equals(isLive)) {
                // No action for live entries.
            }
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter2 adapter, View view, int position) {
        try {
            // Any exception, such as an out-of-range position or an item of another type, is
            // caught and printed.
            AttentionEntity entity = (AttentionEntity) adapter.getData().get(position);
            if (view.getId() == ViewIds6.follow_layout) {
                ViewTracker.INSTANCE.vibrateIfAllowed();
                //是否关注
                if (entity.isFollow()) {
                    //取消
                    UserInfo info = UserSession.getUserInfo();
                    // Without a signed-in user nothing is sent and pendingEntity keeps its
                    // previous value.
                    if(info == null) {
                        return;
                    }
                    showLoadingDialog();
                    viewModel.cancelFollow(info.getUid(), entity.getUserId());
                } else {
                    //关注
                    UserInfo info = UserSession.getUserInfo();
                    if(info == null) {
                        return;
                    }
                    showLoadingDialog();
                    viewModel.follow(info.getUid(),entity.getUserId());
                }
                // Set right after the request is started; the message observer reads it when the
                // result arrives.
                pendingEntity = entity;

            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * The last entry whose follow state was requested, or null before any request.
     */
    public AttentionEntity pendingEntity;
    @Override
    public void loadData() {
        UserInfo info = UserSession.getUserInfo();
        if(info != null) {
            Long uid = info.getUid();
            viewModel.loadAttentionList(uid);
        } else {
            // With no signed-in user, the dialog is closed and a tip asks the user to log in to
            // see followed users.
            dismissLoadingDialog();
            showTip("想知道关注的主播，请先登录");
        }
    }

    /**
     * Does nothing; the whole list comes from one loadAttentionList call.
     */
    @Override
    public void loadMoreData() {

    }

    @Override
    public void initViewModel() {
        super.initViewModel();
        // Must run before setupListeners, which observes this view model.
        viewModel = getViewModel(AttentionViewModel.class);
    }
}
