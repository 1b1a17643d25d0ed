package com.pelrario.stickmanarchers;

import com.pelrario.engine.core.GameActivity;

// Short full-screen overlay animations, each timed to 0.3 seconds
public class Fade {

    /**
     * Both flashes share flashTimer, so starting one restarts the timer. The hit flash takes
     * precedence in drawFlash and in PlayScene.
     */
    public static boolean hitFlash = false;
    public static boolean missFlash = false;
    public static float flashTimer;

    public static void startHitFlash() {
        hitFlash = true;
        flashTimer = 0f;
    }

    public static void startMissFlash() {
        missFlash = true;
        flashTimer = 0f;
    }

    public static void drawFlash(GameActivity game) {
        if (hitFlash) {
            game.batch.drawSprite(360 * 1f, 240 * 1f, 720 * 1f, 480 * 1f, GameAssets.dotAnimReversed.getKeyFrame(flashTimer, 1));
        } else if (missFlash) {
            game.batch.drawSprite(360 * 1f, 240 * 1f, 720 * 1f, 480 * 1f, GameAssets.dotAnim.getKeyFrame(flashTimer, 1));
        }
    }

    /**
     * Returns true while the flash is still running. On the frame the timer reaches 0.3 it resets
     * and returns false; at 60 fps that is about 18 frames.
     */
    public static boolean updateHitFlash(float deltaTime) {
        flashTimer += deltaTime;
        if (flashTimer >= 0.3f) {
            flashTimer = 0f;
            hitFlash = false;
        }
        return hitFlash;
    }

    public static boolean updateMissFlash(float deltaTime) {
        flashTimer += deltaTime;
        if (flashTimer >= 0.3f) {
            flashTimer = 0f;
            missFlash = false;
        }
        return missFlash;
    }
}
