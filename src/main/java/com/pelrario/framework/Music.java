/*
 * Wraps a MediaPlayer that is prepared on creation, and tracks in prepared whether it can start
 * without another prepare. stop clears that flag, so the next play prepares again, and dispose
 * releases the player.
 */
package com.pelrario.framework;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import java.io.IOException;

// A long piece played by a MediaPlayer; play after stop prepares it again
public class Music {
    private final MediaPlayer mediaPlayer = new MediaPlayer();
    private boolean prepared;

    Music(AssetFileDescriptor descriptor) throws IOException {
        mediaPlayer.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
        mediaPlayer.prepare();
        prepared = true;
    }

    public void play() {
        // Calling play while the piece is playing does nothing, so it never restarts the piece.
        if (mediaPlayer.isPlaying()) return;
        try {
            if (!prepared) mediaPlayer.prepare();
            prepared = true;
            mediaPlayer.start();
        } catch (IOException e) {
            // A failed prepare surfaces as a RuntimeException.
            throw new RuntimeException("Couldn't play music", e);
        }
    }

    public void pause() {
        // Pausing is skipped when the player is stopped or not playing, states in which
        // MediaPlayer refuses a pause.
        if (prepared && mediaPlayer.isPlaying()) mediaPlayer.pause();
    }

    public void dispose() {
        mediaPlayer.release();
        prepared = false;
    }

    public void stop() {
        if (prepared) mediaPlayer.stop();
        prepared = false;
    }

    public void setLooping(boolean looping) {
        mediaPlayer.setLooping(looping);
    }

    public void setVolume(float volume) {
        mediaPlayer.setVolume(volume, volume);
    }
}
