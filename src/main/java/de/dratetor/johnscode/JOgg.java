/*
 * Opens the URL's audio through AudioSystem, feeding the decoder through a stream that caps every
 * read, and returns it converted to 16-bit PCM at the source's rate and channels.
 */
package de.dratetor.johnscode;

import java.io.BufferedInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.net.URL;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;

public class JOgg {
    public static AudioInputStream getAudioInputStream(URL url) throws Exception {
        // The Vorbis decoder loses short files when one read holds the headers and the data.
        AudioInputStream ogg = AudioSystem.getAudioInputStream(new FilterInputStream(new BufferedInputStream(url.openStream())) {
            public int read(byte[] b, int off, int len) throws IOException {
                // A request for 4096 bytes yields at most 64, so callers must keep reading.
                return super.read(b, off, Math.min(len, 64));
            }
        });
        AudioFormat f = ogg.getFormat();
        return AudioSystem.getAudioInputStream(new AudioFormat(f.getSampleRate(), 16, f.getChannels(), true, false), ogg);
    }
}
