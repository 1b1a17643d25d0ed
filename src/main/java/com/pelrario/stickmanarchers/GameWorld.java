/*
 * Runs one match. update caps the step, advances the player Squad, spawns targets through Level,
 * ages the aim, and updates ten ArcherSquads and fifty pooled Arrows; it sets gameOver once
 * player.phase is 2. A free arrow flagged enemyArrow is tested against the enemies, and any other
 * free arrow against the player. An arrow inside a body is embedded, then attached if it also
 * touches the bar or detached if not, and listener is told which. listener must be set before
 * arrows land or aiming starts.
 */
package com.pelrario.stickmanarchers;

import com.pelrario.a.geometry.Collision;
import com.pelrario.a.geometry.Vector2;

public class GameWorld {
	/**
	 * Arrow.update adds this scaled by deltaTime to velocity, so only the downward y speed
	 * changes.
	 */
	public static final Vector2 GRAVITY = new Vector2(0f, -360f);
	GameListener listener;
	
	int gameOver;
	int spawnCount;
	float spawnTimer;	
	int score;
	int screenWidth = 720;
	int screenHeight = 480;
	
	Squad player = new Squad();
	BowAim aim = new BowAim();
	/**
	 * These fixed pools are filled once in the constructor and reused; no other code shown here
	 * replaces them.
	 */
	ArcherSquad[] enemies = new ArcherSquad[10];
	Arrow[] arrows = new Arrow[50];
	
	public GameWorld() {
		for (int i = 0; i < enemies.length; i++) {
			enemies[i] = new ArcherSquad();
		}
		for (int i = 0; i < arrows.length; i++) {
			arrows[i] = new Arrow();
		}
	}
	
	private boolean handlePlayerArrow(Arrow arrow) {
		boolean handled = true;
		// The player takes hits only while player.phase is 0.
		if (player.phase == 0 && Collision.intersects(arrow.bounds, player.body.bounds)) {
			arrow.embed();
			if (Collision.intersects(arrow.bounds, player.bar.bounds)) {
				player.attach(arrow);
				listener.onArrowHit();
			} else {
				player.detach(arrow);
				listener.onArrowMiss();
			}
			// Phase is checked after attach or detach, so a phase change from that call reports
			// the fall in the same frame.
			if (player.phase == 1) {
				listener.onSquadFelled();
			}
		} else {
			handled = false;
		}
		return handled;
	}

	private boolean handleEnemyArrow(Arrow arrow) {
		boolean handled = false;
		for (ArcherSquad enemy: enemies) {
			// Only the first phase-0 enemy whose body the arrow touches takes it, since the loop
			// breaks after one hit.
			if (enemy.phase == 0 && Collision.intersects(arrow.bounds, enemy.body.bounds)) {
				arrow.embed();
				if (Collision.intersects(arrow.bounds, enemy.bar.bounds)) {
					enemy.attach(arrow);
					listener.onArrowHit();
					if (enemy.phase == 1) {
						GameServices.updateAchievements(true);
					}
				} else {
					enemy.detach(arrow);
					listener.onArrowMiss();
					if (enemy.phase == 1) {
						GameServices.updateAchievements(false);
					}
				}
				// A fall scores one point, frees one spawn slot and updates the saved high score.
				if (enemy.phase == 1) {
					listener.onSquadFelled();
					score++;
					spawnCount--;
					GameSave.updateHighScore(score);
				}
				handled = true;
				break;
			}
		}
		return handled;
	}
	
	private boolean isArrowOutOfBounds(Arrow arrow) {
		// With screenWidth 720 an arrow is retired below y 0, left of x -100 or right of x 820.
		return (arrow.position.y < 0) || (arrow.position.x < -100) || (arrow.position.x > screenWidth + 100);
	}
	
	private void updateSpawns(float deltaTime) {
		// Below 10 points a new target appears 0.5 after none is left. From 10 points on, up to
		// five targets are live, and the wait is spawnCount * 3 - score / 30; score 30 with
		// spawnCount 2 waits past 5, and with spawnCount 0 the limit is negative, so a target
		// spawns on the next frame.
		if (score < 10) {
			if (spawnCount == 0) {
				spawnTimer += deltaTime;
				if (spawnTimer > 0.5) {
					Level.spawnTarget();
					spawnCount++;
					spawnTimer = 0;
				}
			}
		} else {
			if (spawnCount < 5) {
				spawnTimer += deltaTime;
				if (spawnTimer > spawnCount * 3 - score / 30f) {
					Level.spawnTarget();
					spawnCount++;
					spawnTimer = 0;
				}						
			}
		}
	}
	
	public void reset() {
		// The player goes back to 80, 212, and any aim in progress is dropped.
		player.placeAt(80, 212);
		aim.cancelAim();
		spawnCount = 0;
		spawnTimer = 0f;
		score = 0;
		gameOver = 0;
	}
	
	public void update(float deltaTime) {
		// A long frame such as 0.1 is simulated as only 0.02, so the game slows down rather than
		// moving arrows far in one step.
		if (deltaTime > 0.02f) {
			deltaTime = 0.02f;
		}
		
		player.update(deltaTime);
		
		if (player.phase != 2) {
			updateSpawns(deltaTime);
			
			aim.advanceTime(deltaTime);
			
			for (ArcherSquad enemy: enemies) {
				enemy.update(deltaTime);
			}
			
			for (Arrow arrow: arrows) {
				arrow.update(deltaTime);
				// Only arrows in state 1 are tested for hits, so arrows already embedded or not
				// yet launched pass through bodies.
				if (isArrowOutOfBounds(arrow)) {
					arrow.deactivate();
				} else if (arrow.state == 1) {
					if (arrow.enemyArrow) {
						if (handleEnemyArrow(arrow)) continue;
					} else {
						if (handlePlayerArrow(arrow)) continue;
					}
				}
			}
		} else {
			gameOver = 1;
		}
	}
	
	public void startAim(Vector2 coord) {
		// A new aim may start only while idle or after a release, never in the middle of a pull.
		if (aim.aimState == 0 || aim.aimState == 3) {
			aim.beginAim(coord);
		}
	}
	
	public void dragAim(Vector2 coord) {
		if (aim.aimState != 0) {
			GameSave.dragDistance = coord.distance(aim.anchor);
			// short drags are ignored until the bow is already being pulled
			if (GameSave.dragDistance < 18f && aim.aimState != 2) return;
			// onAimStart fires once, on the first drag that reaches 18 units; later drags find
			// aimState already 2.
			if (aim.aimState != 2) {
				listener.onAimStart();
			}
			aim.dragAim(coord);
		}
	}
	
	public void shootArrow(Vector2 coord) {
		if (aim.aimState == 2) {
			// The new arrow starts at the player body with enemyArrow true, so update tests it
			// against the enemies.
			aim.releaseArrow(coord, Level.spawnArrow(player.body.position.x, player.body.position.y, true));
			listener.onArrowShot();
		} else {
			// A release with no pull only cancels the aim.
			aim.cancelAim();
		}
	}
}
