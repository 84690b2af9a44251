/*
 * Shows a live room's anchor name, avatar, heat number and a scrolling notice over the video,
 * reading room parameters from its arguments and filling the rest from a view model. initViewModel
 * gets the view model and parameters, initView finds the views, and initData writes the parameters
 * into them and starts both fetches. initObservers updates the notice and heat text when the
 * fetched results arrive. initData depends on fields set by initViewModel and initView, so both
 * must have run first.
 */
package com.app.mobile1;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fennevo.mobile.baselib.data.live.NoticeBean;
import com.fennevo.mobile.baselib.data.live.data.entity.AnchorHotNum;
import com.fennevo.mobile.baselib.web.WebActivity;
import com.fennevo.mobile.launcher.entity.LiveRoomParams;

public class LiveRoomFragment3 extends BaseFragment6 {

    public LiveRoomViewModel viewModel;
    public TextView anchorNameText;
    public TextView hotNumText;
    public TextView noticeText;
    public ImageView avatarView;
    public ViewGroup rootLayout;

    public LiveRoomParams roomParams;
    public static TextView getNoticeText(LiveRoomFragment3 context) {
        return context.noticeText;
    }

    public static TextView getHotNumText(LiveRoomFragment3 context) {
        return context.hotNumText;
    }

    /**
     * The parameters are stored as a Serializable in the arguments bundle, and initViewModel reads
     * them back from it.
     */
    public static LiveRoomFragment3 newInstance(LiveRoomParams roomParams) {
        LiveRoomFragment3 fragment = new LiveRoomFragment3();
        Bundle bundle = new Bundle();
        bundle.putSerializable("params", roomParams);
        fragment.setArguments(bundle);
        return fragment;
    }

    /** The room's details lie over the video, which takes the taps that pass through them. */
    @Override
    public boolean isClickableRoot() {
        return false;
    }

    @Override
    public boolean isLazyLoad() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.live_room_activity;
    }

    @Override
    public void initData() {
        // Shows the parameter values at once; the heat number is replaced when fetchAnchorHot's
        // result arrives through anchorHotData.
        anchorNameText.setText(TextEllipsis.ellipsize(roomParams.getAnchorName(), 7));
        hotNumText.setText(roomParams.getAnchorHot());
        ImageLoader.loadPlaceholderImage(context, roomParams.getAnchorHeadUrl(), avatarView);
        viewModel.fetchNotice();
        viewModel.fetchAnchorHot(roomParams.getRoomRecordId());
    }

    @Override
    public void initObservers() {
        //广播贴士
        viewModel.noticeData.observe(this, new Observer<Resource<NoticeBean>>() {
            @Override
            public void onChanged(Resource<NoticeBean> resource) {
                // Failed results change nothing. An empty decoded notice returns before the text
                // or click listener are set, so the view keeps whatever it already showed.
                if (resource.isSuccessed()) {
                    NoticeBean bean = resource.getData();
                    String text = StringUtils2.decode(bean.getValue());
                    if (TextUtils.isEmpty(text)) {
                        return;
                    }
                    String redirectUrl = bean.getRedirectUrl();
                    getNoticeText(LiveRoomFragment3.this).setText(text);
                    getNoticeText(LiveRoomFragment3.this).setOnClickListener(new View.OnClickListener() {

                        public long lastClickTime = 0;

                        @Override
                        public void onClick(View v) {
                            long nowTimeMills = System.currentTimeMillis();
                            // Taps within 1000 ms of the last accepted tap are ignored: of taps at
                            // 0, 600 and 1200 ms, only the first and third act. lastClickTime
                            // starts at 0, so the first tap always passes.
                            if (nowTimeMills - lastClickTime < 1000) return;
                            lastClickTime = nowTimeMills;
                            // With no redirect URL the tap still resets the debounce timer but
                            // opens nothing.
                            if (!TextUtils.isEmpty(redirectUrl)) {
                                WebActivity.startWebActivity(getContext(), redirectUrl, "", true, 1);
                            }
                        }
                    });
                    // TextView only runs a marquee while selected, so this starts the notice
                    // scrolling if the layout sets marquee ellipsizing.
                    getNoticeText(LiveRoomFragment3.this).setSelected(true);
                }
            }
        });

        //获取主播当前热度
        viewModel.anchorHotData.observe(this, new Observer<Resource<AnchorHotNum>>() {
            @Override
            public void onChanged(Resource<AnchorHotNum> resource) {
                if (resource.isSuccessed()) {
                    AnchorHotNum hotNum = resource.getData();
                    getHotNumText(LiveRoomFragment3.this).setText(hotNum.getAnchorHot());
                }
            }
        });

    }

    @Override
    public void initViewModel() {
        viewModel = getViewModel(LiveRoomViewModel.class);
        roomParams = BundleUtil.getSerializable(getArguments(), LiveRoomParams.class);
        // A missing argument falls back to empty parameters, so initData never dereferences a null
        // roomParams.
        if (null == roomParams) {
            roomParams = new LiveRoomParams();
        }
    }

    @Override
    public void initView() {
        anchorNameText = (TextView) findViewById(ViewIds.anchorNameText);
        hotNumText = (TextView) findViewById(ViewIds.hotNumText);
        noticeText = (TextView) findViewById(ViewIds.noticeText);
        avatarView = (ImageView) findViewById(ViewIds.avatarView);
        rootLayout = (ViewGroup) findViewById(ViewIds.rootLayout);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Replaces the root's top padding with getTopInset() and keeps the other three sides as
        // they were.
        rootLayout.setPadding(rootLayout.getPaddingLeft(), getTopInset(), rootLayout.getPaddingRight(), rootLayout.getPaddingBottom());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view model's resources when the view goes away.
        viewModel.release();
    }
}
