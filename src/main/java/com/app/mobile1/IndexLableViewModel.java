package com.app.mobile1;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fennevo.mobile.common.base.BaseViewModel;
import com.fennevo.mobile.kqd1.ui.home.bean.IndexLableLetterBean;
import com.fennevo.mobile.kqd1.ui.home.bean.OutSideIndexLableLetterBean;
import com.fennevo.mobile.kqd1.ui.home.bean.OutSideIndexListLableLetterBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The page of one label group, opened from the label page with the group's label type, its
 * position and the ids already chosen ("labelType", "intent_param_position", "ids"). It loads the
 * labels of that type by index letter, and hands the chosen ids back with the position, which
 * LabelSelectViewModel.restoreSelection reads.
 */
public class IndexLableViewModel extends BaseViewModel {

    public MatchApi labelRepository = new MatchApi();
    public StatefulLiveData<OutSideIndexLableLetterBean> labelLiveData = new StatefulLiveData<>();
    public MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>();

    public IndexLableViewModel(@NonNull Application application) {
        super(application);
    }

    public StatefulLiveData<OutSideIndexLableLetterBean> getLabelLiveData() {
        return labelLiveData;
    }

    public MutableLiveData<Boolean> getLoadingLiveData() {
        return loadingLiveData;
    }

    /**
     * The response maps each index letter to its labels; a body that is not such a map posts
     * status -1.
     */
    public void loadLabels(String labelType, String keyword) {
        loadingLiveData.setValue(TextUtils.isEmpty(keyword));
        Map<String, String> params = new HashMap<>();
        params.put("type", labelType);
        addDisposable(labelRepository.getRequest(ApiHelper.getBaseUrl() + IndexRepository.LabelListLetterUrl, params, String.class, new ResultCallback5<String>(this) {
            @Override
            public void onSuccess(String result) {
                try {
                    OutSideIndexLableLetterBean bean = new OutSideIndexLableLetterBean();
                    bean.groups = new Gson().fromJson(result, new TypeToken<LinkedHashMap<String, List<IndexLableLetterBean>>>() {
                    }.getType());
                    labelLiveData.setItem(bean);
                } catch (Exception e) {
                    labelLiveData.setStatus(-1, "数据解析异常");
                }
            }

            @Override
            public void onFailed(int errcode, String msg) {
                labelLiveData.setStatus(errcode, TextUtils.isEmpty(msg) ? "请求服务器失败" : msg);
            }
        }));
    }

    /**
     * Fills items in place with the groups, checking the labels whose ids were chosen before.
     */
    public void fillItems(List<OutSideIndexListLableLetterBean> items, List<OutSideIndexListLableLetterBean> groups, List<String> selectedIds) {
        items.clear();
        for (OutSideIndexListLableLetterBean group : groups) {
            for (IndexLableLetterBean label : group.getList()) {
                if (selectedIds != null && selectedIds.contains(label.getId())) {
                    label.setCheck(true);
                }
            }
            items.add(group);
        }
    }

    /** The index bar's entries: one title per group. */
    public List<String> getIndexItems(List<OutSideIndexListLableLetterBean> items) {
        List<String> letters = new ArrayList<>();
        for (OutSideIndexListLableLetterBean group : items) {
            letters.add(group.getTitle());
        }
        return letters;
    }

    /** Returns the checked ids and the group's position to the label page. */
    public void submitSelection(Activity activity, List<OutSideIndexListLableLetterBean> items, int position) {
        ArrayList<String> ids = new ArrayList<>();
        for (OutSideIndexListLableLetterBean group : items) {
            for (IndexLableLetterBean label : group.getList()) {
                if (label.isCheck()) {
                    ids.add(label.getId());
                }
            }
        }
        Intent data = new Intent();
        data.putStringArrayListExtra("ids", ids);
        data.putExtra("intent_param_position", position);
        activity.setResult(Activity.RESULT_OK, data);
    }

    public ArrayList<String> readSelectedNames(Intent intent) {
        return intent.getStringArrayListExtra("ids");
    }

    public String readSourceId(Intent intent) {
        return String.valueOf(intent.getIntExtra("labelType", 1));
    }

    public int readSelectedIndex(Intent intent) {
        return intent.getIntExtra("intent_param_position", 0);
    }

    /** The title of the label type's group (1 players, 2 league teams, 4 leagues, 3 cup teams), or "" for another. */
    public String getTitleText(String labelType) {
        int kind = List.of("1", "2", "4", "3").indexOf(labelType);
        return kind < 0 ? "" : ListUtils2.GROUP_TITLES[kind];
    }
}
