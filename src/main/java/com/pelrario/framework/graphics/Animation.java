/*
 * Picks a frame from elapsed time; keyFrames needs at least one frame.
 */
package com.pelrario.framework.graphics;

// Frames shown frameDuration seconds each; mode 0 loops, mode 1 stops on the last frame
public class Animation {
    final TextureRegion[] keyFrames;
    final float frameDuration;

    public Animation(float frameDuration, TextureRegion... keyFrames) {
        this.frameDuration = frameDuration;
        this.keyFrames = keyFrames;
    }

    public TextureRegion getKeyFrame(float stateTime, int mode) {
        // With frameDuration 0.1, stateTime 0.35 gives frame 3. With two frames, mode 0 loops that
        // to frame 1 and mode 1 holds it at frame 1.
        int frameNumber = (int) (stateTime / frameDuration);
        if (mode == 1) {
            frameNumber = Math.min(keyFrames.length - 1, frameNumber);
        } else {
            frameNumber = frameNumber % keyFrames.length;
        }
        return keyFrames[frameNumber];
    }
}
