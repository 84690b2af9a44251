/*
 * Linked queue of MediaPeriodHolder entries that is kept in step with a Timeline. Holders are
 * chained through getNext from the playing period at the front to the loading period at the back;
 * the reading period is the playing holder or a later one. enqueueNextMediaPeriod appends at the
 * back, advancePlayingPeriod drops the front, and length counts the chained holders. When the
 * timeline, repeat mode or shuffle flag changes, updateQueuedPeriods and updatePlaybackPeriods
 * walk the chain, refresh each holder's MediaPeriodInfo and cut off holders that no longer follow,
 * returning false when the reading period was affected. The getPeriodInfo methods compute the info
 * for the next period to load, stepping through ads and content, and they share the tempPeriod and
 * tempWindow scratch objects, so calls must not interleave across threads.
 */
package com.app.mobile1;

import com.google.android.exoplayer2.source.MediaPeriodId;

import android.util.Pair;

import androidx.annotation.Nullable;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.util.Assertions;

public final class MediaPeriodQueue {

    /**
     * Scratch objects reused by the timeline lookups; each lookup overwrites them, so a value read
     * from tempPeriod holds only until the next timeline call.
     */
    public final Timeline.Period tempPeriod = new Timeline.Period();
    public final Timeline.Window2 tempWindow = new Timeline.Window2();
    public int repeatMode;
    public boolean shuffleModeEnabled;
    public Timeline timeline;
    @Nullable
    public MediaPeriodHolder playingPeriod;
    @Nullable
    public MediaPeriodHolder readingPeriod;
    @Nullable
    public MediaPeriodHolder loadingPeriod;
    /**
     * Number of holders from the front to loadingPeriod; enqueue adds 1, and each release in
     * advancePlayingPeriod and removeAfter subtracts 1.
     */
    public int length;
    /**
     * Uid of the last front period, kept after the queue empties so that
     * resolveWindowSequenceNumber can reuse its sequence number for a period in the same window;
     * oldFrontPeriodPositionUs holds that window sequence number, not a position.
     */
    @Nullable
    public Object oldFrontPeriodUid;
    public long oldFrontPeriodPositionUs;
    /**
     * Source of new window sequence numbers; post-increment hands out the current value and clear
     * does not reset it.
     */
    public long uidCounter;

    /** Creates a new media period queue. */
    public MediaPeriodQueue() {
        // Starts with the empty timeline, so lookups have a non-null timeline before setTimeline
        // is called.
        timeline = Timeline.EMPTY;
    }

    /**
     * Only stores the timeline; queued holders are not re-checked until updateQueuedPeriods or
     * updatePlaybackPeriods runs.
     */
    public void setTimeline(Timeline timeline) {
        this.timeline = timeline;
    }

    /**
     * A new period may load when the queue is empty, or when the back holder is prepared, is not
     * last in the timeline, has a duration other than the sentinel that isSameOrUnset treats as
     * unset, and fewer than 100 holders are queued.
     */
    public boolean shouldLoadNextMediaPeriod() {
        // At most 100 periods are buffered ahead.
        return loadingPeriod == null
                || (!loadingPeriod.info.isLastInTimeline
                && loadingPeriod.isPrepared()
                && loadingPeriod.info.durationUs != -9223372036854775807L
                && length < 100);
    }

