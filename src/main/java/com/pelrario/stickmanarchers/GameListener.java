/*
 * Callbacks that GameWorld fires when aiming starts, an arrow is shot, an arrow hits or misses, or
 * a squad falls.
 */
package com.pelrario.stickmanarchers;

public interface GameListener {
	public void onAimStart();
	public void onArrowShot();
	public void onArrowMiss();
	public void onArrowHit();
	public void onSquadFelled();
}
