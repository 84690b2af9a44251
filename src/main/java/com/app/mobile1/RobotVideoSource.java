package com.app.mobile1;

import android.text.TextUtils;

import com.fennevo.mobile.common.data.bean.LiveVideo;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A robot anchor's stream: its play address is one plain URL, played as "高清". A high video
 * fetched apart (addVideoUrl) becomes its "原画质".
 */
public class RobotVideoSource extends DefinitionSource {

    @Override
    public void parse(String playAddr) {
        if (TextUtils.isEmpty(playAddr)) {
            return;
        }
        definitions.clear();
        Map<String, String> urls = new LinkedHashMap<>();
        urls.put(LiveVideo.Definition.HD, playAddr);
        definitions.put("robot", urls);
        onLoaded();
    }
}
