/*
 * Saves and loads byte arrays as private files in the application context, one file per name.
 * writeGameData replaces a file's contents, and readGameData reads them back up to a -1 byte. Both
 * print errors and close the stream on failure.
 */
package zalrivo.lib.android.common;

import java.io.Closeable;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import android.content.Context;

import zalrivo.microedition.midlet.MIDlet;

public class AndroidRecordSet {

	public static void writeGameData(String rmsName, byte[] dataByteAry ) {
		FileOutputStream fos = null;
		try {
			// MODE_PRIVATE replaces any existing file of this name.
			fos = MIDlet.appContext.openFileOutput(rmsName, Context.MODE_PRIVATE);
			DataOutputStream dos = new DataOutputStream(fos);
			dos.write(dataByteAry);
			dos.close();
			fos.close();
		} catch (Exception e) {
			e.printStackTrace();
			close(fos);
		}
	}
	
	public static byte[] readGameData( String rmsName ) {
        // Assumed data is less than 10240 as an upper bound
        byte[] filerecord = new byte[10240];
        int tp = 0;
        byte[] returnData = null;
        FileInputStream fis = null;
        try {
	        fis = MIDlet.appContext.openFileInput(rmsName);
	        if ( fis != null ) {
		        DataInputStream dis = new DataInputStream(fis);
		        System.out.println("open rs file exist");
		        while (true) {
		            // Reading stops at the first -1 byte, which is left out of the result, so
		            // bytes 3, 7, -1 give {3, 7}.
		            filerecord[tp] = dis.readByte();
		            if (filerecord[tp] == -1)break;
		            else tp++;
		        }
		        returnData = new byte[tp];
		        System.arraycopy(filerecord, 0, returnData, 0, tp);
		        dis.close();
		        fis.close();
	        }
        } catch (Exception e) {
        	e.printStackTrace();
        	System.out.println("open rs file not exist");
        	close(fis);
        }
        // Stays null when the file cannot be opened or read.
        return returnData;
	}

	private static void close(Closeable stream) {
		if (stream != null) {
			try {
				stream.close();
			} catch (IOException e) {
			}
		}
	}

}
