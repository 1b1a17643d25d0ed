/*
 * Loads music and sound effects by asset file name, routing the volume keys to the music stream.
 * All sounds share one SoundPool of 20 streams. A missing or unreadable asset becomes a
 * RuntimeException naming the file.
 */
package com.pelrario.framework;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.SoundPool;

import java.io.IOException;

// Music and sounds from the app's assets
public class Audio {
    private final AssetManager assets;
    private final SoundPool soundPool;

    public Audio(Activity activity) {
        activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
        assets = activity.getAssets();
        soundPool = new SoundPool(20, AudioManager.STREAM_MUSIC, 0);
    }

    public Music newMusic(String fileName) {
        // The descriptor is closed on leaving the try, after MediaPlayer or SoundPool has been
        // given it.
        try (AssetFileDescriptor descriptor = assets.openFd(fileName)) {
            return new Music(descriptor);
        } catch (IOException e) {
            throw new RuntimeException("Couldn't load music '" + fileName + "'", e);
        }
    }

    public Sound newSound(String fileName) {
        try (AssetFileDescriptor descriptor = assets.openFd(fileName)) {
            return new Sound(soundPool, soundPool.load(descriptor, 1));
        } catch (IOException e) {
            throw new RuntimeException("Couldn't load sound '" + fileName + "'", e);
        }
    }
}
