/*
 * Tracks a body and a bar centred on the same point, the squad's phase and the arrows stuck in it.
 * placeAt resets all of these, attach starts the fall and update ends it.
 */
package com.pelrario.stickmanarchers;

import com.pelrario.framework.GameObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A stick archer: phase 0 standing, 1 falling, 2 gone. An arrow sticks in the bar, the middle of
 * the body; on the rest of the body it bounces off. Sizes are such that Level's shots 0 and 1 miss
 * the player and shot 2 or 3 hits him.
 */
public class Squad {
    public int phase = 0;
    float stateTime;
    GameObject body = new GameObject(0f, 0f, 40f, 100f);
    /**
     * The bar has the same centre and width as the body but 56 of its 100 height, which leaves 22
     * units above and 22 below where arrows bounce off.
     */
    GameObject bar = new GameObject(0f, 0f, 40f, 56f);
    final List<Arrow> stuckArrows = new ArrayList<>();

    public void placeAt(float x, float y) {
        body.position.set(x, y);
        body.updateBounds();
        bar.position.set(x, y);
        bar.updateBounds();
        stuckArrows.clear();
        phase = 0;
        stateTime = 0;
    }

    // The arrow stays where it stuck and the squad falls.
    public void attach(Arrow arrow) {
        stuckArrows.add(arrow);
        phase = 1;
        // Resetting stateTime makes the one-second fall count from the hit.
        stateTime = 0;
    }

    public void detach(Arrow arrow) {
        // The squad's phase is untouched; only the arrow changes.
        arrow.bounceOff();
    }

    // A fall lasts one second; then the squad is gone and its arrows go back to the pool.
    public void update(float deltaTime) {
        stateTime += deltaTime;
        if (phase == 1 && stateTime > 1f) {
            phase = 2;
            freeArrows();
        }
    }

    void freeArrows() {
        for (Arrow arrow : stuckArrows) arrow.deactivate();
        stuckArrows.clear();
    }
}
