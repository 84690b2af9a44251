package com.app.mobile1;

import android.content.Context;
import android.media.AudioManager;

/**
 * Holds the audio focus while a room's video plays in a visible page, and gives it back when the
 * page pauses, the video stops or the manager is stopped. RefreshManager checks it on each tick.
 */
public class AudioFocusManager {
    public static AudioFocusManager instance;

    public boolean started;
    public boolean enabled;
    public boolean playing;
    public boolean hasFocus;
    public final AudioManager.OnAudioFocusChangeListener focusListener = change -> {
        if (change == AudioManager.AUDIOFOCUS_LOSS) hasFocus = false;
    };

    public static synchronized AudioFocusManager getInstance() {
        if (instance == null) instance = new AudioFocusManager();
        return instance;
    }

    public void start() {
        started = true;
    }

    public void stop() {
        started = false;
        checkFocus();
    }

    public void onAppResume() {
        checkFocus();
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        checkFocus();
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
        checkFocus();
    }

    public synchronized void checkFocus() {
        Context context = AppContext.getContext();
        if (context == null) return;
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager == null) return;
        boolean wanted = started && enabled && playing;
        if (wanted && !hasFocus) {
            hasFocus = audioManager.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
        } else if (!wanted && hasFocus) {
            audioManager.abandonAudioFocus(focusListener);
            hasFocus = false;
        }
    }
}
