/*
 * Hosts a DKVideoView that plays a fixed remote video, muted, under a NewsVideoController, and
 * logs the video size once playback reports state 3. onCreate looks up the view and, only when an
 * intent is present, builds controller components and configures the player. onResume, onPause and
 * onDestroy forward the activity lifecycle to resume, pause and release on that view.
 */
package com.app.mobile1.app.ui.test;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.dueeeke.videocontroller.NewsVideoController;
import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videocontroller.component.CompleteView;
import com.dueeeke.videocontroller.component.ErrorView;
import com.dueeeke.videocontroller.component.GestureView;
import com.dueeeke.videocontroller.component.PrepareView;
import com.dueeeke.videocontroller.component.TitleView;
import com.dueeeke.videocontroller.component.VodControlView;
import com.dueeeke.videoplayer.player.DKVideoView;
import com.dueeeke.videoplayer.util.PlayerLog;
import com.app.mobile.R;

public class UnRegActivity extends AppCompatActivity {

    /**
     * Set in onCreate from the layout; the lifecycle methods call it directly, so they depend on
     * onCreate having found it.
     */
    public DKVideoView videoView;

    //播放状态为3时输出视频宽高
    public DKVideoView.OnStateChangeListener onStateChangeListener = new DKVideoView.OnStateChangeListener() {
        @Override
        public void onPlayStateChanged(int playState) {
            if (playState == 3) {
                int[] videoSize = videoView.getVideoSize();
                PlayerLog.d("视频宽：" + videoSize[0]);
                PlayerLog.d("视频高：" + videoSize[1]);
            }
        }

        @Override
        public void onPlayerStateChanged(int playerState) {
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.v);

        videoView = findViewById(R.id.h);

        Intent intent = getIntent();
        // When getIntent returns null no controller or URL is set, yet the lifecycle methods still
        // call into videoView.
        if (intent != null) {
            StandardVideoController controller = new StandardVideoController(this);
            controller.setEnableOrientation(true);

            PrepareView prepareView = new PrepareView(this);//准备播放界面
            ImageView thumb = prepareView.findViewById(R.id.ey);//封面图
            // Glide fetches a fixed remote cover image into the prepare view's thumbnail.
            Glide.with(this).load("https://cms-bucket.nosdn.127.net/eb411c2810f04ffa8aaafc42052b233820180418095416.jpeg").into(thumb);
            controller.addControlComponent(prepareView);

            CompleteView completeView = new CompleteView(this);//播放完成界面
            controller.addControlComponent(completeView);

            ErrorView errorView = new ErrorView(this);//错误界面
            controller.addControlComponent(errorView);

            TitleView titleView = new TitleView(this);//标题栏
            controller.addControlComponent(titleView);

            VodControlView vodControlView = new VodControlView(this);//点播控制条
            controller.addControlComponent(vodControlView);

            GestureView gestureControlView = new GestureView(this);//滑动控制视图
            controller.addControlComponent(gestureControlView);

            controller.setCanChangePosition(true);//拖动显示进度条的时候是否可以拖动改变位置

            titleView.setTitle("啊打发十分");//设置标题

            NewsVideoController newsController = new NewsVideoController(this);
            newsController.addDefaultControlComponent("叶问4", false);
            newsController.setAdaptCutout(true);

            // The view is given newsController, whose default components were added with a title
            // string just above.
            videoView.setVideoController(newsController);
            // The source is a fixed remote MP4 address over plain HTTP.
            videoView.setUrl("http://vfx.mtime.cn/Video/2019/03/18/mp4/190318231014076505.mp4");
            //播放器静音
            videoView.setMute(true);

            // Installs the state listener that logs the video width and height when playing.
            videoView.setOnStateChangeListener(onStateChangeListener);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes playback when the activity returns to the foreground, pairing with the pause in
        // onPause.
        videoView.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        videoView.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player when the activity is destroyed so playback resources do not outlive
        // the screen.
        videoView.release();
    }
}
