package com.pelrario.stickmanarchers;

import com.pelrario.engine.core.GameActivity;

// Short full-screen overlay animations, each timed to 0.3 seconds
public class Fade {

    /**
     * Both flashes share flashTimer, so starting one restarts the timer. The fade-in takes
     * precedence in drawFlash and in PlayScene.
     */
    public static boolean fadingIn = false;
    public static boolean fadingOut = false;
    public static float flashTimer;

    public static void startFadeIn() {
        fadingIn = true;
        flashTimer = 0f;
    }

    public static void startFadeOut() {
        fadingOut = true;
        flashTimer = 0f;
    }

    public static void drawFlash(GameActivity game) {
        if (fadingIn) {
            game.batch.drawSprite(360 * 1f, 240 * 1f, 720 * 1f, 480 * 1f, GameAssets.dotAnimReversed.getKeyFrame(flashTimer, 1));
        } else if (fadingOut) {
            game.batch.drawSprite(360 * 1f, 240 * 1f, 720 * 1f, 480 * 1f, GameAssets.dotAnim.getKeyFrame(flashTimer, 1));
        }
    }

    /**
     * Returns true while the flash is still running. On the frame the timer reaches 0.3 it resets
     * and returns false; at 60 fps that is about 18 frames.
     */
    public static boolean updateFadeIn(float deltaTime) {
        flashTimer += deltaTime;
        if (flashTimer >= 0.3f) {
            flashTimer = 0f;
            fadingIn = false;
        }
        return fadingIn;
    }

    public static boolean updateFadeOut(float deltaTime) {
        flashTimer += deltaTime;
        if (flashTimer >= 0.3f) {
            flashTimer = 0f;
            fadingOut = false;
        }
        return fadingOut;
    }
}
