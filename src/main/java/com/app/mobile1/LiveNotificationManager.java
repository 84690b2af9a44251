/*
 * Shows a media-style notification for a live room and keeps a MediaSessionCompat in step with it,
 * through the one instance from getInstance. init must run first: it stores the context, sets
 * channelId to the package name and builds the session, then the notification builder, whose style
 * needs the session token. Presses on the notification action and calls to the session callback
 * both send the stopAction broadcast. The receiver added by registerReceiver flips playing,
 * redraws the notification and posts the new flag on LiveEventBus. setLiveDetail fills the session
 * metadata and redraws.
 */
package com.app.mobile1;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.baselib.data.live.data.entity.LiveDetailEntityV4;
import com.fennevo.mobile.common.callback.MediaSessionCallback;
import com.fennevo.mobile.launcher.entity.LiveParams;

/**
 * 下拉通知栏播放器
 */
public class LiveNotificationManager {

    //动态注册广播的Action
    public String stopAction = "dq.live.stop.broadcast";
    /**
     * Volatile so that the double-checked lock in getInstance publishes a fully built object to
     * other threads.
     */
    public static volatile LiveNotificationManager instance;
    public static String channelId = "NOTIFICATION_CHANNEL_ID"; //消息通道id
    public static int notificationId = 100;        //消息通知id
    public Context context;
    /**
     * From Android 12 (API 31) a PendingIntent must state its mutability, so the broadcast intent
     * uses FLAG_IMMUTABLE there and FLAG_UPDATE_CURRENT on older versions.
     */
    public int pendingIntentFlags = Build.VERSION.SDK_INT
            >= Build.VERSION_CODES.S ?
            PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_UPDATE_CURRENT;
    public MediaSessionCompat mediaSession;
    public NotificationCompat.Builder notificationBuilder;
    public MediaMetadataCompat.Builder metadataBuilder;
    public PlaybackStateCompat.Builder playbackStateBuilder;
    public NotificationCompat.Action playAction;
    public PendingIntent stopIntent;
    public NotificationManager notificationManager;
    public BroadcastReceiver stopReceiver;
    /**
     * Flipped by each stopAction broadcast and reset by cancelNotification; refreshNotification
     * uses it to pick the action icon.
     */
    public boolean playing = false;
    public LiveDetailEntityV4 liveDetail;
    public LiveParams liveParams = null;

    public long playbackActions = PlaybackStateCompat.ACTION_PLAY |
            PlaybackStateCompat.ACTION_PAUSE;

    public static LiveNotificationManager getInstance() {
        if (instance == null) {
            synchronized (LiveNotificationManager.class) {
                if (instance == null) {
                    instance = new LiveNotificationManager();
                }
            }
        }
        return instance;
    }

    /***
     * 取消通知栏推送
     */
    public void cancelNotification() {
        playing = false;
        if (notificationManager!=null) {
            // cancelAll also removes every other notification this app has posted, not only
            // notificationId.
            notificationManager.cancel(notificationId);
            notificationManager.cancelAll();
        }
    }

    /**
     * 创建下拉播放器
     */
    private void createNotification() throws ClassNotFoundException {
        if (notificationManager == null) {
            notificationManager = context.getSystemService(NotificationManager.class);
        }
        // 通道必须有一个名称和描述
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channels exist only from API 26 (O). Low importance, with lights, vibration and
            // badge off, keeps the player quiet.
            NotificationChannel channel = new NotificationChannel(channelId, "douq", NotificationManager.IMPORTANCE_LOW);
            channel.setDescription("通知广告");//用户可以在系统设置中看到此描述
            // 如果为true，则该频道的此通知上将启用闪光灯；否则，不应支持
            channel.enableLights(false);
            channel.enableVibration(false);//是否显示振动效果
            channel.setShowBadge(false);
            // 向系统注册频道
            notificationManager.createNotificationChannel(channel);
        }

