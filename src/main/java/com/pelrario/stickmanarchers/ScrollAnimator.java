/*
 * Moves one shared static position at 1440 per unit of deltaTime. startRetract jumps to
 * maxPosition and slides down to minPosition, then extending slides it back up. advance returns
 * true only on the frame the position reaches minPosition.
 */
package com.pelrario.stickmanarchers;

public class ScrollAnimator {
	static public float minPosition, maxPosition, position;
	static public boolean retracting, extending;
	
	public static void startRetract() {
		retracting = true;
		extending = false;
		position = maxPosition;
	}
	
	/**
	 * The maximum comes first, and position starts at that maximum.
	 */
	public static void setRange(int maxPosition, int minPosition) {
		ScrollAnimator.maxPosition = maxPosition;
		ScrollAnimator.minPosition = minPosition;
		ScrollAnimator.position = maxPosition;
	}
	
	public static boolean advance(float deltaTime) {
		if (extending) {
			// A deltaTime of 0.02 moves the position by 28.8.
			position += 1440 * deltaTime;
			if (position >= maxPosition) {
				position = maxPosition;
				extending = false;
			}
		} else if (retracting) {
			position -= 1440 * deltaTime;
			if (position <= minPosition) {
				position = minPosition;
				retracting = false;
				extending = true;
				return true;
			}
		}
		return false;
	}
	
	public static boolean isActive() {
		return retracting || extending;
	}
}
