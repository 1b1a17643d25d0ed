/*
 * Shows a full-screen logo and spreads start-up work over frames. The first update only sets a
 * flag, the second loads the game assets, and once more than three seconds have passed in total
 * the scene switches to the menu. Input is polled and flushed every frame, so touches here are
 * dropped.
 */
package com.pelrario.stickmanarchers;

import com.pelrario.engine.SceneManager;
import com.pelrario.engine.graphics.Camera;
import com.pelrario.engine.graphics.SpriteBatch;
import com.pelrario.engine.core.Scene;

import javax.microedition.khronos.opengles.GL10;

// Boot scene — shows the logo, loads the game assets on the second frame, then opens the menu after three seconds
public class SplashScene extends Scene {
    boolean firstFrame = true;
    boolean pendingSwitch = false;
    SpriteBatch logoSprite = new SpriteBatch(gameView, 5);
    Camera camera = new Camera(gameView, 720 * 1f, 480 * 1f);
    /**
     * Counting starts at the first update, so the time spent loading assets is part of the three
     * seconds.
     */
    float elapsed = 0.0f;

    @Override
    public void onDispose() {
    }

    @Override
    public void onShow() {
    }

    @Override
    public void render(float deltaTime) {
        GL10 gl = gameView.getGL();
        gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
        camera.apply();
        gl.glEnable(GL10.GL_TEXTURE_2D);
        logoSprite.beginBatch(GameAssets.splashAtlas);
        logoSprite.drawSprite(360 * 1f, 240 * 1f, 720 * 1f, 480 * 1f, GameAssets.splashImage);
        logoSprite.endBatch();
        gl.glDisable(GL10.GL_TEXTURE_2D);
    }

    public SplashScene(SceneManager sceneManager) {
        super(sceneManager);
    }

    @Override
    public void onHide() {
    }

    @Override
    public void update(float deltaTime) {
        sceneManager.getInput().poll();
        sceneManager.getInput().flush();
        elapsed += deltaTime;
        // Putting the load off until the next update gives the logo a chance to be rendered before
        // GameAssets.load runs.
        if (firstFrame) {
            firstFrame = false;
            pendingSwitch = true;
            return;
        }
        if (pendingSwitch) {
            GameAssets.load(game);
            pendingSwitch = false;
            return;
        }
        // With 1/60-second frames the switch happens on about frame 181. If loading alone takes
        // more than three seconds, it happens on the next update.
        if (elapsed > 3.0f) {
            sceneManager.setScene(new PlayScene(sceneManager));
        }
    }
}
