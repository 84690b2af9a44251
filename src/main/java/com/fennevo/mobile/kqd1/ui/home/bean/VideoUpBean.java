package com.fennevo.mobile.kqd1.ui.home.bean;

public class VideoUpBean {
    private String title;
    private String content;
    private String videoFaceFile;
    private String videoFile;
    private String type;
    private String paramTagsList;

    public VideoUpBean(String title, String content, String videoFaceFile, String videoFile, String type, String paramTagsList) {
        this.title = title;
        this.content = content;
        this.videoFaceFile = videoFaceFile;
        this.videoFile = videoFile;
        this.type = type;
        this.paramTagsList = paramTagsList;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getVideoFaceFile() {
        return videoFaceFile;
    }

    public String getVideoFile() {
        return videoFile;
    }

    public String getType() {
        return type;
    }

    public String getParamTagsList() {
        return paramTagsList;
    }
}
