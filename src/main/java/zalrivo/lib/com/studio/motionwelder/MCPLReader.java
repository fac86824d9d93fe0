/*
 * Reads a clip table from an asset: a skipped int, a format byte, a clip count, then one row of
 * shorts per clip.
 */
package zalrivo.lib.com.studio.motionwelder;

import java.io.DataInputStream;

import zalrivo.lib.android.common.AndroidLoadAsset;

public class MCPLReader {

	public static short[][] readCplFile(String cplFile) throws Exception {
		DataInputStream is = null;
		try {
			is = new DataInputStream(AndroidLoadAsset.getInputStreamFromAsset(cplFile));
			is.readInt();
			byte coordFmt = is.readByte();
			int numClip = is.readShort();
			// There is one column per set bit among the format's low four bits, so format 5 gives
			// two shorts per clip.
			int numCoord = ((coordFmt & 4) != 0 ? 1 : 0)
					+ ((coordFmt & 1) != 0 ? 1 : 0)
					+ ((coordFmt & 2) != 0 ? 1 : 0)
					+ ((coordFmt & 8) != 0 ? 1 : 0);
			short clips[][] = new short[numClip][numCoord];
			for (int loopclip = 0; loopclip < numClip; loopclip++) {
				for (int xcurr = 0; xcurr < numCoord; xcurr++) {
					clips[loopclip][xcurr] = is.readShort();
				}
			}
			return clips;
		} catch (Exception exception) {
			throw exception;
		} finally {
			if (is != null) {
				is.close();
			}
		}
	}

}
