/*
 * Loads a classpath audio resource into a Java Sound Clip and offers restart, looping, stop, pause
 * and master-gain control over it; every method uses the clip the constructor opens.
 */
package de.dratetor.ralphscode;

import de.dratetor.johnscode.JOgg;

import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.FloatControl;

public class AudioInput {
    private Clip sound;
    private FloatControl volume;
    private boolean enabled;

    public AudioInput(String file) {
        AudioInputStream stream = null;
        try {
            // The extension may appear anywhere in the name; with neither, stream stays null, a
            // later call throws, and the catch ends the process.
            if (file.contains(".wav")) {
                stream = AudioSystem.getAudioInputStream(getClass().getClassLoader().getResource(file));
            } else if (file.contains(".ogg")) {
                stream = JOgg.getAudioInputStream(getClass().getClassLoader().getResource(file));
            }
            sound = AudioSystem.getClip();
            sound.open(stream);
            stream.close();
            volume = (FloatControl) sound.getControl(FloatControl.Type.MASTER_GAIN);
        } catch (Exception e) {
            e.printStackTrace();
            System.exit(1);
        }
    }

    public void play() {
        // Rewinding makes each call play from the start.
        sound.setMicrosecondPosition(0);
        sound.start();
    }

    public void loop() {
        enabled = true;
        if (enabled) {
            sound.loop(Clip.LOOP_CONTINUOUSLY);
        }
        sound.start();
    }

    public void stop() {
        enabled = false;
        sound.stop();
        sound.setMicrosecondPosition(0);
    }

    /**
     * Unlike stop, this keeps the position, so a later start resumes there.
     */
    public void pause() {
        enabled = false;
        sound.stop();
    }

    /**
     * Value is in decibels and must lie within the control's range, or setValue throws.
     */
    public void setVolume(float volume) {
        this.volume.setValue(volume);
    }
}
