/*
 * Shows a pull-to-refresh list of banners and opens a tapped banner's link in a web page.
 * onPostInit gets the view model, and initViews finds the views and builds the recycler. initData
 * then wires the listeners, including the LiveData observer, and bindEvents starts the first load.
 * Each load goes out through loadBanners and comes back through onDataLoaded, which refills the
 * banners list the adapter was created with and then notifies the adapter.
 */
package com.fennevo.mobile.user.ui.account.activity;

import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.mobile1.BannerAdapter2;
import com.app.mobile1.BannerViewModel;
import com.app.mobile1.BaseQuickAdapter2;
import com.app.mobile1.ColorRes5;
import com.app.mobile1.ExtendedListener;
import com.app.mobile1.IdRes4;
import com.app.mobile1.LayoutRes3;
import com.app.mobile1.Resource;
import com.app.mobile1.UserSession;
import com.app.mobile1.RefreshLayout;
import com.app.mobile1.ImmersionBar;
import com.fennevo.mobile.baselib.data.live.CommonBannerInfo;
import com.fennevo.mobile.baselib.web.WebActivity;
import com.fennevo.mobile.baselib.widget.placeholder.PlaceholderView;
import com.fennevo.mobile.common.base.SystemBarActivity;
import com.fennevo.mobile.common.widget.CommonTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

public class AigcAssistantComposeActivity extends SystemBarActivity {
    public CommonTitleBar titleBar;
    public PlaceholderView placeholderView;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public BannerAdapter2 adapter;
    /**
     * Refilled in place by onDataLoaded. The same list object is handed to the adapter in
     * initRecycler, so reassigning it would cut the adapter off from new data.
     */
    public List<CommonBannerInfo> banners = new ArrayList<>();
    public BannerViewModel viewModel;

    @Override
    public int getLayoutId() {
        return LayoutRes3.activityAigcAssistantCompose;
    }

    @Override
    public void initData() {
        this.titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Title bar actions 1 and 2 both close the screen, and all other actions are
                // ignored.
                if (action == 2 || action == 1) {
                    AigcAssistantComposeActivity.this.finish();
                }
            }
        });
        this.refreshLayout.setOnRefreshListener(r -> onRefreshRequested(r));
        // Every load result arrives here, whether it came from the first load, a pull-down refresh
        // or an error retry.
        this.viewModel.bannersLiveData.observe(this, r -> onDataLoaded(r));
        this.adapter.setOnItemClickListener(new BaseQuickAdapter2.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter2 adapter, View view, int position) {
                try {
                    // A tap is skipped when the list is empty or the tapped entry is null. Other
                    // failures, such as an unparseable link, are caught below and printed.
                    if (banners.isEmpty() || banners.get(position) == null) {
                        return;
                    }
                    // The session token, phone number, area code and client_type=android are
                    // appended as query parameters. For example, a link ending in ?id=3 becomes
                    // ?id=3&token=…&phone=…&areaNo=…&client_type=android.
                    Uri.Builder builder = Uri.parse(banners.get(position).getLink()).buildUpon();
                    Uri url = builder
                            .appendQueryParameter("token", UserSession.getImToken())
                            .appendQueryParameter("phone", UserSession.getPhoneNum())
                            .appendQueryParameter("areaNo", UserSession.getAreaCode())
                            .appendQueryParameter("client_type", "android").build();
                    WebActivity.startWebActivity(AigcAssistantComposeActivity.this.context, url.toString(), "", true, -1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Retry on the error page repeats the initial load through bindEvents.
        this.placeholderView.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bindEvents();
            }
        });
    }

    /**
     * Does the same as bindEvents. The pull-down header is closed once the result reaches
     * onDataLoaded.
     */
    private void onRefreshRequested(RefreshLayout layout) {
        showPageLoading();
        this.viewModel.loadBanners();
    }

    @Override
    public void onViewClick(View v) {
    }

    @Override
    public void applyStatusBar() {
        ImmersionBar.with(this).statusBarColor(ColorRes5.transparent).navigationBarColor(getStatusBarColor()).statusBarDarkFont(false).init();
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return this.placeholderView;
    }

    @Override
    public CommonTitleBar getTitleBar() {
        return this.titleBar;
    }

    @Override
    public void bindEvents() {
        showPageLoading();
        this.viewModel.loadBanners();
    }

    @Override
    public void onPostInit() {
        // viewModel must be set here before initData registers the observer on it.
        this.viewModel = getViewModel(BannerViewModel.class);
    }

    @Override
    public void initViews() {
        this.titleBar = (CommonTitleBar) findViewById(IdRes4.titleBar);
        this.placeholderView = (PlaceholderView) findViewById(IdRes4.placeholderView);
        SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) findView(IdRes4.srlBanner);
        this.refreshLayout = smartRefreshLayout;
        // Only pull-down refresh is used, because the banners come as one unpaged list.
        smartRefreshLayout.setEnableLoadMore(false);
        this.recyclerView = (RecyclerView) findView(IdRes4.rvBanner);
        ExtendedListener header = createRefreshHeader();
        // If the header is null, the refresh layout keeps its existing header.
        if (header != null) {
            this.refreshLayout.setRefreshHeader(header);
        }
        initRecycler();
    }

    public ExtendedListener createRefreshHeader() {
        return new ClassicsHeader(this);
    }

    public final void initRecycler() {
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getActivityContext()));
        this.adapter = new BannerAdapter2(getActivityContext(), this.banners);
        this.recyclerView.setAdapter(this.adapter);
    }

    private void onDataLoaded(Resource result) {
        // Closes the refresh header and the placeholder for every outcome before choosing what to
        // show.
        this.refreshLayout.closeHeaderOrFooter();
        hidePlaceholder();
        if (result.isSuccessed()) {
            List<CommonBannerInfo> list = (List<CommonBannerInfo>) result.getData();
            // An empty successful result leaves the earlier banners in the list and shows the
            // empty message instead.
            if (!list.isEmpty()) {
                this.banners.clear();
                this.banners.addAll(list);
                refreshAdapter();
                return;
            }
            showEmptyMessage("暂无活动");
            return;
        }
        // On failure the banners list is left unchanged and the error text from the result is
        // shown.
        showErrorMessage(result.getErrorMsg());
    }

    public final void refreshAdapter() {
        RecyclerView.Adapter adi = this.adapter;
        if (adi != null) {
            adi.notifyDataSetChanged();
        }
    }
}
