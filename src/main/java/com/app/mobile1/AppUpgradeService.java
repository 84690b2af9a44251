/*
 * Checks whether a newer app build exists, and fetches skin and H5 download data over HTTP.
 * checkUpgrade queries the update service and merges the server's info and latest entries into one
 * UpdateInfo with a status. On any request error it falls back to checkUpgradeFromCdn, which
 * downloads a Base64 JSON file chosen by build environment and channel and applies the same
 * mapping to latest. Both paths compare versions through isNewerVersion and deliver results on the
 * main thread through the static notify helpers. The skin and H5 requests reuse those helpers to
 * turn responses and failures into callback calls.
 */
package com.app.mobile1;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.Gson;

public class AppUpgradeService extends ApiHelper {


    /**
     * Each path is appended to StringConstants.SERVICE_PREFIX, and the request methods then put a
     * host from ApiHelper in front: getUpdateUrl() for the upgrade and skin v2 checks,
     * getBaseUrl() for H5_DOWN_URL.
     */
    public static final String UPGRADE_CHECK_URL = StringConstants.SERVICE_PREFIX + "-support/v1/app/check/upgrade";

    public static final String H5_DOWN_URL = StringConstants.SERVICE_PREFIX + "-support/get/h5/down/url";

    public static final String SQ_UPGRADE_CHECK_URL = StringConstants.SERVICE_PREFIX + "-support/v1/sq/app/check/upgrade";

    public static final String SKIN_INFO_URL = StringConstants.SERVICE_PREFIX + "-support/v1/skin/info";

    public static final String SKIN_INFO_V2_URL = StringConstants.SERVICE_PREFIX + "-support/v2/skin/info";

