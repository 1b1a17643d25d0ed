/*
 * Activity that opens on the splash scene and ties saving and asset loading to the Android and GL
 * lifecycle. The first surface loads settings and the splash image, later surfaces reload assets,
 * pause saves when allowed, and destroy frees the assets.
 */
package com.pelrario.stickmanarchers;

import com.pelrario.engine.core.GameActivity;
import com.pelrario.engine.core.Scene;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

// Entry activity — lifecycle callbacks and creation of the first scene
public class Main extends GameActivity {

    @Override
    public Scene createScene() {
        return new SplashScene(this);
    }

    @Override
    public void onDestroy() {
        GameAssets.dispose();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // This writes only when saveOnPause is set, which the PlayScene constructor does.
        if (saveOnPause) GameSave.save(this.getStorage());
        this.restoreState();
        GameAssets.ambienceMusic.pause();
        super.onPause();
    }

    boolean firstLaunch = true;

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        super.onSurfaceCreated(gl, config);

        // firstLaunch belongs to this instance, so loading runs once per activity object, and
        // later surface creations only reload assets.
        if (firstLaunch) {
            GameSave.gameActivity = this;
            GameSave.load(this.getStorage());

            GameAssets.loadSplash(this);

            firstLaunch = false;
            this.restoreState();
            this.startServices();
        } else {
            GameAssets.reload();
        }
    }

}
