/*
 * Backs a label-selection screen. It fetches a match's labels through MatchApi, sorts them into
 * players, league teams, cup teams and leagues, and publishes one OutSideLableGroupBean on
 * groupLiveData. No data is published as a null item, and a failure as a status code and message.
 * The other methods work on grouped lists held by the screen: they set check flags from saved ids,
 * sync one group from a returned Intent, open a sub-page with a group's checked ids, and return
 * all checked beans to the caller with result code 1001.
 */
package com.app.mobile1;

import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fennevo.mobile.common.base.BaseViewModel;
import com.fennevo.mobile.kqd1.ui.home.bean.IndexLableLetterBean;
import com.fennevo.mobile.kqd1.ui.home.bean.OutSideIndexListLableLetterBean;
import com.fennevo.mobile.kqd1.ui.home.bean.OutSideLableGroupBean;
import com.fennevo.mobile.kqd1.ui.home.view.UMyMesActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public class LabelSelectViewModel extends BaseViewModel {

    public MatchApi labelRepository;
    public StatefulLiveData<OutSideLableGroupBean> groupLiveData;
    /**
     * Set at the start of loadLabels: true only when labeType is empty, otherwise false. No other
     * method in this class writes it.
     */
    public MutableLiveData<Boolean> loadingLiveData;
    public StatefulLiveData<OutSideLableGroupBean> resultLiveData;

    public LabelSelectViewModel(@NonNull Application application) {
        super(application);
        labelRepository = new MatchApi();
        groupLiveData = new StatefulLiveData<>();

        loadingLiveData = new MutableLiveData<>();
        resultLiveData = new StatefulLiveData<>();
    }

    /**
     * Fetches one match's labels as a JSON object whose keys 1 to 4 hold lists for players, league
     * teams, cup teams and leagues, and posts the grouped result to groupLiveData. labeType goes
     * into the request and also decides loadingLiveData.
     */
    public void loadLabels(String matchId, String labeType) {
        if (TextUtils.isEmpty(labeType)) {
            loadingLiveData.setValue(true);
        } else {
            loadingLiveData.setValue(false);
        }

        // The request's subscription is passed to addDisposable, and results arrive through the
        // onSuccess and onFailed overrides below.
        addDisposable(labelRepository.fetchLabelMap(matchId, labeType, new ResultCallback5<String>(this) {
            @Override
            public void onSuccess(String result) {
                if (!TextUtils.isEmpty(result)) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        Gson gson = new Gson();
                        // optString yields an empty string for a missing key, and Gson parses that
                        // to null, so an absent group comes back as null and is skipped below.
                        List<IndexLableLetterBean> players = gson.fromJson(jsonObject.optString("1"), new TypeToken<List<IndexLableLetterBean>>() {
                        }.getType());
                        List<IndexLableLetterBean> leaguTeams = gson.fromJson(jsonObject.optString("2"), new TypeToken<List<IndexLableLetterBean>>() {
                        }.getType());
                        List<IndexLableLetterBean> cupTeams = gson.fromJson(jsonObject.optString("3"), new TypeToken<List<IndexLableLetterBean>>() {
                        }.getType());
                        List<IndexLableLetterBean> leagues = gson.fromJson(jsonObject.optString("4"), new TypeToken<List<IndexLableLetterBean>>() {
                        }.getType());

                        // haveData turns true once any of the four lists is non-empty. When all of
                        // them are null or empty, observers get a null item instead of an empty
                        // group bean.
                        boolean haveData = false;
                        OutSideLableGroupBean outSideLableGroupBean = new OutSideLableGroupBean();
                        if (players != null && !players.isEmpty()) {
                            outSideLableGroupBean.setPlayers(players);
                            haveData = true;
                        }
                        if (leaguTeams != null && !leaguTeams.isEmpty()) {
                            outSideLableGroupBean.setLeaguTeams(leaguTeams);
                            haveData = true;
                        }
                        if (leagues != null && !leagues.isEmpty()) {
                            outSideLableGroupBean.setLeagues(leagues);
                            haveData = true;
                        }

                        if (cupTeams != null && !cupTeams.isEmpty()) {
                            outSideLableGroupBean.setCupTeams(cupTeams);
                            haveData = true;
                        }

                        if (haveData) {
                            groupLiveData.setItem(outSideLableGroupBean);
                        } else {
                            groupLiveData.setItem(null);
                        }
                    } catch (Exception e) {
                        //json解析异常
                        groupLiveData.setStatus(-1, "数据解析异常");
                    }

                } else {
                    // An empty or null response body counts as no data, not as an error.
                    groupLiveData.setItem(null);
                }
            }

            @Override
            public void onFailed(int errcode, String msg) {
                // A failure without a message gets a default text, so observers receive a
                // non-empty message along with the error code.
                if (TextUtils.isEmpty(msg)) {
                    msg = "请求服务器失败";
                }
                groupLiveData.setStatus(errcode, msg);

            }
        }));
    }

    /**
     * Builds the same grouping as loadLabels from a flat list, using each item's type field to
     * choose its bucket.
     */
    public void loadLabelGroups(String matchId, String labeType) {
        addDisposable(labelRepository.fetchLabelList(matchId, labeType, new ResultCallback5<List<IndexLableLetterBean>>(this) {
            @Override
            public void onSuccess(List<IndexLableLetterBean> list) {
                // A null or empty list is published as a null item, the same no-data signal
                // loadLabels uses.
                if (list != null && !list.isEmpty()) {
                    boolean haveData = false;
                    List<IndexLableLetterBean> players = new ArrayList<>();
                    List<IndexLableLetterBean> leaguTeams = new ArrayList<>();
                    List<IndexLableLetterBean> cupTeams = new ArrayList<>();
                    List<IndexLableLetterBean> leagues = new ArrayList<>();
                    OutSideLableGroupBean outSideLableGroupBean = new OutSideLableGroupBean();
                    for (int i = 0; i < list.size(); i++) {
                        IndexLableLetterBean indexLableLetterBean = list.get(i);
                        // Types "1" to "4" go to players, league teams, cup teams and leagues.
                        // Items with any other type, or a null type, are dropped.
                        String type = indexLableLetterBean.getType();
                        if ("1".equals(type)) {
                            players.add(indexLableLetterBean);
                        } else if ("2".equals(type)) {
                            leaguTeams.add(indexLableLetterBean);
                        } else if ("3".equals(type)) {
                            cupTeams.add(indexLableLetterBean);
                        } else if ("4".equals(type)) {
                            leagues.add(indexLableLetterBean);
                        }
                    }
                    if (!players.isEmpty()) {
                        //不为空,成功
                        outSideLableGroupBean.setPlayers(players);
                        haveData = true;
                    }

                    if (!leaguTeams.isEmpty()) {
                        //不为空,成功
                        outSideLableGroupBean.setLeaguTeams(leaguTeams);
                        haveData = true;

                    }

                    if (!leagues.isEmpty()) {
                        //不为空,成功
                        outSideLableGroupBean.setLeagues(leagues);
                        haveData = true;
                    }


                    if (!cupTeams.isEmpty()) {
                        //不为空,成功
                        outSideLableGroupBean.setCupTeams(cupTeams);
                        haveData = true;
                    }
                    if (haveData) {
                        groupLiveData.setItem(outSideLableGroupBean);
                    } else {
                        groupLiveData.setItem(null);
                    }
                } else {
                    groupLiveData.setItem(null);
                }
            }

            @Override
            public void onFailed(int errcode, String msg) {
                if (TextUtils.isEmpty(msg)) {
                    msg = "请求服务器失败";
                }
                groupLiveData.setStatus(errcode, msg);
            }
        }));

    }


    public MutableLiveData<Boolean> getLoadingLiveData() {
        return loadingLiveData;
    }

    public StatefulLiveData<OutSideLableGroupBean> getGroupLiveData() {
        return groupLiveData;
    }


    /**
     * 填入选中数据
     */
    public void applySelectedIds(List<OutSideIndexListLableLetterBean> tempList, List<OutSideIndexListLableLetterBean> groupList, ArrayList<String> selectedIds) {
        // Empties the caller's tempList. The loop below writes only to the beans inside groupList.
        if (tempList.size() != 0) {
            tempList.clear();
        }
        for (OutSideIndexListLableLetterBean bean : groupList) {
            List<IndexLableLetterBean> list = bean.getList();
            for (IndexLableLetterBean lableLetterBean : list) {
                String id = lableLetterBean.getId();
                //筛选出已有选中id
                if (selectedIds != null && selectedIds.size() != 0) {
                    // Flags are only switched on. An item whose id is not in selectedIds keeps its
                    // current state, and a null or empty selectedIds changes nothing.
                    if (selectedIds.contains(id)) {
                        lableLetterBean.setCheck(true);
                    }
                }

            }

        }
    }

    public void restoreSelection(Intent data, List<OutSideIndexListLableLetterBean> groupList) {
        // Reads the chosen ids and a group index from the returned Intent. A missing position
        // defaults to 0, and an out-of-range one makes groupList.get throw
        // IndexOutOfBoundsException.
        ArrayList<String> ids = data.getStringArrayListExtra("ids");
        int intentParamPosition = data.getIntExtra("intent_param_position", 0);
        OutSideIndexListLableLetterBean letterBean = groupList.get(intentParamPosition);
        List<IndexLableLetterBean> list = letterBean.getList();
        // Unlike applySelectedIds, this sets every item in the one group: checked if its id is
        // listed, unchecked otherwise, and all unchecked when no ids came back. Other groups are
        // untouched.
        if (ids != null && ids.size() != 0) {
            for (IndexLableLetterBean lableLetterBean : list) {
                String id = lableLetterBean.getId();
                //筛选出已有选中id,选中
                if (ids.contains(id)) {
                    lableLetterBean.setCheck(true);
                } else {
                    //不选中
                    lableLetterBean.setCheck(false);

                }
            }
        } else {
            for (IndexLableLetterBean lableLetterBean : list) {
                //不选中
                lableLetterBean.setCheck(false);
            }
        }
    }

    public void returnSelected(UMyMesActivity activity, List<OutSideIndexListLableLetterBean> groupList) {
        // Collects whole checked beans, not just their ids, from every group in list order.
        ArrayList<IndexLableLetterBean> ids = new ArrayList<>();
        // With no groups the method returns early, so no result is set and the activity stays
        // open.
        if (groupList == null || groupList.size() == 0) {
            return;
        }
        for (OutSideIndexListLableLetterBean bean : groupList) {
            List<IndexLableLetterBean> list = bean.getList();
            for (IndexLableLetterBean lableLetterBean : list) {
                if (lableLetterBean.isCheck()) {
                    //已经选中
                    ids.add(lableLetterBean);
                }
            }

        }

        // The list goes out under the key ids_data with result code 1001, and finish() closes the
        // activity so that result reaches whoever started it.
        Intent data = new Intent();
        data.putExtra("ids_data", ids);
        activity.setResult(1001, data);
        activity.finish();
    }

    /**
     * Returns null when the Intent carries no ids extra.
     */
    public ArrayList<String> getSelectedIds(Intent data) {
        return data.getStringArrayListExtra("ids");
    }

    /**
     * Opens a selection page for one group. It passes the ids of the group's checked items and a
     * label type derived from the group's title.
     */
    public void openSelectPage(AppCompatActivity activity, int position, List<OutSideIndexListLableLetterBean> groupList) {
        // Two passes: the checked beans of the chosen group are gathered first, then their ids are
        // copied in the same order.
        List<IndexLableLetterBean> tempList = new ArrayList<>();
        ArrayList<String> ids = new ArrayList<>();
        OutSideIndexListLableLetterBean bean = groupList.get(position);
        // A null entry at position skips navigation entirely. An out-of-range position has already
        // thrown from groupList.get before this check.
        if (bean != null) {
            List<IndexLableLetterBean> list = bean.getList();
            for (IndexLableLetterBean lableLetterBean : list) {
                if (lableLetterBean.isCheck()) {
                    tempList.add(lableLetterBean);
                }
            }

            for (IndexLableLetterBean indexLableLetterBean : tempList) {
                ids.add(indexLableLetterBean.getId());
            }
            //小接口类型(1球员2球队3杯赛4赛事)
            int labelType = 1;
            // The group's kind, its title's place in ListUtils2.GROUP_TITLES (players, league teams,
            // leagues, cup teams), gives its type, whichever groups are left out before it; kinds 2
            // and 3 map to types 4 and 3. Any other title falls back to type 1.
            int kind = Arrays.asList(ListUtils2.GROUP_TITLES).indexOf(bean.getTitle());
            if (kind == 0) {
                labelType = 1;
            } else if (kind == 1) {
                labelType = 2;
            } else if (kind == 2) {
                labelType = 4;
            } else if (kind == 3) {
                labelType = 3;
            }

            LoginChecker.navigate(activity, ids, labelType, position);

        }


    }


}
