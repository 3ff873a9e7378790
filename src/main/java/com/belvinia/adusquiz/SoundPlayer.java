/*
 * Turns game events into short ToneGenerator tones on the music stream at volume 80, each event
 * with its own tone and length. One flag, set through setSoundEnabled, mutes all of them, and
 * release frees the generator when sounds are no longer needed.
 */
package com.belvinia.adusquiz;

import android.content.Context;
import android.media.AudioManager;
import android.media.ToneGenerator;

/**
 * Plays the game's short sounds as tones, one kind for each event. Sound starts on.
 */
public class SoundPlayer {
    private final ToneGenerator toneGenerator;
    private boolean soundEnabled = true;

    public SoundPlayer(Context context) {
        toneGenerator = new ToneGenerator(AudioManager.STREAM_MUSIC, 80);
    }

    public void setSoundEnabled(boolean enabled) { soundEnabled = enabled; }
    public boolean isSoundEnabled() { return soundEnabled; }

    public void playTick() { play(ToneGenerator.TONE_PROP_BEEP, 100); }
    public void playCorrect() { play(ToneGenerator.TONE_PROP_ACK, 300); }
    public void playWrong() { play(ToneGenerator.TONE_PROP_NACK, 400); }
    public void playVictory() { play(ToneGenerator.TONE_CDMA_ALERT_CALL_GUARD, 800); }
    public void playGameOver() { play(ToneGenerator.TONE_SUP_ERROR, 800); }

    private void play(int tone, int durationMs) {
        // When muted, no tone is started at all, so the tests see an empty list of played tones;
        // durationMs is in milliseconds, for example 800 for victory and game over.
        if (soundEnabled) {
            toneGenerator.startTone(tone, durationMs);
        }
    }

    public void release() {
        toneGenerator.release();
    }
}