    /**
     * Walks from the front over the holders that still match the timeline's next-period order,
     * then truncates after the last matching holder and recomputes its info. Example: for chain
     * A→B→C where the timeline now puts D after A, B's index differs from D's, so B and C are
     * released, length drops by 2 and A's info is refreshed. The result is false only when the
     * reading holder was removed while a playing period exists.
     */
    public final boolean updateQueuedPeriods() {
        MediaPeriodHolder startPeriod = getFrontPeriod();
        if (startPeriod == null) {
            // Queue is empty.
            return true;
        }

        int currentPeriodIndex = timeline.getIndexOfPeriod(startPeriod.uid);
        while (true) {
            int nextPeriodIndex =
                    timeline.getNextPeriodIndex(
                            currentPeriodIndex, tempPeriod, tempWindow, repeatMode, shuffleModeEnabled);
            // Skips holders inside the same timeline period, which are ads or content pieces not
            // last in their period, so only period boundaries are compared with the timeline.
            while (startPeriod.getNext() != null && !startPeriod.info.isLastInPeriod) {
                startPeriod = startPeriod.getNext();
            }
            MediaPeriodHolder nextMediaPeriodHolder = startPeriod.getNext();
            // A -1 next index, a missing holder or a holder for a different period all fall to the
            // removal branch.
            if (nextPeriodIndex != -1
                    && nextMediaPeriodHolder != null
                    && timeline.getIndexOfPeriod(nextMediaPeriodHolder.uid) == nextPeriodIndex) {
                // This is an already queued item where we can propagate info to without removal.
                startPeriod = nextMediaPeriodHolder;
                currentPeriodIndex = nextPeriodIndex;
            } else {
                // Handle queued items for which the timeline does not contain the following period.
                boolean isReading = removeAfter(startPeriod);
                startPeriod.info = getUpdatedPeriodInfo(startPeriod.info);

                return !(isReading && hasPlayingPeriod());
            }
        }
    }

    /**
     * Refreshes each holder's info from the front, using getFollowingPeriodInfo from the previous
     * holder for every holder after the first. It stops at the first holder whose expected
     * successor is missing or differs, or whose duration changed, and removes everything after it.
     * It returns false when the reading holder was removed, or when that holder is the reading one
     * and rendererPositionOffsetUs is Long.MIN_VALUE or at or past the new end in renderer time.
     */
    public boolean updatePlaybackPeriods(long rendererPositionUs, long rendererPositionOffsetUs) {
        MediaPeriodHolder newPlayingPeriod = null;

        MediaPeriodHolder periodHolder = getFrontPeriod();

        while (periodHolder != null) {
            MediaPeriodInfo oldPeriodInfo = periodHolder.info;
            MediaPeriodInfo newPeriodInfo;
            if (newPlayingPeriod == null) {
                // We're at the first media period.
                newPeriodInfo = getUpdatedPeriodInfo(oldPeriodInfo);
            } else {
                MediaPeriodInfo followingPeriodInfo =
                        getFollowingPeriodInfo(newPlayingPeriod, rendererPositionUs);
                if (followingPeriodInfo == null) {
                    // We've loaded a next media period that is not in the new timeline.
                    boolean isReading = removeAfter(newPlayingPeriod);
                    return !isReading;
                } else if (!isSamePeriod(oldPeriodInfo, followingPeriodInfo)) {
                    // We've loaded the wrong next media period in the new timeline
                    boolean isReading = removeAfter(newPlayingPeriod);
                    return !isReading;
                } else {
                    newPeriodInfo = followingPeriodInfo;
                }
            }

            // Keeps the old requested content position, so a refresh does not change the position
            // that was asked for.
            periodHolder.info =
                    newPeriodInfo.withRequestedContentPositionUs(oldPeriodInfo.requestedContentPositionUs);
            if (!isSameOrUnset(oldPeriodInfo.durationUs, newPeriodInfo.durationUs)) {
                // The period duration changed. Remove all subsequent periods and check whether we read
                // beyond the new duration.
                long durationUs = newPeriodInfo.durationUs;
                // An unset new duration maps to Long.MAX_VALUE, so only the Long.MIN_VALUE check
                // can then mark the reading holder as past the end.
                long newDurationInRendererTime =
                        durationUs == -9223372036854775807L ? Long.MAX_VALUE : periodHolder.toRendererTimeUs(durationUs);
                boolean isReading =
                        periodHolder == readingPeriod
                                && (rendererPositionOffsetUs == Long.MIN_VALUE
                                || rendererPositionOffsetUs >= newDurationInRendererTime);
                boolean readingPeriodRemoved = removeAfter(periodHolder);
                return !(readingPeriodRemoved || isReading);
            }
            newPlayingPeriod = periodHolder;
            periodHolder = newPlayingPeriod.getNext();
        }
        return true;
    }

