/*
 * Loads mission, wallet and anchor-guide data through FollowedHttpApi and publishes each result
 * into its own StatefulLiveData field for observers. Each load method passes an ApiCallback built
 * with the activity. Several of them turn a null or empty success into onFailed(-1, ""), so
 * observers see an error status with a fallback message. Mission lists pass through
 * groupMissionItems, which regroups the cash and consume items by group type before they are
 * published.
 */
package com.app.mobile1;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.fennevo.mobile.anchor.RandomAnchorInfo;
import com.fennevo.mobile.common.base.BaseViewModel;
import com.fennevo.mobile.common.data.bean.MissionAuthorBean;
import com.fennevo.mobile.kqd.data.FollowedHttpApi;
import com.fennevo.mobile.mission.AdPrivacySettingActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MissionViewModel extends BaseViewModel {
    public FollowedHttpApi followedApi;
    public StatefulLiveData<AppConfig2> echatUrlResult;
    public StatefulLiveData<WalletSummary> firstMissionList;
    public StatefulLiveData<WalletSummary> secondMissionList;
    public StatefulLiveData<ShortUrlResult> addFriendResult;
    public StatefulLiveData<RandomAnchorInfo> anchorGuideInfo;
    public StatefulLiveData<List<MissionAuthorBean>> authorMissions = new StatefulLiveData<>();

    public MissionViewModel(@NonNull Application application) {
        super(application);
        followedApi = new FollowedHttpApi();
        firstMissionList = new StatefulLiveData<>();
        secondMissionList = new StatefulLiveData<>();
        addFriendResult = new StatefulLiveData<>();
        anchorGuideInfo = new StatefulLiveData<>();
        echatUrlResult = new StatefulLiveData<>();
    }
    public void loadEchatUrl(AdPrivacySettingActivity activity){
        followedApi.getEchatUrl(new ApiCallback<AppConfig2>(activity) {
            @Override
            public void onSuccess(AppConfig2 t) {
                // A null body is reported as failure -1, which onFailed turns into the fallback
                // network message.
                if(t != null){
                    echatUrlResult.setItem(t);
                }else{
                    onFailed(-1,"");
                }
            }

            @Override
            public void onFailed(int code, String message) {
                echatUrlResult.setStatus(code,TextUtils.isEmpty(message) ? "网络出小差，连接失败～":message);
            }
        });
    }
    public void loadAuthorMissions(String appUserId,AdPrivacySettingActivity activity){
        followedApi.getAuthorMissionList(appUserId, new ApiCallback<List<MissionAuthorBean>>(activity) {

            @Override
            public void onSuccess(List<MissionAuthorBean> t) {
                // An empty list is treated like a failure, not published as an empty item.
                if(t != null && !t.isEmpty()){
                    authorMissions.setItem(t);
                }else{
                    onFailed(-1,"");
                }
            }

            @Override
            public void onFailed(int code, String message) {
                authorMissions.setStatus(code,TextUtils.isEmpty(message) ? "网络出了小差，连接失败~":message);
            }
        });
    }
    public void loadAddFriendMission(int id,String appUserId,AdPrivacySettingActivity activity) {
       followedApi.getMissionAddFriend(id,appUserId, new ApiCallback<ShortUrlResult>(activity) {
           @Override
           public void onSuccess(ShortUrlResult t) {
             addFriendResult.setItem(t);
           }

           @Override
           public void onFailed(int code, String message) {
               // Failure publishes a null item and drops the code and message, so observers must
               // read null as failure.
               addFriendResult.setItem(null);
           }
       });
    }

    public void loadMissionList(int taskFlow, AdPrivacySettingActivity activity) {
       followedApi.getMissionList(taskFlow, new ApiCallback<WalletSummary>(activity) {
           @Override
           public void onSuccess(WalletSummary t) {
               // taskFlow 1 feeds firstMissionList and every other value feeds secondMissionList;
               // a failure sets the same field to null.
               if(taskFlow == 1){
                   firstMissionList.setItem(groupMissionItems(t));
               }else {
                   secondMissionList.setItem(groupMissionItems(t));
               }
           }
           @Override
           public void onFailed(int code, String message) {
               if(taskFlow == 1){
                   firstMissionList.setItem(null);
               }else {
                   secondMissionList.setItem(null);
               }
           }
       });
    }

    public void loadAnchorGuideInfo(AdPrivacySettingActivity activity) {
        followedApi.getAnchorHomeGuidInfo1(new ApiCallback<RandomAnchorInfo>(activity) {
            @Override
            public void onSuccess(RandomAnchorInfo t) {
                if(t != null){
                    // Unlike the other requests, this one wraps the result in a Resource and
                    // publishes it with setValue.
                    Resource<RandomAnchorInfo> data = new Resource<>();
                    data.setData(t);
                    anchorGuideInfo.setValue(data);
                }else {
                    onFailed(-1,"");
                }
            }

            @Override
            public void onFailed(int code, String message) {
                Resource<RandomAnchorInfo> data = new Resource<>();
                data.setError(code, TextUtils.isEmpty(message) ? "网络出了小差，连接失败~" : message);
                anchorGuideInfo.setValue(data);
            }
        });
    }
    //根据groupId 二次分组
    private WalletSummary groupMissionItems(WalletSummary walletSummary) {
        // A null summary becomes a new WalletSummary, so observers get a non-null item even for an
        // empty response.
        if (walletSummary == null) {
            return new WalletSummary();
        }
        boolean isNotCenter = walletSummary.getCash() != null && !walletSummary.getCash().isEmpty();
        // Each list is grouped when it has items and set to an empty list otherwise, so a non-null
        // summary always gets both grouped lists.
        walletSummary.setCashList(isNotCenter ? groupMissionsById(walletSummary.getCash()) : new ArrayList<TaskGroupBean>());
        boolean isNotBottom = walletSummary.getConsume() != null && !walletSummary.getConsume().isEmpty();
        walletSummary.setConsumeList(isNotBottom ? groupMissionsById(walletSummary.getConsume()) : new ArrayList<TaskGroupBean>());
        return walletSummary;
    }

    //根据group id 分组
    public final List<TaskGroupBean> groupMissionsById(List<TaskRewardBean> flatData) {
        // LinkedHashMap keeps groups in the order their group type first appears. Each item's
        // completed value must be non-null, since equals is called on it.
        Map<String, TaskGroupBean> map = new LinkedHashMap<>();
        for (TaskRewardBean item : flatData) {
            TaskGroupBean groupBean = map.get(item.getGroupType());

            // For a later item of a known group, reward type and amount follow the latest
            // completed item, and stay unchanged when the item is not completed.
            if (groupBean != null) {
                groupBean.getUseList().add(item);
                groupBean.setRewardTypeId(item.getCompleted().equals("1") ?  item.getRewardTypeId() :  groupBean.getRewardTypeId());
                groupBean.setRewardAmount(item.getCompleted().equals("1") ?  item.getRewardAmount() :  groupBean.getRewardAmount());
                // Ordinary groups count one step per item and one done step per completed item;
                // for example, completed values 1, 0, 1 give step 2 of stepSum 3.
                if(!groupBean.getGroupId().equals("12")){
                    groupBean.setStepSum(groupBean.getStepSum() + 1);
                    groupBean.setStep(item.getCompleted().equals("1")? groupBean.getStep()+1: groupBean.getStep());
                }else {
                    // Group 12 counts as a single step, done once any of its items is completed;
                    // for example, 0, 1, 0 end with step 1 of stepSum 1.
                    groupBean.setStep(groupBean.getStep() == 1 || item.getCompleted().equals("1") ? 1 : 0);
                    groupBean.setStepSum(1);
                }
            } else {
                // The first item of a group sets the step to 1 or 0 and copies its reward and ids,
                // whether or not it is completed.
                groupBean = new TaskGroupBean();
                groupBean.setUseList(new ArrayList<>());
                groupBean.getUseList().add(item);
                groupBean.setStep(item.getCompleted().equals("1") ? 1 : 0);
                groupBean.setRewardAmount(item.getRewardAmount());
                groupBean.setBusinessTypeId(item.getBusinessTypeId());
                groupBean.setGroupId(item.getGroupType());
                groupBean.setGroupName(item.getGroupName());
                groupBean.setTaskTypeId(item.getTaskTypeId());
                groupBean.setRewardTypeId(item.getRewardTypeId());
                groupBean.setStepSum(1);
            }
            // For a known group this puts the same object again, so its place in the map order
            // does not change.
            map.put(item.getGroupType(), groupBean);
        }

        // 转换为 List 返回
        return new ArrayList<>(map.values());
    }
}
