package com.app.mobile1;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

import com.fennevo.mobile.common.base.BaseViewModel;
import com.fennevo.mobile.user.entity.CollectionNews;
import com.fennevo.mobile.user.entity.CommunityPost;
import com.fennevo.mobile.user.entity.MicroVideo;

import java.util.HashMap;
import java.util.Map;

/**
 * A user's collections (type 1 news, 2 posts, 3 videos) and footprints (type 1 news, 2 posts),
 * page by page, each kind into its own live data; and the removal of a collected item.
 */
public class CollectionViewModel extends BaseViewModel {
    public int pageSize = 10;

    public StatefulLiveData<CollectionNews> newsData = new StatefulLiveData<>();
    public StatefulLiveData<CommunityPost> postData = new StatefulLiveData<>();
    public StatefulLiveData<MicroVideo> videoData = new StatefulLiveData<>();
    public StatefulLiveData<CollectionNews> newsFootprintData = new StatefulLiveData<>();
    public StatefulLiveData<CommunityPost> postFootprintData = new StatefulLiveData<>();

    public CollectionViewModel(@NonNull Application application, LifecycleOwner lifecycleOwner, FragmentManager fragmentManager) {
        super(application);
    }

    public void attach(LifecycleOwner owner) {
        setLifecycleOwner(owner);
    }

    public Map<String, Object> pageParams(int page, long userId, int type) {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", page);
        params.put("pageSize", pageSize);
        params.put("userId", userId);
        params.put("type", type);
        return params;
    }

    public void loadNewsCollections(int page, long userId) {
        requestEntity(pageParams(page, userId, 1), CommunityRepository.personalFavoritesUrl, newsData, CollectionNews.class);
    }

    public void loadPostCollections(int page, long userId) {
        requestEntity(pageParams(page, userId, 2), CommunityRepository.personalFavoritesUrl, postData, CommunityPost.class);
    }

    public void loadVideoCollections(int page, long userId) {
        requestEntity(pageParams(page, userId, 3), CommunityRepository.personalFavoritesUrl, videoData, MicroVideo.class);
    }

    public void loadNewsFootprints(int page, long userId) {
        requestEntity(pageParams(page, userId, 1), CommunityRepository.footprintUrl, newsFootprintData, CollectionNews.class);
    }

    public void loadPostFootprints(int page, long userId) {
        requestEntity(pageParams(page, userId, 2), CommunityRepository.footprintUrl, postFootprintData, CommunityPost.class);
    }

    /**
     * Takes a collected item off its list: a post (type 2) by the post path, news and videos by the
     * news path.
     */
    public void removeCollection(String id, Integer type) {
        String url = type != null && type == 2 ? ArticleApi.POST_FAVORITES_REMOVE_CONCERNS : CommunityRepository.removeConcernsUrl;
        requestString(new HashMap<>(), String.format(url, id));
    }
}
