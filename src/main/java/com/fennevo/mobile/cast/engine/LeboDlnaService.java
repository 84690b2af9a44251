/*
 * Started-only service that forwards media volume changes to DlnaManager while it is playing. It
 * registers its volume receiver on creation. On destruction it drops the optional receiver field
 * through clearReceiver and unregisters the volume receiver, while start commands only delegate to
 * the base class.
 */
package com.fennevo.mobile.cast.engine;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.app.mobile1.DlnaManager;

public class LeboDlnaService extends Service {
    public VolumeReceiver volumeReceiver;
    public boolean enabled = true;
    /**
     * When this is non-null, clearReceiver unregisters it and clears it.
     */
    public BroadcastReceiver receiver;

    public final void registerVolumeReceiver() {
        if (volumeReceiver != null) {
            return;
        }
        volumeReceiver = new VolumeReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.media.VOLUME_CHANGED_ACTION");
        registerReceiver(volumeReceiver, filter);
    }

    public final void unregisterVolumeReceiver() {
        if (volumeReceiver == null) {
            return;
        }
        unregisterReceiver(volumeReceiver);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        registerVolumeReceiver();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        clearReceiver();
        unregisterVolumeReceiver();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Starting this service triggers no search; only the base behaviour applies.
        return super.onStartCommand(intent, flags, startId);
    }

    public final void clearReceiver() {
        if (receiver == null) {
            return;
        }
        unregisterReceiver(receiver);

        // Clearing the field makes a repeated clearReceiver call do nothing.
        receiver = null;
    }

    /**
     * Unlike DlnaService.VolumeReceiver, it does not check the stream type extra. A volume change
     * on any stream triggers a read of the music stream volume, which is forwarded only while
     * DlnaManager is playing.
     */
    public static class VolumeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("android.media.VOLUME_CHANGED_ACTION".equalsIgnoreCase(intent.getAction())) {
                AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                if (am == null || !DlnaManager.getInstance().isPlaying()) {
                    return;
                }
                int volume = am.getStreamVolume(AudioManager.STREAM_MUSIC);
                DlnaManager.getInstance().setVolume(volume);
            }
        }
    }
}
