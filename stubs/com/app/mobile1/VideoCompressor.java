// Stand-in for the video transcoder that the post publisher runs before an upload. Transcoding
// needs the device's codecs, which a JVM does not have, so this writes the source to the output
// unchanged; the range and speed given are those of the whole video at normal speed.
package com.app.mobile1;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public final class VideoCompressor {
    private String source;
    private String output;

    private VideoCompressor() {
    }

    public static VideoCompressor with(Context context) {
        return new VideoCompressor();
    }

    public VideoCompressor source(String path) {
        this.source = path;
        return this;
    }

    public VideoCompressor output(String path) {
        this.output = path;
        return this;
    }

    public VideoCompressor startTime(int millis) {
        return this;
    }

    public VideoCompressor endTime(int millis) {
        return this;
    }

    public VideoCompressor speed(float speed) {
        return this;
    }

    public VideoCompressor withAudio(boolean audio) {
        return this;
    }

    public void start() throws IOException {
        Files.copy(new File(source).toPath(), new File(output).toPath(), StandardCopyOption.REPLACE_EXISTING);
    }
}
