package com.app.mobile1;

import com.airbnb.lottie.LottieComposition;

/**
 * Single-method callback that receives one LottieComposition result per call.
 */
public interface ResultCallback6 {
    void onResult(LottieComposition result);
}
