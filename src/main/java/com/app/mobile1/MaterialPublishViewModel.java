package com.app.mobile1;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.fennevo.mobile.common.base.BaseViewModel;
import com.fennevo.mobile.kqd2.model.entity.MaterialPublishMatchViewModel;
import com.fennevo.mobile.kqd2.model.entity.MaterialPublishReqBody;
import com.fennevo.mobile.kqd2.model.entity.MaterialPublishRule;

import java.util.ArrayList;
import java.util.List;

/**
 * The material publish form's data: its matches with their odds, the publish rule and the
 * publish request itself.
 */
public class MaterialPublishViewModel extends BaseViewModel {

    public final ProphecyApi prophecyRepository = new ProphecyApi();

    public MutableLiveData<Resource<List<MaterialPublishMatchViewModel>>> matchesLiveData = new MutableLiveData<>();
    public MutableLiveData<Resource<List<MaterialPublishMatchViewModel>>> refreshedMatchesLiveData = new MutableLiveData<>();
    public MutableLiveData<Resource<String>> publishResultLiveData = new MutableLiveData<>();
    public MutableLiveData<Resource<MaterialPublishRule>> publishRuleLiveData = new MutableLiveData<>();

    public MaterialPublishViewModel(@NonNull Application application) {
        super(application);
    }

    public void loadMatches(List<String> matchIds) {
        queryMatches(matchIds, matchesLiveData);
    }

    /** Same requests as loadMatches, for the odds of matches already shown. */
    public void reloadMatches(List<String> matchIds) {
        queryMatches(matchIds, refreshedMatchesLiveData);
    }

    /**
     * One request per match id; the list is delivered in the ids' order once every request has
     * answered, or as the first error.
     */
    public final void queryMatches(List<String> matchIds, MutableLiveData<Resource<List<MaterialPublishMatchViewModel>>> target) {
        final List<String> ids = new ArrayList<>(matchIds);
        final MaterialPublishMatchViewModel[] results = new MaterialPublishMatchViewModel[ids.size()];
        final int[] pending = {ids.size()};
        final boolean[] failed = {false};
        for (int i = 0; i < ids.size(); i++) {
            final int index = i;
            addDisposable(prophecyRepository.queryPublishMatch(ids.get(i), new ResultCallback11<MaterialPublishMatchViewModel>() {
                @Override
                public void onSuccess(MaterialPublishMatchViewModel result) {
                    results[index] = result;
                    if (--pending[0] == 0 && !failed[0]) {
                        List<MaterialPublishMatchViewModel> list = new ArrayList<>();
                        for (MaterialPublishMatchViewModel item : results) {
                            if (item != null) list.add(item);
                        }
                        Resource<List<MaterialPublishMatchViewModel>> resource = new Resource<>();
                        resource.setData(list);
                        target.setValue(resource);
                    }
                }

                @Override
                public void onFailed(int errCode, String errMsg) {
                    pending[0]--;
                    if (!failed[0]) {
                        failed[0] = true;
                        Resource<List<MaterialPublishMatchViewModel>> resource = new Resource<>();
                        resource.setError(errCode, errMsg);
                        target.setValue(resource);
                    }
                }
            }));
        }
    }

    public void publish(MaterialPublishReqBody reqBody) {
        addDisposable(prophecyRepository.submitPublish(reqBody, new ResultCallback11<String>() {
            @Override
            public void onSuccess(String result) {
                Resource<String> resource = new Resource<>();
                resource.setData(result);
                publishResultLiveData.setValue(resource);
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                Resource<String> resource = new Resource<>();
                resource.setError(errCode, errMsg);
                publishResultLiveData.setValue(resource);
            }
        }));
    }

    public void loadPublishRule() {
        addDisposable(prophecyRepository.queryPublishRule(new ResultCallback11<MaterialPublishRule>() {
            @Override
            public void onSuccess(MaterialPublishRule result) {
                Resource<MaterialPublishRule> resource = new Resource<>();
                resource.setData(result);
                publishRuleLiveData.setValue(resource);
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                Resource<MaterialPublishRule> resource = new Resource<>();
                resource.setError(errCode, errMsg);
                publishRuleLiveData.setValue(resource);
            }
        }));
    }
}
