/*
 * An interpolator driven by one of two constraintlayout stop engines, which reports that engine's
 * velocity as its progress. configureStop switches to the StopLogicEngine in springEngine, and
 * configureSpring switches to the SpringStopEngine in stopEngine. getInterpolation, getProgress
 * and isStopped all read whichever engine was configured last.
 */
package com.app.mobile1;

import androidx.constraintlayout.core.motion.utils.SpringStopEngine;
import androidx.constraintlayout.core.motion.utils.StopEngine;
import androidx.constraintlayout.core.motion.utils.StopLogicEngine;

/**
 * 在两种运动引擎之间切换，并把插值和速度委托给当前引擎的插值器
 */
public class VelocityInterpolator extends ProgressInterpolator {

    /**
     * Both fields start on the same StopLogicEngine. springEngine keeps this value because its
     * own declaration has no initializer; adding one there would overwrite it after this line
     * runs.
     */
    public StopEngine currentEngine = springEngine = new StopLogicEngine();
    public StopLogicEngine springEngine;
    public SpringStopEngine stopEngine;

    /**
     * Returns the current engine's velocity, not its position.
     */
    @Override
    public float getProgress() {
        return currentEngine.getVelocity();
    }

    public void configureStop(float from, float target, float velocity, float deceleration, float boundary, float mPaddingAsDuration) {
        currentEngine = springEngine;
        springEngine.config(from, target, velocity, deceleration, boundary, mPaddingAsDuration);
    }

    public boolean isStopped() {
        return currentEngine.isStopped();
    }

    public void configureSpring(float from, float target, float velocity, float damping, float stiffness, float scale, float epsilon, int boundaryMode) {
        // The SpringStopEngine is created on first use and reused by later calls.
        if (stopEngine == null) {
            stopEngine = new SpringStopEngine();
        }

        currentEngine = stopEngine;
        stopEngine.springConfig(from, target, velocity, damping, stiffness, scale, epsilon, boundaryMode);
    }

    @Override
    public float getInterpolation(float input) {
        return currentEngine.getInterpolation(input);
    }
}
