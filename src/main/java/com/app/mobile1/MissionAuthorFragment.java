/*
 * Creator task tab. initView binds the views and a MissionAuthorAdapter, and setAuthors then
 * stores the list and redraws through refreshView. refreshView decides which sections show, hands
 * the first author to the adapter, and switches the tip and apply section on that author's flag.
 * The apply button opens the play detail activity, looked up by class name at run time; a missing
 * class is only logged. setAuthors needs initView to have run first, because refreshView uses the
 * views and adapter it creates.
 */
package com.app.mobile1;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;


import com.fennevo.mobile.common.data.bean.MissionAuthorBean;
import com.fennevo.mobile.common.widget.TableList;

import java.util.List;

/**
 * 任务栏-创作者
 */
public class MissionAuthorFragment extends BaseFragment6 {
    public LinearLayout contentLayout;
    public TextView applyButton;
    public RelativeLayout emptyLayout;
    public List<MissionAuthorBean> authors;
    public TableList recyclerView;
    public MissionAuthorAdapter adapter;

    public static void onApplyClick(MissionAuthorFragment fragment) {
        fragment.openPlayDetailActivity();
    }

    public final void openPlayDetailActivity() {
        try {
            Class<?> cls = Class.forName("com.fennevo.mobile.kqd1.ui.auth.PlayDetailActivity");
            startActivity(new Intent(getContext(), cls));
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getLayoutId() {
        return LayoutIds5.fragmentMissionAuthor;
    }

    @Override
    public void initView() {
        contentLayout = (LinearLayout) findViewById(ViewIds3.layoutContent);
        applyButton = (TextView) findViewById(ViewIds3.tvApply);
        emptyLayout = (RelativeLayout) findViewById(ViewIds3.layoutEmpty);
        recyclerView = (TableList) findViewById(ViewIds3.rvAuthors);
        adapter = new MissionAuthorAdapter(getActivity());
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
    }

    @Override
    public void setupListeners() {
        applyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MissionAuthorFragment.onApplyClick(MissionAuthorFragment.this);
            }
        });
    }

    public final void refreshView() {
        // A null list hides the author task block, while an empty list keeps the block but shows
        // the empty layout. Only non-empty lists reach authors.get(0), both here and in
        // showContent.
        boolean hasData = authors != null && !authors.isEmpty();
        findChildView(ViewIds3.layoutAuthorTask).setVisibility(authors != null ? View.VISIBLE : View.GONE);

        if (hasData) {
            showContent();
        } else {
            showEmpty();
        }
        boolean isAuthor = hasData && authors.get(0).getAuthor();
        // An author's head action opens the article editor; anyone else's, the application.
        adapter.setExpanded(isAuthor);
        // The apply section is hidden for authors. The tip tells an author they are already a
        // creator and should create content; anyone else is told to apply with the button below.
        findChildView(ViewIds3.layoutApply).setVisibility(isAuthor ? View.GONE : View.VISIBLE);
        ((TextView) findChildView(ViewIds3.tvTip)).setText(isAuthor ?
                "只有签约专家可以完成【创作者】任务，你已经是创作者了，赶紧创作内容赚取更多奖励！" :
                "只有签约专家可以完成【创作者】任务，可以点击下面按钮申请成为创作者。");
    }

    public void setAuthors(List<MissionAuthorBean> authors) {
        this.authors = authors;
        refreshView();
    }

    public void showContent() {
        emptyLayout.setVisibility(View.GONE);
        contentLayout.setVisibility(View.VISIBLE);
        adapter.setAuthor(authors.get(0));
    }

    public void showEmpty() {
        contentLayout.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.VISIBLE);
    }
}
