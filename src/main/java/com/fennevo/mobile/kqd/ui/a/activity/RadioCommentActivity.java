/*
 * Lets the user browse groups of match libraries in an expandable list and curate a followed list,
 * which is shown as a draggable five-column grid inside the list header. The view model publishes
 * the followed items through libsResult and the groups through groupsResult, and the observers
 * push them into dragAdapter and expandAdapter. They also call syncFollowState so that the follow
 * flags on both sides agree. Edit mode is one state shared by the edit button and both adapters,
 * set through setEditMode2. Leaving edit mode with changes asks whether to save, and the save
 * result comes back through submitResult. bindEvents needs viewModel from initData and the header
 * views from initViews, so both must have run before it.
 */
package com.fennevo.mobile.kqd.ui.a.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.base.utils.launcher.entity.MatchLibDetailParams;
import com.fennevo.mobile.baselib.api.data.LeagueAttentionEvent;
import com.fennevo.mobile.baselib.data.UserInfo;
import com.fennevo.mobile.baselib.entity.LogoutEvent;
import com.fennevo.mobile.baselib.entity.MatchLib;
import com.fennevo.mobile.baselib.entity.MatchLibGroup;
import com.fennevo.mobile.baselib.widget.StickyExpandListview;
import com.fennevo.mobile.baselib.widget.drag.ItemDragHelperCallback;
import com.fennevo.mobile.baselib.widget.drag.MatchDragAdapter;
import com.fennevo.mobile.baselib.widget.drag.MatchLibExpandAdapter;
import com.fennevo.mobile.baselib.widget.drag.OnDragAdapterListener;
import com.fennevo.mobile.baselib.widget.placeholder.PlaceholderView;
import com.fennevo.mobile.common.base.BaseRefreshActivity;
import com.fennevo.mobile.common.widget.CommonTitleBar;
import com.fennevo.mobile.common.widget.TabSelector;
import com.fennevo.mobile.common.widget.dialog.ChoiceDialog;
import com.app.mobile1.ScreenUtils2;
import com.app.mobile1.MatchLibCache;
import com.app.mobile1.BaseViewHolder2;
import com.app.mobile1.DimenIds;
import com.app.mobile1.ViewIds3;
import com.app.mobile1.ViewIds4;
import com.app.mobile1.BaseQuickAdapter2;
import com.app.mobile1.ArouterHelper;
import com.app.mobile1.MatchLibViewModel2;
import com.app.mobile1.Resource;
import com.app.mobile1.LayoutRes3;
import com.app.mobile1.DrawableRes3;
import com.app.mobile1.MatchDetailNavigator;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/SCORE/RadioCommentActivity")
public class RadioCommentActivity extends BaseRefreshActivity {

    /**
     * Read from the intent in parseIntent. bindHeaderViews uses it to choose the starting tabs: 2
     * selects sport tab 1 and group tab 3, and any other value selects sport tab 0 and group tab
     * 1.
     */
    public int sportType = 1;
    public CommonTitleBar titleBar;
    public StickyExpandListview expandListView;
    public MatchLibExpandAdapter expandAdapter;
    public View headerView;
    public TextView editButton;
    public PlaceholderView headerPlaceholder;
    public PlaceholderView pagePlaceholder;
    public RecyclerView recyclerView;

    /**
     * The current selections of both selectors are passed to loadGroups. The sport selection also
     * decides which group becomes the default.
     */
    public TabSelector<String> groupTabs, sportTabs;


    /**
     * Each shortcut opens the same route and differs only in the type extra it passes.
     */
    public ViewGroup shortcutOne, shortcutTwo, shortcutThree;

    public MatchDragAdapter dragAdapter;
    public MatchLibViewModel2 viewModel;
    /**
     * Created on first use in confirmExitEdit and reused afterwards. The listener is set again on
     * each use so it acts on the current grid data.
     */
    public ChoiceDialog saveDialog;
    public ItemTouchHelper itemTouchHelper;

    @Override
    public int getLayoutId() {
        return LayoutRes3.activity_match_lib;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return pagePlaceholder;
    }

    public void onEmptyClick(View v) {
    }

    /**
     * Both requests answer through LiveData observers registered in bindEvents. The libsResult
     * observer is the one that hides the page loading started here.
     */
    public void refreshData() {
        showPageLoading();
        viewModel.loadFollowed();
        viewModel.loadGroups(sportTabs.getCurrentSelected(), groupTabs.getCurrentSelected());
    }

