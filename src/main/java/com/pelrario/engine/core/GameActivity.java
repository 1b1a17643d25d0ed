/*
 * Builds the GL view, input, storage, audio and sprite batch in onCreate, then drives the current
 * scene from the GL thread. The first surface creates the starting scene. Every frame stores the
 * GL10 for the helpers that read it, updates the scene with the elapsed seconds and renders it.
 * setScene hides and disposes the old scene before showing the new one, and pause and resume hide
 * and show the scene alongside the view. Ad and game services take part in the lifecycle only
 * after startServices has run.
 */
package com.pelrario.engine.core;

import android.app.Activity;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;

import com.pelrario.engine.Input;
import com.pelrario.engine.SceneManager;
import com.pelrario.engine.Storage;
import com.pelrario.engine.graphics.SpriteBatch;
import com.pelrario.framework.Audio;
import com.pelrario.stickmanarchers.AdManager;
import com.pelrario.stickmanarchers.GameServices;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * The activity that hosts the game: its GL view renders the scene on show, updating it first with
 * the time since the last frame. The first surface shows createScene().
 */
public abstract class GameActivity extends Activity implements GLSurfaceView.Renderer, SceneManager {
    public GameView gameView;
    public SpriteBatch batch;
    public boolean saveOnPause;
    public Scene scene;
    private Input input;
    private Storage storage;
    private Audio audio;
    /**
     * Starts at 0, so the first frame's delta is the whole uptime unless restoreState has run.
     */
    private long lastFrameTime;
    private boolean servicesStarted;

    public abstract Scene createScene();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gameView = new GameView(this);
        gameView.setRenderer(this);
        setContentView(gameView);
        input = new Input(gameView);
        storage = new Storage(this);
        audio = new Audio(this);
        // The batch holds at most 100 sprites per beginBatch and endBatch pair.
        batch = new SpriteBatch(gameView, 100);
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        gameView.gl = gl;
        // A recreated surface keeps the current scene; only the first one builds a new scene.
        if (scene == null) setScene(createScene());
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        gameView.gl = gl;
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        gameView.gl = gl;
        long now = SystemClock.uptimeMillis();
        // Milliseconds become seconds: frames 16 ms apart give a delta of 0.016.
        float deltaTime = (now - lastFrameTime) / 1000f;
        lastFrameTime = now;
        // Update comes before render, so each frame draws the state it has just computed.
        scene.update(deltaTime);
        scene.render(deltaTime);
    }

    /**
     * Restarts the frame clock, so the next frame's delta counts from now.
     */
    public void restoreState() {
        lastFrameTime = SystemClock.uptimeMillis();
    }

    @Override
    public void setScene(Scene newScene) {
        if (scene != null) {
            scene.onHide();
            scene.onDispose();
        }
        scene = newScene;
        scene.onShow();
    }

    @Override
    public Input getInput() {
        return input;
    }

    @Override
    public Storage getStorage() {
        return storage;
    }

    public Audio getAudio() {
        return audio;
    }

    public void startServices() {
        AdManager.init(this, this);
        GameServices.start(this);
        servicesStarted = true;
    }

    public void logEvent(String category, String action, String label, long value) {
        Log.i("GameActivity", category + " " + action + " " + label + " " + value);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (servicesStarted) AdManager.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        gameView.onResume();
        // The scene already got onShow from setScene, so a shown scene gets it again on every
        // resume.
        if (scene != null) scene.onShow();
        if (servicesStarted) AdManager.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        gameView.onPause();
        if (scene != null) scene.onHide();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (servicesStarted) AdManager.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (servicesStarted) AdManager.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // While an ad from AdManager is up, back closes it and the activity stays; otherwise back
        // finishes as usual.
        if (servicesStarted && AdManager.hasChartboostAd()) {
            AdManager.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }
}
