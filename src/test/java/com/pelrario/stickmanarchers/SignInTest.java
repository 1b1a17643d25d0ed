/*
 * Taps through the menu's sign-in paths. Each test checks GameServices.state (0, 1 and 2, which
 * describe labels signed out, signing in and signed in) and the fourth saved line that
 * MenuTest.save() returns.
 */
package com.pelrario.stickmanarchers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// The sign-in dialog, the second row and signing in by itself, through Main
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    Start phone = new Start();

    PlayScene menu() {
        return (PlayScene) phone.main.scene;
    }

    /**
     * Slots sit 128 px apart at 168, 296, 424 and 552. Tapping 424 on the first row brings the
     * second row, and the 0.5 s lets its scroll settle.
     */
    void toSecondRow() {
        phone.tap(424, 350);
        phone.frames(0.5f);
    }

    @Test
    public void yesSignsInAndSlotFourSignsOut() throws Exception {
        phone.launch();
        phone.frames(4);
        phone.tap(168, 350);
        // 260, 314 is the dialog's YES. The stub client answers connected a second after connect,
        // hence state 1 after 0.1 s and state 2 after 1 s more.
        phone.tap(260, 314);
        phone.frames(0.1f);
        assertEquals(1, GameServices.state);
        phone.frames(1);
        assertEquals(2, GameServices.state);
        assertEquals("true", MenuTest.save().get(3));
        toSecondRow();
        phone.tap(552, 350);
        phone.frames(0.1f);
        assertEquals(0, GameServices.state);
        assertEquals("false", MenuTest.save().get(3));
    }

    @Test
    public void achievementsAskToSignInWhenSignedOutAndOpenTheirScreenWhenSignedIn() {
        phone.launch();
        phone.frames(4);
        toSecondRow();
        phone.tap(296, 350);
        assertTrue(menu().dialogShown);
        phone.tap(260, 314);
        // 1.5 s outlasts the one-second connect, so the second tap finds the player signed in.
        phone.frames(1.5f);
        phone.tap(296, 350);
        phone.frames(0.1f);
        assertEquals("stub.games.ACHIEVEMENTS", shadowOf(phone.main).getNextStartedActivity().getAction());
    }

    @Test
    public void aRememberedYesSignsInByItselfAtTheNextStart() {
        phone.launch();
        phone.frames(4);
        phone.tap(168, 350);
        phone.tap(260, 314);
        // launch resets autoSignIn to false, so the sign-in within the next 5 s can only come from
        // the saved yes.
        phone.restart();
        assertEquals(0, GameServices.state);
        phone.frames(5);
        assertEquals(2, GameServices.state);
    }
}
