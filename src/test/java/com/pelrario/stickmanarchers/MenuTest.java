/*
 * Drives Main through the Start harness from launch, reading state from GameSave, GameAssets, Fade
 * and the current scene, and the save file from the app's files directory. The menu buttons sit on
 * one row at y 350: Play at 168, sound at 296, more at 424 and exit at 552. A tap at 460, 314
 * closes the sign-in dialog.
 */
package com.pelrario.stickmanarchers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

// Start, the menu's first row, the save file and the lifecycle, through Main
@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    Start phone = new Start();

    static List<String> save() throws Exception {
        // Returns the lines of the .save file in the app's files directory.
        return Files.readAllLines(new File(RuntimeEnvironment.getApplication().getFilesDir(), ".save").toPath());
    }

    PlayScene menu() {
        return (PlayScene) phone.main.scene;
    }

    @Test
    public void splashLoadsTheGameThenOpensTheMenu() {
        phone.launch();
        assertTrue(phone.main.scene instanceof SplashScene);
        assertNotNull(GameAssets.splashImage);
        // The splash holds for about three seconds: at 2.9 it is still up with the game assets
        // loaded, and by 3.1 the menu is shown.
        phone.frames(2.9f);
        assertTrue(phone.main.scene instanceof SplashScene);
        assertNotNull(GameAssets.gameAtlas);
        assertNotNull(GameAssets.stabSoundA);
        phone.frames(0.2f);
        assertTrue(phone.main.scene instanceof PlayScene);
    }

    @Test
    public void playAsksToSignInTheFirstTimeThenFlashesIntoTheRound() {
        phone.launch();
        phone.frames(4);
        phone.tap(168, 350);
        assertTrue(menu().dialogShown);
        phone.tap(460, 314);
        assertFalse(menu().dialogShown);
        phone.tap(168, 350);
        // The second Play starts a fade while the menu is still the scene; 0.4 seconds later the
        // round is on.
        assertTrue(Fade.fadingOut);
        assertTrue(phone.main.scene instanceof PlayScene);
        phone.frames(0.4f);
        assertTrue(phone.main.scene instanceof GameScreen);
    }

    @Test
    public void soundFlipsAndIsSavedOnPauseAndReadAtTheNextStart() throws Exception {
        phone.launch();
        phone.frames(4);
        phone.tap(296, 350);
        assertFalse(GameSave.soundOn);
        phone.controller.pause();
        // Pausing writes the save, whose first line is the sound flag.
        assertEquals("false", save().get(0));
        phone.controller.resume();
        // A fresh start reads the flag back from the file.
        phone.restart();
        assertFalse(GameSave.soundOn);
    }

    @Test
    public void pauseSilencesTheAmbienceInTheMenuAndTheRoundAndResumePlaysIt() throws Exception {
        phone.launch();
        phone.frames(4);
        phone.controller.pause();
        assertFalse(phone.ambiencePlays());
        phone.controller.resume();
        assertTrue(phone.ambiencePlays());
        phone.tap(168, 350);
        phone.tap(460, 314);
        phone.tap(168, 350);
        phone.frames(0.5f);
        assertTrue(phone.main.scene instanceof GameScreen && phone.ambiencePlays());
        phone.controller.pause();
        assertFalse(phone.ambiencePlays());
        phone.controller.resume();
        assertTrue(phone.ambiencePlays());
    }

    @Test
    public void moreScrollsToTheSecondRowAndBackReturns() {
        phone.launch();
        phone.frames(4);
        phone.tap(424, 350);
        phone.frames(0.5f);
        assertTrue(menu().secondRow);
        // On the second row, the tap at 168 hits the back button.
        phone.tap(168, 350);
        phone.frames(0.5f);
        assertFalse(menu().secondRow);
    }

    @Test
    public void exitFinishes() {
        phone.launch();
        phone.frames(4);
        phone.tap(552, 350);
        assertTrue(phone.main.isFinishing());
    }

    @Test
    public void noSaveKeepsTheDefaultsAndABrokenOneKeepsWhatWasReadBeforeTheFault() throws Exception {
        phone.launch();
        assertTrue(GameSave.soundOn && GameSave.askSignIn && !GameSave.autoSignIn);
        assertEquals(0, GameSave.highScore);
        phone.controller.pause().stop().destroy();
        File save = new File(RuntimeEnvironment.getApplication().getFilesDir(), ".save");
        // The second line is not a number, so reading stops there. The sound flag from the first
        // line is kept, while the high score and the sign-in flags after it stay at their
        // defaults.
        Files.writeString(save.toPath(), "false\nlots\nfalse\ntrue\n");
        phone.launch();
        assertFalse(GameSave.soundOn);
        assertEquals(0, GameSave.highScore);
        assertTrue(GameSave.askSignIn && !GameSave.autoSignIn);
    }
}