    /**
     * A new repeat mode or shuffle flag changes which period follows each one, so the queued chain
     * is re-checked at once and the same result is returned.
     */
    public boolean setRepeatMode(int repeatMode) {
        this.repeatMode = repeatMode;
        return updateQueuedPeriods();
    }

    public boolean setShuffleModeEnabled(boolean shuffleModeEnabled) {
        this.shuffleModeEnabled = shuffleModeEnabled;
        return updateQueuedPeriods();
    }

    /**
     * Drops the front holder and returns the new front. If reading was at the front, it moves
     * along too. When the last holder goes, loadingPeriod is cleared and the uid and window
     * sequence number are kept for resolveWindowSequenceNumber. With no playing period, the
     * loading holder becomes both playing and reading, which is how the first enqueued holder
     * starts playing.
     */
    public MediaPeriodHolder advancePlayingPeriod() {
        if (playingPeriod != null) {
            if (playingPeriod == readingPeriod) {
                readingPeriod = playingPeriod.getNext();
            }
            playingPeriod.release();
            length--;
            if (length == 0) {
                loadingPeriod = null;
                oldFrontPeriodUid = playingPeriod.uid;
                oldFrontPeriodPositionUs = playingPeriod.info.id.windowSequenceNumber;
            }
            playingPeriod = playingPeriod.getNext();
        } else {
            playingPeriod = loadingPeriod;
            readingPeriod = loadingPeriod;
        }
        return playingPeriod;
    }

    public MediaPeriodHolder advanceReadingPeriod() {
        // Throws when there is no reading holder or nothing after it, so callers must check that a
        // next holder exists.
        Assertions.checkState(readingPeriod != null && readingPeriod.getNext() != null);
        readingPeriod = readingPeriod.getNext();
        return readingPeriod;
    }

    /**
     * True when the first value is the unset sentinel or both values are equal; callers pass
     * durations, so an old unset duration never counts as a change.
     */
    public final boolean isSameOrUnset(long seekPositionUs, long currentPositionUs) {
        return seekPositionUs == -9223372036854775807L || seekPositionUs == currentPositionUs;
    }

    public final boolean isSamePeriod(MediaPeriodInfo periodInfo1, MediaPeriodInfo periodInfo2) {
        return periodInfo1.startPositionUs == periodInfo2.startPositionUs
                && periodInfo1.id.equals(periodInfo2.id);
    }

    /**
     * Releases the front holder and, through removeAfter, every later one, then nulls all three
     * pointers and sets length to 0. The front's window sequence number is always saved; its uid
     * is kept only with keepFrontPeriodUid, which lets resolveWindowSequenceNumber reuse that
     * number for the same window.
     */
    public void clear(boolean keepFrontPeriodUid) {
        MediaPeriodHolder front = getFrontPeriod();
        if (front != null) {
            oldFrontPeriodUid = keepFrontPeriodUid ? front.uid : null;
            oldFrontPeriodPositionUs = front.info.id.windowSequenceNumber;
            front.release();
            removeAfter(front);
        } else if (!keepFrontPeriodUid) {
            oldFrontPeriodUid = null;
        }
        playingPeriod = null;
        loadingPeriod = null;
        readingPeriod = null;
        length = 0;
    }

