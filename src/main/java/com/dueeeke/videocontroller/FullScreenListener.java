package com.dueeeke.videocontroller;

/**
 * Told before the player goes into or out of full screen.
 */
public interface FullScreenListener {

    void openFullScreen();

    void closeFullScreen();
}
