package com.app.mobile1;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * An article page ready for the web view: its title, its html, and the addresses of its images
 * and links in page order, which image and link taps page through.
 */
public class HtmlParseData {

    /** Click type of an image, as the injected script reports it. */
    public static final int IMAGE_CLICK_TYPE = 2;
    /** Element type of an image tap. */
    public static final int TYPE_IMAGE = IMAGE_CLICK_TYPE;

    public static final Pattern IMAGE_SRC = Pattern.compile("<img[^>]*?\\ssrc\\s*=\\s*[\"']([^\"']*)[\"']", Pattern.CASE_INSENSITIVE);
    public static final Pattern LINK_HREF = Pattern.compile("<a[^>]*?\\shref\\s*=\\s*[\"']([^\"']*)[\"']", Pattern.CASE_INSENSITIVE);

    public String title;
    public String html;
    public List<String> imageUrls;
    public List<String> linkUrls;

    public HtmlParseData(String title, String html) {
        this.title = title;
        this.html = html;
        this.imageUrls = find(IMAGE_SRC, html);
        this.linkUrls = find(LINK_HREF, html);
    }

    public static List<String> find(Pattern pattern, String html) {
        List<String> urls = new ArrayList<>();
        if (html != null) {
            Matcher matcher = pattern.matcher(html);
            while (matcher.find()) {
                urls.add(matcher.group(1));
            }
        }
        return urls;
    }

    public String getTitle() {
        return title;
    }

    public String getHtml() {
        return html;
    }

    public List<String> getImageUrls() {
        return imageUrls;
    }

    public List<String> getLinkUrls() {
        return linkUrls;
    }
}
