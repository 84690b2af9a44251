/*
 * Represents one node of a timed-text tree and turns the tree into ExoPlayer cues for a given
 * time. A node is either an element with tag, timing, style, class names and region id, or a text
 * node from createText. buildCues runs three passes in a fixed order: collectImages gathers image
 * references from active div nodes, collectSpans appends active paragraph text into one builder
 * per region while recording each node's start and end offsets, and applySpans styles those
 * ranges. getTimestamps gathers the sorted times at which cue content can change.
 */
package com.app.mobile1;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.SpannableStringBuilder;
import android.util.Base64;
import android.util.Pair;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.text.Cue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

public final class HtmlNode {
    /**
     * Created on the first addChild; stays null for leaf nodes, which getChildCount reports as
     * zero.
     */
    public List<HtmlNode> children;

    @Nullable
    public final String tag;
    @Nullable
    public final String text;
    @Nullable
    public final String attrs;
    @Nullable
    public final Region2 style;
    @Nullable
    public final String[] classNames;
    public final boolean hasText;
    public final long startTime;
    public final long endTime;

    /**
     * Region id of this node; the empty string means the parent's region is used, which is what
     * every node from createText gets. The constructor rejects null.
     */
    public final String rawValue;
    /**
     * Per region id, the builder length when collectSpans reached this node; endMarks holds the
     * length after its children finished, and applySpans styles the range between the two.
     */
    public final HashMap<String, Integer> startMarks;
    public final HashMap<String, Integer> endMarks;

    public HtmlNode(
        @Nullable String tag,
        @Nullable String text,
        long startTime,
        long endTime,
        @Nullable Region2 style,
        @Nullable String[] classNames,
        String rawValue,
        @Nullable String attrs) {
        this.tag = tag;
        this.text = text;
        this.attrs = attrs;
        this.style = style;
        this.classNames = classNames;
        this.hasText = text != null;
        this.startTime = startTime;
        this.endTime = endTime;
        this.rawValue = androidx.core.util.Preconditions.checkNotNull(rawValue);
        this.startMarks = new HashMap();
        this.endMarks = new HashMap();
    }

    public static HtmlNode createElement(@Nullable String tag, long startTime, long endTime, @Nullable Region2 styleToken, @Nullable String[] classNames, String rawValue, @Nullable String attrs) {
        return new HtmlNode(tag, null, startTime, endTime, styleToken, classNames, rawValue, attrs);
    }

    public static HtmlNode createText(String text) {
        // Both times are the value isActiveAt treats as an open bound, so a text node is active at
        // every time and only its ancestors' timing matters.
        return new HtmlNode((String)null, SpanUtils.normalizeWhitespace(text), -9223372036854775807L, -9223372036854775807L, (Region2)null, (String[])null, "", (String)null);
    }

    public void addChild(HtmlNode child) {
        if (this.children == null) {
            this.children = new ArrayList();
        }

        this.children.add(child);
    }

    public final void applyStyle(Map<String, Region2> globalRegions, SpannableStringBuilder spannedString, int start, int end) {
        // The merged style comes from this node's own style plus its class names looked up in
        // globalRegions; null leaves the range unstyled.
        Region2 regionStyle = SpanUtils.mergeStyles(this.style, this.classNames, globalRegions);
        if (regionStyle != null) {
            SpanUtils.applySpan(spannedString, start, end, regionStyle);
        }

    }

    public static SpannableStringBuilder spanFor(String regionId, Map<String, SpannableStringBuilder> regionOutputs) {
        if (!regionOutputs.containsKey(regionId)) {
            regionOutputs.put(regionId, new SpannableStringBuilder());
        }

        return regionOutputs.get(regionId);
    }

    /**
     * Cleans one region's text in place, in this order: collapse each run of spaces to one, drop a
     * leading space, drop a space after each newline, drop a trailing space, drop a space before
     * each newline, then drop one trailing newline. Example: "  a  \n b " becomes " a \n b ", then
     * "a \n b ", "a \nb ", "a \nb" and finally "a\nb". Only the space character is touched; tabs
     * stay.
     */
    public final SpannableStringBuilder trimWhitespace(SpannableStringBuilder builder) {
        int builderLength = builder.length();

        int i;
        int startDelete;
        int endSpan;
        // builderLength is reduced by hand after each delete because the loop bound was read
        // before the builder shrank; the run is measured from i + 1 and deleted from i, leaving
        // one space.
        for(i = 0; i < builderLength; ++i) {
            if (builder.charAt(i) == ' ') {
                for(endSpan = i + 1; endSpan < builder.length() && builder.charAt(endSpan) == ' '; ++endSpan) {
                }

                startDelete = endSpan - (i + 1);
                if (startDelete > 0) {
                    builder.delete(i, i + startDelete);
                    builderLength -= startDelete;
                }
            }
        }

        if (builderLength > 0 && builder.charAt(0) == ' ') {
            builder.delete(0, 1);
            --builderLength;
        }

        // Runs are already collapsed, so at most one space can follow a newline and one delete per
        // position is enough.
        for(i = 0; i < builderLength - 1; ++i) {
            if (builder.charAt(i) == '\n' && builder.charAt(i + 1) == ' ') {
                builder.delete(i + 1, i + 2);
                --builderLength;
            }
        }

        if (builderLength > 0 && builder.charAt(builderLength - 1) == ' ') {
            builder.delete(builderLength - 1, builderLength);
            --builderLength;
        }

        for(i = 0; i < builderLength - 1; ++i) {
            if (builder.charAt(i) == ' ' && builder.charAt(i + 1) == '\n') {
                builder.delete(i, i + 1);
                --builderLength;
            }
        }

        if (builderLength > 0 && builder.charAt(builderLength - 1) == '\n') {
            builder.delete(builderLength - 1, builderLength);
        }

        return builder;
    }

