package com.app.mobile1;

import com.fennevo.mobile.baselib.data.live.data.entity.LiveSearch;
import com.fennevo.mobile.kqd1.data.InfoNews;

import java.util.List;

/**
 * Turns a live search result into the news list that replaces the one it came with.
 */
public interface NewsConverter {
    List<InfoNews> convert(LiveSearch search);
}
