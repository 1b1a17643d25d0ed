/*
 * Decodes an asset image, uploads it to a new GL texture with nearest filtering, and keeps its
 * pixel size for TextureRegion. Construction, reload and dispose use the GL10 of the current
 * frame, so they must run on the GL thread. reload gets a fresh id after the context is recreated.
 */
package com.pelrario.framework.graphics;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLUtils;

import com.pelrario.engine.core.GameActivity;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.khronos.opengles.GL10;

/**
 * An image from the assets, uploaded to GL. reload uploads it again after the GL context was lost.
 */
public class Texture {
    private final GameActivity game;
    private final String fileName;
    private int textureId;
    int width;
    int height;

    public Texture(GameActivity game, String fileName) {
        this.game = game;
        this.fileName = fileName;
        load();
    }

    private void load() {
        GL10 gl = game.gameView.getGL();
        int[] textureIds = new int[1];
        gl.glGenTextures(1, textureIds, 0);
        // bind uses this id, so after reload it points at the new texture.
        textureId = textureIds[0];
        try (InputStream in = game.getAssets().open(fileName)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            width = bitmap.getWidth();
            height = bitmap.getHeight();
            gl.glBindTexture(GL10.GL_TEXTURE_2D, textureId);
            GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);
            // Nearest filtering samples the closest texel, with no blending between texels.
            gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_NEAREST);
            gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_NEAREST);
            // Texture 0 is bound afterwards, so drawing must call bind first.
            gl.glBindTexture(GL10.GL_TEXTURE_2D, 0);
            // The pixels now live in GL, so the bitmap's memory is freed.
            bitmap.recycle();
        } catch (IOException e) {
            throw new RuntimeException("Couldn't load texture '" + fileName + "'", e);
        }
    }

    public void reload() {
        load();
    }

    public void bind(GL10 gl) {
        gl.glBindTexture(GL10.GL_TEXTURE_2D, textureId);
    }

    public void dispose() {
        game.gameView.getGL().glDeleteTextures(1, new int[]{textureId}, 0);
    }
}
