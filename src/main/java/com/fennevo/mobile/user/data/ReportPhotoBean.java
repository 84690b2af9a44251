/*
 * Holds one photo attached to a report: its file path, its content Uri and a status flag. The
 * single constructor sets all three, and the setters replace them individually.
 */
package com.fennevo.mobile.user.data;

import android.net.Uri;

import com.google.gson.annotations.SerializedName;

public class ReportPhotoBean {


    /**
     * reportPhotoPaths : 文件路径
     * reportPhotoUri : 图片Uri
     */

    @SerializedName("reportPhotoPaths")
    private String reportPhotoPaths;

    @SerializedName("reportPhotoUri")
    private Uri reportPhotoUri;

    /**
     * The JSON key and the field are both named isStatus, while the accessors are isStatus() and
     * setStatus(), so the setter drops the is prefix.
     */
    @SerializedName("isStatus")
    private boolean isStatus;

    public ReportPhotoBean(String reportPhotoPaths, Uri reportPhotoUri, boolean isStatus) {
        this.reportPhotoPaths = reportPhotoPaths;
        this.reportPhotoUri = reportPhotoUri;
        this.isStatus = isStatus;
    }

    public String getReportPhotoPaths() {
        return reportPhotoPaths;
    }

    public Uri getReportPhotoUri() {
        return reportPhotoUri;
    }

    public boolean isStatus() {
        return isStatus;
    }

    public void setReportPhotoPaths(String reportPhotoPaths) {
        this.reportPhotoPaths = reportPhotoPaths;
    }

    public void setReportPhotoUri(Uri reportPhotoUri) {
        this.reportPhotoUri = reportPhotoUri;
    }

    public void setStatus(boolean status) {
        isStatus = status;
    }
}
