package com.app.mobile1;

import com.fennevo.mobile.baselib.data.live.data.entity.LiveSearch;
import com.fennevo.mobile.kqd1.data.InfoNews;

import java.util.ArrayList;
import java.util.List;

/**
 * The news rows of a search result as the server sent them; a result without news gives an
 * empty list.
 */
public class NewsListProcessor implements SearchNewsProvider {

    @Override
    public List<InfoNews> buildNewsList(LiveSearch search) {
        return search.getNewsList() == null ? new ArrayList<>() : search.getNewsList();
    }
}