    /**
     * Returns whether the dot-separated version markdown2 is higher than markdown1, e.g. 1.2.7 and 1.4.3.
     */
    public static boolean isNewerVersion(String markdown1, String markdown2) {
        try {
            // Empty input on either side never counts as newer, and identical strings return false
            // before any splitting.
            if (TextUtils.isEmpty(markdown1) || TextUtils.isEmpty(markdown2)) {
                return false;
            }
            if (markdown1.equals(markdown2)) {
                return false;
            }
            // Both versions are split on dots, and a shorter first version is padded with "0"
            // segments; for example, 1.2 against 1.2.1 compares 1.2.0 and returns true at the
            // third segment.
            String[] arrayMarkdown1 = markdown1.split("\\.");
            String[] arrayMarkdown2 = markdown2.split("\\.");
            int markdown1Length = arrayMarkdown1.length;
            int markdown2Length = arrayMarkdown2.length;
            if (markdown1Length < markdown2Length) {
                String[] newMarkdown1 = new String[markdown2Length];
                for (int i = 0; i < markdown2Length; i++) {
                    if (i < markdown1Length) {
                        newMarkdown1[i] = arrayMarkdown1[i];
                    } else {
                        newMarkdown1[i] = "0";
                    }
                }
                arrayMarkdown1 = newMarkdown1;
            }
            int num1 = 0;
            int num2 = 0;
            // Segments are compared left to right, only up to the second version's length, and the
            // first unequal pair decides: for 1.2.7 against 1.4.3 the second segment gives 4 > 2,
            // so true. Extra trailing segments in the first version are ignored, so 1.2.0 against
            // 1.2 finds no difference and returns false.
            for (int i = 0; i < markdown2Length; i++) {
                num1 = NumberUtils.parseInt(arrayMarkdown1[i], -1);
                num2 = NumberUtils.parseInt(arrayMarkdown2[i], -1);
                // A negative parsed value, which is also the fallback passed to
                // NumberUtils.parseInt, makes the whole comparison false instead of giving an
                // order.
                if (num1 < 0 || num2 < 0) {
                    return false;
                }
                if (num2 < num1) {
                    return false;
                }
                if (num2 > num1) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    @SuppressLint("CheckResult")
    public void checkUpgrade(String channel, String version, ApiCallback<UpdateInfo> callback) {
        // Sends channel, type 1 and the installed version as query parameters, parses the body as
        // UpdateInfo2 and maps it into a new UpdateInfo. A null body, or an info entry with an
        // empty status, gives an UpdateInfo with no status set, and the caller still receives that
        // through onSuccess.
        ApiObservable<UpdateInfo> apiObservable = getApi(HttpRequests.get(getUpdateUrl() + UPGRADE_CHECK_URL)).add("channel", channel).add("type", 1).add("version", version).asClass(UpdateInfo2.class).map(new ThrowingFunction<UpdateInfo2, UpdateInfo>() {
            @Override
            public UpdateInfo apply(UpdateInfo2 updateInfo2) {
                UpdateInfo updateInfo = new UpdateInfo();
                if (updateInfo2 == null) {
                    return updateInfo;
                }
                try {
                    UpdateInfo info = updateInfo2.getInfo();
                    UpdateInfo latest = updateInfo2.getLatest();
                    updateInfo.setOfficialUrl(updateInfo2.getOfficialUrl());
                    if (info != null) {
                        String validLatest = info.getStatus();
                        if (!TextUtils.isEmpty(validLatest)) {
                            // The installed version is obsolete. The result is "obsolete_stop",
                            // softened to "obsolete" when latest has a non-empty status other than
                            // "obsolete". Download details are taken from latest, when there is one.
                            if (validLatest.equals("obsolete")) {
                                updateInfo.setStatus("obsolete_stop");
                                if (latest != null) {
                                    String latestManager = latest.getStatus();
                                    if (!TextUtils.isEmpty(latestManager)) {
                                        if (!latestManager.equals("obsolete")) {
                                            updateInfo.setStatus("obsolete");
                                        }
                                    }
                                    updateInfo.setDownloadUrl(latest.getDownloadUrl());
                                    updateInfo.setContent(latest.getContent());
                                    updateInfo.setVersion(latest.getVersion());
                                }
                                updateInfo.setChannel(channel);
                            } else {
                                // When info is not obsolete, the result depends only on latest,
                                // and only if latest's version is newer than the installed one.
                                // Latest status "available" becomes result "obsolete",
                                // "deprecated" becomes "available", and any other status leaves
                                // the result without a status.
                                String latestVersion = latest.getVersion();
                                if (isNewerVersion(version, latestVersion)) {
                                    String latestManager = latest.getStatus();
                                    if (!TextUtils.isEmpty(latestManager)) {
                                        if (!latestManager.equals("obsolete")) {
                                            if (latestManager.equals("available")) {
                                                updateInfo.setStatus("obsolete");
                                                updateInfo.setDownloadUrl(latest.getDownloadUrl());
                                                updateInfo.setContent(latest.getContent());
                                                updateInfo.setVersion(latest.getVersion());
                                                updateInfo.setChannel(channel);
                                            } else if (latestManager.equals("deprecated")) {
                                                updateInfo.setStatus("available");
                                                updateInfo.setDownloadUrl(latest.getDownloadUrl());
                                                updateInfo.setContent(latest.getContent());
                                                updateInfo.setVersion(latest.getVersion());
                                                updateInfo.setChannel(channel);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return updateInfo;
            }
        }).observeOn(AndroidSchedulers.mainThread());
        Consumer2<UpdateInfo> onNext = updateInfo -> {
            notifyCheckSuccess(callback, updateInfo);
        };
        ApiErrorHandler onError = apiError -> {
            // A failure of the update service is not reported to the callback here. It starts the
            // CDN check, and that check's own success or failure is what the callback finally
            // sees.
            retryCheck(channel, version, callback, apiError);
        };
        // With a lifecycle owner, the stream is composed with HeaderUtils.bindLife for that owner;
        // without one, it is subscribed directly.
        if (callback.getLifecycleOwner() != null) {
            apiObservable.compose(HeaderUtils.<UpdateInfo>bindLife(callback.getLifecycleOwner())).subscribe(onNext, onError);
        } else {
            apiObservable.subscribe(onNext, onError);
        }
    }

    private void retryCheck(String channel, String version, ApiCallback<UpdateInfo> callback, ApiError2 error) throws Exception {
        checkUpgradeFromCdn(channel, version, callback);
    }


    @SuppressLint("CheckResult")
    public final void checkUpgradeFromCdn(String channel, String version, ApiCallback<UpdateInfo> callback) {

        // The file name is android_<channel>_<env>.json, where env is dev, test, prod or beta; for
        // channel main in a test build that is android_main_test.json. The checks run dev, then
        // test, then non-beta as production, so beta is the remaining case. Only the production
        // file takes its base address from WordsCache.lookupWord.
        String url;
        if (BuildEnv.isDev()) {
            String file = "android_" + channel + "_dev.json";
            url = "https://updates.example/check/" + file;
        } else if (BuildEnv.isTest()) {
            String file = "android_" + channel + "_test.json";
            url = "https://updates.example/check/" + file;
        } else if (!BuildEnv.isBeta()) {
            String file = "android_" + channel + "_prod.json";
            url = WordsCache.lookupWord("sQ") + file;
        } else {
            String file = "android_" + channel + "_beta.json";
            url = "https://updates.example/check/" + file;
        }

        HttpRequests.get(url).asString().map(new ThrowingFunction<String, UpdateInfo>() {
            @Override
            public UpdateInfo apply(String datos) throws Exception {
                AppLogger.w("onSuccess", datos);
                UpdateInfo updateInfo = new UpdateInfo();
                try {
                    // The body is Base64 text holding JSON. A decode or parse failure is caught
                    // below and yields an empty UpdateInfo, which still reaches onSuccess.
                    String updateEncode = new String(Base64.decode(datos, Base64.DEFAULT));
                    Gson gson = new Gson();
                    UpdateInfo2 updateInfo2 = gson.fromJson(updateEncode, UpdateInfo2.class);
                    if (updateInfo2 == null || updateInfo2.getLatest() == null) {
                        return updateInfo;
                    }
                    // Only latest is read here, never info, so this path cannot produce
                    // "obsolete_stop". The status mapping otherwise matches the non-obsolete
                    // branch of checkUpgrade.
                    UpdateInfo latest = updateInfo2.getLatest();
                    String latestVersion = latest.getVersion();
                    if (!isNewerVersion(version, latestVersion)) {
                        return updateInfo;
                    }
                    String latestManager = latest.getStatus();
                    if (TextUtils.isEmpty(latestManager)) {
                        return updateInfo;
                    }
                    if (latestManager.equals("obsolete")) {
                        return updateInfo;
                    }
                    if (latestManager.equals("available")) {
                        updateInfo.setStatus("obsolete");
                        updateInfo.setDownloadUrl(latest.getDownloadUrl());
                        updateInfo.setContent(latest.getContent());
                        updateInfo.setVersion(latest.getVersion());
                        updateInfo.setChannel(channel);
                    } else {
                        if (!latestManager.equals("deprecated")) {
                            return updateInfo;
                        }
                        updateInfo.setStatus("available");
                        updateInfo.setDownloadUrl(latest.getDownloadUrl());
                        updateInfo.setContent(latest.getContent());
                        updateInfo.setVersion(latest.getVersion());
                        updateInfo.setChannel(channel);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return updateInfo;
            }
        }).subscribeOn(ThreadPools.getExecutor()).observeOn(AndroidSchedulers.mainThread()).subscribe(updateInfo -> {
            notifyUpdateSuccess(callback, updateInfo);
        }, (ApiErrorHandler) error -> {
            notifyUpdateFailed(callback, error);
        });
    }


    public static void notifyUpdateSuccess(ApiCallback<UpdateInfo> callback, UpdateInfo datos) throws Exception {
        callback.onSuccess(datos);
    }


    public static void notifyUpdateFailed(ApiCallback<UpdateInfo> callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    public static void notifyCheckSuccess(ApiCallback<UpdateInfo> callback, UpdateInfo datos) throws Exception {
        callback.onSuccess(datos);
    }

    public static void notifyCheckFailed(ApiCallback<String> callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    /**
     * The throwable is not inspected; every error is reported as code -1 with
     * AppConstants.REQUEST_FAILED_MESSAGE.
     */
    public static void notifyThrowableError(LifecycleBinder callback, Throwable error) throws Exception {
        callback.onFailed(-1, AppConstants.REQUEST_FAILED_MESSAGE);
    }

    public static void notifyStringResult(LifecycleBinder callback, String kr) throws Exception {
        callback.onSuccess(kr);
    }

    /**
     * Each event of the skin download is handed to bindData before filtering, so the binder also
     * sees the events that are not finished.
     */
    public static void notifyApiResult(LifecycleBinder callback, ApiError error) throws Exception {
        callback.bindData(error);
    }



    /**
     * Downloads from url via asDownload with skinResourceVersion. Only events whose isFinished is
     * true pass the filter, and their getResult string reaches onSuccess. The returned Disposable
     * lets the caller stop the download, and a lifecycle owner, when present, binds it through
     * HeaderUtils.bindLife.
     */
    public Disposable requestSkinInfoByVersion(String url, String skinResourceVersion, LifecycleBinder<String> callback) {

        ApiObservable<String> apiObservable = HttpRequests.get(url).asDownload(skinResourceVersion).subscribeOn(ThreadPools.getExecutor()).observeOn(AndroidSchedulers.mainThread()).doOnNext(error -> {
            notifyApiResult(callback, error);
        }).filter(ApiError::isFinished).map(ApiError::getResult);
        Consumer2<String> onNext = datos -> {
            notifyStringResult(callback, datos);
        };
        Consumer2<Throwable> onError = error -> {
            notifyThrowableError(callback, error);
        };
        if (callback.getLifecycleOwner() != null) {
            return apiObservable.compose(HeaderUtils.<String>bindLife(callback.getLifecycleOwner())).subscribe(onNext, onError);
        }
        return apiObservable.subscribe(onNext, onError);
    }

    /**
     * Builds the skin v2 request but subscribes nothing, so the caller chooses the callbacks and
     * schedulers.
     */
    public ApiObservable<String> requestSkinInfoV2() {
        return getApi(HttpRequests.get(ApiHelper.getUpdateUrl() + SKIN_INFO_V2_URL)).asClass(String.class);
    }

    public Disposable requestH5DownloadUrl(ApiCallback<String> callback) {
        // Unlike the upgrade checks, this request uses getBaseUrl() and is always bound to
        // callback.getLifecycleOwner(). Failures go through notifyCheckFailed with the server's
        // code and message.
        return getApi(HttpRequests.get(ApiHelper.getBaseUrl() + H5_DOWN_URL)).asClass(String.class).to(HeaderUtils.bindLife(callback.getLifecycleOwner())).subscribe(data -> {
            callback.onSuccess(data);
        }, (ApiErrorHandler) error -> {
            notifyCheckFailed(callback, error);
        });
    }
}
