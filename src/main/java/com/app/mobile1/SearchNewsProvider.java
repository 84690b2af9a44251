package com.app.mobile1;

import com.fennevo.mobile.baselib.data.live.data.entity.LiveSearch;
import com.fennevo.mobile.kqd1.data.InfoNews;

import java.util.List;

/**
 * Builds the news rows of a live search result from the result itself; LiveApiRepository.search
 * puts them into the result before it is delivered.
 */
public interface SearchNewsProvider {
    List<InfoNews> buildNewsList(LiveSearch search);
}
