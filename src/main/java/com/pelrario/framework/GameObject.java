/*
 * Keeps a centre position and a velocity, with a rectangle around the centre; after moving
 * position, updateBounds must run to move the rectangle along. Example: centre 100, 50 with size
 * 40 by 100 gives a lower left corner of 80, 0.
 */
package com.pelrario.framework;

import com.pelrario.a.geometry.Rect;
import com.pelrario.a.geometry.Vector2;

// Something in the world: its centre, its velocity and the bounds around the centre
public class GameObject {
    public final Vector2 position;
    public final Vector2 velocity = new Vector2();
    public final Rect bounds;

    public GameObject(float x, float y, float width, float height) {
        position = new Vector2(x, y);
        bounds = new Rect(x - width / 2, y - height / 2, width, height);
    }

    public void updateBounds() {
        bounds.position.set(position.x - bounds.width / 2, position.y - bounds.height / 2);
    }
}
