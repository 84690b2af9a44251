/*
 * Serves both as the server config object, whose annotated fields Gson fills and getters expose,
 * and as a singleton reached through getInstance that manages skins. The constructor restores the
 * saved current skin from PreferenceStore, falling back to a built-in default, and republishes the
 * last cached skin list through skinListLive. loadSkinList refreshes that list from the network;
 * switchSkin and changeTheme pick a skin, prepareSkin either applies a ready one or downloads it,
 * and applySkinInternal persists the choice and hands the file to SkinManager2. Download state is
 * shared through the downloading flag and preference keys recording each skin's URL and byte size.
 */
package com.app.mobile1;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 皮肤管理单例：负责皮肤列表的加载与缓存、皮肤包下载与应用、白天/黑夜模式切换。
 * Also the app config parsed from the server's JSON. The skin manager's fields are transient, so
 * Gson leaves them out.
 */
public class AppConfig {
    @SerializedName("version")
    private String version;
    @SerializedName("showVideo")
    private Boolean showVideo;
    @SerializedName("showLive")
    private Boolean showLive;
    @SerializedName("emailService")
    private String emailService;
    @SerializedName("qqService")
    private String qqService;
    @SerializedName("markLogo")
    private String markLogo;
    @SerializedName("activeUserSwitch")
    private Boolean activeUserSwitch;
    @SerializedName("echatUrl")
    private String echatUrl;
    @SerializedName("showLiveCover")
    private Boolean showLiveCover;
    @SerializedName("channel")
    private String channel;
    @SerializedName("serviceType")
    private Integer serviceType;
    @SerializedName("riskFlag")
    private Boolean riskFlag;
    @SerializedName("forceLoginSwitch")
    private Boolean forceLoginSwitch;
    @SerializedName("showGiftExchange")
    private Boolean showGiftExchange;
    @SerializedName("clientType")
    private Integer clientType;
    @SerializedName("showRecharge")
    private boolean showRecharge;
    @SerializedName("showAnimation")
    private Boolean showAnimation;
    @SerializedName("listToward")
    private boolean listToward;
    @SerializedName("id")
    private Integer id;
    @SerializedName("anchorNum")
    private Integer anchorNum;
    @SerializedName("leagueNum")
    private Integer leagueNum;
    @SerializedName("lableIds")
    private String lableIds;
    @SerializedName("lableNames")
    private String lableNames;
    @SerializedName("imAppCopywriter")
    private String imAppCopywriter;
    @SerializedName("imAppDisplayLocation")
    private String imAppDisplayLocation;
    @SerializedName("imAppLogoUrl")
    private String imAppLogoUrl;
    @SerializedName("imDownloadUrl")
    private String imDownloadUrl;

    public Boolean getActiveUserSwitch() {
        return activeUserSwitch;
    }

    public String getChannel() {
        return channel;
    }

    public Integer getClientType() {
        return clientType;
    }

    public String getEchatUrl() {
        return echatUrl;
    }

    public String getEmailService() {
        return emailService;
    }

    public Boolean getForceLoginSwitch() {
        return forceLoginSwitch;
    }

    public String getImAppCopywriter() {
        return imAppCopywriter;
    }

    public String getImAppDisplayLocation() {
        return imAppDisplayLocation;
    }

    public String getImAppLogoUrl() {
        return imAppLogoUrl;
    }

    public String getImDownloadUrl() {
        return imDownloadUrl;
    }

    public boolean isListToward() {
        return listToward;
    }

    public String getMarkLogo() {
        return markLogo;
    }

    public String getQqService() {
        return qqService;
    }

    public Boolean getRiskFlag() {
        return riskFlag;
    }

    public Integer getServiceType() {
        return serviceType;
    }

    public Boolean getShowGiftExchange() {
        return showGiftExchange;
    }

    public Boolean getShowLive() {
        return showLive;
    }

    public Boolean getShowLiveCover() {
        return showLiveCover;
    }

    public String getVersion() {
        return version;
    }

