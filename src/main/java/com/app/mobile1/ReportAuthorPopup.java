/*
 * Shows a popup list of report reasons beside an anchor view and submits the chosen reason through
 * CommunityRepository. Reasons load asynchronously from the constructor, using one of two
 * endpoints picked by reportType. Each load ends with an extra local entry that closes the popup
 * without reporting. While the popup is open, either the given background and mask views are
 * shaded or the whole window is dimmed, and dismissal undoes it.
 */
package com.app.mobile1;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.fennevo.mobile.kqd1.ui.personal.bean.community.ReportAuthorReason;

import java.util.ArrayList;
import java.util.List;

public class ReportAuthorPopup {
    /**
     * Shared by loadReasons and submitReport.
     */
    public CommunityRepository infoApiService = new CommunityRepository();
    /**
     * 3 selects the comment reasons endpoint; any other value selects the post reasons endpoint.
     * The value is also sent with each report.
     */
    public int reportType;
    public Activity activity;
    public LifecycleOwner lifecycleOwner;
    /**
     * Filled only by a successful load, and replaced as a whole each time; read by position when
     * the user picks a row.
     */
    public List<ReportAuthorReason> reasons = new ArrayList<>();

    public ReportAuthorPopup(Activity activity, LifecycleOwner lifecycleOwner, int reportType) {
        this.activity = activity;
        this.lifecycleOwner = lifecycleOwner;
        this.reportType = reportType;
        // The load is asynchronous, so a popup opened right away can still find the list empty.
        loadReasons();
    }

