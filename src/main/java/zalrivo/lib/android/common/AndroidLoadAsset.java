/*
 * Opens an app asset as a stream, or returns null when opening fails.
 */
package zalrivo.lib.android.common;

import java.io.IOException;
import java.io.InputStream;

import zalrivo.microedition.midlet.MIDlet;

public class AndroidLoadAsset {
	public static InputStream getInputStreamFromAsset( String resname ) {
		InputStream ins = null;
		// Drops the leading character, so "/a.bin" opens "a.bin".
		String resfilename = resname.substring(1, resname.length());
		try {
			ins = MIDlet.appContext.getAssets().open(resfilename);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return ins;
	}
}