    public MediaPeriodSource enqueueNextMediaPeriod(
            RendererCapabilities[] rendererCapabilities,
            TrackSelector trackSelector,
            Allocator allocator,
            com.app.mobile1.MediaPeriodId key,
            MediaPeriodInfo info) {
        // The first holder gets offset 0, or the requested content position for an ad that has
        // one; a later holder starts where the previous one ends. Example: previous offset
        // 10_000_000, duration 4_000_000 and new start 1_000_000 give 13_000_000, so the new start
        // position maps to renderer time 14_000_000, the previous holder's end.
        long rendererPositionOffsetUs =
                loadingPeriod == null
                        ? (info.id.isAd() && info.requestedContentPositionUs != -9223372036854775807L
                        ? info.requestedContentPositionUs
                        : 0)
                        : (loadingPeriod.getRendererPositionOffsetUs() + loadingPeriod.info.durationUs
                        - info.startPositionUs);
        MediaPeriodHolder newPeriodHolder =
                new MediaPeriodHolder(
                        rendererCapabilities,
                        rendererPositionOffsetUs,
                        trackSelector,
                        allocator,
                        key,
                        info
                );
        if (loadingPeriod != null) {
            // A second holder can only be appended once advancePlayingPeriod has made the first
            // one the playing period; otherwise the check throws.
            Assertions.checkState(hasPlayingPeriod());
            loadingPeriod.setNext(newPeriodHolder);
        }
        // A new holder supersedes the remembered front uid, so resolveWindowSequenceNumber stops
        // matching it.
        oldFrontPeriodUid = null;
        loadingPeriod = newPeriodHolder;
        length++;
        return newPeriodHolder.source;
    }

    /**
     * Turns a seek position into period info; this is null when getPeriodInfo finds the requested
     * ad unavailable.
     */
    public final MediaPeriodInfo getFirstPeriodInfo(SeekPosition seekPosition) {
        return getPeriodInfo(
                seekPosition.periodId, seekPosition.startPositionUs, seekPosition.requestedContentPositionUs
        );
    }

