package com.app.mobile1;

import java.io.Serializable;

/**
 * One version of the app as the upgrade check returns it, and the result that AppUpgradeService
 * builds from it. Serializable so that it can travel in an Intent extra.
 */
public class UpdateInfo implements Serializable {
    private String appId;
    private String appName;
    private String channel;
    private String content;
    private String description;
    private String downloadUrl;
    private int icon;
    private String officialUrl;
    private String status;
    private String title;
    private String version;

    public String getAppId() {
        return appId;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDescription() {
        return description;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getOfficialUrl() {
        return officialUrl;
    }

    public void setOfficialUrl(String officialUrl) {
        this.officialUrl = officialUrl;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
