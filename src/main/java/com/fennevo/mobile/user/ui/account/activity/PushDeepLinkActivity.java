/*
 * Shows a list of message entries for one message type and user id, which arrive in the launching
 * Intent together with the page title. initViews reads the extras and picks the adapter for the
 * type, initData wires pull-to-refresh and the error-retry button, and bindEvents starts the first
 * load with the loading placeholder shown. Every load goes through requestMesTypes, which parses
 * the JSON string reply into mesTypeList and notifies the adapter. initData and bindEvents use
 * views that initViews looks up, so initViews must run first.
 */
package com.fennevo.mobile.user.ui.account.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.fennevo.mobile.baselib.utils.JsonUtils;
import com.fennevo.mobile.baselib.widget.placeholder.PlaceholderView;
import com.fennevo.mobile.common.base.BaseRefreshActivity;
import com.fennevo.mobile.common.widget.CommonTitleBar;
import com.fennevo.mobile.user.data.MesTypeListBeen;
import com.app.mobile1.ApiCallback;
import com.app.mobile1.BaseQuickAdapter2;
import com.app.mobile1.DrawableIds2;
import com.app.mobile1.LayoutRes3;
import com.app.mobile1.MesTypeListAdapter;
import com.app.mobile1.MessageListAdapter;
import com.app.mobile1.ResourceUtils;
import com.app.mobile1.ResultListener;
import com.app.mobile1.StringRes2;
import com.app.mobile1.AttentionRepository;
import com.app.mobile1.ViewIds6;
import com.app.mobile1.RefreshLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 推送深度链接
 * 根据站内信type显示列表
 */
public class PushDeepLinkActivity extends BaseRefreshActivity {

    private SmartRefreshLayout refreshLayout;
    public BaseQuickAdapter2 adapter;
    private RecyclerView recyclerView;
    private PlaceholderView placeholderView;
    /**
     * Filled in place by requestMesTypes: it is cleared on each successful reply and then
     * refilled, so the list object handed to the adapter in initViews is never replaced.
     */
    private List<MesTypeListBeen> mesTypeList = new ArrayList<>();
    private AttentionRepository presenter = new AttentionRepository();
    private boolean isFirstLoad= true;
    private int type;
    private long uid;

    /**
     * Stores the extras under the keys "type", "title" and "uid", which initViews reads back.
     */
    public static void launch(Context context, String title, int type, long uid) {
        Intent intent = new Intent(context, PushDeepLinkActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("title", title);
        intent.putExtra("uid", uid);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        refreshLayout.setEnableLoadMore(true);
        // A pull-down refresh runs the request again without showing the loading placeholder; both
        // callbacks call closeHeaderOrFooter to end the refresh animation.
        refreshLayout.setOnRefreshListener(new ResultListener() {
            @Override
            public void onResult2(@NonNull RefreshLayout refreshLayout) {
                requestMesTypes();
            }
        });

        refreshLayout.setEnableLoadMore(false);
        if (adapter != null) {
            adapter.setOnItemClickListener(new BaseQuickAdapter2.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter2 adapter, View view, int position) {
                }
            });
        }

        placeholderView.setEmptyImage(DrawableIds2.empty_image);
        // Retry from the error page goes through bindEvents, so the loading placeholder shows
        // again before the new request.
        placeholderView.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bindEvents();
            }
        });
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return this.refreshLayout;
    }

    @Override
    public int getLayoutId() {
        return LayoutRes3.activity_push_deep_link;
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
    }

    @Override
    public void onViewClick(View v) {

    }

    @Override
    public void bindEvents() {
        placeholderView.showLoading();
        requestMesTypes();
    }

    public void requestMesTypes() {
        presenter.fetchIntegerById(type, uid, new ApiCallback<String>(this) {
            @Override
            public void onSuccess(String data) {

                // Both callbacks return early once the page is finishing, so no views are touched
                // after finish.
                if (isFinishing()) return;
                placeholderView.hide();

                refreshLayout.closeHeaderOrFooter();
                mesTypeList.clear();
                // A string of two characters or fewer, such as "[]", counts as no data and shows
                // the empty placeholder; a longer string is parsed as a JSON array of
                // MesTypeListBeen.
                if (!TextUtils.isEmpty(data) && data.length()>2) {
                    try {
                        mesTypeList.addAll(JsonUtils.getGson2().fromJson(data, new TypeToken<List<MesTypeListBeen>>() {
                        }.getType()));
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                } else {
                    placeholderView.showEmpty(ResourceUtils.getString(StringRes2.empty_data_tip));
                }

                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailed(int code, String message) {
                if (isFinishing()) return;
                placeholderView.hide();
                refreshLayout.closeHeaderOrFooter();
                placeholderView.showError(message);
            }
        });

    }

    @Override
    public void initViews() {
        placeholderView = findViewById(ViewIds6.placeholder_view);
        refreshLayout = findViewById(ViewIds6.refresh_layout);
        refreshLayout.setRefreshHeader(createRefreshHeader());
        refreshLayout.setRefreshFooter(createRefreshFooter());

        CommonTitleBar titleBar = findViewById(ViewIds6.title_bar);
        Intent intent2= getIntent();
        String title=intent2.getStringExtra("title");

        titleBar.getCenterTextView().setText(title);
        // A missing extra makes type default to 1 and uid default to -1; type is read here, before
        // the switch below that depends on it.
        type=intent2.getIntExtra("type",1);
        uid=intent2.getLongExtra("uid",-1);

        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Title bar action code 2 closes the page.
                if (action == 2) {
                    finish();
                }
            }
        });
        recyclerView = findViewById(ViewIds6.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Types 1, 3, 5, 9, 10, 11 and 12 use MesTypeListAdapter, and types 2 and 6 use
        // MessageListAdapter; for any other type adapter stays null, and the null checks in
        // initData and onSuccess skip it.
        switch (type){
            case 1:
            case 3:
            case 5:
            case 9:
            case 10:
            case 11:
            case 12:
                adapter = new MesTypeListAdapter(mesTypeList);
                break;
            case 2:
            case 6:
                adapter = new MessageListAdapter(this,mesTypeList);
                break;
        }
        recyclerView.setAdapter(adapter);
    }
}
