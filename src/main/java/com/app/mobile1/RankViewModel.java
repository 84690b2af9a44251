/*
 * Loads ranking lists through IndexRepository and publishes the results in two ResultLiveData
 * holders, one for filter options and one for ranking rows. loadRank fetches the filter options
 * first, but only when none are held yet, and then calls requestRankList. requestRankList builds
 * request parameters by rankType and posts either the data or an error status with a fallback
 * message.
 */
package com.app.mobile1;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.fennevo.mobile.baselib.api.data.FifaRankData;
import com.fennevo.mobile.baselib.api.data.SelectItem;
import com.fennevo.mobile.common.base.BaseViewModel;
import com.fennevo.mobile.kqd.ui.a.activity.Activity1_singleInstance1;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RankViewModel extends BaseViewModel {

    public IndexRepository rankRepository;
    public ResultLiveData<List<FifaRankData>> rankLiveData;
    public ResultLiveData<List<SelectItem>> selectItemLiveData;

    public RankViewModel (@NonNull Application application) {
        super(application);
        rankRepository = new IndexRepository();
        rankLiveData = new ResultLiveData<>();
        selectItemLiveData = new ResultLiveData<>();

        confederationNames = new HashMap<>();
        confederationNames.put("ALL", "国家/地区");
        confederationNames.put("UEFA", "欧洲");
        confederationNames.put("AFC", "亚洲");
        confederationNames.put("CAF", "非洲");
        confederationNames.put("CONMEBOL", "南美洲");
        confederationNames.put("CONCACAF", "北美洲");
        confederationNames.put("OFC", "大洋洲");
    }



    /**
     * Keys are the confederation codes passed to requestRankList, where "ALL" is turned into an
     * empty string.
     */
    public Map<String, String> confederationNames;

    public final void requestRankList (String confederation, int pageNum, int pageSize, int gender, int rankType) {

        // confederation must not be null here, because equals is called on it.
        if (confederation.equals("ALL")){
            confederation = "";//全部
        }

        Map<String, Object> params = new HashMap<>();
        // Football sends confederation and paging but no gender, while FIFA and FIBA send
        // confederation and gender without paging. Any other rankType sends an empty map.
        if (rankType == Activity1_singleInstance1.SportType.TYPE_FOOTBALL) {
            params.put("confederation", confederation);
            params.put("pageNum", pageNum);
            params.put("pageSize", pageSize);
        } else if (rankType == Activity1_singleInstance1.SportType.TYPE_FIFA || rankType == Activity1_singleInstance1.SportType.TYPE_FIBA) {
            params.put("confederation", confederation);
            params.put("gender", gender);
        }

        rankRepository.getWorldRank(params, rankType, new ResultCallback5<List<FifaRankData>>(this) {

            @Override
            public void onSuccess (List<FifaRankData> data) {
                // The list is wrapped exactly as returned, so observers may receive an empty list
                // marked successful.
                Resource<List<FifaRankData>> resource = new Resource<>();
                resource.setData(data);
                resource.setSuccessed(true);

                rankLiveData.setValue(resource);
            }

            @Override
            public void onFailed (int code, String message2) {
                // A null or empty server message is replaced by a fixed network-error text.
                rankLiveData.setStatus(code, TextUtils.isEmpty(message2) ? "网络异常,请稍后再试" : message2);
            }
        });
    }

    /**
     * 加载排行榜，筛选项为空时先请求筛选项
     *
     * @param pageNum  页码
     * @param pageSize 每页数量
     * @param gender   性别
     * @param rankType 排行类型
     */
    public void loadRank (String confederation, int pageNum, int pageSize, int gender, int rankType) {
        // An empty option list counts as missing, so it is fetched again on every loadRank call.
        if (selectItemLiveData.getValidValue() == null || selectItemLiveData.getValidValue().size() == 0) {
            rankRepository.getClubRankSelects(new ResultCallback5<List<SelectItem>>(this) {
                @Override
                public void onSuccess (List<SelectItem> data) {
                    selectItemLiveData.setItem(data);
                    // The ranking request runs only after the options are stored, so the options
                    // are in place before the ranking rows.
                    requestRankList(confederation, pageNum, pageSize, gender, rankType);
                }

                @Override
                public void onFailed (int code, String message2) {
                    // On failure only the options holder gets the status; no ranking request is
                    // made and rankLiveData is left unchanged.
                    selectItemLiveData.setStatus(code, TextUtils.isEmpty(message2) ? "网络异常,请稍后再试" : message2);
                }
            });
        } else {
            requestRankList(confederation, pageNum, pageSize, gender, rankType);
        }
    }


}
