package com.pelrario.stickmanarchers;

import com.pelrario.engine.Storage;
import com.pelrario.engine.core.GameActivity;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.Random;

// Persistence — settings flags and high score kept in the ".save" file, plus shared random and object pool
public class GameSave {
    public static GameActivity gameActivity;
    public static String errorMessage;
    public static String debugTag;
    public static Random random = new Random();
    public static GameWorld world = new GameWorld();
    public static float dragDistance;

    // Error reports are discarded
    public static void logError(String message) {
    }

    /**
     * Defaults stay in effect when no save file can be read. firstMenu is never written to the file.
     */
    public static boolean firstMenu = true;
    public static boolean askSignIn = true;
    public static boolean autoSignIn = false;
    public static boolean soundOn = true;
    public static int highScore = 0;

    /**
     * Keeps the maximum; equal or lower scores are ignored.
     */
    public static void updateHighScore(int score) {
        if (score > highScore) highScore = score;
    }

    /**
     * Writes four lines in the order soundOn, highScore, askSignIn, autoSignIn. load reads the
     * same order, so any change must be made in both methods. Failures go to logError, which
     * discards them, so a failed save is silent.
     */
    public static void save(Storage storage) {
        BufferedWriter out = null;
        try {
            out = new BufferedWriter(new OutputStreamWriter(storage.openOutput(".save")));
            out.write(Boolean.toString(soundOn) + "\n");
            out.write(Integer.toString(highScore) + "\n");
            out.write(Boolean.toString(askSignIn) + "\n");
            out.write(Boolean.toString(autoSignIn) + "\n");
        } catch (IOException e) {
            logError("Save error: IOException");
        } catch (NumberFormatException e) {
            logError("Save error: NumberFormatException");
        } finally {
            try {
                if (out != null) out.close();
            } catch (IOException e) {
                logError("Save closingFile error: IOException");
            }
        }
    }

    /**
     * Fields are assigned one by one, so a failure keeps those already read and leaves the rest at
     * their current values. A missing boolean line parses as false. A missing or non-numeric score
     * throws NumberFormatException, which ends reading there.
     */
    public static void load(Storage storage) {
        BufferedReader in = null;
        try {
            in = new BufferedReader(new InputStreamReader(storage.openInput(".save")));
            soundOn = Boolean.parseBoolean(in.readLine());
            highScore = Integer.parseInt(in.readLine());
            askSignIn = Boolean.parseBoolean(in.readLine());
            autoSignIn = Boolean.parseBoolean(in.readLine());
        } catch (IOException e) {
            logError("Load error: IOException");
        } catch (NumberFormatException e) {
            logError("Load error: NumberFormatException");
        } finally {
            try {
                if (in != null) in.close();
            } catch (IOException e) {
                logError("Load closingFile error: IOException");
            }
        }
    }
}
