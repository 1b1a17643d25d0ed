/*
 * Runs one round. Each frame it turns the frame's touches into world points and passes them to the
 * shared GameWorld as aim start, drag or shot, then advances the world. GameWorld calls back
 * through GameListener to play sounds. Rendering draws everything from one atlas in one batch,
 * back to front, and after game over a release leaves for the menu scene.
 */
package com.pelrario.stickmanarchers;

import com.pelrario.a.geometry.Vector2;
import com.pelrario.engine.SceneManager;
import com.pelrario.engine.TouchEvent;
import com.pelrario.engine.core.Scene;
import com.pelrario.engine.graphics.Camera;
import com.pelrario.engine.graphics.SpriteBatch;
import com.pelrario.framework.graphics.Animation;
import com.pelrario.framework.graphics.TextureRegion;

import java.util.List;

import javax.microedition.khronos.opengles.GL10;

/**
 * The round: a touch down starts the aim, a drag pulls the bow and the release shoots. Once the
 * player is felled, a release goes back to the menu.
 */
public class GameScreen extends Scene implements GameListener {
    /**
     * The world is the one GameSave holds, not a new one for each screen.
     */
    GameWorld world = GameSave.world;
    SpriteBatch batch = game.batch;
    /**
     * A 720 by 480 world; all drawing positions below are in these units.
     */
    Camera camera = new Camera(gameView, 720 * 1f, 480 * 1f);
    Vector2 touchPoint = new Vector2();

    public GameScreen(SceneManager sceneManager) {
        super(sceneManager);
        world.listener = this;
        Level.resetRound();
    }

    @Override
    public void update(float deltaTime) {
        // flush must come before poll, or the list would hold the previous frame's touches.
        sceneManager.getInput().flush();
        List<TouchEvent> touchEvents = sceneManager.getInput().poll();
        for (TouchEvent event : touchEvents) {
            touchPoint.set(event.x, event.y);
            camera.unproject(touchPoint);
            if (world.gameOver == 1) {
                // Only a release leaves; downs and drags after game over are ignored.
                if (event.type != 1) continue;
                GameAssets.playSound(GameAssets.keyPressedSoundC);
                AdManager.tryShowInterstitial();
                // setScene disposes this screen at once, so the loop returns without handling the
                // remaining touches or the world.
                sceneManager.setScene(new PlayScene(sceneManager));
                return;
            }
            if (event.type == 0) world.startAim(touchPoint);
            else if (event.type == 2) world.dragAim(touchPoint);
            else world.shootArrow(touchPoint);
        }
        // The ad timer counts only time spent playing.
        if (world.gameOver == 0) AdManager.adTimer += deltaTime;
        world.update(deltaTime);
    }

    @Override
    public void render(float deltaTime) {
        GL10 gl = gameView.getGL();
        camera.apply();
        gl.glEnable(GL10.GL_TEXTURE_2D);
        gl.glEnable(GL10.GL_BLEND);
        gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        // Every sprite below must come from gameAtlas, and all of them together must stay within
        // the batch's 100.
        batch.beginBatch(GameAssets.gameAtlas);
        batch.drawSprite(360 * 1f, 240 * 1f, 720 * 1f, 480 * 1f, GameAssets.bigPanels[Level.pickedBackground]);
        drawSquad(world.player, GameAssets.thumbnailAnimTop, GameAssets.levelCellAnimTop);
        for (ArcherSquad enemy : world.enemies) {
            drawSquad(enemy, GameAssets.thumbnailAnimBottom, GameAssets.levelCellAnimBottom);
        }
        for (Arrow arrow : world.arrows) {
            if (arrow.state == 1 || arrow.state == 2) {
                batch.drawSprite(arrow.position.x, arrow.position.y, 8 * 1f, 8 * 1f, GameAssets.dotPlain);
            }
        }
        drawNumber(GameAssets.digitLarge, world.score, 360 * 1f, 440 * 1f, 48 * 1f);
        if (world.gameOver == 1) {
            batch.drawSprite(360 * 1f, 240 * 1f, 400 * 1f, 208 * 1f, GameAssets.bigBanner);
            drawNumber(GameAssets.digitSmall, world.score, 360 * 1f, 270 * 1f, 24 * 1f);
            drawNumber(GameAssets.digitSmall, GameSave.highScore, 360 * 1f, 210 * 1f, 24 * 1f);
        }
        batch.endBatch();
        gl.glDisable(GL10.GL_BLEND);
        gl.glDisable(GL10.GL_TEXTURE_2D);
    }

    // Standing squads loop their standing frames; falling ones play the fall once.
    private void drawSquad(Squad squad, Animation standing, Animation falling) {
        if (squad.phase == 2) return;
        // The fall holds its last frame until Squad.update marks the squad gone after one second.
        TextureRegion frame = squad.phase == 0 ? standing.getKeyFrame(squad.stateTime, 0) : falling.getKeyFrame(squad.stateTime, 1);
        batch.drawSprite(squad.body.position.x, squad.body.position.y, squad.body.bounds.width, squad.body.bounds.height, frame);
    }

    private void drawNumber(TextureRegion[] digits, int number, float x, float y, float size) {
        String text = Integer.toString(number);
        // Centres the digits on x: 123 with size 48 at x 360 starts at 312 and draws digits at
        // 312, 360 and 408. The number must not be negative, since '-' has no digit.
        float left = x - (text.length() - 1) * size / 2;
        for (int i = 0; i < text.length(); i++) {
            batch.drawSprite(left + i * size, y, size, size, digits[text.charAt(i) - '0']);
        }
    }

    @Override
    public void onAimStart() {
        GameAssets.playSound(GameAssets.retainBowSound);
    }

    @Override
    public void onArrowShot() {
        GameAssets.playSound(GameAssets.arrowShootSound);
    }

    @Override
    public void onArrowMiss() {
        GameAssets.playSound(GameAssets.stabSoundB);
    }

    @Override
    public void onArrowHit() {
        GameAssets.playSound(GameAssets.stabSoundA);
    }

    @Override
    public void onSquadFelled() {
        GameAssets.playSound(GameAssets.keyPressedSoundB);
    }

    @Override
    public void onShow() {
        // GameActivity calls onShow on resume too, so this also runs after every pause.
        GameAssets.forcePlayMusic(GameAssets.ambienceMusic);
    }

    @Override
    public void onHide() {
    }

    @Override
    public void onDispose() {
    }
}
