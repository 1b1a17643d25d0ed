package com.pelrario.stickmanarchers;

// Level data — archer slot positions, per-slot tables, random slot picking and spawning from the shared pool
public class Level {
    public static int currentSlot = 0;
    public static int pickedBackground;
    public static GameWorld world = GameSave.world;

    /**
     * There are 20 slots, and xPositions[i] pairs with yPositions[i]. The count must match the row
     * counts of shotAngles and shotSpeeds.
     */
    public static final int[] xPositions = {316, 418, 514, 652, 564, 467, 370, 611, 416, 525, 660, 460, 599, 396, 512, 660, 347, 555, 461, 616};
    public static final int[] yPositions = {394, 405, 414, 413, 386, 362, 314, 322, 278, 272, 284, 220, 227, 171, 174, 172, 144, 113, 96, 90};

    /**
     * Each table has 20 rows, one per slot, and 5 columns, one per shot, so shot must be 0–4.
     */
    public static final int[][] shotAngles = new int[][]{
            {192, 200, 217, 219, 212},
            {198, 158, 203, 209, 203},
            {164, 190, 201, 205, 198},
            {172, 205, 198, 196, 192},
            {188, 205, 172, 196, 193},
            {184, 211, 201, 199, 195},
            {185, 156, 199, 205, 193},
            {142, 191, 183, 188, 185},
            {154, 178, 193, 187, 185},
            {175, 193, 184, 184, 168},
            {144, 190, 168, 182, 179},
            {169, 161, 172, 178, 174},
            {156, 170, 178, 174, 174},
            {161, 150, 170, 174, 165},
            {164, 166, 174, 171, 160},
            {155, 180, 170, 174, 168},
            {147, 150, 164, 170, 159},
            {156, 146, 164, 167, 161},
            {152, 146, 163, 161, 156},
            {156, 171, 166, 162, 160}
    };

    public static final int[][] shotSpeeds = new int[][]{
            {497, 1080, 1080, 1080, 1080},
            {1080, 393, 586, 1080, 1080},
            {393, 1080, 1080, 1080, 1080},
            {545, 1080, 1080, 1080, 1080},
            {1080, 1080, 382, 1080, 1080},
            {1080, 1080, 1080, 1080, 1080},
            {1080, 339, 1080, 1080, 1080},
            {444, 715, 771, 1080, 1080},
            {393, 1080, 1080, 1080, 1080},
            {1056, 1080, 1080, 880, 564},
            {513, 1080, 578, 1080, 1080},
            {1080, 585, 531, 1080, 1080},
            {605, 1080, 1080, 665, 1080},
            {1080, 593, 1080, 1080, 1080},
            {1080, 500, 1080, 1080, 644},
            {701, 1080, 1080, 1080, 1080},
            {607, 1080, 1080, 1080, 1080},
            {1080, 633, 1080, 1080, 1080},
            {1080, 857, 1080, 1080, 1080},
            {1080, 1080, 1080, 1080, 1080}
    };

    /**
     * Indexed by currentSlot, which pickSlot overwrites. The result is for the slot picked most
     * recently, not necessarily the caller's.
     */
    public static int getShotAngle(int shot) {
        return shotAngles[currentSlot][shot];
    }

    public static int getShotSpeed(int shot) {
        return shotSpeeds[currentSlot][shot];
    }

    /**
     * Reuses the first arrow in state 3 and spawns it offset by 12 in y. Returns null when every
     * arrow is in use, so callers must handle null.
     */
    public static Arrow spawnArrow(float x, float y, boolean isEnemy) {
        for (Arrow a : world.arrows) {
            // an arrow in state 3 is free for reuse
            if (a.state == 3) {
                a.spawn(x, y + 12.0f, isEnemy);
                return a;
            }
        }
        return null;
    }

    /**
     * Enemies are finished and arrows deactivated before the pool is reset, and then a new
     * background is picked.
     */
    public static void resetRound() {
        for (ArcherSquad enemy : world.enemies) enemy.finish();
        for (Arrow arrow : world.arrows) arrow.deactivate();
        world.reset();
        pickBackground();
    }

    /**
     * Draws random slots until one is not held by an enemy whose phase is other than 2. It sets
     * currentSlot as a side effect. The loop ends only while at least one slot is free.
     */
    public static int pickSlot() {
        boolean valid;
        do {
            valid = true;
            currentSlot = GameSave.random.nextInt(xPositions.length);
            for (ArcherSquad enemy : world.enemies) {
                if (enemy.phase != 2 && enemy.slot == currentSlot) {
                    valid = false;
                    break;
                }
            }
        } while (!valid);
        return currentSlot;
    }

    public static void pickBackground() {
        pickedBackground = GameSave.random.nextInt(8);
    }

    /**
     * Only the first 10 enemies are scanned, so the pool needs at least 10. An enemy in phase 2 is
     * placed at a fresh slot. Returns null if none is in phase 2.
     */
    public static ArcherSquad spawnTarget() {
        for (int i = 0; i < 10; ++i) {
            ArcherSquad enemy = world.enemies[i];
            if (enemy.phase == 2) {
                int slot = pickSlot();
                enemy.placeAtSlot(xPositions[slot], yPositions[slot], slot);
                return enemy;
            }
        }
        return null;
    }
}