    /**
     * Computes the info for the period after the given holder, or null when it cannot be
     * determined. A holder that ends its timeline period leads to the next timeline period. An ad
     * leads to the next ad in its group or to the content after the group. A content piece leads
     * to the next ad group after its end or to the rest of the content.
     */
    @Nullable
    public final MediaPeriodInfo getFollowingPeriodInfo(
            MediaPeriodHolder mediaPeriodHolder, long rendererPositionUs) {
        MediaPeriodInfo currentPeriodInfo = mediaPeriodHolder.info;
        // Example: offset 2_000_000 plus duration 8_000_000 minus renderer position 7_000_000
        // gives 3_000_000 µs buffered ahead; negative values are clamped to 0 where they are used.
        long bufferedDurationUs =
                mediaPeriodHolder.getRendererPositionOffsetUs() + currentPeriodInfo.durationUs - rendererPositionUs;
        if (currentPeriodInfo.isLastInPeriod) {
            int currentPeriodIndex = timeline.getIndexOfPeriod(currentPeriodInfo.id.periodUid);
            int nextPeriodIndex =
                    timeline.getNextPeriodIndex(
                            currentPeriodIndex,
                            tempPeriod,
                            tempWindow,
                            repeatMode,
                            shuffleModeEnabled
                    );
            if (nextPeriodIndex == -1) {
                return null;
            }
            int nextWindowIndex = timeline.getPeriodWithFlag(nextPeriodIndex, tempPeriod, true).windowIndex;
            Object nextPeriodUid = tempPeriod.id;

            long windowSequenceNumber = currentPeriodInfo.id.windowSequenceNumber;
            long startPositionUs;
            long requestedContentPositionUs;
            // Only when the next period opens its window is the start left unset and the window's
            // default position resolved; otherwise the period starts at 0 and keeps the current
            // window sequence number.
            if (timeline.getWindow(nextWindowIndex, tempWindow).firstPeriodIndex
                    == nextPeriodIndex) {
                // The next period is the first of its window: resolve the window's default position,
                // taking the already buffered duration into account.
                startPositionUs = -9223372036854775807L;
                Pair<Object, Long> defaultPositionUs =
                        timeline.getPeriodPositionUs(
                                tempWindow,
                                tempPeriod,
                                nextWindowIndex,
                                -9223372036854775807L,
                                Math.max(0, bufferedDurationUs));
                if (defaultPositionUs == null) {
                    return null;
                }
                nextPeriodUid = defaultPositionUs.first;
                requestedContentPositionUs = defaultPositionUs.second;
                MediaPeriodHolder nextMediaPeriodHolder = mediaPeriodHolder.getNext();
                // Reuses the queued holder's sequence number when it holds the same period, so the
                // computed id matches that holder; otherwise a new number comes from uidCounter.
                if (nextMediaPeriodHolder != null && nextMediaPeriodHolder.uid.equals(nextPeriodUid)) {
                    windowSequenceNumber = nextMediaPeriodHolder.info.id.windowSequenceNumber;
                } else {
                    windowSequenceNumber = uidCounter++;
                }
            } else {
                startPositionUs = 0;
                requestedContentPositionUs = 0;
            }

            MediaPeriodId id =
                    resolveMediaPeriodIdForPosition(nextPeriodUid, requestedContentPositionUs, windowSequenceNumber);
            return getPeriodInfo(id, startPositionUs, requestedContentPositionUs);
        }

        MediaPeriodId currentPeriodId = currentPeriodInfo.id;
        timeline.getPeriodByUid(currentPeriodId.periodUid, tempPeriod);
        if (currentPeriodId.isAd()) {
            int adGroupIndex = currentPeriodId.adGroupIndex;
            int adCountInAdGroup = tempPeriod.getAdCountInAdGroup(adGroupIndex);
            // An ad count of -1 ends the lookup with null.
            if (adCountInAdGroup == -1) {
                return null;
            }

            int nextAdIndexInAdGroup =
                    tempPeriod.getNextAdIndexToPlay(adGroupIndex, currentPeriodId.adIndexInAdGroup);
            // If another ad remains in the group, it is returned when available and null
            // otherwise; past the last ad, content resumes.
            if (nextAdIndexInAdGroup < adCountInAdGroup) {
                return tempPeriod.isAdAvailable(adGroupIndex, nextAdIndexInAdGroup)
                        ? getPeriodInfoForAd(
                        currentPeriodId.periodUid,
                        adGroupIndex,
                        nextAdIndexInAdGroup,
                        currentPeriodInfo.requestedContentPositionUs,
                        currentPeriodId.windowSequenceNumber)
                        : null;
            } else {
                // Content after the ad group resumes at the requested content position, or at the
                // window default when that position is unset.
                long requestedContentPositionUs = currentPeriodInfo.requestedContentPositionUs;
                if (requestedContentPositionUs == -9223372036854775807L) {
                    // No requested content position: use the window's default position.
                    Pair<Object, Long> defaultPositionUs =
                            timeline.getPeriodPositionUs(
                                    tempWindow,
                                    tempPeriod,
                                    tempPeriod.windowIndex,
                                    -9223372036854775807L,
                                    Math.max(0, bufferedDurationUs));
                    if (defaultPositionUs == null) {
                        return null;
                    }
                    requestedContentPositionUs = defaultPositionUs.second;
                }
                return getPeriodInfoForContent(
                        currentPeriodId.periodUid, requestedContentPositionUs, currentPeriodId.windowSequenceNumber);
            }
        } else {
            // Content period: look for the ad group after its end position.
            int followingAdGroupIndex = tempPeriod.getAdGroupIndexAfterPositionUs(currentPeriodInfo.endPositionUs);
            // With no later ad group, the rest of the content starts at the current piece's
            // durationUs, which getPeriodInfoForContent sets to the piece's end position when one
            // is known.
            if (followingAdGroupIndex == -1) {
                return getPeriodInfoForContent(
                        currentPeriodId.periodUid,
                        currentPeriodInfo.durationUs,
                        currentPeriodId.windowSequenceNumber);
            } else {
                // Play the first ad to play in the following group.
                int firstAdIndexInFollowingAdGroup = tempPeriod.getFirstAdIndexToPlay(followingAdGroupIndex);
                return tempPeriod.isAdAvailable(followingAdGroupIndex, firstAdIndexInFollowingAdGroup)
                        ? getPeriodInfoForAd(
                        currentPeriodId.periodUid,
                        followingAdGroupIndex,
                        firstAdIndexInFollowingAdGroup,
                        currentPeriodInfo.durationUs,
                        currentPeriodId.windowSequenceNumber)
                        : null;
            }
        }
    }

