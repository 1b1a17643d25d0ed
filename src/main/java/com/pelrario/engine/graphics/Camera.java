/*
 * Sets an orthographic projection that maps a frustumWidth by frustumHeight world onto the full
 * view, and converts touches back into that world. apply resets both matrices, so it must run on
 * the GL thread each frame before drawing.
 */
package com.pelrario.engine.graphics;

import com.pelrario.a.geometry.Vector2;
import com.pelrario.engine.core.GameView;

import javax.microedition.khronos.opengles.GL10;

// Shows a frustumWidth by frustumHeight world, origin lower left, over the whole view
public class Camera {
    private final GameView gameView;
    private final float frustumWidth;
    private final float frustumHeight;

    public Camera(GameView gameView, float frustumWidth, float frustumHeight) {
        this.gameView = gameView;
        this.frustumWidth = frustumWidth;
        this.frustumHeight = frustumHeight;
    }

    public void apply() {
        GL10 gl = gameView.getGL();
        gl.glViewport(0, 0, gameView.getWidth(), gameView.getHeight());
        gl.glMatrixMode(GL10.GL_PROJECTION);
        gl.glLoadIdentity();
        gl.glOrthof(0, frustumWidth, 0, frustumHeight, 1, -1);
        gl.glMatrixMode(GL10.GL_MODELVIEW);
        gl.glLoadIdentity();
    }

    /**
     * Turns view pixels (origin top left) into world units (origin lower left), in place.
     */
    public void unproject(Vector2 touch) {
        // Example: a 1440 by 960 view and a 720 by 480 world turn a touch at 720, 240 into 360,
        // 360.
        touch.x = touch.x / gameView.getWidth() * frustumWidth;
        touch.y = (1 - touch.y / gameView.getHeight()) * frustumHeight;
    }
}
