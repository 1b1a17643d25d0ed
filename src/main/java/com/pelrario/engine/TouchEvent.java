/*
 * A plain mutable holder that Input fills for each touch.
 */
package com.pelrario.engine;

// One touch in view pixels, origin top left. type is 0 down, 1 up, 2 dragged.
public class TouchEvent {
    public int type;
    public int x;
    public int y;
}