    /**
     * Before the first advancePlayingPeriod, the front is the lone loading holder.
     */
    public MediaPeriodHolder getFrontPeriod() {
        return hasPlayingPeriod() ? playingPeriod : loadingPeriod;
    }

    public MediaPeriodHolder getLoadingPeriod() {
        return loadingPeriod;
    }

    /**
     * Returns null for an unavailable ad. For an ad, startPositionUs becomes the ad's content
     * position; for content, requestedContentPositionUs becomes the start position.
     */
    public final MediaPeriodInfo getPeriodInfo(
            MediaPeriodId id, long startPositionUs, long requestedContentPositionUs) {
        timeline.getPeriodByUid(id.periodUid, tempPeriod);
        if (id.isAd()) {
            if (!tempPeriod.isAdAvailable(id.adGroupIndex, id.adIndexInAdGroup)) {
                return null;
            }
            return getPeriodInfoForAd(
                    id.periodUid, id.adGroupIndex, id.adIndexInAdGroup, startPositionUs, id.windowSequenceNumber);
        } else {
            return getPeriodInfoForContent(
                    id.periodUid, requestedContentPositionUs, id.windowSequenceNumber);
        }
    }

    /**
     * Ad info takes its duration from the timeline's ad duration, leaves the end position unset
     * and is never marked last in its period or timeline.
     */
    public final MediaPeriodInfo getPeriodInfoForAd(
            Object periodUid, int adGroupIndex, int adIndexInAdGroup, long contentPositionUs, long windowSequenceNumber) {
        MediaPeriodId id = new MediaPeriodId(periodUid, adGroupIndex, adIndexInAdGroup, windowSequenceNumber);
        long durationUs =
                timeline.getPeriodByUid(id.periodUid, tempPeriod).getAdDurationUs(id.adGroupIndex, id.adIndexInAdGroup);
        long startPositionUs =
                adIndexInAdGroup == tempPeriod.getFirstAdIndexToPlay(adGroupIndex)
                        ? tempPeriod.getAdGroupTotalDurationUs()
                        : 0;
        return new MediaPeriodInfo(id, startPositionUs, contentPositionUs, -9223372036854775807L, durationUs,
                false, false);
    }

    /**
     * Requires tempPeriod to already hold periodUid's period, since it is read before any refill.
     * The end is the time of the ad group found for the start position, or unset; the duration
     * falls back to the period duration when the end is unset or Long.MIN_VALUE. Example: a found
     * group at 30_000_000 sets both end and duration to 30_000_000, and because the index is not
     * -1, isLastInPeriod is false.
     */
    public final MediaPeriodInfo getPeriodInfoForContent(
            Object periodUid, long startPositionUs, long windowSequenceNumber) {
        int nextAdGroupIndex = tempPeriod.getAdGroupIndexForPositionUs(startPositionUs);
        MediaPeriodId id = new MediaPeriodId(periodUid, windowSequenceNumber, nextAdGroupIndex);
        boolean isLastInPeriod = isLastInPeriod(id);
        boolean isLastInTimeline = isLastInTimeline(id, isLastInPeriod);
        long endPositionUs =
                (nextAdGroupIndex != -1)
                        ? tempPeriod.getAdGroupTimeUs(nextAdGroupIndex)
                        : -9223372036854775807L;
        long durationUs =
                endPositionUs == -9223372036854775807L || endPositionUs == Long.MIN_VALUE
                        ? tempPeriod.durationUs
                        : endPositionUs;
        return new MediaPeriodInfo(id, startPositionUs, -9223372036854775807L, endPositionUs, durationUs,
                isLastInPeriod, isLastInTimeline);
    }

