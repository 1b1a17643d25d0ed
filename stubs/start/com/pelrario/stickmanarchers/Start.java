package com.pelrario.stickmanarchers;

import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.pelrario.engine.core.Scene;
import com.pelrario.framework.Music;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.BufferedReader;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

/**
 * The start: Robolectric plays the phone. It builds Main, plays the GL thread with a GL10 that does
 * nothing, moves the clock 1/60 s a frame, and turns the lines of the taps file (-Dtaps=FILE) into
 * touches and lifecycle calls: tap x y, drag x1 y1 x2 y2, wait seconds, pause, resume, back,
 * restart, newsurface. Taps are screen pixels of the 720x480 screen, origin top left. After each
 * line it prints what the screen shows. The tests use the same phone.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    static final GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class[]{GL10.class}, (proxy, method, args) -> null);
    ActivityController<Main> controller;
    Main main;
    int frames;

    @Test
    public void run() throws Exception {
        launch();
        System.out.println("start -> " + describe());
        BufferedReader taps = Files.newBufferedReader(Paths.get(System.getProperty("taps")));
        for (String line; (line = taps.readLine()) != null; ) {
            String[] words = line.trim().split("\\s+");
            float[] n = new float[words.length];
            for (int i = 1; i < words.length; i++) n[i] = Float.parseFloat(words[i]);
            switch (words[0]) {
                case "tap": tap(n[1], n[2]); frames(0.5f); break;
                case "drag": drag(n[1], n[2], n[3], n[4]); break;
                case "wait": frames(n[1]); break;
                case "pause": controller.pause(); break;
                case "resume": controller.resume(); frame(); break;
                case "back": main.onBackPressed(); frame(); break;
                case "restart": restart(); break;
                case "newsurface": main.onSurfaceCreated(gl, null); main.onSurfaceChanged(gl, 720, 480); frame(); break;
                default: continue;
            }
            System.out.println(line.trim() + " -> " + describe());
        }
    }

    /**
     * A new process: the game's static state as a fresh start has it, then Main and its surface.
     */
    void launch() {
        // Robolectric's media player spins at the end of a looping track: each track lasts a day.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(24 * 3600 * 1000, 0));
        GameSave.firstMenu = true;
        GameSave.askSignIn = true;
        GameSave.autoSignIn = false;
        GameSave.soundOn = true;
        GameSave.highScore = 0;
        Fade.fadingIn = Fade.fadingOut = false;
        ScrollAnimator.retracting = ScrollAnimator.extending = false;
        controller = Robolectric.buildActivity(Main.class).setup();
        main = controller.get();
        main.onSurfaceCreated(gl, null);
        main.onSurfaceChanged(gl, 720, 480);
        frame();
    }

    void restart() {
        controller.pause().stop().destroy();
        launch();
    }

    void frame() {
        // Frames alternate 16, 17 and 17 ms, so every three take 50 ms and the clock keeps to 1/60
        // s without drift, unlike a phone, whose frame times vary.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(frames % 3 == 0 ? 16 : 17));
        frames++;
        if (main.isFinishing()) return;
        main.onDrawFrame(gl);
        shadowOf(Looper.getMainLooper()).idle();
    }

    void frames(float seconds) {
        for (int i = 0; i < Math.round(seconds * 60); i++) frame();
    }

    void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Each event also takes the current time as its down time, unlike a real gesture, whose
        // moves and up keep the time of their down. The events skip the window and go straight to
        // the game view.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        main.gameView.dispatchTouchEvent(event);
        event.recycle();
    }

    void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
        frame();
    }

    void drag(float x1, float y1, float x2, float y2) {
        touch(MotionEvent.ACTION_DOWN, x1, y1);
        frame();
        // A drag is always ten even moves with a frame after each, 12 frames or 0.2 s in all,
        // where a finger gives as many moves as the screen samples.
        for (int i = 1; i <= 10; i++) {
            touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 10, y1 + (y2 - y1) * i / 10);
            frame();
        }
        touch(MotionEvent.ACTION_UP, x2, y2);
        frame();
    }

    boolean ambiencePlays() throws ReflectiveOperationException {
        Field player = Music.class.getDeclaredField("mediaPlayer");
        player.setAccessible(true);
        return GameAssets.ambienceMusic != null && ((MediaPlayer) player.get(GameAssets.ambienceMusic)).isPlaying();
    }

    String describe() throws ReflectiveOperationException {
        if (main.isFinishing()) return "the activity has finished";
        Scene scene = main.scene;
        String sound = "sound " + (GameSave.soundOn ? "on" : "off") + ", high score " + GameSave.highScore
                + ", ambience " + (ambiencePlays() ? "playing" : "silent");
        if (scene instanceof SplashScene) return "splash: the logo";
        if (scene instanceof PlayScene) {
            PlayScene menu = (PlayScene) scene;
            String label = new String[]{"SIGNED OUT", "SIGNING IN", "SIGNED IN"}[GameServices.state];
            String shown = menu.dialogShown ? "sign-in dialog [YES] [NO]"
                    : menu.secondRow ? "second row [BACK] [ACHIEVEMENTS] [LEADERBOARDS] [" + (GameServices.isSignedOut() ? "SIGN IN]" : "SIGN OUT]")
                    : "first row [PLAY] [SOUND " + (GameSave.soundOn ? "ON" : "OFF") + "] [MORE] [EXIT]";
            return "menu: " + shown + (ScrollAnimator.isActive() ? " (scrolling)" : "") + ", label " + label + ", " + sound;
        }
        GameWorld world = ((GameScreen) scene).world;
        List<String> standing = new ArrayList<>();
        for (ArcherSquad enemy : world.enemies) {
            if (enemy.phase == 0) standing.add("(" + (int) enemy.body.position.x + ", " + (int) enemy.body.position.y + ")");
        }
        int flying = 0;
        for (Arrow arrow : world.arrows) if (arrow.state == 1) flying++;
        return "play: score " + world.score + ", arrows in flight " + flying + ", enemies standing " + standing
                + ", player " + new String[]{"standing", "falling", "felled"}[world.player.phase]
                + (world.gameOver == 1 ? ", GAME OVER" : "") + ", " + sound;
    }
}
