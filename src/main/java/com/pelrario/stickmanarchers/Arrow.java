/*
 * Moves a pooled 8 by 8 arrow through the states set by spawn, launch, embed and deactivate.
 * launch turns an angle and a speed into a velocity. update then adds GameWorld.GRAVITY each frame
 * while the arrow is free, or while it is caught after bounceOff, and points angle along the
 * velocity.
 */
package com.pelrario.stickmanarchers;

import com.pelrario.framework.GameObject;
import com.pelrario.a.geometry.Vector2;

public class Arrow extends GameObject {
	float age;
	float speed;
	float angle;
	boolean enemyArrow, blocked;
	
	/**
	 * update moves the arrow only in states 1 and 2, so the default 3 and the spawned state 0
	 * leave it still.
	 */
	public int state = 3; // 0 - spawn, 1 - free, 2 - caught, 3 - over
	
	public Arrow() {
		super(0f, 0f, 8f, 8f);
	}
	
	public void update(float deltaTime) {
		age += deltaTime;
		
		switch (state) {
		case 1:
			velocity.add(GameWorld.GRAVITY.x * deltaTime, GameWorld.GRAVITY.y * deltaTime);
			angle = (float) Math.atan2(velocity.y, velocity.x) * Vector2.radToDeg;
			// The atan2 result can be negative; adding 360 keeps the angle from 0 up to 360, so
			// -30 becomes 330.
			if (angle < 0) {
				angle += 360;
			}
			position.add(velocity.x * deltaTime, velocity.y * deltaTime);
			updateBounds();
			break;
		case 2:
			if (blocked) {
				velocity.add(GameWorld.GRAVITY.x * deltaTime, GameWorld.GRAVITY.y * deltaTime);
				angle = (float) Math.atan2(velocity.y, velocity.x) * Vector2.radToDeg;
				if (angle < 0) {
					angle += 360;
				}
				position.add(velocity.x * deltaTime, velocity.y * deltaTime);
				updateBounds();
			}
		}
	}
	
	public void launch(float angle, float power) {
		this.angle = angle;
		this.speed = power;
		state = 1;
		age = 0;
		
		// For example, angle 90 and power 500 give a velocity of about (0, 500).
		float a = Vector2.degToRad * angle;
		velocity.x = (float) (speed * Math.cos(a)); 
		velocity.y = (float) (speed * Math.sin(a));
	}
	
	public void spawn(float x, float y, boolean enemyArrow) {
		position.set(x, y);
		updateBounds();
		this.enemyArrow = enemyArrow;
		blocked = false;
		state = 0;
		age = 0;
	}	
	
	public void embed() {
		state = 2;
		age = 0;
	}
	
	public void bounceOff() {
		blocked = true;
		// Keeps 70% of the speed, so 100 becomes 70; blocked makes update keep applying gravity
		// while the state is 2.
		velocity.x *= 0.7f;
		velocity.y *= 0.7f;
	}
	
	public void deactivate() {
		state = 3;
		age = 0;
	}
}
