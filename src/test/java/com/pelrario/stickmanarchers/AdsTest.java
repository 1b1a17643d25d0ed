/*
 * Drives Main through the Start harness, with taps in view pixels and simulated frames, checking
 * AdManager's interstitial timer and its back-button handling.
 */
package com.pelrario.stickmanarchers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// Interstitials between rounds and back, through Main
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    Start phone = new Start();

    // From the menu: a round that lasts until the player is felled.
    void playARound() {
        // Lets the menu settle, taps Play, waits for the flash into the round, then runs frames
        // until game over.
        phone.frames(0.5f);
        phone.tap(168, 350);
        phone.frames(0.4f);
        while (GameSave.world.gameOver == 0) phone.frame();
    }

    @Test
    public void anInterstitialShowsOnlyAfterFortySecondsOfPlay() {
        phone.launch();
        phone.frames(4);
        phone.tap(168, 350);
        // The first Play shows the sign-in dialog, and this tap closes it.
        phone.tap(460, 314);
        playARound();
        while (AdManager.adTimer < 40) {
            // A tap after game over returns to the menu; below 40 seconds the timer keeps
            // counting.
            phone.tap(300, 300);
            assertTrue(AdManager.adTimer > 0);
            playARound();
        }
        phone.tap(300, 300);
        // Once 40 seconds have passed, the return tap shows an interstitial and resets the timer.
        assertEquals(0, AdManager.adTimer, 0);
        assertFalse(AdManager.admobFirst);
        playARound();
        phone.tap(300, 300);
        assertTrue(AdManager.adTimer > 0);
    }

    @Test
    public void backClosesAChartboostAdOnShowAndOtherwiseFinishes() {
        phone.launch();
        phone.frames(4);
        AdManager.showChartboost();
        assertTrue(AdManager.hasChartboostAd());
        phone.main.onBackPressed();
        assertFalse(AdManager.hasChartboostAd());
        assertFalse(phone.main.isFinishing());
        phone.main.onBackPressed();
        assertTrue(phone.main.isFinishing());
    }
}
