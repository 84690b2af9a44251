/*
 * Uploads a video in parts through a create, upload-part and complete sequence, and reports the
 * final URL or an error through urlLiveData. startUpload attaches the observer and asks for an
 * upload ID. prepareUpload can compress the video first, uploadFile splits the file into temporary
 * part files, createPartRequests wraps each part in a retrying request, and uploadParts sends them
 * in batches. Each finished part adds a JSON string to a shared tags list, and when the list
 * reaches the part count, completeMultipartUpload sends the tags and deletes the part files.
 */
package com.app.mobile1;

import android.annotation.SuppressLint;
import android.app.Application;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.google.gson.JsonObject;
import com.fennevo.mobile.common.base.BaseViewModel;
import com.fennevo.mobile.kqd1.ui.community.bean.DepartFile;
import com.fennevo.mobile.kqd1.ui.community.bean.UpPartBean;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class VideoUploadViewModel extends BaseViewModel {
    private static final String TAG = "UpFileVM";
    /**
     * Issues the create, part and complete requests.
     */
    public CheckRequest uploader = new CheckRequest();
    /**
     * Carries the final video URL through setItem, or an error code and message through setStatus.
     */
    public StatefulLiveData<String> urlLiveData = new StatefulLiveData<>();

    /**
     * 5 MiB (5 × 1024 × 1024 bytes) per part. splitFile may double it, and the doubled value stays
     * for later calls on this instance.
     */
    public long chunkSize = 5242880L;

    public VideoUploadViewModel(@NonNull Application application) {
        super(application);

    }

    /**
     * Null entries are skipped, so the result can be shorter than departFiles. Each part gets its
     * own RetryWithDelay(3), so retry counts are never shared between parts.
     */
    public final List<ApiObservableSource<UpPartBean>> createPartRequests(String uploadId, List<DepartFile> departFiles) {
        List<ApiObservableSource<UpPartBean>> partObservables = new ArrayList<>();
        for (DepartFile departFile : departFiles) {
            if (departFile != null) {
                // The part's own file length is sent as the size, and null is passed as the third
                // argument.
                partObservables.add(
                        uploader.uploadPart(
                                        departFile.getFile(),
                                        departFile.getFile().length(),
                                        null,
                                        departFile.getPartNumber(),
                                        uploadId
                                ).
                                retryWhen(new RetryWithDelay(3))
                );
            }
        }
        return partObservables;
    }


    /**
     * Takes up to count requests from the front of pending, removes them from it, and merges them
     * into one subscription. Each result goes into tags; a result that does not finish the upload
     * starts one more request from what is left, which keeps about count requests in flight.
     * Example with 10 parts and count 6: six start at once, the first four results each start one
     * of the last four, results five to nine find nothing left, and the tenth triggers completion.
     */
    public final void uploadParts(
            final List<ApiObservableSource<UpPartBean>> pending,
            final List<String> tags,
            final int totalBlock,
            final String uploadId,
            final List<DepartFile> files,
            int count
    ) {
        if (pending == null || pending.size() == 0) return;

        List<ApiObservableSource<UpPartBean>> batch = new ArrayList<>();
        int actualCount = Math.min(pending.size(), count);
        for (int i = 0; i < actualCount; i++) {
            batch.add(pending.get(i));
        }

        Logger3.log(TAG, "@@@up--->totalBlock=" + totalBlock);
        Logger3.log(TAG, "@@@up--->count=" + actualCount);

        if (batch.size() > 0) {
            // remaining is the same list object as pending, not a copy, so removeAll changes the
            // caller's list and later calls draw from what is left.
            final List<ApiObservableSource<UpPartBean>> remaining = pending;
            // The batch is removed before subscribing, so a nested call made by a quick result
            // cannot pick up the same requests again.
            remaining.removeAll(batch);
            addDisposable(ApiObservable.merge(batch)
                    .subscribeOn(ThreadPools.getExecutor())
                    .observeOn(ThreadPools.getExecutor())
                    .subscribe(new Consumer2<UpPartBean>() {
                        @Override
                        public void accept(final UpPartBean upPartBean) throws Exception {
                            // tags is shared by all batches and results arrive on pool threads, so
                            // the add, the size check and the follow-up call happen as one step
                            // under this lock.
                            synchronized (tags) {
                                JsonObject t = new JsonObject();
                                t.addProperty("partNumber", upPartBean.getPartNumber());
                                t.addProperty("etag", upPartBean.getEtag());
                                tags.add(t.toString());
                                Logger3.log(TAG, "@@@up--->tags.size=" + tags.size());
                                // Completion is decided by count alone. totalBlock is the number
                                // of part requests, and tags keeps arrival order, with each entry
                                // carrying its own partNumber.
                                if (tags.size() == totalBlock) {
                                    completeMultipartUpload(tags, uploadId, files);
                                } else if (tags.size() > 0 && remaining.size() > 0) {
                                    uploadParts(remaining, tags, totalBlock, uploadId, files, 1);
                                }
                            }
                        }
                    }, new ApiErrorHandler() {
                        @Override
                        public void onError(ApiError2 apiError) throws Exception {
                            // An error that survives the per-part retries reports -1 with the
                            // upload-error text, and this handler starts no further parts.
                            urlLiveData.setStatus(-1, ResourceUtils.getString(StringRes6.uploadError));
                            Logger3.log(TAG, "@@@up--->上传败，errCode=" + apiError.getCode() + ", errMsg=" + apiError.getMessage());

                        }
                    }));
        }

    }

    @SuppressLint("CheckResult")
    public final void uploadAllParts(
            List<ApiObservableSource<UpPartBean>> partObservables,
            String uploadId,
            List<DepartFile> departFiles
    ) {
        // Captured before uploadParts starts shrinking the list.
        int totalBlock = partObservables.size();

        List<String> tags = new ArrayList<>();
        // Size of the first parallel batch; each later call passes 1.
        int count = 6;
        uploadParts(partObservables, tags, totalBlock, uploadId, departFiles, count);
    }


    /**
     * Returns the duration in milliseconds from the file's metadata, or 0 if reading or parsing
     * fails; a missing duration, for example, makes parseInt throw. Width and height are read but
     * not used. The retriever is released on every path.
     */
    public int getVideoDurationMs(String videoPath) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);
            int duration = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            return duration;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * A subfolder "movie" under the cache directory. The mkdirs result is not checked, and an
     * existing folder is reused.
     */
    public File getMovieDirectory() {
        File file = new File(FileUtils.getCacheDirectory(), "movie");
        file.mkdirs();
        return file;
    }


    /**
     * Sends the file extension taken from the path. A failure reports the server's error code;
     * success continues with prepareUpload using the returned ID.
     */
    public final void requestUploadId(final String videoPathSource, final boolean isPress) {
        String fileExtension = FileUtils.getFileExtension(videoPathSource);
        addDisposable(uploader.createUpload(fileExtension, new HttpCallback<String>() {
            @Override
            public void onFailed(int errCode, String errMsg) {
                urlLiveData.setStatus(errCode, ResourceUtils.getString(StringRes6.uploadError));
            }

            @Override
            public void onSuccess(final String upId) {
                Logger3.log(TAG, "@@@up--->upId=" + upId);
                prepareUpload(upId, videoPathSource, isPress);
            }
        }));
    }

    /**
     * Compresses the whole clip, from 0 to its measured duration, at normal speed with audio. The
     * output always goes to the same file name in the movie folder, so each run overwrites the
     * last. An exception returns null, which prepareUpload treats as a signal to upload the
     * original file.
     */
    public final String transcodeVideo(String videoPathSource) {
        int videoTime = getVideoDurationMs(videoPathSource);
        File movieDirectory = getMovieDirectory();
        File videoFilePress = new File(movieDirectory, "_speed_video" + ".mp4");
        String videoPathPress = videoFilePress.getAbsolutePath();
        try {
            VideoCompressor
                    .with(ResourceUtils.getContext())
                    .source(videoPathSource)
                    .output(videoPathPress)
                    .startTime(0)
                    .endTime(videoTime)
                    .speed(1.0F)
                    .withAudio(true)
                    .start();
            return videoPathPress;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * Errors while splitting or building requests report -1. An empty split result does nothing,
     * so no status is posted.
     */
    public final void uploadFile(String upId, File fileUp) {
        try {
            Logger3.log(TAG, "@@@up--->开始文件分割");
            List<DepartFile> departFiles = splitFile(fileUp);
            if (departFiles != null && departFiles.size() > 0) {
                List<ApiObservableSource<UpPartBean>> partObservables = createPartRequests(upId, departFiles);

                Logger3.log(TAG, "@@@up--->开始文上传");
                uploadAllParts(partObservables, upId, departFiles);
            }

        } catch (Exception e) {
            e.printStackTrace();
            urlLiveData.setStatus(-1, ResourceUtils.getString(StringRes6.uploadError));
        }
    }


    /**
     * Splits the file into temporary part files numbered from 1. The part count is the length
     * divided by chunkSize, rounded up. Above 60 parts, chunkSize is doubled once and the count is
     * redone, so files over 300 MiB use 10 MiB parts. A remainder is merged into the
     * second-to-last part instead of forming its own part. A 0-byte file gives 0 parts and an
     * empty list.
     */
    public final List<DepartFile> splitFile(File source) throws FileNotFoundException {
        List<DepartFile> departFiles = new ArrayList<>();
        long totalParts = source.length() / chunkSize + (source.length() % chunkSize == 0 ? 0 : 1);
        if (totalParts > 60L) {
            chunkSize = chunkSize * 2;
            totalParts = source.length() / chunkSize + (source.length() % chunkSize == 0 ? 0 : 1);
        }
        boolean isSeperateEvenParts = source.length() % chunkSize == 0;//文件长度是否能被分片大小整除
        long lastFilePartLength = source.length() % chunkSize;
        // One RandomAccessFile is shared by every segment write and closed once after the loop.
        RandomAccessFile raFile = new RandomAccessFile(source, "r");
        if (totalParts == 1) {
            // A single part is a copy of the whole file and always gets part number 1.
            File tempFile = FileUtils.writeFileSegment(0, source, source.length(), "seperateFile" + 0, raFile);
            departFiles.add(new DepartFile(tempFile, 1));
        } else {
            long currentIndex = 0;
            while (currentIndex < totalParts) {
                File tempFile;
                if (isSeperateEvenParts) {
                    // Exact multiple: every part is chunkSize long. A 10 MiB file, for example,
                    // becomes two 5 MiB parts.
                    tempFile = FileUtils.writeFileSegment(currentIndex * chunkSize, source, chunkSize, "seperateFile" + currentIndex, raFile);
                } else {
                    // The last index is skipped because its bytes were already added to the part
                    // before it.
                    if (currentIndex == totalParts - 1) break;
                    // Example: a 12 MiB file gives 3 counted parts and a 2 MiB remainder. Index 0
                    // writes 5 MiB at offset 0, index 1 writes 7 MiB at offset 5 MiB, and index 2
                    // breaks, so 2 files result.
                    if (currentIndex == totalParts - 2) {
                        tempFile = FileUtils.writeFileSegment(currentIndex * chunkSize, source, chunkSize + lastFilePartLength, "seperateFile" + currentIndex, raFile);
                    } else tempFile = FileUtils.writeFileSegment(currentIndex * chunkSize, source, chunkSize, "seperateFile" + currentIndex, raFile);
                }

                departFiles.add(new DepartFile(tempFile, (int) currentIndex + 1));
                currentIndex++;
            }
        }
        try {

            raFile.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return departFiles;
    }


    /**
     * The observer is attached before the upload ID is requested, so every later status or URL
     * reaches it. Each call adds another observer.
     */
    public void startUpload(final String videoPathSource,final boolean isPress,LifecycleOwner owner, ResultObserver2<String> createObserver) {
        Logger3.log(TAG, "@@@up--->videoPathSource=" + videoPathSource);
        Logger3.log(TAG, "@@@up--->isPress=" + isPress);
        urlLiveData.observe(owner,createObserver);
        requestUploadId(videoPathSource, isPress);
    }

    @SuppressLint("CheckResult")
    public final void prepareUpload(final String upId, final String videoPathSource, final boolean isPress) {
        final File fileUp = new File(videoPathSource);
        // Compression runs on an IO thread. Without compression, uploadFile runs directly on the
        // thread that delivered the upload ID.
        if (isPress) {
            ApiObservable.just(videoPathSource)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(new Consumer2<String>() {
                        @Override
                        public void accept(String t) throws Exception {
                            Logger3.log(TAG, "@@@up--->开始视频压缩");
                            String videoPathPress = transcodeVideo(t);
                            Logger3.log(TAG, "@@@up--->videoPathPress=" + videoPathPress);
                            // If compression produced no path, the original file is uploaded
                            // instead.
                            if (!TextUtils.isEmpty(videoPathPress)) {
                                File fileUpPress = new File(videoPathPress);
                                uploadFile(upId, fileUpPress);
                            } else {
                                uploadFile(upId, fileUp);
                            }

                        }
                    });

        } else {
            uploadFile(upId, fileUp);
        }
    }

    /**
     * Sends the collected tags to finish the upload, then deletes the part files right after the
     * request is issued, without waiting for its result. Success posts the video URL and failure
     * posts -1.
     */
    @SuppressLint("CheckResult")
    public final void completeMultipartUpload(List<String> tags, String upId, List<DepartFile> departFiles) {
        addDisposable(uploader.completeUpload(tags, upId, new ResultCallback11<String>() {
            @Override
            public void onSuccess(final String videoUrl) {
                Logger3.log(TAG, "@@@up--->上报完成成功，videoUrl=" + videoUrl);
                urlLiveData.setItem(videoUrl);
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                urlLiveData.setStatus(-1, ResourceUtils.getString(StringRes6.uploadError));
                Logger3.log(TAG, "@@@up--->上报完成失败，errCode=" + errCode + ", errMsg=" + errMsg);
            }
        }));

        if (departFiles != null) {
            // 清理临时文件
            for (DepartFile departFile : departFiles) {
                if (departFile.getFile().exists()) {
                    departFile.getFile().delete();
                }
            }
        }

    }


    /**
     * Passed to retryWhen. retryCount lives on the instance, so it counts every error of the
     * request it is attached to. Errors one to three each wait 3000 ms before the request is tried
     * again, and the fourth error is passed on downstream.
     */
    public static class RetryWithDelay implements ThrowingFunction<ApiObservable<? extends Throwable>, ApiObservable<?>> {
        public int maxRetries;
        public int retryCount;

        public RetryWithDelay(int maxRetries) {
            this.maxRetries = maxRetries;
        }

        @Override
        public ApiObservable<?> apply(ApiObservable<? extends Throwable> throwableObservable) throws Exception {
            return throwableObservable.flatMap(th -> {
                if (++retryCount <= maxRetries) {
                    return ApiObservable.timer(3000, TimeUnit.MILLISECONDS);
                }
                return ApiObservable.error(th);
            });

        }
    }

}