    @Override
    public void initData() {
        // Must be assigned before refreshData and before bindEvents observes its LiveData,
        // otherwise both would dereference null.
        viewModel = getViewModel(MatchLibViewModel2.class);
        refreshData();
    }

    @Override
    public void initViews() {
        titleBar = findViewById(ViewIds4.title_bar);
        expandListView = findViewById(ViewIds4.expand_list_view);
        // The list is passed as the parent only so the header gets the right layout params.
        // attachToRoot is false because addHeaderView attaches the view below.
        headerView = LayoutInflater.from(this).inflate(
                LayoutRes3.layout_match_lib_header, expandListView, false);
        pagePlaceholder = findViewById(ViewIds4.page_placeholder);

        // getDimension returns pixels for the device density. For example, 14dp at 3x density
        // gives 42px, and the right padding becomes (int) 33.6 = 33.
        int imageSize = (int) getResources().getDimension(DimenIds.dp_14);
        titleBar.getRightImageButton().setPadding(imageSize, imageSize,
                (int) (imageSize * 0.8f), imageSize);

        // The header views must be bound before bindEvents runs, because every listener there
        // uses them.
        bindHeaderViews();
        expandListView.addHeaderView(headerView);
        // This is a second inflated view, the group-title layout, handed to StickyExpandListview
        // separately from the list header added above.
        expandListView.setHeaderView(LayoutInflater.from(this).inflate(
                LayoutRes3.layout_match_lib_group_title, expandListView, false));
        // The adapter takes the list itself and is then set as that list's adapter.
        expandAdapter = new MatchLibExpandAdapter(expandListView);
        expandListView.setAdapter(expandAdapter);
    }


    /**
     * Looks up the header's child views, sizes the placeholder, and wires the drag grid. It also
     * applies the starting tab selections that depend on sportType.
     */
    public final void bindHeaderViews() {

        editButton = headerView.findViewById(ViewIds4.tv_edit);
        headerPlaceholder = headerView.findViewById(ViewIds4.header_placeholder);
        ViewGroup.LayoutParams layoutParams = headerPlaceholder.getLayoutParams();
        int screenHeight = ScreenUtils2.getScreenHeight(RadioCommentActivity.this);
        // Multiplying before dividing keeps integer precision. A 1920px screen gives 3840 / 3 =
        // 1280px.
        layoutParams.height=screenHeight*2/3;
        headerPlaceholder.setLayoutParams(layoutParams);
        editButton.setSelected(false);
        recyclerView = headerView.findViewById(ViewIds4.recycler_view);
        groupTabs = headerView.findViewById(ViewIds4.group_tabs);
        sportTabs = headerView.findViewById(ViewIds4.sport_tabs);

        shortcutOne = headerView.findViewById(ViewIds4.shortcut_one);
        shortcutTwo = headerView.findViewById(ViewIds4.shortcut_two);
        shortcutThree = headerView.findViewById(ViewIds4.shortcut_three);

        // Five columns. The ItemTouchHelper has no automatic start here; drags begin only through
        // the startDrag calls in the listener below.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 5));
        ItemDragHelperCallback callback = new ItemDragHelperCallback();
        itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(recyclerView);
        dragAdapter = new MatchDragAdapter(getBaseContext());
        // The edit button was just set unselected, so the grid starts outside edit mode.
        dragAdapter.setEditMode(editButton.isSelected());
        dragAdapter.setDragAdapterListener(new OnDragAdapterListener() {
            // A long press both enters edit mode and starts dragging that cell. onPress starts a
            // drag without changing the mode.
            @Override
            public void onLongPress(BaseViewHolder2 holder, int eventAction) {
                setEditMode2(true);
                if (null != itemTouchHelper && null != holder) {
                    itemTouchHelper.startDrag(holder);
                }
            }

            @Override
            public void onPress(BaseViewHolder2 viewHolder1, int action) {
                if (null != itemTouchHelper && null != viewHolder1) {
                    itemTouchHelper.startDrag(viewHolder1);
                }
            }
        });
        recyclerView.setAdapter(dragAdapter);
        if (sportType == 2) {
            sportTabs.setSelectItem(1);
        } else {
            sportTabs.setSelectItem(0);
        }
        if (sportType == 2) {
            groupTabs.setSelectItem(3);
        } else {
            groupTabs.setSelectItem(1);
        }
    }

