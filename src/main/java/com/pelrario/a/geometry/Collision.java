/*
 * Tests axis-aligned rectangles, each spanning from its position to position plus width and
 * height, for overlap with another rectangle and for containing a point.
 */
package com.pelrario.a.geometry;

// Axis-aligned rectangle overlap and point-in-rectangle tests
public class Collision {

    public static boolean intersects(Rect r1, Rect r2) {
        // The comparisons are strict, so rectangles that only share an edge do not intersect, e.g.
        // one ending at x=100 and another starting at x=100.
        return r1.position.x < r2.position.x + r2.width
                && r1.position.x + r1.width > r2.position.x
                && r1.position.y < r2.position.y + r2.height
                && r1.position.y + r1.height > r2.position.y;
    }

    public static boolean containsPoint(Rect rect, Vector2 point) {
        // The bounds are inclusive, so a point exactly on the border counts as inside.
        return rect.position.x <= point.x && rect.position.x + rect.width >= point.x
                && rect.position.y <= point.y && rect.position.y + rect.height >= point.y;
    }

}
