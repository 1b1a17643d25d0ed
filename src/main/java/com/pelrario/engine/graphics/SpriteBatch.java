/*
 * Collects textured quads in a float array and sends them to GL as indexed triangles, in one draw
 * call per texture. beginBatch binds the texture and empties the batch, drawSprite appends four
 * vertices, and endBatch copies them into a direct buffer and draws them. All three need the GL
 * context of the current frame.
 */
package com.pelrario.engine.graphics;

import com.pelrario.engine.core.GameView;
import com.pelrario.framework.graphics.Texture;
import com.pelrario.framework.graphics.TextureRegion;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * Gathers up to maxSprites textured quads from one texture and draws them in one call. Each vertex
 * is x, y, u, v.
 */
public class SpriteBatch {
    private final GameView gameView;
    private final float[] verticesBuffer;
    private final FloatBuffer vertices;
    private final ShortBuffer indices;
    private int bufferIndex;
    private int numSprites;

    public SpriteBatch(GameView gameView, int maxSprites) {
        this.gameView = gameView;
        // Each sprite takes four vertices of four floats, so 100 sprites need 1600 floats, which
        // is 6400 bytes in the direct buffer.
        verticesBuffer = new float[maxSprites * 4 * 4];
        vertices = ByteBuffer.allocateDirect(verticesBuffer.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        indices = ByteBuffer.allocateDirect(maxSprites * 6 * 2).order(ByteOrder.nativeOrder()).asShortBuffer();
        for (int i = 0, j = 0; i < maxSprites; i++, j += 4) {
            // Two triangles per quad, 0 1 2 and 2 3 0. Indices are shorts, so 4 times maxSprites
            // must stay within 32767.
            indices.put(new short[]{(short) j, (short) (j + 1), (short) (j + 2), (short) (j + 2), (short) (j + 3), (short) j});
        }
        indices.flip();
    }

    public void beginBatch(Texture texture) {
        texture.bind(gameView.getGL());
        numSprites = 0;
        bufferIndex = 0;
    }

    public void endBatch() {
        GL10 gl = gameView.getGL();
        vertices.clear();
        vertices.put(verticesBuffer, 0, bufferIndex);
        gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
        gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
        vertices.position(0);
        // Stride 16 is one vertex of four floats; position 2 points the texture coordinates at the
        // u, v that follow x, y.
        gl.glVertexPointer(2, GL10.GL_FLOAT, 16, vertices);
        vertices.position(2);
        gl.glTexCoordPointer(2, GL10.GL_FLOAT, 16, vertices);
        indices.position(0);
        gl.glDrawElements(GL10.GL_TRIANGLES, numSprites * 6, GL10.GL_UNSIGNED_SHORT, indices);
        gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
        gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
    }

    /**
     * Queues region drawn width by height, centred on x, y.
     */
    public void drawSprite(float x, float y, float width, float height, TextureRegion region) {
        float x1 = x - width / 2;
        float y1 = y - height / 2;
        float x2 = x1 + width;
        float y2 = y1 + height;
        // Lower corners take v2 because region v grows downwards from the image top. Example: x
        // 100, y 50 and size 20 by 10 span 90 to 110 and 45 to 55.
        float[] quad = {x1, y1, region.u1, region.v2, x2, y1, region.u2, region.v2,
                x2, y2, region.u2, region.v1, x1, y2, region.u1, region.v1};
        // More drawSprite calls than maxSprites between beginBatch and endBatch run past
        // verticesBuffer and throw.
        System.arraycopy(quad, 0, verticesBuffer, bufferIndex, quad.length);
        bufferIndex += quad.length;
        numSprites++;
    }
}
