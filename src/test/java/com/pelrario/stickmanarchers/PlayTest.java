/*
 * Drives a round of the game through the Start phone. Each test first taps through the menu into
 * GameScreen, then either plays by touch and frames or calls GameWorld, BowAim, Level and Arrow
 * directly with fixed 0.02 s updates. An enemy counts as standing when its phase is 0 and an arrow
 * as in flight when its state is 1, the same readings Start's describe uses.
 */
package com.pelrario.stickmanarchers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.pelrario.a.geometry.Vector2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// A round through Main from the menu, then the rules it rests on
@RunWith(RobolectricTestRunner.class)
public class PlayTest {
    Start phone = new Start();
    /**
     * Read as the instance is built, before toTheRound launches Main, so every check below sees
     * whatever object GameSave.world held then.
     */
    GameWorld world = GameSave.world;

    @Before
    public void toTheRound() {
        phone.launch();
        // Four seconds bring the menu. The first tap at 168, 350 raises the sign-in dialog, and
        // 460, 314 answers it (SignInTest answers YES at 260, 314), so the second tap at 168, 350
        // starts the round.
        phone.frames(4);
        phone.tap(168, 350);
        phone.tap(460, 314);
        phone.tap(168, 350);
        phone.frames(0.4f);
        assertTrue(phone.main.scene instanceof GameScreen);
    }

    ArcherSquad standing() {
        // Null when no enemy stands.
        for (ArcherSquad enemy : world.enemies) if (enemy.phase == 0) return enemy;
        return null;
    }

    int count(int state) {
        int n = 0;
        for (Arrow arrow : world.arrows) if (arrow.state == state) n++;
        return n;
    }

    // A full pull, away from where the arrow should go: the low arc at speed 1080 onto x, y.
    void shootAt(float x, float y) {
        // Takes the low root of the launch-angle formula from 80, 224. For a target at 620, 224
        // (dx 540, dy 0) the tangent is about 0.0839, so the angle is about 0.084 rad.
        float dx = x - 80, dy = y - 224, v2 = 1080 * 1080, g = 360;
        double angle = Math.atan((v2 - Math.sqrt(v2 * v2 - g * (g * dx * dx + 2 * dy * v2))) / (g * dx));
        // The pull point sits 130 px from 360, 240, opposite the shot. For that angle it is about
        // 230.5, 229.1, and taking y from 480 turns it into the screen point 230.5, 250.9.
        float pullX = 360 - 130 * (float) Math.cos(angle), pullY = 240 - 130 * (float) Math.sin(angle);
        phone.drag(360, 480 - 240, pullX, 480 - pullY);
    }

    @Test
    public void aPullAndReleaseShootsAndAnArrowInTheBarFellsTheEnemy() {
        phone.frames(0.5f);
        ArcherSquad enemy = standing();
        shootAt(enemy.body.position.x, enemy.body.position.y);
        assertEquals(1, count(1));
        phone.frames(1);
        // launch set highScore to 0, so the first felling raises it to 1 too.
        assertEquals(1, world.score);
        assertEquals(1, GameSave.highScore);
        phone.frames(1);
        assertTrue(standing() != null && standing() != enemy);
    }

    @Test
    public void anEnemyLeftAloneFellsThePlayerAndAReleaseGoesBackToTheMenu() {
        // Allows 0.5 s for the enemy to stand, five shot intervals, then 2 s more.
        phone.frames(0.5f + 5 * ArcherSquad.SHOT_INTERVAL + 2);
        assertEquals(1, world.gameOver);
        phone.tap(300, 300);
        assertTrue(phone.main.scene instanceof PlayScene);
    }

    @Test
    public void powerGrowsWithThePullUpToItsCapAndAShortDragIsIgnored() {
        BowAim aim = new BowAim();
        aim.beginAim(new Vector2(0, 0));
        aim.dragAim(new Vector2(60, 0));
        assertEquals(540, aim.computePower(), 0.01);
        aim.dragAim(new Vector2(200, 0));
        assertEquals(1080, aim.computePower(), 0.01);

        // A 10 px drag stays in aim state 1, so the release launches nothing.
        world.startAim(new Vector2(300, 300));
        world.dragAim(new Vector2(310, 300));
        assertEquals(1, world.aim.aimState);
        world.shootArrow(new Vector2(310, 300));
        assertEquals(0, count(1));
    }

    @Test
    public void enemiesComeOneAtATimeBelowTenAndUpToFiveFromTen() {
        world.player.placeAt(-500, -500);
        // 500 updates of 0.02 s are 10 s. Below score 10, only one enemy has spawned.
        for (int i = 0; i < 500; i++) world.update(0.02f);
        assertEquals(1, world.spawnCount);
        world.score = 10;
        // 2000 updates are 40 s more at score 10.
        for (int i = 0; i < 2000; i++) world.update(0.02f);
        assertEquals(5, world.spawnCount);
        int standing = 0;
        for (ArcherSquad enemy : world.enemies) if (enemy.phase == 0) standing++;
        assertEquals(5, standing);
    }

    @Test
    public void feltEnemiesGiveTheirArrowsBackSoThePoolNeverRunsDry() {
        world.player.placeAt(-500, -500);
        // Runs until the score passes 60. Each standing enemy with no stuck arrow gets a fresh
        // arrow 12 units below its position, at angle 0 and speed 1. A null from spawnArrow would
        // mean the pool ran out.
        while (world.score <= 60) {
            for (ArcherSquad enemy : world.enemies) {
                if (enemy.phase == 0 && enemy.stuckArrows.isEmpty()) {
                    Arrow arrow = Level.spawnArrow(enemy.body.position.x, enemy.body.position.y - 12, true);
                    assertNotNull(arrow);
                    arrow.launch(0, 1);
                }
            }
            world.update(0.02f);
        }
    }

    @Test
    public void arrowsLeavingTheWorldAreFreed() {
        // Each row holds x, y and an angle. At 1080, 20 updates of 0.02 s cover 432 units, past
        // the edge each start faces.
        float[][] shots = {{700, 300, 0}, {20, 300, 180}, {300, 20, 270}};
        for (float[] shot : shots) {
            Arrow arrow = Level.spawnArrow(shot[0], shot[1], true);
            arrow.launch(shot[2], 1080);
            for (int i = 0; i < 20; i++) world.update(0.02f);
            assertEquals(3, arrow.state);
        }
    }
}
