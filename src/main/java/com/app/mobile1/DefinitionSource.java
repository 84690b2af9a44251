package com.app.mobile1;

import android.text.TextUtils;

import com.fennevo.mobile.common.data.bean.LiveVideo;
import com.fennevo.mobile.common.data.bean.RangeL;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The play URLs of a live stream, by line (group) and definition name ("自动", "高清", "原画质").
 * The first line that parse yields is played. "自动" is its own URL when the stream has one,
 * else the best definition that the last measured speed carries.
 */
public abstract class DefinitionSource {
    /** Per group, the URL of each definition name. */
    public Map<String, Map<String, String>> definitions = new LinkedHashMap<>();
    public String group;
    /** The last average download speed, in bytes a second; 0 until one is measured. */
    public long speed;

    /** Fills definitions from the stream's play address. */
    public abstract void parse(String playAddr);

    public void setPlayAddr(String playAddr) {
        parse(playAddr);
    }

    public void onLoaded() {
        group = definitions.isEmpty() ? null : definitions.keySet().iterator().next();
    }

    public Map<String, String> currentUrls() {
        Map<String, String> urls = group == null ? null : definitions.get(group);
        return urls == null ? new LinkedHashMap<>() : urls;
    }

    /**
     * The speed, in bytes a second, that a definition needs (x) and the speed above which nothing
     * better is needed (y); null for "自动" and unknown names.
     */
    public static RangeL getSpeedRange(String name) {
        if (LiveVideo.Definition.ORIGIN.equals(name)) {
            return new RangeL(400 * 1024, Long.MAX_VALUE);
        }
        if (LiveVideo.Definition.HD.equals(name)) {
            return new RangeL(0, 400 * 1024);
        }
        return null;
    }

    public void updateSpeed(long avgSpeed) {
        speed = avgSpeed;
    }

    public String getUrl(String name) {
        Map<String, String> urls = currentUrls();
        if (LiveVideo.Definition.AUTO.equals(name) && !urls.containsKey(name)) {
            RangeL origin = getSpeedRange(LiveVideo.Definition.ORIGIN);
            String best = speed >= origin.x ? urls.get(LiveVideo.Definition.ORIGIN) : urls.get(LiveVideo.Definition.HD);
            return TextUtils.isEmpty(best) ? getDefaultUrl() : best;
        }
        return urls.get(name);
    }

    /** "原画质" where the stream has it, else "高清", else the first URL. */
    public String getDefaultUrl() {
        Map<String, String> urls = currentUrls();
        if (urls.containsKey(LiveVideo.Definition.ORIGIN)) {
            return urls.get(LiveVideo.Definition.ORIGIN);
        }
        if (urls.containsKey(LiveVideo.Definition.HD)) {
            return urls.get(LiveVideo.Definition.HD);
        }
        return urls.isEmpty() ? null : urls.values().iterator().next();
    }

    /** The definition whose URL this is; "" for a URL that the stream does not have. */
    public String getDefinitionName(String url) {
        for (Map.Entry<String, String> entry : currentUrls().entrySet()) {
            if (entry.getValue().equals(url)) {
                return entry.getKey();
            }
        }
        return "";
    }

    /** "自动" first, then the stream's own definitions. */
    public List<String> getDefinitionList() {
        List<String> names = new ArrayList<>();
        names.add(LiveVideo.Definition.AUTO);
        for (String name : currentUrls().keySet()) {
            if (!names.contains(name)) {
                names.add(name);
            }
        }
        return names;
    }

    /** A further URL of the stream, such as a high video that is fetched apart. */
    public void addVideoUrl(String url) {
        currentUrls().put(LiveVideo.Definition.ORIGIN, url);
    }
}