    public HtmlNode getChild(int index) {
        if (this.children == null) {
            throw new IndexOutOfBoundsException();
        } else {
            return this.children.get(index);
        }
    }

    public int getChildCount() {
        return this.children == null ? 0 : this.children.size();
    }

    public List<Cue> buildCues(long timeUs, Map<String, Region2> globalRegions, Map<String, Style> regionData, Map<String, String> images) {
        ArrayList<Pair<String, String>> imagePaths = new ArrayList();
        this.collectImages(timeUs, this.rawValue, imagePaths);
        TreeMap<String, SpannableStringBuilder> regionOutputs = new TreeMap();
        // collectSpans must run before applySpans: it clears and refills the start and end marks
        // that applySpans reads.
        this.collectSpans(timeUs, false, this.rawValue, regionOutputs);
        this.applySpans(timeUs, globalRegions, regionOutputs);
        List<Cue> cues = new ArrayList();
        Iterator<Pair<String, String>> imageIterator = imagePaths.iterator();

        while(imageIterator.hasNext()) {
            Pair<String, String> region = imageIterator.next();
            // The attrs of an image div is a key into images; keys with no entry give no cue, and
            // the stored value is Base64 text decoded to a bitmap.
            String imagePath = images.get(region.second);
            if (imagePath != null) {
                byte[] imageBytes = Base64.decode(imagePath, 0);
                Bitmap bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
                // regionData needs an entry for every region id used by an image or text cue,
                // since a missing one leaves region2 null and the field reads throw.
                Style region2 = regionData.get(region.first);
                cues.add(new Cue.Builder().setBitmap(bitmap).setPosition(region2.position).setPositionAnchor(0).setLine(region2.line, 0).setLineAnchor(region2.lineAnchor).setSize(region2.width).setBitmapHeight(region2.height).build());
            }
        }

        // regionOutputs is a TreeMap, so text cues follow all image cues in ascending region-id
        // order, each trimmed first.
        Iterator<Map.Entry<String, SpannableStringBuilder>> regionIterator = regionOutputs.entrySet().iterator();

        while(regionIterator.hasNext()) {
            Map.Entry<String, SpannableStringBuilder> entry = regionIterator.next();
            Style region2 = regionData.get(entry.getKey());
            cues.add(new Cue(this.trimWhitespace(entry.getValue()), null, region2.line, region2.lineType, region2.lineAnchor, region2.position, Integer.MIN_VALUE, region2.width, region2.textSizeType, region2.textSize));
        }

        return cues;
    }

    public final void collectTimestamps(TreeSet<Long> timeSet, boolean ancestorHasTiming) {
        // A node's times count if it is a p, a div with attrs, or below a p; a div with attrs
        // passes only the incoming flag down. Example: a p from 1000 to 3000 holding a span from
        // 1500 to 2000 adds 1000, 1500, 2000 and 3000.
        boolean isTimed = "p".equals(this.tag);
        boolean isNestedDocumentTiming = "div".equals(this.tag) && this.attrs != null;
        if (ancestorHasTiming || isTimed || isNestedDocumentTiming) {
            if (this.startTime != -9223372036854775807L) {
                timeSet.add(this.startTime);
            }

            if (this.endTime != -9223372036854775807L) {
                timeSet.add(this.endTime);
            }
        }

        if (this.children != null) {
            for(int i = 0; i < this.children.size(); ++i) {
                this.children.get(i).collectTimestamps(timeSet, ancestorHasTiming || isTimed);
            }

        }
    }

