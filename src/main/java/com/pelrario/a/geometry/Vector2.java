/*
 * Mutable 2D float vector. set, add and subtract change this instance and return it, so calls can
 * be chained, while angle and distance only read the fields.
 */
package com.pelrario.a.geometry;

// 2D vector with in-place set, add and subtract, plus angle and distance
public class Vector2 {
    public float x;
    public float y;
    /**
     * These are approximately pi/180 and 180/pi, the factors for converting degrees to radians and
     * back.
     */
    public static float degToRad = 0.017453294F;
    public static float radToDeg = 57.295776F;

    public Vector2() {
    }

    public Vector2(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float angle() {
        // atan2 gives -180 to 180 degrees after scaling, and negatives are shifted up by 360, so
        // (0,-1) gives -90 and then 270.
        float angle = (float) Math.atan2(y, x) * radToDeg;
        if (angle < 0) angle += 360f;
        return angle;
    }

    public Vector2 set(float x, float y) {
        this.x = x;
        this.y = y;

        return this;
    }

    public Vector2 set(Vector2 other) {
        this.x = other.x;
        this.y = other.y;

        return this;
    }

    public Vector2 add(float x, float y) {
        this.x += x;
        this.y += y;

        return this;
    }

    public Vector2 add(Vector2 other) {
        this.x += other.x;
        this.y += other.y;

        return this;
    }

    public Vector2 subtract(float x, float y) {
        this.x -= x;
        this.y -= y;

        return this;
    }

    public Vector2 subtract(Vector2 other) {
        this.x -= other.x;
        this.y -= other.y;

        return this;
    }

    public float distance(Vector2 other) {
        float distX = this.x - other.x;
        float distY = this.y - other.y;
        // Euclidean distance, e.g. from (0,0) to (3,4) it is sqrt(9+16) = 5.
        return (float) Math.sqrt(distX * distX + distY * distY);
    }
}
