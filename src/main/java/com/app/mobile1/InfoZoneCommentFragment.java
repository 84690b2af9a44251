package com.app.mobile1;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fennevo.mobile.baselib.widget.placeholder.PlaceholderView;
import com.fennevo.mobile.kqd1.ui.personal.bean.info.InfoCommentBeanEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The comments tab of a user's homepage: it loads the user's comments and replies and lists them
 * in the comment sheet's rows, or shows the empty state while there are none.
 */
@Route(path = "/INFORMATION/InfoZoneCommentFragment")
public class InfoZoneCommentFragment extends BaseFragment6 {

    public String personalUserId;
    public PlaceholderView placeholderView;
    public RecyclerView recyclerView;
    public CommentAdapter2 adapter = new CommentAdapter2(new ArrayList<>());

    @Override
    public int getLayoutId() {
        return R.layout.fragment_info_zone_comment;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    public void initArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            personalUserId = bundle.getString("personal_user_id");
        }
    }

    @Override
    public void initView() {
        placeholderView = (PlaceholderView) findViewById(ResIds.placeholder_view);
        recyclerView = (RecyclerView) findViewById(ResIds.recycler_view);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        Map<String, String> params = new HashMap<>();
        params.put("userId", personalUserId);
        params.put("pageNum", "1");
        params.put("pageSize", "20");
        new CommunityRepository().getComments(params, false, new ResultCallback11<InfoCommentBeanEntity>() {
            @Override
            public void onSuccess(InfoCommentBeanEntity response) {
                if (response == null || response.getList() == null || response.getList().isEmpty()) {
                    showEmptyState();
                } else {
                    hidePlaceholder();
                    adapter.setNewData(new ArrayList<>(response.getList()));
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                showPlaceholderError(errorMsg);
            }
        });
    }
}
