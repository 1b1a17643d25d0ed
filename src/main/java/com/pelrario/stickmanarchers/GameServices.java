/*
 * Keeps one static games client created by start, which must run before any other method. Sign-in,
 * the achievements screen and the leaderboard screen all go through this client and the activity
 * given to start.
 */
package com.pelrario.stickmanarchers;

import android.app.Activity;

import stub.games.GamesClient;

/**
 * The games service: sign-in, achievements and the leaderboard. state indexes
 * GameAssets.buttonLabels: 0 signed out, 1 signing in, 2 signed in.
 */
public class GameServices {
    static final String LEADERBOARD = "high_score";
    public static GamesClient client;
    public static int state;
    static Activity activity;

    public static void start(Activity a) {
        activity = a;
        client = new GamesClient(a);
        state = 0;
    }

    // Keeps state in step with the client; called every menu frame.
    public static void tick(float deltaTime) {
        // deltaTime is unused; the value comes only from the client's connection flags.
        state = client.isConnected() ? 2 : client.isConnecting() ? 1 : 0;
    }

    public static void signIn() {
        client.connect();
    }

    public static boolean isSignedIn() {
        return client.isConnected();
    }

    public static boolean isSignedOut() {
        return !client.isConnected() && !client.isConnecting();
    }

    public static void showAchievements() {
        activity.startActivity(client.getAchievementsIntent());
    }

    public static void showLeaderboards() {
        // The saved high score is submitted before the leaderboard opens, so the board includes
        // it.
        client.submitScore(LEADERBOARD, GameSave.highScore);
        activity.startActivity(client.getLeaderboardIntent(LEADERBOARD));
    }

    /**
     * Counts a felled enemy towards the achievements while signed in; stuck tells whether the arrow
     * stuck in its bar.
     */
    public static void updateAchievements(boolean stuck) {
        // stuck picks archers_felled, otherwise archers_knocked_down, one step each.
        if (isSignedIn()) client.incrementAchievement(stuck ? "archers_felled" : "archers_knocked_down", 1);
    }
}