    /**
     * Theme mode and Euro Cup rejection are stored through SharedPrefsUtils under these keys,
     * apart from the skin data kept in PreferenceStore.
     */
    public static String skinModeKey = "KEY_SKIN_MODE_TYPE";
    public static String rejectEuroCupKey = "KEY_IS_REJECT_EUROPE_CUP";
    public final transient String skinPrefKey = "SKININFO";
    /**
     * Prefixed to a skin's name to store the URL it was downloaded from, letting hasDownloaded
     * spot a changed URL.
     */
    public final transient String skinUrlKeyPrefix = "KEY_SKIN_URL";
    public final transient String skinListKey = "KEY_SKIN_LIST_INFO";
    public final transient AppUpgradeService downloader = new AppUpgradeService();
    public transient boolean debugMode = false;
    public transient ResultLiveData<List<SkinInfo>> skinListLive;
    /**
     * Guards downloadSkin so only one skin package downloads at a time; both the success and
     * failure callbacks clear it.
     */
    public transient boolean downloading;

    public AppConfig() {
        skinListLive = new ResultLiveData<>();
        // currentSkin must be assigned before createDefaultSkin runs, because that method marks
        // its result selected only while currentSkin is null.
        currentSkin = loadSavedSkin();
        if (currentSkin == null) {
            currentSkin = createDefaultSkin();
        }
        // When the debug list has been published, the cached list is not loaded.
        if (loadDebugSkins()) {
            return;
        }
        String skinListJson = PreferenceStore.getString(skinListKey);
        if (!TextUtils.isEmpty(skinListJson)) {
            List<SkinInfo> skinList = GsonUtil2.jsonToList(skinListJson, SkinInfo.class);
            // The built-in default goes first and the dark skin last, then isSelected is
            // recomputed by id against the current skin. Example: a current id of 9998 selects the
            // appended dark skin.
            skinList.add(0, createDefaultSkin());
            skinList.add(createDarkSkin());
            for (SkinInfo skin : skinList) {
                skin.isSelected = skin.id == currentSkin.id;
            }
            // Off the main thread the list is posted rather than set, since the first getInstance
            // call may come from any thread.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                skinListLive.setItem(skinList);
            } else {
                skinListLive.postItem(skinList);
            }
        }
    }

    /**
     * Class initialization creates INSTANCE the first time getInstance touches this holder, and
     * only once.
     */
    public static final class SingletonHolder {
        public static final AppConfig INSTANCE = new AppConfig();
    }

    public static AppConfig getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * 获取当前皮肤资源文件名
     *
     * @return
     */
    public String getCurrentSkinFileName() {
        if (currentSkin == null) return "";
        return currentSkin.skinName;
    }

    public SkinInfo getCurrentSkin() {
        return currentSkin;
    }

    public transient SkinInfo currentSkin;

    /**
     * 读取缓存的当前皮肤
     *
     * @return
     */
    public SkinInfo loadSavedSkin() {
        String skinStr = PreferenceStore.getString(skinPrefKey);
        if (TextUtils.isEmpty(skinStr)) {
            return null;
        }
        return GsonUtil2.jsonToObject(skinStr, SkinInfo.class);
    }

    public ResultLiveData<List<SkinInfo>> getSkinListLive() {
        return skinListLive;
    }


    /**
     * 加载皮肤列表
     */
    public void loadSkinList() {
        if (debugMode) {
            return;
        }
        // Network errors go to handleSkinListResult, successes to onSkinListFetched.
        downloader.requestSkinInfoV2()
                .subscribe(AppConfig.this::onSkinListFetched, (ErrorConsumer) error -> handleSkinListResult(error));

    }

    private void handleSkinListResult(ApiError2 error) throws Exception {
        String msg = error.getMessage();
        // An empty server message is replaced by a string resource, so the status always carries
        // text.
        skinListLive.setStatus(error.getCode(), TextUtils.isEmpty(msg) ? AppContext2.getString(StringRes2.st) : msg);
    }

    private void onSkinListFetched(String skinListJson) throws Exception {
        try {
            if (!TextUtils.isEmpty(skinListJson)) {
                List<SkinInfo> skinList = GsonUtil2.jsonToList(skinListJson, SkinInfo.class);
                for (SkinInfo skin : skinList) {
                    // A server entry named "欧洲杯黑夜" is replaced by the locally built skin with id
                    // 10001, added at the end; only the first match is replaced.
                    if ("欧洲杯黑夜".equals(skin.showName)) {
                        skinList.remove(skin);
                        skinList.add(createEuroCupDarkSkin());
                        break;
                    }
                }
                skinList.add(0, createDefaultSkin());
                skinList.add(createDarkSkin());
                skinListLive.postItem(skinList);
            }
        } catch (Exception e) {
            Log.e("SkinUpdateManager", "httpSkinListInfo: ", e);
        } finally {
            // The raw JSON is cached even when parsing fails, and null is stored as empty, which
            // the constructor treats as no cached list.
            PreferenceStore.putString(skinListKey, skinListJson == null ? "" : skinListJson);
        }
    }

    /**
     * 判断皮肤是否已下载完整，决定是否需要下载
     */
    public boolean hasDownloaded(SkinInfo skin) {
        if (skin == null) {
            return false;
        }
        try {
            // sortOrder 0 marks built-in skins, which count as ready without any file check.
            if (skin.sortOrder == 0) {
                return true;//默认
            }

            // 判断皮肤Url是否变了
            String sKey = skinUrlKeyPrefix + skin.skinName;
            String saveUrl = PreferenceStore.getStringOr(sKey, "");
            logDebug("hasDownalod:saveUrl %s, skinUrl: %s", saveUrl, skin.skinUrl);
            // A stored URL that differs from the skin's current URL forces a new download; with no
            // stored URL the check falls through to the size test.
            if (!TextUtils.isEmpty(saveUrl) && !TextUtils.equals(saveUrl, skin.skinUrl)) {
                return false;
            }
            // Ready only when a recorded size exists and the file on disk matches it exactly; a
            // missing file, a zero size or any exception gives false.
            long fileSize = PreferenceStore.getLongOr(getSkinKey(skin), 0);
            logDebug("hasDownalod: size:%s", fileSize);
            if (fileSize > 0) {
                File file = new File(getSkinPath(skin));
                if (file.exists()) {
                    logDebug("hasDownalod: file.length():%s", file.length());
                    return file.length() == fileSize;
                }
            }
        } catch (Exception e) {
            Log.e("SkinUpdateManager", "hasDownalod: ", e);
        }

        return false;
    }

    public void prepareSkin(SkinInfo skin, boolean isShowToast) {


        if (hasDownloaded(skin)) {
            logDebug("checkSkinDownload: " + skin.showName);
            applySkinInternal(skin);
        } else {
            downloadSkin(skin, isShowToast);
        }
    }

    /**
     * 切换皮肤：当前皮肤已下载则不处理，否则直接应用或重新下载
     *
     * @param skin
     * @param isShowToast
     */
    public void switchSkin(SkinInfo skin, boolean isShowToast) {
        if (skin == null) return;
        // 是否要下载
        if (currentSkin == skin) {
            if (hasDownloaded(skin)) {
                return;
            }
        }
        skin.isOpen = true;//只要是主动设置的，同时进行开启
        prepareSkin(skin, isShowToast);
    }

    /**
     * Empty body, so every logDebug call in this class produces no output.
     */
    public final void logDebug(String msg, Object... args) {
    }

    /**
     * Has no skinName, so applying it goes through clearSkin; ids 9999, 9998 and 10001 tell the
     * built-in skins apart when selection is matched by id.
     */
    public SkinInfo createDefaultSkin() {
        SkinInfo info = new SkinInfo();
        info.showName = "高贵-典雅蓝";
        info.sortOrder = 0;
        info.isHidden = true;
        info.id = 9999;
        if (currentSkin == null) {
            info.isSelected = true;
        }
        return info;
    }

    public SkinInfo createDarkSkin() {
        SkinInfo info = new SkinInfo();
        info.showName = "高贵-典雅蓝黑夜";
        // With sortOrder 0 this file name is used as is, without the ".skin" suffix.
        info.skinName = "SkinDark-debug.apk";
        info.sortOrder = 0;
        info.isHidden = true;
        info.id = 9998;
        if (currentSkin == null) {
            info.isSelected = true;
        }
        return info;
    }

    public SkinInfo createEuroCupDarkSkin() {
        SkinInfo info = new SkinInfo();
        info.showName = "欧洲杯黑夜";
        info.skinName = "SkinFive_ECup_Dark_new-debug.apk";
        info.sortOrder = 0;
        info.id = 10001;
        return info;
    }

    /**
     * 下载皮肤
     * 保存地址：应用外部文件目录 skin/ 下的皮肤文件名
     */
    public final void downloadSkin(final SkinInfo item, boolean showToast) {
        if (item == null) {
            return;
        }

        //判断当前是否在下载中
        if (downloading) {
            // A second request while one is running is dropped, with a toast only when showToast
            // is set.
            if (showToast) {
                ToastUtil.show("皮肤包正在下载中");
            }
            return;
        }
        final String path = getSkinPath(item);
        // An empty path means the skin path could not be resolved inside the skin directory, so
        // nothing is downloaded.
        if (TextUtils.isEmpty(path)) {
            return;
        }
        downloading = true;
        final File file = new File(path);
        if (file.exists()) {
            // An old file is removed first so the length checked after download reflects only this
            // transfer.
            file.delete();
        }
        downloader.requestSkinInfoByVersion(item.skinUrl, path, new LifecycleBinder<String>(null) {

            long downloadSize = 0;

            @Override
            public void bindData(ApiError apiError) {
                // The total size is taken only from the progress report at 100 and stays 0 if that
                // report never arrives.
                if (apiError != null && apiError.getProgress() == 100) {
                    downloadSize = apiError.getTotalSize();
                }
            }

            @Override
            public void onSuccess(String entity) {
                downloading = false;
                if (TextUtils.isEmpty(entity)) return;
                //下载成功,保存当前皮肤
                if (file.exists() && file.length() > 100 * 1024) {
                    long fileSize = file.length();
                    if (fileSize == downloadSize) {
                        //校验下文件大小是否一致，不一致可能下载时被掐断了
                        logDebug("onSuccess: %s, filesize:%s, file path :%s", item.showName, fileSize, path);
                        PreferenceStore.putLong(getSkinKey(item), fileSize);
                        PreferenceStore.putString(skinUrlKeyPrefix + item.skinName,
                                item.skinUrl);
                        applySkinInternal(item);
                    }
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                downloading = false;
            }
        });
    }

    public String getSkinKey(SkinInfo info) {
        // Key for the recorded file size; example: skinName "Ocean", id 12 and skinType "1" give
        // "Ocean121". A null skin gives "".
        return info == null ? "" : info.skinName + info.id + info.skinType;
    }

    /**
     * 是否是第一类型皮肤
     *
     * @return true 是 false 否
     */
    public boolean isTypeOneSkin() {
        if (currentSkin == null) {
            return false;
        }
        return "1".equals(currentSkin.skinType);
    }

    /**
     * 是否是第二类型皮肤
     *
     * @return true 是 false 否
     */
    public boolean isTypeTwoSkin() {
        if (currentSkin == null) {
            return false;
        }
        return "2".equals(currentSkin.skinType);
    }

    /**
     * 是否为意甲背景
     *
     * @return true 是 false 否
     */
    public boolean isSerieASkin() {
        // Requires showName to be non-null whenever a skin is current.
        return currentSkin != null && (currentSkin.showName.contains("意甲") && currentSkin.isOpen);
    }


    public void setRejectEuroCup() {
        SharedPrefsUtils.putValue(rejectEuroCupKey, true);
    }

    public boolean isRejectEuroCup() {
        return SharedPrefsUtils.getBoolean(rejectEuroCupKey, false);
    }

    public void setThemeMode(ThemeMode mode) {
        SharedPrefsUtils.putValue(skinModeKey, mode.getCode());
    }

    public int getThemeModeCode() {
        // Falls back to DAY's code when nothing was stored.
        return SharedPrefsUtils.getInt(skinModeKey, ThemeMode.DAY.getCode());
    }

    @NonNull
    public ThemeMode getThemeMode() {
        return ThemeMode.Companion.fromCode(getThemeModeCode());
    }

    /**
     * SYSTEM follows the device's current night setting, so the answer can change without any
     * stored value changing.
     */
    public boolean isNightMode() {
        boolean isNightMode = false;
        ThemeMode mode = getThemeMode();
        switch (mode) {
            case DAY:
                isNightMode = false;
                break;
            case NIGHT:
                isNightMode = true;
                break;
            case SYSTEM:
                isNightMode = isSystemNight(AppContext2.getContext());
                break;
        }
        return isNightMode;
    }

    /**
     * 设置当前皮肤是否开启，并保存
     *
     * @param open
     */
    public void setSkinOpen(boolean open) {
        // Requires a current skin; the whole skin, with the new flag, is re-serialized under
        // skinPrefKey.
        currentSkin.isOpen = open;
        PreferenceStore.putString(skinPrefKey, GsonUtil2.toJson(currentSkin));
    }

    /**
     * 判断是否为夜间系统模式
     *
     * @param context
     * @return
     */
    public boolean isSystemNight(Context context) {
        Configuration config = context.getResources().getConfiguration();
        // uiMode packs several fields; the mask isolates the night bits before the comparison.
        return (config.uiMode & Configuration.UI_MODE_NIGHT_MASK)
                == Configuration.UI_MODE_NIGHT_YES;
    }

    /**
     * 加载debug皮肤
     */
    public final boolean loadDebugSkins() {
        if (!debugMode) {
            return false;
        }
        // Debug list: default, dark, a Euro Cup skin with id 10000, and its dark variant.
        List<SkinInfo> skins = new ArrayList<>();
        skins.add(createDefaultSkin());
        skins.add(createDarkSkin());

        //欧洲杯
        SkinInfo info = new SkinInfo();
        info.showName = "欧洲杯";
        info.skinName = "SkinFive_EuroCup_new-debug.apk";
        info.sortOrder = 0;
        info.id = 10000;
        skins.add(info);

        skins.add(createEuroCupDarkSkin());

        skinListLive.postItem(skins);
        return true;
    }


    /**
     * 清除皮肤设置
     */
    public void clearSkin() {
        // The icon type and saved skin are reset before SkinManager2 restores its default
        // resources.
        PreferenceStore.putInt("switchIconType", 0);
        PreferenceStore.remove3(skinPrefKey);
        currentSkin = null;
        SkinManager2.getInstance().loadDefaultSkin();
    }

    /**
     * 皮肤最终应用走这里。
     *
     * @param info
     */
    public final void applySkinInternal(final SkinInfo info) {
        // An empty skinName, as the built-in default has, clears the skin instead of loading a
        // file.
        if (TextUtils.isEmpty(info.skinName)) {
            clearSkin();
            return;
        }
        String skinFileName = SkinPrefs.getInstance().getSkinName();
        // If SkinPrefs already names this file the skin counts as applied, and nothing is stored,
        // so currentSkin is left unchanged.
        if (skinFileName.equals(getSkinFileName(info))) {
            return;
        }
        currentSkin = info;
        PreferenceStore.putString(skinPrefKey, GsonUtil2.toJson(info));
        SkinManager2.getInstance().loadSkinWithListener(getSkinFileName(info),
                new SkinManager2.SkinLoadListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess() {
                        logDebug("applySkin onSuccess: " + currentSkin.showName);
                    }

                    @Override
                    public void onError(String msg) {
                        logDebug("onFailed: " + msg);
                    }

                }, info.sortOrder);

        // The icon type follows the skin type, parsed as a number through NumberUtils.
        PreferenceStore.putInt("switchIconType", NumberUtils.parseInt(info.skinType));
    }

    /**
     * 当前皮肤已开启时，重新切换一次该皮肤
     */
    public void reapplySkinIfNeeded() {
        // Passing currentSkin itself hits switchSkin's same-object check, so a fully downloaded
        // current skin is left alone and only a missing or changed file is fetched again.
        if (currentSkin != null && currentSkin.isOpen) {
            switchSkin(currentSkin, false);
        }
    }

    /**
     * 获取当前皮肤文件路径
     *
     * @return
     */
    public String getCurrentSkinPath() {
        try {
            return resolveSkinPath(currentSkin);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 获取对应的皮肤文件路径
     *
     * @param skin 皮肤对象
     * @return
     */
    public String getSkinPath(SkinInfo skin) {
        try {
            return resolveSkinPath(skin);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    private String resolveSkinPath(SkinInfo skin) throws IOException {
        String dir = getSkinDir();
        String path = dir + File.separator + getSkinFileName(skin);
        // Both sides are canonicalized and the target must equal the directory or lie beneath it;
        // a name such as "../x" resolves outside and throws, which the public wrappers turn into
        // an empty path.
        String base = new File(dir + File.separator).getCanonicalPath();
        String target = new File(path).getCanonicalPath();
        String basePrefix = base.endsWith(File.separator) ? base : base + File.separator;
        if (!target.equals(base) && !target.startsWith(basePrefix)) {
            throw new IOException("Skin file is outside the skin directory: " + path);
        }
        return path;
    }

    public String getSkinFileName(SkinInfo info) {
        if (info == null) {
            return "";
        }
        //sortOrder = 0 是默认类型
        if (info.sortOrder == 0) {
            // Example: sortOrder 0 with "SkinDark-debug.apk" keeps that name; sortOrder 3 with
            // "Ocean" gives "Ocean.skin".
            return info.skinName;
        }
        return info.skinName + ".skin";
    }

    public String getSkinDir() {
        try {
            // Any failure here, including a null external files directory, gives an empty
            // directory string.
            return AppContext2.getApplication().getExternalFilesDir("skin/").getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    // 查找当前皮肤对应的白天皮肤，找不到则用默认皮肤
    public final SkinInfo findDaySkin() {
        if (currentSkin == null) return createDefaultSkin();
        if (currentSkin.showName == null) return createDefaultSkin();

        // Matching uses the list's last valid value; without one the built-in default is returned.
        List<SkinInfo> skinInfos = skinListLive.getValidValue();

        if (skinInfos == null) return createDefaultSkin();

        // Example: a current "Ocean黑夜" strips to "Ocean", and the first listed name containing
        // "Ocean" but not "黑夜" is chosen, else the default.
        String defaultSkinName = currentSkin.showName.replaceAll("黑夜", "");
        for (SkinInfo skinInfo : skinInfos) {
            if (skinInfo.showName != null && skinInfo.showName.contains(defaultSkinName) && !skinInfo.showName.contains("黑夜")) {
                return skinInfo;
            }
        }
        return createDefaultSkin();
    }

    public final SkinInfo findNightSkin() {
        if (currentSkin == null) {
            return createDarkSkin();
        }
        if (currentSkin.showName == null) {
            return createDarkSkin();
        }
        List<SkinInfo> skinInfos = skinListLive.getValidValue();
        if (skinInfos == null) return createDarkSkin();

        // Same stripping as findDaySkin, but here the match must contain "黑夜", falling back to the
        // dark skin.
        String defaultSkinName = currentSkin.showName.replaceAll("黑夜", "");

        for (SkinInfo skinInfo : skinInfos) {
            if (skinInfo.showName != null && skinInfo.showName.contains(defaultSkinName) && skinInfo.showName.contains("黑夜")) {
                return skinInfo;
            }
        }
        return createDarkSkin();
    }

    public void changeTheme(Context ctx, ThemeMode mode, boolean showToast) {
        SkinInfo targetSkin = null;
        // SYSTEM picks night or day from ctx's configuration; the chosen skin then goes through
        // switchSkin like a manual choice.
        switch (mode) {
            case DAY:
                targetSkin = findDaySkin();
                break;
            case NIGHT:
                targetSkin = findNightSkin();
                break;
            case SYSTEM:
                if (isSystemNight(ctx)) {
                    targetSkin = findNightSkin();
                } else {
                    targetSkin = findDaySkin();
                }
                break;
        }
        switchSkin(targetSkin, showToast);
    }
}