    public long[] getTimestamps() {
        // TreeSet sorts the times ascending and drops duplicates, so each change time appears once
        // in the array.
        TreeSet<Long> timestamps = new TreeSet();
        this.collectTimestamps(timestamps, false);
        long[] timestampArray = new long[timestamps.size()];
        int i = 0;

        long time;
        for(Iterator<Long> timestampIterator = timestamps.iterator(); timestampIterator.hasNext(); timestampArray[i++] = time) {
            time = timestampIterator.next();
        }

        return timestampArray;
    }

    public boolean isActiveAt(long timeUs) {
        // Start is inclusive and end exclusive, and a side holding the unset value is open.
        // Example: start 1000, end 2000 is active at 1000 and 1999 but not at 2000; with no end it
        // stays active from 1000 on.
        return this.startTime == -9223372036854775807L && this.endTime == -9223372036854775807L || this.startTime <= timeUs && this.endTime == -9223372036854775807L || this.startTime == -9223372036854775807L && timeUs < this.endTime || this.startTime <= timeUs && timeUs < this.endTime;
    }

    public final void collectImages(long timeUs, String resolvedyRegionId, List<Pair<String, String>> regionImages) {
        resolvedyRegionId = !"".equals(this.rawValue) ? this.rawValue : resolvedyRegionId;
        // The search stops at the first active div with attrs on each path; every other node
        // passes the search on to its children, which test their own timing.
        if (this.isActiveAt(timeUs) && "div".equals(this.tag) && this.attrs != null) {
            regionImages.add(new Pair(resolvedyRegionId, this.attrs));
        } else {
            for(int i = 0; i < this.getChildCount(); ++i) {
                this.getChild(i).collectImages(timeUs, resolvedyRegionId, regionImages);
            }

        }
    }

    public final void applySpans(long timeUs, Map<String, Region2> globalRegions, Map<String, SpannableStringBuilder> regionOutputs) {
        if (this.isActiveAt(timeUs)) {
            Iterator<Map.Entry<String, Integer>> endIterator = this.endMarks.entrySet().iterator();

            while(endIterator.hasNext()) {
                Map.Entry<String, Integer> entry = endIterator.next();
                String regionId = entry.getKey();
                // A region absent from startMarks had no builder when this node began, so a
                // descendant created it and the range starts at 0; equal marks mean this node
                // added nothing to that region.
                int startMark = this.startMarks.containsKey(regionId) ? this.startMarks.get(regionId) : 0;
                int endMark = entry.getValue();
                if (startMark != endMark) {
                    this.applyStyle(globalRegions, regionOutputs.get(regionId), startMark, endMark);
                }
            }

            // An inactive node skips its whole subtree, matching collectSpans, which records no
            // marks for it.
            for(int i = 0; i < this.getChildCount(); ++i) {
                this.getChild(i).applySpans(timeUs, globalRegions, regionOutputs);
            }
        }
    }

    public final void collectSpans(long timeUs, boolean isPNode, String parentRegionId, Map<String, SpannableStringBuilder> regionOutputs) {
        // Marks are cleared first so values from an earlier time are not reused when this node is
        // inactive.
        this.startMarks.clear();
        this.endMarks.clear();
        if ("metadata".equals(this.tag)) {
            return;
        }


        parentRegionId = !"".equals(this.rawValue) ? this.rawValue : parentRegionId;


        // Text and br produce output only inside a p; outside one they fall to the element branch
        // and add nothing, having no children.
        if (this.hasText && isPNode) {
            spanFor(parentRegionId, regionOutputs).append(this.text);
        } else if ("br".equals(this.tag) && isPNode) {
            spanFor(parentRegionId, regionOutputs).append('\n');
        } else{
            if (!this.isActiveAt(timeUs)) {
                return;
            }

            // Snapshot of each existing region's length before the children append; regions
            // created later get no start mark.
            for (Map.Entry<String, SpannableStringBuilder> textTimeBound : regionOutputs.entrySet()) {
                this.startMarks.put(textTimeBound.getKey(), textTimeBound.getValue().length());
            }

            boolean isNodePElement = "p".equals(this.tag);

            for(int i = 0; i < this.getChildCount(); ++i) {
                // isPNode stays true for every descendant once any ancestor is a p.
                this.getChild(i).collectSpans(timeUs, isPNode || isNodePElement, parentRegionId, regionOutputs);
            }

            if (isNodePElement) {
                // Each paragraph ends in a newline so the next starts on a new line;
                // trimWhitespace later removes one trailing newline at the very end.
                SpanUtils.ensureTrailingNewline(spanFor(parentRegionId, regionOutputs));
            }

            Iterator<Map.Entry<String, SpannableStringBuilder>> outputIterator = regionOutputs.entrySet().iterator();

            while(outputIterator.hasNext()) {
                Map.Entry<String, SpannableStringBuilder> entry = outputIterator.next();
                this.endMarks.put(entry.getKey(), entry.getValue().length());
            }
        }

    }
}