    @Nullable
    public MediaPeriodInfo getNextPeriodInfo(
            long rendererPositionUs, SeekPosition seekPosition) {
        // With an empty queue the seek position decides the next period; otherwise it is the
        // successor of the loading holder.
        return loadingPeriod == null
                ? getFirstPeriodInfo(seekPosition)
                : getFollowingPeriodInfo(loadingPeriod, rendererPositionUs);
    }

    public MediaPeriodHolder getPlayingPeriod() {
        return playingPeriod;
    }

    public MediaPeriodHolder getReadingPeriod() {
        return readingPeriod;
    }

    /**
     * Keeps the id and positions and recomputes the last-in flags and the duration against the
     * current timeline, so a timeline change can alter both.
     */
    public MediaPeriodInfo getUpdatedPeriodInfo(MediaPeriodInfo mediaPeriodInfo) {
        MediaPeriodId id = mediaPeriodInfo.id;
        boolean isLastInPeriod = isLastInPeriod(id);
        boolean isLastInTimeline = isLastInTimeline(id, isLastInPeriod);
        timeline.getPeriodByUid(mediaPeriodInfo.id.periodUid, tempPeriod);
        long durationUs;
        if (id.isAd()) {
            durationUs = tempPeriod.getAdDurationUs(id.adGroupIndex, id.adIndexInAdGroup);
        } else if (mediaPeriodInfo.endPositionUs == -9223372036854775807L || mediaPeriodInfo.endPositionUs == Long.MIN_VALUE) {
            durationUs = tempPeriod.getDurationUs();
        } else {
            durationUs = mediaPeriodInfo.endPositionUs;
        }
        return new MediaPeriodInfo(id, mediaPeriodInfo.startPositionUs, mediaPeriodInfo.requestedContentPositionUs,
                mediaPeriodInfo.endPositionUs, durationUs, isLastInPeriod, isLastInTimeline);
    }

    public boolean hasPlayingPeriod() {
        return playingPeriod != null;
    }

    /**
     * Only a content piece with no following ad group counts as the last piece of its period; an
     * ad never does.
     */
    public final boolean isLastInPeriod(MediaPeriodId id) {
        return !id.isAd() && id.nextAdGroupIndex == -1;
    }

    /**
     * Requires a non-dynamic window, the last period under the current repeat and shuffle
     * settings, and the last piece in its period; this overwrites tempPeriod and tempWindow.
     */
    public final boolean isLastInTimeline(
            MediaPeriodId id, boolean isLastMediaPeriodInPeriod) {
        int periodIndex = timeline.getIndexOfPeriod(id.periodUid);
        int windowIndex = timeline.getPeriod(periodIndex, tempPeriod).windowIndex;
        return !timeline.getWindow(windowIndex, tempWindow).isDynamic
                && timeline.isLastPeriod(
                periodIndex, tempPeriod, tempWindow, repeatMode, shuffleModeEnabled)
                && isLastMediaPeriodInPeriod;
    }

    public boolean isLoadingPeriod(MediaPeriodSource mediaPeriod) {
        // Compares by reference, so a different source object for the same period does not match.
        return loadingPeriod != null && loadingPeriod.source == mediaPeriod;
    }

    public void reevaluateBuffer(long rendererPositionUs) {
        if (loadingPeriod != null) {
            loadingPeriod.reevaluateBuffer(rendererPositionUs);
        }
    }

