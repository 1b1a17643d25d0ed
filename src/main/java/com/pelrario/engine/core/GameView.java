/*
 * Extends GLSurfaceView only to keep the GL10 that GameActivity stores in each renderer callback,
 * so textures, cameras and the batch can reach it.
 */
package com.pelrario.engine.core;

import android.content.Context;
import android.opengl.GLSurfaceView;

import javax.microedition.khronos.opengles.GL10;

// The GL view the game draws in; it holds the GL10 of the current frame
public class GameView extends GLSurfaceView {
    GL10 gl;

    public GameView(Context context) {
        super(context);
    }

    public GL10 getGL() {
        return gl;
    }
}
