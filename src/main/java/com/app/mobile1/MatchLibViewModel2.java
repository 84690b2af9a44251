/*
 * Backs the tournament library screens. Each load method calls IndexRepository with a callback and
 * wraps the reply in a Resource posted to one LiveData field; a null payload or a failure becomes
 * an error with a default network message. cachedLibs keeps a snapshot of the followed list:
 * loadFollowed refreshes it through updateCached, and refreshLibs and hasChanged read it. Copies
 * are made in background tasks run by ThreadRunner.runAsync, using a Gson round trip and then
 * StringUtils2.copyList. saveFollowed builds the JSON in such a task and hands it to uploadLibs,
 * whose SubmitCallback writes submitResult.
 */
package com.app.mobile1;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.fennevo.mobile.baselib.data.UserInfo;
import com.fennevo.mobile.baselib.entity.MatchLib;
import com.fennevo.mobile.baselib.entity.MatchLibGroup;
import com.fennevo.mobile.common.base.BaseViewModel;

import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * Each repository callback is built with this instance, and so is the SubmitCallback.
 */
public class MatchLibViewModel2
        extends BaseViewModel {
    // 洲
    public static String[] regions = {"国际", "欧洲", "亚洲", "南美洲", "北美洲", "非洲", "大洋洲"};
    // 联赛
    public static String[] leagueNames = {"英超", "西甲", "德甲", "法甲", "意甲", "NBA", "CBA"};
    // 仓库
    public IndexRepository repository = new IndexRepository();
    // 赛事库
    public MutableLiveData<Resource<List<MatchLib>>> libsResult = new MutableLiveData<>();
    // 查询结果
    public MutableLiveData<List<MatchLib>> followedLibs = new MutableLiveData<>();
    // 提交结果
    public MutableLiveData<Resource<String>> submitResult = new MutableLiveData<>();
    // 赛事库组
    public MutableLiveData<Resource<List<MatchLibGroup>>> groupsResult = new MutableLiveData<>();
    // 缓存赛事库
    public List<MatchLib> cachedLibs = new ArrayList<>();

    // 在子线程中深拷贝赛事库
    public final void copyLibsAsync(List<MatchLib> libs, final ResultCallback4<List<MatchLib>> callback) {
        // The list returned by onSubThread is the result given to ThreadRunner.runAsync together
        // with callback.
        ThreadRunner.runAsync(new SubThreadTask<List<MatchLib>>() {
            @Override
            public List<MatchLib> onSubThread() {
                // If serializing or parsing throws, this empty list is what gets copied and
                // returned.
                List<MatchLib> list = new ArrayList<>();
                try {
                    Gson gson = new Gson();
                    // Writing the items to JSON and parsing them back builds new MatchLib objects,
                    // so later edits to the copy do not reach the caller's items.
                    String json = gson.toJson(libs);
                    list = gson.fromJson(json, new TypeToken<List<MatchLib>>() {
                    }.getType());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // copyList is applied on top of the round trip before the list is returned.
                return StringUtils2.copyList(list);
            }
        }, callback);
    }

    // 提交的赛事库
    private void uploadLibs(String id, JSONArray json) {
        // This instance is passed twice: as the view model whose submitResult gets written, and as
        // the ResultCallback2 given to ResultCallback5.
        SubmitCallback callback = new SubmitCallback(this, this);
        repository.setFollowTournaments(id, json, callback);
    }

    // 缓存
    private void setCachedLibs(List<MatchLib> libs) {
        // Stores the reference as given. updateCached only passes lists already produced by
        // copyLibsAsync.
        cachedLibs = libs;
    }

    public MatchLibViewModel2(@NonNull Application application) {
        super(application);
    }

    /**
     * Scans in order and returns the first index whose tournament id matches, skipping null
     * entries. For ids [5, null, 9] and tournamentId 9 the result is 2. An id of 0 returns -1
     * without scanning.
     */
    public int indexOfTournament(List<MatchLib> libs, long tournamentId) {
        if (tournamentId == 0L) {
            return -1;
        }
        for (int i = 0; i < libs.size(); i++) {
            MatchLib library = libs.get(i);
            if (library != null && tournamentId == library.getTournamentId()) {
                return i;
            }
        }
        return -1;
    }

    public void loadGroups(int position, int type) {
        // type picks a region by index, so type 2 gives the third entry. A negative type, or one
        // at or past the array length, sends an empty string.
        String region = regions.length > type && type >= 0 ? regions[type] : "";
        // The page is sent one-based, so position 0 goes out as "1".
        repository.getAllFollowTournaments(region, (position + 1) + "",
                new ResultCallback5<List<MatchLibGroup>>(this) {
                    @Override
                    public void onSuccess(List<MatchLibGroup> datas) {
                        if (datas != null) {
                            Resource<List<MatchLibGroup>> result = new Resource<>();
                            result.setData(datas);
                            groupsResult.setValue(result);
                        } else {
                            // A null list becomes a failure with code -1 and an empty message, so
                            // onFailed substitutes the default text.
                            onFailed(-1, "");
                        }
                    }

                    @Override
                    public void onFailed(int errorCode, String msg) {
                        Resource<List<MatchLibGroup>> result = new Resource<>();
                        result.setError(errorCode, TextUtils.isEmpty(msg) ? "网络异常,请稍后再试" : msg);
                        groupsResult.setValue(result);
                    }
                });
    }

    public void loadFollowed() {
        repository.getFollowTournamentList(getUserKey(), new ResultCallback5<List<MatchLib>>(this) {
            @Override
            public void onSuccess(List<MatchLib> datas) {
                if (datas != null) {
                    // 设置关注状态
                    for (int i = 0; i < datas.size(); i++) {
                        MatchLib library = datas.get(i);
                        if (library != null) {
                            // Every returned item is marked followed before it is cached and
                            // published.
                            library.setFollow(true);
                        }
                    }
                    // 缓存
                    updateCached(datas);
                    // updateCached copies in the background, so cachedLibs may still hold the
                    // previous list when libsResult is set.
                    Resource<List<MatchLib>> result = new Resource<>();
                    result.setData(datas);
                    libsResult.setValue(result);
                } else {
                    onFailed(-1, "");
                }
            }

            @Override
            public void onFailed(int errorCode, String msg) {
                Resource<List<MatchLib>> result = new Resource<>();
                result.setError(errorCode, TextUtils.isEmpty(msg) ? "网络异常,请稍后再试" : msg);
                libsResult.setValue(result);
            }
        });
    }

    public void searchLibs(String name) {
        repository.getRecentTournaments(name, new ResultCallback5<List<MatchLib>>(this) {
            @Override
            public void onSuccess(List<MatchLib> datas) {
                if (datas != null) {
                    followedLibs.setValue(datas);
                } else {
                    onFailed(-1, "");
                }
            }

            @Override
            public void onFailed(int errorCode, String msg) {
                // On failure observers get an empty list instead of an error, the same as a search
                // with no matches.
                followedLibs.setValue(new ArrayList<>());
            }
        });
    }

    public void refreshLibs() {
        // The background copy of cachedLibs is copied again with copyList before it is wrapped, so
        // observers get objects distinct from those in the cache.
        copyLibsAsync(cachedLibs, new ResultCallback4<List<MatchLib>>() {
            @Override
            public void onResult(@NonNull List<MatchLib> libs) {
                Resource<List<MatchLib>> result = new Resource<>();
                result.setData(StringUtils2.copyList(libs));
                libsResult.setValue(result);

            }
        });
    }

    public void loadGroupsFor(int position, List<MatchLib> libs) {
        // Unlike loadGroups, position is sent unchanged here, and the second argument is an empty
        // string.
        repository.getEsportTournaments(position, "", new ResultCallback5<List<MatchLibGroup>>(this) {
            @Override
            public void onSuccess(List<MatchLibGroup> datas) {
                if (datas != null) {
                    Resource<List<MatchLibGroup>> result = new Resource<>();
                    // 有组数据时同步关注状态
                    if (datas.size() > 0) {
                        // The groups are edited in place to match the follow flags in libs before
                        // they are published.
                        syncFollowState(datas, libs);
                    }
                    result.setData(datas);
                    groupsResult.setValue(result);
                } else {
                    onFailed(-1, "");
                }
            }

            @Override
            public void onFailed(int errorCode, String msg) {
                Resource<List<MatchLibGroup>> result = new Resource<>();
                result.setError(errorCode, TextUtils.isEmpty(msg) ? "网络异常,请稍后再试" : msg);
                groupsResult.setValue(result);
            }
        });
    }

    public boolean isLeagueName(String name) {
        boolean isInTitles = false;
        for (int i = 0; i < leagueNames.length; i++) {
            // The match ignores case. A null name matches nothing, because equalsIgnoreCase
            // returns false for null.
            if (leagueNames[i].equalsIgnoreCase(name)) {
                isInTitles = true;
                break;
            }
        }
        return isInTitles;
    }

    /**
     * The caller's items are modified. Each non-null entry gets the user key and its list index as
     * sort number, so the order of libs is the order saved, and the upload result ends up in
     * submitResult.
     */
    public void saveFollowed(final List<MatchLib> libs) {
        // 用户标识
        final String userId = getUserKey();
        // 提交数据
        ThreadRunner.runAsync(new SubThreadTask<JSONArray>() {
            @Override
            public JSONArray onSubThread() {
                // Stays null if building the array throws, and that null is what the callback then
                // receives.
                JSONArray jsonArray = null;
                try {
                    // 拼装数据
                    int count = libs.size();
                    for (int i = 0; i < count; i++) {
                        MatchLib library = libs.get(i);
                        if (library != null) {
                            library.setUserId(userId);
                            // Sort numbers are zero-based positions, and a null entry leaves a
                            // gap: [A, null, B] saves A as 0 and B as 2.
                            library.setSortNum(i);
                        }
                    }
                    // 排除protected修饰的字段
                    String json = new GsonBuilder()
                            .excludeFieldsWithModifiers(Modifier.PROTECTED)
                            .create()
                            .toJson(libs);
                    // org.json parses the Gson output, so the repository receives a JSONArray.
                    jsonArray = new JSONArray(json);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return jsonArray;
            }
        }, new ResultCallback4<JSONArray>() {
            @Override
            public void onResult(@NonNull JSONArray jsonArray) {
                uploadLibs(userId, jsonArray);
            }
        });
    }

    /**
     * cachedLibs changes only once the background copy completes, and it then holds the copy
     * rather than libs itself.
     */
    public void updateCached(List<MatchLib> libs) {
        copyLibsAsync(libs, new ResultCallback4<List<MatchLib>>() {
            @Override
            public void onResult(@NonNull List<MatchLib> result) {
                setCachedLibs(result);
            }
        });
    }

    public final String getUserKey() {
        UserInfo info = UserSession.getUserInfo();
        String userId = "";
        // The uid is used only when both the user info and its uid are present. Otherwise the
        // default key from ResourceUtils is used, and either way the key is passed through
        // encodeKey.
        if (info != null && info.getUid() != null) {
            userId = "" + info.getUid();
        }
        String key = TextUtils.isEmpty(userId) ? ResourceUtils.getDefaultKey() : userId;
        return StringUtils2.encodeKey(key);
    }

    /**
     * Aligns the follow flags in groups with those in libs, changing the groups in place, and
     * returns whether any flag was written. A null or empty groups list returns false at once.
     */
    public boolean syncFollowState(List<MatchLibGroup> groups, List<MatchLib> libs) {
        // 没有组数据时无需同步
        if (groups == null || groups.isEmpty()) {
            return false;
        }
        boolean haveChange = false;
        // 拷贝数据，避免数据不一致
        libs = StringUtils2.copyList(libs);
        // 逐组同步关注状态
        for (MatchLibGroup group : groups) {
            if (group == null) {
                continue;
            }
            // E-sport groups stand for one tournament each, so the group id itself is matched
            // against the tournament ids in libs.
            if (group.isESport) {
                // 从关注列表中查找特定的赛事
                MatchLib library = null;
                for (MatchLib lib : libs) {
                    if (lib == null) {
                        continue;
                    }
                    // Only positive tournament ids can match, so an entry with id 0 never pairs
                    // with a group.
                    if (lib.getTournamentId() > 0 && group.id == lib.getTournamentId()) {
                        library = lib;
                        break;
                    }
                }
                // 赛事的关注状态与这个赛事的关注状态不相同，就需要更新
                if (library != null && library.isFollow() == group.isFollow()) {
                    // A group is skipped only when a match exists and its flag already equals the
                    // group's flag.
                    continue;
                }
                // A followed match sets 1. No match sets 0 and counts as a change even if the flag
                // was already 0.
                group.isFollow = library != null && library.isFollow() ? 1 : 0;
                haveChange = true;
            } else {
                // 非电竞，每个组中有赛事列表，需要对每个列表中赛事进行整合
                List<MatchLib> groupLibs = group.getList();
                // The other groups hold a list of tournaments, and each one is checked against
                // libs the same way.
                if (groupLibs == null || groupLibs.isEmpty()) {
                    continue;
                }
                for (MatchLib lib : groupLibs) {
                    if (lib == null) {
                        continue;
                    }
                    // 从关注列表中查找特定的赛事
                    MatchLib library = null;
                    for (MatchLib tempLib : libs) {
                        if (tempLib == null) {
                            continue;
                        }
                        if (tempLib.getTournamentId() > 0 && tempLib.getTournamentId() == lib.getTournamentId()) {
                            library = tempLib;
                            break;
                        }
                    }
                    // 赛事的关注状态与这个赛事的关注状态不相同，就需要更新
                    if (library == null || library.isFollow() != lib.isFollow()) {
                        // A tournament missing from libs is set to not followed and counted as a
                        // change, whatever its earlier flag.
                        lib.setFollow(library != null && library.isFollow());
                        haveChange = true;
                    }
                }
            }
        }
        return haveChange;
    }

    /**
     * Compares by size first and then by tournament id at each position, so a reordering counts as
     * a change. Cached [3, 5] against [5, 3] returns true at index 0.
     */
    public boolean hasChanged(List<MatchLib> linkedLibs) {
        linkedLibs = StringUtils2.copyList(linkedLibs);
        // As a side effect of this check, cachedLibs itself is replaced by its copy.
        cachedLibs = StringUtils2.copyList(cachedLibs);
        // 数量不对
        if (linkedLibs.size() != cachedLibs.size()) {
            return true;
        }
        for (int i = 0; i < linkedLibs.size(); i++) {
            MatchLib newLib = linkedLibs.get(i);
            MatchLib oldLib = cachedLibs.get(i);
            // 如果某个数据不存在
            if (newLib == null || oldLib == null) {
                // A null on either side at a position is not treated as a difference.
                continue;
            }
            // 赛事ID不相同
            if (newLib.getTournamentId() != oldLib.getTournamentId()) {
                return true;
            }
        }
        return false;
    }
}