    @Override
    public void bindEvents() {

        // Retry from the page-level error view reloads both the followed list and the groups.
        pagePlaceholder.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshData();
            }
        });
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View view, int type, String data) {
                // Type 2 closes the screen and type 4 opens NewPlayerActivity. Other types are
                // ignored.
                if (type == 2) {
                    finish();
                } else if (type == 4) {
                    startActivity(new Intent(RadioCommentActivity.this,NewPlayerActivity.class));
                }
            }
        });
        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button's selected state doubles as the edit-mode flag. Leaving edit mode
                // always goes through confirmExitEdit, so changes are checked first.
                if (v.isSelected()) {
                    confirmExitEdit();
                } else {
                    setEditMode2(true);
                }
            }
        });

        shortcutOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArouterHelper.getInstance().build("/SCORE/Activity1_singleInstance1")
                        .withInt("type",
                                Activity1_singleInstance1.SportType.TYPE_FIFA)
                        .navigation(context);
            }
        });
        shortcutTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArouterHelper.getInstance().build("/SCORE/Activity1_singleInstance1")
                        .withInt("type",
                                Activity1_singleInstance1.SportType.TYPE_FOOTBALL)
                        .navigation(context);
            }
        });

        shortcutThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArouterHelper.getInstance().build("/SCORE/Activity1_singleInstance1")
                        .withInt("type",
                                Activity1_singleInstance1.SportType.TYPE_FIBA)
                        .navigation(context);
            }
        });

        viewModel.libsResult.observe(this, new Observer<Resource<List<MatchLib>>>() {
            @Override
            public void onChanged(Resource<List<MatchLib>> listResource) {
                // On failure the grid keeps its previous data. The sync below runs either way, and
                // the list is redrawn only when syncFollowState reports a change.
                hidePlaceholder();
                if (listResource.isSuccessed()) {
                    dragAdapter.setNewData(listResource.getData());
                } else {
                    showErrorMessage(listResource.getErrorMsg());
                }
                if (viewModel.syncFollowState(expandAdapter.getData(), dragAdapter.getData())) {
                    expandAdapter.notifyDataSetChanged();
                }
            }
        });

        viewModel.submitResult.observe(this, new Observer<Resource<String>>() {
            @Override
            public void onChanged(Resource<String> resource) {
                // On failure the screen stays in edit mode with the unsaved order, so the user can
                // try again. On success the view model's cached copy and MatchLibCache both
                // receive the saved grid data.
                dismissLoading();
                if (resource.isSuccessed()) {
                    setEditMode2(false);
                    showToast("操作成功");
                    viewModel.updateCached(dragAdapter.getData());
                    MatchLibCache.saveMatchLibs(dragAdapter.getData());
                } else {
                    showToast("操作失败");
                }
            }
        });
        // Switching the sport also switches the group tab to that sport's default group
        sportTabs.setOnItemClickListener(new TabSelector.OnItemClickListener<String>() {
            @Override
            public void onItemClick(String item, int index) {
                // These indices match the defaults chosen in bindHeaderViews: sport 0 pairs with
                // group 1, and sport 1 pairs with group 3.
                if (index == 0) {
                    groupTabs.setSelectItem(1);
                } else if (index == 1) {
                    groupTabs.setSelectItem(3);
                }

            }
        });
        groupTabs.setOnItemClickListener(new TabSelector.OnItemClickListener<String>() {
            @Override
            public void onItemClick(String item, int index) {

                // Every expanded group is collapsed before the reload, so expansion state does not
                // carry over onto the new group data. The tapped index is passed directly rather
                // than read back from the selector.
                showLoadingDialog();
                for (int i = 0; i < expandAdapter.getGroupCount(); i++) {
                    if (expandListView.isGroupExpanded(i)) {
                        expandListView.collapseGroup(i);
                    }
                }
                viewModel.loadGroups(sportTabs.getCurrentSelected(), index);
            }

            @Override
            public void onItemReselect(String item, int index) {
                // Tapping the already selected tab reloads the same group.
                onItemClick(item, index);
            }
        });

        viewModel.groupsResult.observe(this, new Observer<Resource<List<MatchLibGroup>>>() {
            @Override
            public void onChanged(Resource<List<MatchLibGroup>> listResource) {
                // Null and empty data are treated alike: the list is cleared and the empty image
                // is shown. On success, follow flags are synced onto the incoming groups before
                // setNewData, so the check marks are right on the first draw.
                dismissLoading();
                headerPlaceholder.hide();
                if (listResource.isSuccessed()) {
                    if (null == listResource.getData() || listResource.getData().isEmpty()) {
                        expandAdapter.setNewData(new ArrayList<MatchLibGroup>());
                        headerPlaceholder.setVisibility(View.VISIBLE);
                        headerPlaceholder.setEmptyImage(DrawableRes3.ic_empty_data);
                        headerPlaceholder.showEmpty("暂无数据");
                    } else {
                        headerPlaceholder.setVisibility(View.GONE);
                        viewModel.syncFollowState(listResource.getData(), dragAdapter.getData());
                        expandAdapter.setNewData(listResource.getData());
                    }
                } else {
                    // A failed load also clears the list, and the placeholder shows the error
                    // image with the server's message.
                    expandAdapter.setNewData(new ArrayList<MatchLibGroup>());
                    headerPlaceholder.setVisibility(View.VISIBLE);
                    headerPlaceholder.setEmptyImage(DrawableRes3.ic_load_error);
                    headerPlaceholder.showEmpty(listResource.getErrorMsg());
                }
            }
        });

        dragAdapter.setOnItemClickListener(new BaseQuickAdapter2.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter2 adapter, View view, int position) {
                // Opens the detail screen with the tournament and season ids converted to strings.
                // getItem may return null, and then nothing happens.
                MatchLib matchLib = dragAdapter.getItem(position);
                if (null != matchLib) {
                    MatchDetailNavigator.openMatchDetail(RadioCommentActivity.this,
                            new MatchLibDetailParams(matchLib.getSportType(), String.valueOf(matchLib.getTournamentId()),
                                    String.valueOf(matchLib.getSeasonId())));
                }
            }
        });
        dragAdapter.setOnItemChildClickListener(new BaseQuickAdapter2.OnChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter2 adapter, View view, int position) {
                // Only the delete icon acts. The flag is cleared and synced while the item is
                // still in dragAdapter's data, and only then is it removed from the grid.
                if (view.getId() == ViewIds3.iv_delete) {
                    MatchLib matchLib = dragAdapter.getItem(position);
                    if (null != matchLib) {
                        matchLib.setFollow(false);
                        if (viewModel.syncFollowState(expandAdapter.getData(), dragAdapter.getData())) {
                            expandAdapter.notifyDataSetChanged();
                        }

                        dragAdapter.remove(position);
                    }
                }
            }
        });

        expandListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v,
                                        int groupPosition, long id) {
                // The view can be null, so the arrow lookup and rotation are guarded. Expansion
                // itself still toggles.
                View arrowImage = null;
                if (v != null) {
                    arrowImage = v.findViewById(ViewIds4.iv_arrow);
                }
                if (parent.isGroupExpanded(groupPosition)) {
                    parent.collapseGroup(groupPosition);
                    if (arrowImage != null) {
                        arrowImage.setRotation(0f);
                    }
                } else {
                    parent.expandGroup(groupPosition);
                    if (arrowImage != null) {
                        arrowImage.setRotation(180f);
                    }
                    parent.setSelectedGroup(groupPosition);

                }
                // Returning true stops ExpandableListView from applying its own toggle on top of
                // the manual one above.
                return true;
            }
        });


        expandAdapter.setOnChildSelectClickListener(new MatchLibExpandAdapter.OnChildSelectClickListener() {
            @Override
            public void onClick(ExpandableListView parent, View v, int groupPosition,
                                int childPosition, long id) {
                // existIndex is computed before any flag changes. It is the grid position with the
                // same tournament id, or negative if there is none.
                MatchLib child = (MatchLib) expandAdapter.getChild(groupPosition, childPosition);
                if (null != child) {
                    int existIndex = viewModel.indexOfTournament(dragAdapter.getData(), child.getTournamentId());
                    if (!child.isFollow()) {
                        if (existIndex < 0) {
                            // At most 30 followed items
                            if (dragAdapter.getItemCount() > 29) {
                                showToast("已达可添加上限（30）");
                            } else {
                                child.setFollow(!child.isFollow());
                                if (v != null) {
                                    v.findViewById(ViewIds3.iv_check).setSelected(child.isFollow());
                                }
                                // A separate MatchLib copy is added, so the grid item and the list
                                // child are different objects linked only by tournament id.
                                MatchLib dataLeague = new MatchLib();
                                dataLeague.setTournamentId(child.getTournamentId());
                                dataLeague.setCnAlias(child.getCnAlias());
                                dataLeague.setCnName(child.getCnName());
                                dataLeague.setLogo(child.getLogo());
                                dataLeague.setFollow(child.isFollow());
                                dataLeague.setSeasonId(child.getSeasonId());
                                dataLeague.setSportType(child.getSportType());
                                dataLeague.setLogoUrl(child.getLogoUrl());
                                dataLeague.setType(child.getType());

                                // For sport type 1, a name matching isLeagueName gets isEdit 0;
                                // every other item gets 1.
                                if (1 == child.getSportType()) {
                                    dataLeague.setIsEdit(viewModel.isLeagueName(child.getCnAlias()) ? 0 : 1);
                                } else {
                                    dataLeague.setIsEdit(1);
                                }

                                dragAdapter.addData(dataLeague);
                            }
                        } else {
                            // Not flagged as followed but already in the grid: nothing changes,
                            // and a toast is shown.
                            showToast("该赛事已关注");
                        }

                    } else {
                        // A followed sport-1 item whose name matches isLeagueName cannot be
                        // removed here. A followed item with no grid entry is also left unchanged.
                        if (1 == child.getSportType() && viewModel.isLeagueName(child.getCnAlias())) {
                            return;
                        } else {
                            if (existIndex >= 0) {
                                child.setFollow(!child.isFollow());
                                if (v != null) {
                                    v.findViewById(ViewIds3.iv_check).setSelected(child.isFollow());
                                }
                                dragAdapter.remove(existIndex);
                            }
                        }
                    }
                }

            }
        });
        expandListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v,
                                        int groupPosition, int childPosition, long id) {
                MatchLib child = (MatchLib) expandAdapter.getChild(groupPosition, childPosition);
                if (null != child) {
                    MatchDetailNavigator.openMatchDetail(RadioCommentActivity.this,
                            new MatchLibDetailParams(child.getSportType(), String.valueOf(child.getTournamentId()),
                                    String.valueOf(child.getSeasonId())));
                }
                // Returning false leaves the click to the list's default handling after the detail
                // screen is opened.
                return false;
            }
        });
        // Login, logout and league-attention events each leave edit mode and reload without the
        // save prompt, so unsaved grid edits are discarded.
        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class)
                .observe(this, new Observer<UserInfo>() {
                    @Override
                    public void onChanged(UserInfo userInfo) {
                        setEditMode2(false);
                        refreshData();
                    }
                });
        LiveEventBus.get("KEY_LogoutEvent", LogoutEvent.class).observe(
                this, new Observer<LogoutEvent>() {
                    @Override
                    public void onChanged(LogoutEvent logoutEvent) {
                        setEditMode2(false);
                        refreshData();
                    }
                });

        LiveEventBus.get("KEY_MATCH_LIB_LEAGUE_ATTENTION", LeagueAttentionEvent.class)
                .observe(this, new Observer<LeagueAttentionEvent>() {
                    @Override
                    public void onChanged(LeagueAttentionEvent leagueAttentionEvent) {
                        setEditMode2(false);
                        refreshData();
                    }
                });
    }

    /**
     * Without changes, edit mode simply ends. With changes, the user chooses between saving and
     * discarding.
     */
    public final void confirmExitEdit() {
        if (!viewModel.hasChanged(dragAdapter.getData())) {
            setEditMode2(false);
            return;
        }
        if (saveDialog == null) {
            saveDialog = new ChoiceDialog(getActivityContext(), "是否保存此次编辑效果？");
        }
        // If the dialog is already showing, the call returns early so the listener is not replaced
        // while the dialog is visible.
        if (saveDialog.isShowing()) {
            return;
        }
        saveDialog.setListener(new ChoiceDialog.ChoiceListener() {
            @Override
            public void onConfirm() {
                // Edit mode is not left here. The submitResult observer does that only after the
                // save succeeds.
                saveDialog.dismiss();
                showLoadingDialog();
                viewModel.saveFollowed(dragAdapter.getData());
            }

            @Override
            public void cancel() {
                saveDialog.dismiss();
                // Reloading the followed list replaces the locally reordered or edited grid with
                // the view model's data.
                setEditMode2(false);
                viewModel.loadFollowed();
            }
        });
        saveDialog.show();
    }

    /**
     * Keeps the button's selected state and both adapters in the same mode. Every entry and exit
     * from edit mode goes through here.
     */
    public final void setEditMode2(boolean b) {
        editButton.setSelected(b);
        dragAdapter.setEditMode(b);
        expandAdapter.setEditMode(b);

    }

    @Override
    public void parseIntent() {
        super.parseIntent();
        Intent intent = getIntent();
        if (null != intent) {
            // Defaults to 1 when the extra is absent. This must run before initViews, because
            // bindHeaderViews reads sportType to select the starting tabs.
            sportType = intent.getIntExtra("sportType", 1);
        }
    }

}
