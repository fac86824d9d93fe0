/*
 * Starts the main activity before every test so the J2ME layer's static helpers have a running
 * MIDlet, then checks the round trip of saved game data, the Android-to-J2ME key table and reading
 * of a clip file.
 */
package zalrivo.lib.android.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import welnevia.cc.main;
import zalrivo.lib.com.studio.motionwelder.MCPLReader;

/** Game data files, key mapping and clip files of the J2ME layer, on a started MIDlet. */
@RunWith(RobolectricTestRunner.class)
public class J2meLibTest {

    @Before
    public void startMidlet() {
        Robolectric.buildActivity(main.class).setup();
    }

    @Test
    public void gameDataReadsBackUpToEndByte() {
        // Reading stops at the -1 byte: neither it nor the 9 after it is returned; a name never
        // written gives null.
        AndroidRecordSet.writeGameData("save", new byte[] {4, 0, 127, -1, 9});
        assertArrayEquals(new byte[] {4, 0, 127}, AndroidRecordSet.readGameData("save"));
        assertNull(AndroidRecordSet.readGameData("never-written"));
    }

    @Test
    public void keysMapToJ2meValues() {
        // Each pair is an input code and the value expected; '0', 3 and 100 all give 0.
        int[][] pairs = {{'1', 1}, {'5', 5}, {'9', 9}, {'#', 20}, {'*', 21}, {1, -1}, {6, -2},
                {2, -3}, {5, -4}, {8, -5}, {36, -6}, {37, -7}, {'0', 0}, {3, 0}, {100, 0}};
        for (int[] pair : pairs) {
            assertEquals("key " + pair[0], pair[1], AndroidKeyInputProcess.changeAndroidKey2J2me(pair[0]));
        }
    }

    @Test
    public void clipFileGivesOneValuePerLowFormatBit() throws Exception {
        // clip.cpl: format 0x35 (bits 0 and 2 among the low four), three clips
        short[][] clips = MCPLReader.readCplFile("/clip.cpl");
        // Two set bits give two values per clip, so the three clips read as three pairs.
        assertArrayEquals(new short[][] {{1, -2}, {300, 4}, {5, -600}}, clips);
        assertThrows(Exception.class, () -> MCPLReader.readCplFile("/missing.cpl"));
    }
}
