/*
 * Adds timed shooting to Squad: while standing, each update adds the frame time and, once past
 * SHOT_INTERVAL, fires one arrow from the body centre.
 */
package com.pelrario.stickmanarchers;

/**
 * An enemy squad. It starts gone, stands at a Level slot once spawned and shoots at the player
 * every SHOT_INTERVAL seconds with Level's tables: shot n (0 to 4, then 4 again) is aimed at
 * getShotAngle(n) degrees with speed getShotSpeed(n).
 */
public class ArcherSquad extends Squad {
    static final float SHOT_INTERVAL = 1.5f;
    public int slot;
    int shots;
    float shotTimer;

    public ArcherSquad() {
        phase = 2;
    }

    public void placeAtSlot(float x, float y, int slot) {
        placeAt(x, y);
        this.slot = slot;
        shots = 0;
        shotTimer = 0;
    }

    public void finish() {
        phase = 2;
        freeArrows();
    }

    @Override
    public void update(float deltaTime) {
        super.update(deltaTime);
        if (phase != 0) return;
        shotTimer += deltaTime;
        // The timer resets to 0 rather than subtracting the interval, so time beyond 1.5 seconds
        // is dropped.
        if (shotTimer > SHOT_INTERVAL) {
            shotTimer = 0;
            Arrow arrow = Level.spawnArrow(body.position.x, body.position.y, false);
            // With no free arrow the shot is skipped, yet shots still advances.
            if (arrow != null) arrow.launch(Level.getShotAngle(shots), Level.getShotSpeed(shots));
            if (shots < 4) shots++;
        }
    }
}
