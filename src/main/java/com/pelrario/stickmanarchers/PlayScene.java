package com.pelrario.stickmanarchers;

import com.pelrario.engine.SceneManager;
import com.pelrario.engine.TouchEvent;
import com.pelrario.engine.graphics.Camera;
import com.pelrario.engine.graphics.SpriteBatch;
import com.pelrario.engine.core.Scene;
import com.pelrario.a.geometry.Collision;
import com.pelrario.a.geometry.Rect;
import com.pelrario.a.geometry.Vector2;

import java.util.List;

import javax.microedition.khronos.opengles.GL10;

// Main menu — two button rows switched by a scroll animation, plus a two-choice dialog
public class PlayScene extends Scene {

    SpriteBatch batch = game.batch;
    /**
     * Touches are unprojected into this 720x480 space before any hit test.
     */
    Camera camera = new Camera(gameView, 720 * 1f, 480 * 1f);
    Vector2 touchPoint = new Vector2();
    /**
     * The hit rects are 96x96, start at x=120 and sit 128 apart. Icons are drawn centred, so slot
     * 1 is drawn at 120+48=168. The rects stay at y 82–178 while the icons move with the scroll
     * position.
     */
    Rect slot1Rect = new Rect(120 * 1f, 82 * 1f, 96 * 1f, 96 * 1f);
    Rect slot2Rect = new Rect(248 * 1f, 82 * 1f, 96 * 1f, 96 * 1f);
    Rect slot3Rect = new Rect(376 * 1f, 82 * 1f, 96 * 1f, 96 * 1f);
    Rect slot4Rect = new Rect(504 * 1f, 82 * 1f, 96 * 1f, 96 * 1f);
    /**
     * The dialog buttons share the edge x=360. containsPoint is inclusive and the left button is
     * tested first, so a touch exactly at 360 hits the left one.
     */
    Rect leftButtonRect = new Rect(160 * 1f, 114 * 1f, 200 * 1f, 96 * 1f);
    Rect rightButtonRect = new Rect(360 * 1f, 114 * 1f, 200 * 1f, 96 * 1f);
    boolean dialogShown = false;
    boolean secondRow = false;
    boolean signInPending = false;
    boolean achievementsPending = false;
    boolean leaderboardsPending = false;

    /**
     * firstMenu is read by the sign-in check before it is cleared, so the check sees the value it
     * had on entry. Setting saveOnPause here lets Main.onPause start writing the save.
     */
    public PlayScene(SceneManager sceneManager) {
        super(sceneManager);
        game.restoreState();
        game.saveOnPause = true;
        GameAssets.forcePlayMusic(GameAssets.ambienceMusic);
        Level.pickBackground();
        if (GameSave.autoSignIn && GameSave.firstMenu) GameServices.signIn();
        Fade.startFadeIn();
        ScrollAnimator.setRange(130, -96);
        GameSave.firstMenu = false;
    }

    /**
     * Returns true when the rest of the frame should be skipped. That is the case while the
     * fade-in runs, and while the fade-out runs or on the frame it ends, which also switches to
     * GameScreen.
     */
    private boolean updateFlashes(float deltaTime) {
        if (Fade.fadingIn) {
            if (Fade.updateFadeIn(deltaTime)) return true;
        } else if (Fade.fadingOut) {
            if (Fade.updateFadeOut(deltaTime)) return true;
            sceneManager.setScene(new GameScreen(sceneManager));
            return true;
        }
        return false;
    }

    @Override
    public void onShow() {
        GameAssets.forcePlayMusic(GameAssets.ambienceMusic);
    }