    public void showReportPopup(View windowBg, View activityMaskView, View anchorView, String contentId) {
        if (activity == null) {
            return;
        }
        
        // 创建PopupWindow
        final PopupWindow window = new PopupWindow(activity);
        
        // 加载布局
        final View contentView = LayoutInflater.from(activity).inflate(LayoutRes4.j3v, null);
        RecyclerView recyclerView = contentView.findViewById(ViewIds5.c7i);
        FrameLayout layout = contentView.findViewById(ViewIds5.c7h);
        
        // 设置布局
        window.setContentView(contentView);
        window.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        window.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setFocusable(true);
        window.setTouchable(true);
        window.setOutsideTouchable(true);
        
        // 原因数据为空时重新加载
        if (reasons.isEmpty()) {
            loadReasons();
            ToastUtils.show(ResourceUtils.getString(StringRes6.z5));
            return;
        }
        
        // 设置适配器
        BaseQuickAdapter2 adapter = new ReportReasonAdapter(reasons);
        recyclerView.setAdapter(adapter);
        // The click passes the shared window so the selection handler can dismiss it.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            onReasonSelected(contentId, window, adapter1, view, position);
        });
        
        // 设置消失监听
        window.setOnDismissListener(() -> {
            restoreWindowBackground(windowBg, activityMaskView);
        });
        
        // 测量并设置位置
        contentView.measure(makeMeasureSpec(window.getWidth()), makeMeasureSpec(window.getHeight()));
        int popupHeight = window.getContentView().getMeasuredHeight();
        anchorView.measure(makeMeasureSpec(anchorView.getWidth()), makeMeasureSpec(anchorView.getHeight()));
        int anchorHeight = anchorView.getMeasuredHeight();
        
        int[] location = new int[2];
        anchorView.getLocationOnScreen(location);
        int topy = location[1];
        int screenHeight = DisplayUtils.getScreenHeight(activity);
        
        int yoff = 0;
        int paddingLeft = (int) activity.getResources().getDimension(DimenRes2.dp_18);
        int paddingRight = (int) activity.getResources().getDimension(DimenRes2.dp_17);
        int paddingTopBottom = (int) activity.getResources().getDimension(DimenRes2.dp_7);
        
        // 下方空间不足时显示在锚点上方
        if (popupHeight > screenHeight - topy) {
            layout.setBackground(ColorUtils3.getDrawable(activity, DrawableRes3.j8y));
            yoff = window.getContentView().getMeasuredHeight() - anchorHeight;
            recyclerView.setPadding(paddingLeft, 0, paddingRight, paddingTopBottom);
        } else {
            layout.setBackground(ColorUtils3.getDrawable(activity, DrawableRes3.j8c));
            recyclerView.setPadding(paddingLeft, paddingTopBottom, paddingRight, 0);
        }
        
        // 显示PopupWindow
        PopupHelper.showAsDropDown(window, anchorView, 0, -yoff, Gravity.RIGHT);
        
        // 设置背景透明度
        if (windowBg != null && activityMaskView != null) {
            windowBg.setBackgroundColor(Color.parseColor("#cc000000"));
            activityMaskView.setVisibility(View.VISIBLE);
        } else {
            setWindowAlpha(activity, 0.6f);
        }
    }
    
    private void restoreWindowBackground(View windowBg, View activityMaskView) {
        if (windowBg != null && activityMaskView != null) {
            // Sets a lighter translucent color than the one applied while the popup is open.
            windowBg.setBackgroundColor(Color.parseColor("#aa000000"));
            activityMaskView.setVisibility(View.GONE);
        } else {
            setWindowAlpha(activity, 1f);
        }
    }
    
    private void onReasonSelected(String contentId, PopupWindow window, BaseQuickAdapter2 adapter, View view, int position) {
        // Out-of-range positions skip the report but still dismiss the popup.
        if (reasons.size() > position) {
            ReportAuthorReason reason = reasons.get(position);
            // The appended local entry is recognized by its text and never submitted.
            if (!reason.getReason().equals(ResourceUtils.getString(StringRes6.r2))) {
                submitReport(contentId, reason);
            }
        }
        window.dismiss();
    }
    
    public final void submitReport(String contentId, ReportAuthorReason reason) {
        // A missing user with an activity present redirects to login instead of reporting.
        if (UserSession.getUserInfo() == null && activity != null) {
            LoginChecker.toLogin(activity);
            return;
        }
        
        if (lifecycleOwner == null || reason == null) {
            return;
        }
        
        infoApiService.reportContent(reason.getReason(), contentId, reason.getId(), reportType, new ApiCallback<CollectResult>(lifecycleOwner) {
            @Override
            public void onSuccess(CollectResult result) {
                // Feedback appears only for result code 200; other codes show nothing.
                if (result.getCode() == 200) {
                    ReportFeedback.show(activity, 1);
                }
            }
            
            @Override
            public void onFailed(int code, String msg) {
                ToastUtils.show(ResourceUtils.getString(StringRes6.z5));
            }
        });
    }
    
    /**
     * Both branches clear and refill reasons and then append the local entry; a failed load leaves
     * the old list untouched.
     */
    public final void loadReasons() {
        if (reportType == 3) {
            infoApiService.getReportInformationComments(new ResultCallback11<List<ReportAuthorReason>>() {
                @Override
                public void onSuccess(List<ReportAuthorReason> reportAuthorReasons) {
                    reasons.clear();
                    reasons.addAll(reportAuthorReasons);
                    ReportAuthorReason other = new ReportAuthorReason();
                    other.setReason(ResourceUtils.getString(StringRes6.r2));
                    reasons.add(other);
                }
                
                @Override
                public void onFailed(int code, String msg) {
                }
            });
        } else {
            infoApiService.getReportPosts(new ResultCallback11<List<ReportAuthorReason>>() {
                @Override
                public void onSuccess(List<ReportAuthorReason> reportAuthorReasons) {
                    reasons.clear();
                    reasons.addAll(reportAuthorReasons);
                    ReportAuthorReason other = new ReportAuthorReason();
                    other.setReason(ResourceUtils.getString(StringRes6.r2));
                    reasons.add(other);
                }
                
                @Override
                public void onFailed(int code, String msg) {
                }
            });
        }
    }
    
    /**
     * WRAP_CONTENT gets mode 0 (unspecified), so the view picks its natural size. Any other value
     * becomes an exact spec of getSize(dimension).
     */
    public final int makeMeasureSpec(int dimension) {
        int mode = (dimension == ViewGroup.LayoutParams.WRAP_CONTENT) 
            ? 0 
            : View.MeasureSpec.EXACTLY;
        return View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(dimension), mode);
    }
    
    /**
     * Any exception here is printed and dimming is skipped, so showing or dismissing the popup
     * goes on.
     */
    public final void setWindowAlpha(Activity activity, float alpha) {
        try {
            WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
            layoutParams.alpha = alpha;
            activity.getWindow().setAttributes(layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
