/*
 * Plays an image sequence on an ImageView by showing one resource per tick and posting the next
 * tick with postDelayed. There are four modes: stop-or-loop and endless cycling, each with either
 * frameDelay or per-frame durations. Each show method and its schedule method call each other,
 * forming a self-renewing chain of posted tasks. Pausing does not cancel the posted task: the next
 * tick sees paused, stores its mode and returns, and resume restarts that mode.
 */
package com.app.mobile1;

import android.widget.ImageView;

/**
 * Animator 类，
 *
 * <p>实现以逐帧的方式循环播放图片，变相实现动画效果
 */
public class FrameAnimator {
    public boolean loop,paused,ended;
    public int frameDelay;
    public int[] frames;
    public AnimationListener listener;
    public ImageView imageView;
    /**
     * Mode codes left by a paused tick are 1 (cycle with durations), 2 (cycle with frameDelay), 3
     * (stop-or-loop with durations) and 4 (stop-or-loop with frameDelay). Resume reads only
     * pendingAction and starts from its own argument, not pendingFrame.
     */
    public int pendingAction,pendingFrame;
    public int lastIndex;
    /**
     * Not set in this class; it must hold one delay in ms per frame before mode 1 or 3 runs, since
     * it is indexed by frame position.
     */
    public int[] durations;
    public int finalDelay;
    /**
     * 构造方法，构建一个简易的帧动画类
     * @param imageView 用于显示和更改图片的ImageView类
     * @param frames 帧动画的图片资源
     * @param frameDelay 一帧与另一帧之间的时间(ms)
     * @param finalDelay 循环之间的间隔
     */
    public FrameAnimator(ImageView imageView, int[] frames, int frameDelay, int finalDelay){
        this.imageView=imageView;
        this.frames=frames;
        this.frameDelay=frameDelay;
        this.finalDelay=finalDelay;
        lastIndex=frames.length-1;
        // The first tick is posted rather than run, so it executes after paused is set below. It
        // then records mode 2 and stops, and playback begins only when resume is called.
        scheduleOnce(0);
        paused=true;
    }

    /**
     * 显示下一帧
     */
    private void showFrame(int pos){

        if (paused){
            if (paused){
                pendingAction=4;
                pendingFrame=(pos);
            }
            return;
        }

        if (pos==0){
            if (listener!=null){
                listener.onAnimationStart();
            }
        }
        imageView.setBackgroundResource(frames[pos]);

        // Without loop, the chain ends here and nothing more is posted; with loop, it wraps to
        // frame 0 after the usual delay.
        if ((pos)==lastIndex){
            if (!loop){
                if (listener!=null){
                    listener.onAnimationEnd();
                }
                return;
            }
            pos=0;
            if (listener!=null){
                listener.onAnimationRepeat();
            }
        }else {
            pos++;
        }
        scheduleShow(pos);
    }
    private void showFrameOnce(int pos){
        if (paused){
            if (paused){
                pendingAction=2;
                pendingFrame=(pos);
            }
            return;
        }
        ended=false;

        if (pos==0){
            if (listener!=null){
                listener.onAnimationStart();
            }
        }
        imageView.setBackgroundResource(frames[pos]);

        if ((pos)==lastIndex){
            pos=0;
            if (listener!=null){
                listener.onAnimationRepeat();
            }
            // scheduleOnce reads this to pick the gap. With three frames, frameDelay 100 and
            // finalDelay 500, the frames show at 0, 100 and 200 ms, and frame 0 returns at 700.
            ended=true;

            scheduleOnce(pos);
        }else {
            pos++;
            scheduleOnce(pos);
        }

    }
    private void showFrameWithDurations(int pos){
        if (paused){
            if (paused){
                pendingAction=3;
                pendingFrame=(pos);
            }
            return;
        }

        if (pos==0){
            if (listener!=null){
                listener.onAnimationStart();
            }
        }
        imageView.setBackgroundResource(frames[pos]);

        if ((pos)==lastIndex){
            if (!loop){
                if (listener!=null){
                    listener.onAnimationEnd();
                }
                return;
            }
            pos=0;
            if (listener!=null){
                listener.onAnimationRepeat();
            }
        }else {
            pos++;
        }

        scheduleDurations(pos);
    }
    private void showFrameOnceWithDurations(int pos){
        if (paused){
            pendingAction=1;
            pendingFrame=(pos);
            return;
        }
        ended=false;

        if (pos==0){
            if (listener!=null){
                listener.onAnimationStart();
            }
        }
        imageView.setBackgroundResource(frames[pos]);

        if ((pos)==lastIndex){
            pos=0;
            if (listener!=null){
                listener.onAnimationRepeat();
            }
            ended=true;
        }else {
            pos++;
        }

        scheduleOnceDurations(pos);
    }
    public void pause(){
        paused=true;
    }
    public final void scheduleShow(int pos) {
        imageView.postDelayed(()->{
            showFrame(pos);
        }, frameDelay);
    }
    public final void scheduleOnce(int pos){
        imageView.postDelayed(()->{showFrameOnce(pos);},ended&&finalDelay>0?finalDelay:frameDelay);
    }
    public final void scheduleDurations(int pos){
        imageView.postDelayed(()->{
            showFrameWithDurations(pos);
        }, durations[pos]);
    }
    public final void scheduleOnceDurations(int pos){
        imageView.postDelayed(()->{
            showFrameOnceWithDurations(pos);
        }, ended&&finalDelay>0?finalDelay:durations[pos]);
    }
    /**
     * When asked, it also puts frame 0 on screen; an empty frames array throws inside the try, and
     * the error is only printed.
     */
    public void stopAndReset(boolean isSetBg){
        pause();
        if (isSetBg)
            try {
                pendingFrame=(0);
                imageView.setBackgroundResource(frames[0]);
            }catch (Exception e){
                e.printStackTrace();
            }

    }
    /**
     * Does nothing unless paused. If no tick has yet recorded a mode, pendingAction matches no
     * case and nothing is posted.
     */
    public void resume(int startingFrame){
        if (paused){
            paused=false;
            pendingFrame=(startingFrame);
            switch (pendingAction){
                case 1:
                    scheduleOnceDurations(startingFrame);
                    break;
                case 2:
                    scheduleOnce(startingFrame);
                    break;
                case 3:
                    scheduleDurations(startingFrame);
                    break;
                case 4:
                    scheduleShow(startingFrame);
                    break;
            }
        }

    }

    public interface AnimationListener{
        void onAnimationStart();
        void onAnimationRepeat();
        void onAnimationEnd();
    }



}