    @Override
    public void update(float deltaTime) {
        sceneManager.getInput().flush();
        List<TouchEvent> touchEvents = sceneManager.getInput().poll();
        GameServices.tick(deltaTime);

        // Touches polled this frame are dropped while a flash runs or a row is scrolling.
        if (updateFlashes(deltaTime)) return;

        // Each time advance reports true, the row flips, so the other row is hit-tested and drawn.
        if (ScrollAnimator.advance(deltaTime)) {
            secondRow = !secondRow;
        }
        if (ScrollAnimator.isActive()) return;

        // signInPending is handled only once scrolling has stopped. It calls signIn once and uses
        // up the frame.
        if (signInPending) {
            signInPending = false;
            GameServices.signIn();
            return;
        }

        // Achievements and leaderboards are opened on a later frame, after scrolling has stopped,
        // not inside the touch loop.
        if (achievementsPending) {
            achievementsPending = false;
            GameServices.showAchievements();
        }

        if (leaderboardsPending) {
            leaderboardsPending = false;
            GameServices.showLeaderboards();
        }

        for (TouchEvent event : touchEvents) {
            touchPoint.set(event.x, event.y);
            camera.unproject(touchPoint);

            // The point is unprojected for every event, but only events of type 1 are acted on.
            if (event.type != 1) continue;

            if (!dialogShown) {
                // In the second row this retracts the scroll. Otherwise askSignIn works as a one-shot:
                // if it is set, it is cleared and the dialog opens; if not, the fade-out starts,
                // and its end loads GameScreen.
                if (Collision.containsPoint(slot1Rect, touchPoint)) {
                    GameAssets.playSound(GameAssets.keyPressedSound);
                    if (secondRow) {
                        ScrollAnimator.startRetract();
                        return;
                    }
                    if (GameSave.askSignIn) {
                        GameSave.askSignIn = false;
                        dialogShown = true;
                        return;
                    }
                    Fade.startFadeOut();
                    return;
                }

                // In the first row there is no return after the sound toggle. The same touch
                // is then tested against slots 3 and 4, which cannot match because the rects do
                // not overlap.
                if (Collision.containsPoint(slot2Rect, touchPoint)) {
                    if (secondRow) {
                        GameAssets.playSound(GameAssets.keyPressedSound);
                        if (GameServices.isSignedIn())
                            achievementsPending = true;
                        else
                            dialogShown = true;
                        return;
                    }
                    GameSave.soundOn = !GameSave.soundOn;
                    GameAssets.playSound(GameAssets.keyPressedSound);
                }

                if (Collision.containsPoint(slot3Rect, touchPoint)) {
                    GameAssets.playSound(GameAssets.keyPressedSound);
                    if (secondRow) {
                        if (GameServices.isSignedIn())
                            leaderboardsPending = true;
                        else
                            dialogShown = true;
                        return;
                    }
                    ScrollAnimator.startRetract();
                    return;
                }

                // When signed out in the second row, this saves autoSignIn as true and queues
                // the sign-in. Otherwise it saves autoSignIn as false, disconnects the client
                // and goes on with the next event instead of returning.
                if (Collision.containsPoint(slot4Rect, touchPoint)) {
                    GameAssets.playSound(GameAssets.keyPressedSound);
                    if (secondRow) {
                        if (GameServices.isSignedOut()) {
                            GameSave.askSignIn = false;
                            GameSave.autoSignIn = true;
                            GameSave.save(sceneManager.getStorage());
                            signInPending = true;
                            return;
                        }
                        GameSave.askSignIn = false;
                        GameSave.autoSignIn = false;
                        GameSave.save(sceneManager.getStorage());
                        GameServices.client.disconnect();
                        continue;
                    }
                    GameAssets.playSound(GameAssets.keyPressedSound);
                    game.finish();
                    return;
                }

            } else {
                // Same effect as slot 4 when signed out: saves autoSignIn as true and sets
                // signInPending.
                if (Collision.containsPoint(leftButtonRect, touchPoint)) {
                    dialogShown = false;
                    GameSave.askSignIn = false;
                    GameSave.autoSignIn = true;
                    GameSave.save(sceneManager.getStorage());
                    signInPending = true;
                    return;
                }

                // Saves autoSignIn as false and closes the dialog without signing in.
                if (Collision.containsPoint(rightButtonRect, touchPoint)) {
                    dialogShown = false;
                    GameSave.askSignIn = false;
                    GameSave.autoSignIn = false;
                    GameSave.save(sceneManager.getStorage());
                    return;
                }
            }
        }
    }

    @Override
    public void onDispose() {
    }

    @Override
    public void onHide() {
        GameAssets.ambienceMusic.pause();
    }

    @Override
    public void render(float deltaTime) {
        GL10 gl = gameView.getGL();
        camera.apply();
        gl.glEnable(GL10.GL_TEXTURE_2D);
        gl.glEnable(GL10.GL_BLEND);
        gl.glBlendFunc(gl.GL_SRC_ALPHA, gl.GL_ONE_MINUS_SRC_ALPHA);
        batch.beginBatch(GameAssets.gameAtlas);

        // Sprites are drawn by centre. The label at y=12 is 24 tall, so its bottom sits on the
        // screen edge. buttonLabels is indexed by GameServices.state.
        batch.drawSprite(360 * 1f, 240 * 1f, 720 * 1f, 480 * 1f, GameAssets.bigPanels[Level.pickedBackground]);
        batch.drawSprite(360 * 1f, 328 * 1f, 400 * 1f, 208 * 1f, GameAssets.bigBanner);
        batch.drawSprite(632 * 1f, (24 / 2) * 1f, 176 * 1f, 24 * 1f, GameAssets.buttonLabels[GameServices.state]);

        if (!dialogShown) {
            float scrollY = ScrollAnimator.position;
            if (!secondRow) {
                batch.drawSprite(168 * 1f, scrollY, 96 * 1f, 96 * 1f, GameAssets.iconSlot1);
                batch.drawSprite(296 * 1f, scrollY, 96 * 1f, 96 * 1f, GameSave.soundOn ? GameAssets.iconSlot3 : GameAssets.iconSlot4);
                batch.drawSprite(424 * 1f, scrollY, 96 * 1f, 96 * 1f, GameAssets.iconSlot9);
                batch.drawSprite(552 * 1f, scrollY, 96 * 1f, 96 * 1f, GameAssets.iconSlot6);
            } else {
                batch.drawSprite(168 * 1f, scrollY, 96 * 1f, 96 * 1f, GameAssets.iconSlot12);
                batch.drawSprite(296 * 1f, scrollY, 96 * 1f, 96 * 1f, GameAssets.iconSlot7);
                batch.drawSprite(424 * 1f, scrollY, 96 * 1f, 96 * 1f, GameAssets.iconSlot8);
                batch.drawSprite(552 * 1f, scrollY, 96 * 1f, 96 * 1f, GameServices.isSignedOut() ? GameAssets.iconSlot10 : GameAssets.iconSlot11);
            }
        } else {
            // A full-screen overlay first, then a 480x320 panel centred on top of it.
            batch.drawSprite(360 * 1f, 240 * 1f, 720 * 1f, 480 * 1f, GameAssets.dotMarkers[4]);
            batch.drawSprite(360 * 1f, 240 * 1f, 480 * 1f, 320 * 1f, GameAssets.menuBackground);
        }
        // The flash is drawn last inside the batch so it covers everything else.
        Fade.drawFlash(game);
        batch.endBatch();
        gl.glDisable(GL10.GL_BLEND);
        gl.glDisable(GL10.GL_TEXTURE_2D);
    }
}
