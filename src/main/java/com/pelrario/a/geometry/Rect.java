/*
 * Holds a rectangle as a mutable lower left corner plus a width and a height, which callers may
 * change in place.
 */
package com.pelrario.a.geometry;

// Axis-aligned rectangle given by its lower left corner and its size
public class Rect {
    public final Vector2 position = new Vector2();
    public float width;
    public float height;

    public Rect(float x, float y, float width, float height) {
        position.set(x, y);
        this.width = width;
        this.height = height;
    }
}