        // Built once and reused; refreshNotification only swaps its action. The compact view shows
        // action index 0, which is the single action refreshNotification adds.
        if (notificationBuilder == null) {
            notificationBuilder = new NotificationCompat
                    .Builder(context, channelId)
                    //设置小图标
                    .setSmallIcon(ResourceIds.ic_launcher)
                    .setProgress(0, 0, false)
                    .setStyle(new MediaNotificationStyle().setMediaSession(mediaSession.getSessionToken())
                            .setShowActionsInCompactView(0))
                    .setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        }
        Intent intent = new Intent();
        intent.setAction(stopAction);
        // The action button fires this broadcast, so a press reaches stopReceiver only after
        // registerReceiver has run.
        stopIntent = PendingIntent.getBroadcast(context, 0, intent, pendingIntentFlags);
        Intent intent2;
        intent2 = new Intent();
        // If this class lookup fails, the ClassNotFoundException ends createNotification here and
        // init catches it, so no content intent is set, though stopIntent already is.
        Class<?> cls = Class.forName("com.fennevo.mobile.main.liveroom.activity.GroupChainCreateActivity");
        intent2.setClass(context, cls);
        intent2.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent pendingIntent =
                PendingIntent.getActivity(context, 0,
                        intent2, PendingIntent.FLAG_MUTABLE);
        notificationBuilder.setContentIntent(pendingIntent);

    }

    public LiveParams getLiveParams() {
        return liveParams;
    }

    /***
     * 初始化
     * @param context 上下文
     */
    public void init(Context context) {
        this.context = context;
        // channelId is static and is replaced before createNotification uses it for both the
        // channel and the builder.
        channelId = context.getPackageName();
        try {
            // The order matters: createNotification reads mediaSession.getSessionToken(), so the
            // session must exist first.
            initMediaSession();
            createNotification();
        } catch (ClassNotFoundException e) {
        }
    }

    /***
     * 配置媒体会话
     */
    private void initMediaSession() {
        mediaSession = new MediaSessionCompat(context, context.getPackageName());
        mediaSession.setCallback(new MediaSessionCallback() {
            @Override
            public void onPlayStateChanged(boolean play) {
                // The session callback sends the same broadcast as the notification button, so
                // both paths reach stopReceiver.
                Intent intent = new Intent();
                intent.setAction(stopAction);
                context.sendBroadcast(intent);
            }
        });
        mediaSession.setActive(true);
    }

    /**
     * 注销广播接收器
     */
    public void unregisterReceiver(){
        if (this.context != null && stopReceiver != null) {
            this.context.unregisterReceiver(stopReceiver);
            // Clearing the field lets a later registerReceiver register a new receiver.
            stopReceiver = null;
        }
    }

    /***
     * 取消已有通知并注册播放状态切换广播
     */
    public void registerReceiver() {
        if (notificationManager != null) {
            notificationManager.cancel(notificationId);
            notificationManager.cancelAll();
        }
        // A receiver is registered only while stopReceiver is null, so repeated calls don't
        // register twice. The context must already be set by init.
        if (stopReceiver == null) {
            /**动态广播*/
            IntentFilter filter = new IntentFilter();
            filter.addAction(stopAction);
            stopReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // Each broadcast toggles the flag, redraws the action and posts the new value
                    // as a Boolean under KEY_LIVE_NATIFICATION_STATUS.
                    playing = !playing;
                    refreshNotification();
                    LiveEventBus.get("KEY_LIVE_NATIFICATION_STATUS", Boolean.class).post(playing);
                }
            };
            context.registerReceiver(stopReceiver, filter);
        }
    }

    /**
     * 保存主播的直播参数
     */
    public void setAnchorId(String anchorId) {
        LiveParams liveParams = new LiveParams();
        liveParams.setAnchorId(anchorId);
        // Each call replaces liveParams with a new object holding only the anchor id and
        // FLAG_ACTIVITY_REORDER_TO_FRONT.
        liveParams.setFlag(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        this.liveParams = liveParams;
    }

    /**
     * 设置直播间详情
     */
    public void setLiveDetail(LiveDetailEntityV4 liveDetail) {
        this.liveDetail = liveDetail;
        // Both calls use the media session, and the redraw also uses the builder and the manager,
        // so init must have run.
        updateMetadata();
        refreshNotification();
    }

    /***
     * 刷新播放信息
     */
    private void refreshNotification() {
        playbackStateBuilder = new PlaybackStateCompat.Builder()
                .setActions(playbackActions)
                .setState(playing ? PlaybackStateCompat.STATE_PAUSED :
                        PlaybackStateCompat.STATE_PLAYING, -1, -1);
        mediaSession.setPlaybackState(playbackStateBuilder.build());
        // Clearing first keeps exactly one action, index 0, for the compact view. The icon is
        // ic_notify_play while playing is true and ic_notify_pause otherwise.
        notificationBuilder.clearActions();
        playAction = new NotificationCompat.Action(
                playing ? ResourceIds.ic_notify_play : ResourceIds.ic_notify_pause,
                "Play", stopIntent);
        notificationBuilder.addAction(playAction);
        notificationManager.notify(notificationId, notificationBuilder.build());
    }

    /**
     * 更新媒体元数据
     */
    private void updateMetadata() {
        try {
            if (metadataBuilder == null) {
                metadataBuilder = new MediaMetadataCompat.Builder();
            }

            if (liveDetail != null) {
                // The launcher icon goes in as album art at once, so the session has an image
                // while the room image loads.
                metadataBuilder.putString(MediaMetadataCompat.METADATA_KEY_TITLE,
                        liveDetail.getLiveTitle()).putString(MediaMetadataCompat.METADATA_KEY_ARTIST,
                        liveDetail.getAnchorDetail().getNickname()).putBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART, BitmapFactory.decodeResource(context.getResources(),
                        ResourceIds.ic_launcher));
                // Glide loads the room image asynchronously. When it arrives, the callback
                // replaces the album art in the shared builder and sets the metadata again, with
                // whatever title and artist the builder holds at that moment.
                Glide.with(context)
                        .asBitmap()
                        .load(liveDetail.getAnchorDetail().getRoomImg())
                        .placeholder(ResourceIds.ic_launcher)
                        .error(ResourceIds.ic_launcher)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                // This callback updates the builder and passes the loaded image
                                // to the session.
                                if (metadataBuilder != null) {
                                    metadataBuilder.putBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART, resource);
                                    mediaSession.setMetadata(metadataBuilder.build());
                                }
                            }
                        });
            }
            // Runs before the image arrives, so the session first gets the placeholder art. Any
            // exception in this method, such as from a null anchor detail, is swallowed, and then
            // this call is skipped.
            mediaSession.setMetadata(metadataBuilder.build());
        } catch (Exception e) {
        }
    }

}
