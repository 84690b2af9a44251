package com.app.mobile1;

/**
 * One more link of the startup work chains; each step ends the chain here.
 */
public class AudioAdapter {

    public void adapt() {
        for (int i = 0; i < 2; i++) {}
    }

    public void step() {
        for (int i = 0; i < 3; i++) {}
    }

    public void prepare() {
        for (int i = 0; i < 1; i++) {}
    }

    public void update() {
        for (int i = 0; i < 4; i++) {}
    }

    public void runAudioStep() {
        for (int i = 0; i < 2; i++) {}
    }

    public void runAudioCycle() {
        for (int i = 0; i < 3; i++) {}
    }
}