    /**
     * Makes the given holder the loading period and releases every holder after it, subtracting 1
     * from length for each. If the reading holder is among them, reading falls back to the playing
     * holder and true is returned.
     */
    public boolean removeAfter(MediaPeriodHolder mediaPeriodHolder) {
        boolean removedReading = false;
        Assertions.checkState(mediaPeriodHolder != null);
        loadingPeriod = mediaPeriodHolder;
        while (mediaPeriodHolder.getNext() != null) {
            mediaPeriodHolder = mediaPeriodHolder.getNext();
            if (mediaPeriodHolder == readingPeriod) {
                readingPeriod = playingPeriod;
                removedReading = true;
            }
            mediaPeriodHolder.release();
            length--;
        }
        loadingPeriod.setNext(null);
        return removedReading;
    }

    /**
     * The windowSequenceNumber argument is used as the position when choosing the ad group, and
     * the id's sequence number comes from resolveWindowSequenceNumber.
     */
    public MediaPeriodId resolveMediaPeriodId(Object periodUid, long windowSequenceNumber) {
        long sequenceNumber = resolveWindowSequenceNumber(periodUid);
        return resolveMediaPeriodIdForPosition(periodUid, windowSequenceNumber, sequenceNumber);
    }

    public final MediaPeriodId resolveMediaPeriodIdForPosition(
            Object periodUid, long positionUs, long windowSequenceNumber) {
        timeline.getPeriodByUid(periodUid, tempPeriod);
        // When a group index is found after the position, the id points at that group's first ad
        // to play; otherwise it is a content id carrying the group index for the position.
        int adGroupIndex = tempPeriod.getAdGroupIndexAfterPositionUs(positionUs);
        if (adGroupIndex == -1) {
            int nextAdGroupIndex = tempPeriod.getAdGroupIndexForPositionUs(positionUs);
            return new MediaPeriodId(periodUid, windowSequenceNumber, nextAdGroupIndex);
        } else {
            return new MediaPeriodId(
                    periodUid, adGroupIndex, tempPeriod.getFirstAdIndexToPlay(adGroupIndex), windowSequenceNumber);
        }
    }

    /**
     * Tries, in order: the remembered old front when it is in the same window, a queued holder
     * with the same uid, a queued holder in the same window, and finally a new number from
     * uidCounter.
     */
    public final long resolveWindowSequenceNumber(Object periodUid) {
        int windowIndex = timeline.getPeriodByUid(periodUid, tempPeriod).windowIndex;
        if (oldFrontPeriodUid != null) {
            int oldFrontPeriodIndex = timeline.getIndexOfPeriod(oldFrontPeriodUid);
            if (oldFrontPeriodIndex != -1) {
                int oldFrontWindowIndex =
                        timeline.getPeriod(oldFrontPeriodIndex, tempPeriod).windowIndex;
                if (oldFrontWindowIndex == windowIndex) {
                    // Try to match old front period.
                    return oldFrontPeriodPositionUs;
                }
            }
        }
        MediaPeriodHolder mediaPeriodHolder = getFrontPeriod();
        while (mediaPeriodHolder != null) {
            if (mediaPeriodHolder.uid.equals(periodUid)) {
                // Found media period matching periodUid.
                return mediaPeriodHolder.info.id.windowSequenceNumber;
            }
            mediaPeriodHolder = mediaPeriodHolder.getNext();
        }

        // Try to match a queued period in the same window.
        mediaPeriodHolder = getFrontPeriod();
        while (mediaPeriodHolder != null) {
            // Holders whose period is gone from the timeline give index -1 and are skipped.
            int indexOfHolder = timeline.getIndexOfPeriod(mediaPeriodHolder.uid);
            if (indexOfHolder != -1) {
                int periodWindowIndex = timeline.getPeriod(indexOfHolder, tempPeriod).windowIndex;
                if (periodWindowIndex == windowIndex) {
                    return mediaPeriodHolder.info.id.windowSequenceNumber;
                }
            }
            mediaPeriodHolder = mediaPeriodHolder.getNext();
        }

        // No matching period found. Use a new window sequence number.
        return uidCounter++;
    }
}
