/*
 * Turns one drag gesture into a shot. beginAim records an anchor, and each dragAim sets aimAngle
 * from the anchor minus the touch point. releaseArrow launches an Arrow with that angle and a
 * power from computePower. aimState is 0 after cancelAim, 1 after beginAim, 2 after dragAim and 3
 * after releaseArrow; advanceTime cancels state 3 after 0.5.
 */
package com.pelrario.stickmanarchers;

import com.pelrario.a.geometry.Vector2;

public class BowAim {
	int aimState=0;
	float stateTime=0;
	Vector2 anchor = new Vector2();
	Vector2 lastDrag = new Vector2();
	Vector2 pullFrom = new Vector2();
	Vector2 releaseFrom = new Vector2();
	Vector2 pointer = new Vector2();
	public float aimAngle=0f;
	int aimDirection=1;
	float drawPower=0f;
	
	private void updateAimDirection() {
		// Angles below 90 or above 270 give +1, so 300 gives 1 and 180 gives -1.
		if (aimAngle < 90f || aimAngle > 270f) {
			aimDirection = 1;
		} else {
			aimDirection = -1;
		}
	}

	public float computePower() {
		switch (aimState) {
		case 2:
			drawPower = pullFrom.distance(pointer);
			break;
		case 3:
			drawPower = releaseFrom.distance(pointer);		
			break;
		case 0:
		case 1:
			return drawPower;	
		}
		// pull distance is capped at 120 and scaled to a launch speed
		if (drawPower > 120f) {
			drawPower = 120f;
		}
		// A 60 unit pull gives 60 / 120 * 1080 = 540; any pull of 120 or more gives 1080.
		drawPower = drawPower / 120f * 1080f;
		return drawPower;
	}
	
	public void advanceTime(float deltaTime) {
		stateTime += deltaTime;
		if (aimState == 3 && stateTime > 0.5) {
			cancelAim();
		}
	}
	
	public void beginAim(Vector2 coord) {
		aimState = 1;
		stateTime = 0;
		anchor.set(coord);
		pointer.set(coord);
	}
	
	public void releaseArrow(Vector2 coord, Arrow arrow) {
		releaseFrom.set(coord);
		aimAngle = anchor.subtract(releaseFrom).angle();
		updateAimDirection();			
		aimState = 3;
		// aimState is already 3 here, so computePower measures from releaseFrom to pointer.
		arrow.launch(aimAngle, computePower());
		
		stateTime = 0;
		anchor.set(0,0);
		coord.set(0,0);
	}
	
	public void cancelAim() {
		aimState = 0;
		stateTime = 0;			
	}

	public void dragAim(Vector2 coord) {
		aimState = 2;
		pullFrom.set(coord);
		lastDrag.set(anchor);
		aimAngle = lastDrag.subtract(coord).angle();
		updateAimDirection();
	}
}
