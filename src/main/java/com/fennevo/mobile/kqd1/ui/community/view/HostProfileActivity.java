/*
 * Shows a paged list of community blocks for one user, headed by "@nickname" plus a suffix.
 * start() puts the user's bean in the intent. onPostInit obtains the view model, initViews finds
 * the views and binds the adapter, and bindEvents reads the bean, sets the user id as the keyword
 * and asks for the first page. initData observes the results: each one is merged into the adapter,
 * picks an empty, error or toast state, and turns load-more on or off. Refresh and retry both go
 * through viewModel.refresh, and paging goes through viewModel.loadMore.
 */
package com.fennevo.mobile.kqd1.ui.community.view;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.app.mobile1.BannedBlockAdapter;
import com.app.mobile1.ColorRes2;
import com.app.mobile1.CommunityBlockViewModel;
import com.app.mobile1.LayoutRes4;
import com.app.mobile1.Resource;
import com.app.mobile1.StringRes6;
import com.app.mobile1.ViewIds5;
import com.fennevo.mobile.baselib.widget.placeholder.PlaceholderView;
import com.fennevo.mobile.common.base.BaseRefreshActivity;
import com.fennevo.mobile.common.widget.CommonTitleBar;
import com.fennevo.mobile.kqd1.ui.community.data.CommunityBlockBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class HostProfileActivity extends BaseRefreshActivity {
    public CommonTitleBar titleBar;
    public SmartRefreshLayout refreshLayout;
    public PlaceholderView placeholderView;
    public RelativeLayout headerLayout;
    public TextView titleText;
    public RecyclerView recyclerView;
    public BannedBlockAdapter adapter;
    public CommunityBlockViewModel viewModel;
    public List<CommunityBlockBean> blocks = new ArrayList<>();

    /**
     * The bean travels as a Serializable extra under "blockBean", the same key that bindEvents
     * reads.
     */
    public static void  start(Context context, CommunityBlockBean bean){
          Intent intent =  new Intent(context,HostProfileActivity.class);
          intent.putExtra("blockBean",bean);
          context.startActivity(intent);
    }

    @Override
    public void initData() {
              // viewModel is dereferenced here, so it must already be set by onPostInit.
              titleBar.setListener((view, action, extra) -> onTitleBarAction(view,action,extra));
              placeholderView.setPageErrorRetryListener(view -> onRetry(view));
              viewModel.blocksLiveData.observe(this, new Observer<Resource<List<CommunityBlockBean>>>() {
                  @Override
                  public void onChanged(Resource<List<CommunityBlockBean>> listDataResult) {
                        // Loading indicators are cleared first, so even a null or failed result
                        // stops the placeholder and the refresh/load-more animation.
                        hidePlaceholder();
                        getSmartRefreshLayout().closeHeaderOrFooter();
                      getSmartRefreshLayout().finishRefresh();
                      if (listDataResult==null){ return;}
                      // Stays false unless a success leaves items in the adapter, so every failure
                      // branch ends with load-more disabled.
                      boolean hasMore = false;
                        if (listDataResult.isSuccessed()){
                            // 100: a fresh first page, old items are dropped
                            if (listDataResult.getErrorCode() == 100 &&
                                    adapter.getData()!=null){
                                adapter.getData().clear();
                                adapter.notifyDataSetChanged();
                            }
                            // New items are appended after any kept ones; for example, 20 shown
                            // plus a page of 20 gives 40. If the adapter has no list yet, the page
                            // is set through setNewData instead.
                            if(listDataResult.getData() != null){
                                if(adapter.getData()==null){
                                    adapter.setNewData(listDataResult.getData());
                                }else{
                                    adapter.getData().addAll(listDataResult.getData());
                                    adapter.notifyDataSetChanged();
                                }
                            }
                            // An empty list after a success, such as a code-100 first page with no
                            // items, shows the empty hint.
                            if(adapter.getData()!=null&&adapter.getData().isEmpty()){
                                showEmptyMessage(getString(StringRes6.empty_data_hint));
                            }

                            hasMore = adapter.getData()!=null && !adapter.getData().isEmpty();
                      }else{
                            // Code 101 shows the empty hint only when nothing is listed yet; if
                            // items are already shown, they stay on screen. Code 102 shows the
                            // result's error message as a long toast and keeps the page. Any other
                            // failure replaces the page with the load-failed hint.
                            if (listDataResult.getErrorCode() == 101){
                                if (adapter.getData()!=null && adapter.getData().isEmpty()){
                                    showEmptyMessage(getString(StringRes6.empty_data_hint));
                                }
                            }else if (listDataResult.getErrorCode() == 102){
                                showLongToast(listDataResult.getErrorMsg());
                            }else {
                                showErrorMessage(getString(StringRes6.load_failed_hint));
                            }
                        }
                          // Applied on every non-null result, so load-more always follows the
                          // latest outcome.
                          getSmartRefreshLayout().setEnableLoadMore(hasMore);
                  }
              });
    }

    private void  onRetry(View view){
        // The full-page loading state is shown before the refresh; the observer's hidePlaceholder
        // removes it when a result arrives.
        showPageLoading();
        viewModel.refresh();
    }

    private void onTitleBarAction(View view,int whichOne,String extra){
           switch (whichOne){
               // Action 2 closes the screen; all other title bar actions are ignored.
               case 2:
                     finish();
                   break;
           }
    }



    @Override
    public SmartRefreshLayout getSmartRefreshLayout(){
        return refreshLayout;
    }

    @Override
    public int getLayoutId() {
           return LayoutRes4.activity_host_profile;
    }

    @Override
    public void onLoadMore() {
              viewModel.loadMore();
    }

    @Override
    public PlaceholderView getPlaceholderView() {
         return placeholderView;
    }

    @Override
    public void onRefresh() {
            viewModel.refresh();
    }

    @Override
    public void bindEvents() {
         Intent intent = getIntent();
         if (intent!=null){
             CommunityBlockBean bean  = (CommunityBlockBean)intent.getSerializableExtra("blockBean");
             if (bean!=null){
                 // A null nickname gives just "@". The colour span covers only des: with nickname
                 // "Ann", des is "@Ann", so characters 0 to 3 are highlighted and the suffix keeps
                 // the default colour.
                 String des      = "@"+(bean.getNickName() != null ? bean.getNickName() : "");
                 String suffix   = getString(StringRes6.host_profile_suffix);
                 SpannableString spannableString = new SpannableString(des+suffix);
                 spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(ColorRes2.nickname_highlight)),
                         0,des.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                 titleText.setText(spannableString);
                 // The user id is the keyword the view model loads by, so it is set before
                 // refresh. Without a bean, nothing is requested and no loading state is shown.
                 viewModel.setKeyword(bean.getUserId());
                 viewModel.refresh();
                 showPageLoading();
             }
         }
    }

    @Override
    public void onPostInit() {
        super.onPostInit();
        // This must be assigned before initData and bindEvents call into the view model.
        viewModel = getViewModel(CommunityBlockViewModel.class);
    }

    @Override
    public void onViewClick(View view) {

    }

    @Override
    public void initViews() {

        titleBar  = (CommonTitleBar)findViewById(ViewIds5.title_bar);
        refreshLayout = (SmartRefreshLayout)findViewById(ViewIds5.host_refresh_layout);
        placeholderView = (PlaceholderView)findViewById(ViewIds5.placeholder_view);

        // Pull-to-refresh is off and load-more is on; the observer later resets load-more from
        // each result.
        setLoadMoreEnabled(true);
        setRefreshEnabled(false);
        initRefreshLayout();

        titleText  = (TextView)findViewById(ViewIds5.tv_host_title);
        headerLayout = (RelativeLayout)findViewById(ViewIds5.rl_host_header);
        recyclerView = (RecyclerView)findViewById(ViewIds5.host_recycler_view);
        // The adapter starts from the empty blocks list, and the observer adds results through
        // adapter.getData.
        adapter =  new BannedBlockAdapter(blocks);
        recyclerView.setAdapter(adapter);
    }


}
