/*
 * Shows the users returned by a nickname search and keeps each row's follow state current. A
 * search starts from a sticky bus event carrying a nickname. The fragment remembers that nickname
 * so the error-retry button can repeat the search, then asks the view model to run it. Results
 * from the view model's live data either fill the adapter or show the placeholder, and each
 * outcome is posted on a result channel. Follow taps go through the view model, flip the row on
 * success and broadcast a follow change, which the follow observer also uses to update rows for
 * changes made elsewhere.
 */
package com.app.mobile1;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.baselib.widget.placeholder.PlaceholderView;
import com.fennevo.mobile.common.data.bean.FollowState;
import com.fennevo.mobile.kqd2.model.entity.FocusListBean.FocusBean;
import com.fennevo.mobile.kqd2.model.entity.MaterialSpecialSearch;

import java.util.ArrayList;
import java.util.List;

public class FocusListFragment extends BaseFragment6 {

    public PlaceholderView placeholderView;

    public FocusListAdapter adapter;

    public FocusViewModel viewModel;

    /**
     * Nickname of the last accepted search event; it stays null until the first one, and until
     * then retry sends no request.
     */
    private String lastNickname;

    @Override
    public void initView() {
        // The views and the adapter are created here and used by setupListeners, so this must run
        // before it.
        placeholderView = (PlaceholderView) findViewById(ResIds.placeholder_view);
        RecyclerView listView = (RecyclerView) findViewById(ResIds.recycler_view);
        adapter = new FocusListAdapter(new ArrayList<>());
        listView.setAdapter(adapter);
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.fragment_focus_list;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initArguments() {
        // setupListeners uses this view model, so this must run before it.
        viewModel = getViewModel(FocusViewModel.class);
    }

    @Override
    public void setupListeners() {
        // Retry repeats the last search only when a nickname is stored; otherwise it only hides
        // the loading state.
        placeholderView.setPageErrorRetryListener(v -> {
            hidePlaceholderLoading();
            if (!TextUtils.isEmpty(lastNickname)) {
                viewModel.searchByNickname(lastNickname);
            }
        });

        // Because the observer is sticky, the latest event posted before this fragment subscribed
        // is also delivered, so a search posted before the fragment opened still runs.
        LiveEventBus.get("KEY_MATERIAL_SPECIAL_SEARCH_EVENT", MaterialSpecialSearch.class).observeSticky(this, materialSpecialSearch -> {
            // A null event or an empty nickname is ignored and leaves lastNickname unchanged.
            if (materialSpecialSearch == null || TextUtils.isEmpty(materialSpecialSearch.getNickname())) {
                return;
            }
            hidePlaceholderLoading();
            lastNickname = materialSpecialSearch.getNickname();
            viewModel.searchByNickname(materialSpecialSearch.getNickname());
        });

        // Every result both updates the placeholder and posts a Resource on the match-search
        // result channel. The error branch also sets error code -1 and the server message.
        viewModel.focusListData.observe(this, pageDataResource -> {
            showPlaceholderLoading();
            if (pageDataResource.isSuccessed()) {
                Resource<Object> ret;
                if (pageDataResource.getData() == null || pageDataResource.getData().isEmpty()) {
                    placeholderView.setEmptyImage(DrawableIds.empty_list_image);
                    showPlaceholderMessage(getString(StringResIds.empty_focus_list));
                    ret = new Resource<>();
                    ret.setSuccessed(true);
                } else {
                    // A non-empty page replaces all rows in the adapter.
                    adapter.setNewData(pageDataResource.getData());
                    ret = new Resource<>();
                    ret.setSuccessed(false);
                }
                LiveEventBus.get("KEY_MATERIAL_MATCH_SEARCH_ENVENT_RESULT__", Resource.class).post(ret);
            } else {
                placeholderView.setEmptyImage(DrawableIds.error_image);
                showPlaceholderMessage(pageDataResource.getErrorMsg());
                Resource<Object> resBody = new Resource<>();
                resBody.setSuccessed(true);
                resBody.setErrorCode(-1);
                resBody.setErrorMsg(pageDataResource.getErrorMsg());
                LiveEventBus.get("KEY_MATERIAL_MATCH_SEARCH_ENVENT_RESULT__", Resource.class).post(resBody);
            }
        });

        adapter.setOnItemClickListener((adapter, view, position) -> {
            // The position indexes the adapter's current data, and null entries are ignored.
            FocusBean bean = (FocusBean) adapter.getData().get(position);
            if (bean == null) {
                return;
            }
            // The numeric userId is turned into a string by concatenating it with an empty string.
            LoginChecker.openUserHome(getActivity(), bean.userId + "", 3);
        });

        adapter.setOnItemChildClickListener((listAdapter, view, position) -> {
            FocusBean bean = (FocusBean) listAdapter.getData().get(position);
            if (bean == null) {
                return;
            }
            final int id = view.getId();
            // A tap on the follow area vibrates first, then toggles the follow state for a
            // logged-in user or opens login otherwise. A tap on the avatar opens the same user
            // page as a row click.
            if (id == ViewIds5.followLayout) {
                ViewTracker.INSTANCE.vibrateIfAllowed();
                if (UserSession.isLogin()) {
                    toggleFollowItem(bean, position);
                } else {
                    LoginChecker.toLogin(getActivity());
                }
            } else if (id == ViewIds5.avatarImage) {
                LoginChecker.openUserHome(getActivity(), bean.userId + "", 3);
            }
        });

        // Receives follow changes, including the ones posted by toggleAttention. It updates only
        // the first row whose userId matches and whose state differs, then stops. For example, an
        // event for user "42" with follow=true sets row 42 from false to true. An event posted by
        // this fragment finds that row already flipped, so nothing changes. Rows with userId 0 are
        // skipped.
        FollowState.registerFollowChangeEvent(this, new Observer<FollowState>() {
            @Override
            public void onChanged(FollowState followState) {
                try {
                    if (followState == null) {
                        return;
                    }
                    if (adapter == null) {
                        return;
                    }
                    final List<FocusBean> data = adapter.getData();
                    if (data == null || data.size() <= 0) {
                        return;
                    }
                    for (FocusBean item : data) {
                        if (item != null && item.userId != 0) {
                            final int followUserId = NumberUtils.toInt(followState.getUserId());
                            if (item.userId == followUserId && followState.isFollow() != item.isAttention) {
                                item.isAttention = followState.isFollow();
                                adapter.notifyDataSetChanged();
                                break;
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any exception during the update is printed and swallowed, so the observer
                    // keeps running.
                    e.printStackTrace();
                }
            }
        });
    }

    public final void toggleFollowItem(final FocusBean focusBean, final int index) {
        // isAttention is the row's state before the tap, and a successful call stores its
        // opposite.
        final boolean isAttention = focusBean.isAttention;
        toggleAttention(isAttention, focusBean, index);
    }

    public final void toggleAttention(final boolean isAttention, final FocusBean focusBean, final int index) {
        // The loading dialog is dismissed in both the failure and the success callback.
        showLoadingDialog();
        viewModel.changeFollow(focusBean.userId, isAttention, new ResultCallback11() {
            @Override
            public void onFailed(int i, String str) {
                dismissLoadingDialog();
                // A null or empty server message falls back to the generic failure text.
                final String errMsg = TextUtils.isEmpty(str) ? getString(StringResIds.operation_failed) : str;
                ToastUtil.show(errMsg);
            }

            @Override
            public void onSuccess(Object result) {
                dismissLoadingDialog();
                final List<FocusBean> data = adapter.getData();
                // The list may have changed while the request was running. A row that is no longer
                // present skips the row update, the toast and the event.
                final int pos = data.indexOf(focusBean);
                if (data.isEmpty() || pos < 0) {
                    return;
                }
                // For example, if the row was followed (true), it becomes false, the unfollow
                // toast appears and the event posts follow=false. The row is found by indexOf,
                // which compares rows with equals.
                data.get(pos).isAttention = !isAttention;
                adapter.notifyItemChanged(pos);
                ToastUtil.show(isAttention ? getString(StringResIds.unfollow_success) : getString(StringResIds.follow_success));
                FollowState.postFollowChangeEvent(!isAttention, focusBean.userId + "");
            }
        });
    }

    @Override
    public void onViewClick(View v) {
    }

    public static FocusListFragment newInstance() {
        return new FocusListFragment();
    }

}
