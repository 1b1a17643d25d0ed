/*
 * Base for the screens GameActivity drives: it updates and renders the current one each frame, and
 * calls the show, hide and dispose hooks as scenes change.
 */
package com.pelrario.engine.core;

import com.pelrario.engine.SceneManager;

// One screen of the game: updated then rendered every frame while it is on show
public abstract class Scene {
    protected final SceneManager sceneManager;
    protected final GameActivity game;
    protected final GameView gameView;

    public Scene(SceneManager sceneManager) {
        this.sceneManager = sceneManager;
        // The cast means only a GameActivity may be passed, and its view must already exist.
        this.game = (GameActivity) sceneManager;
        this.gameView = game.gameView;
    }

    public abstract void update(float deltaTime);

    public abstract void render(float deltaTime);

    public abstract void onShow();

    public abstract void onHide();

    public abstract void onDispose();
}
