/*
 * Tests AudioInput by reading its sound field as a Clip, then checking frame lengths and positions
 * after play, loop, pause, stop and a volume change.
 */
package de.dratetor.ralphscode;

import static org.junit.Assert.*;

import javax.sound.sampled.Clip;
import javax.sound.sampled.FloatControl;
import org.junit.Test;

public class AudioInputTest {
    static Clip clip(AudioInput in) throws Exception {
        var f = AudioInput.class.getDeclaredField("sound");
        // Lets the test read the field even when it is not public.
        f.setAccessible(true);
        return (Clip) f.get(in);
    }

    @Test
    public void loadsAndPlaysWav() throws Exception {
        AudioInput in = new AudioInput("beep.wav");
        Clip c = clip(in);
        assertEquals(4000, c.getFrameLength());
        in.play();
        Thread.sleep(200);
        assertTrue(c.getFramePosition() > 0);
    }

    @Test
    public void loadsShortOggThenLoopsPausesStopsAndSetsVolume() throws Exception {
        AudioInput in = new AudioInput("beep.ogg");
        Clip c = clip(in);
        // Passes for any length from 21550 to 22550 frames.
        assertEquals(22050, c.getFrameLength(), 500);
        in.loop();
        Thread.sleep(200);
        in.pause();
        Thread.sleep(100);
        long at = c.getLongFramePosition();
        Thread.sleep(100);
        // The looped position must already exceed one clip length; the next check shows pause
        // froze it.
        assertTrue(at > c.getFrameLength());
        assertEquals(at, c.getLongFramePosition());
        in.stop();
        // Unlike pause, stop is expected to rewind to frame zero.
        assertEquals(0, c.getFramePosition());
        in.setVolume(-10);
        assertEquals(-10, ((FloatControl) c.getControl(FloatControl.Type.MASTER_GAIN)).getValue(), 0.01);
    }
}
