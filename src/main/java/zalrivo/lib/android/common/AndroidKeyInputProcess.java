/*
 * Translates an incoming key code into the small int codes used here: digit, '#' and '*'
 * characters become positive values, and a few other codes become the negative KEY_ constants.
 */
package zalrivo.lib.android.common;

public class AndroidKeyInputProcess {

	final static byte KEY_DOWN = -2;
	final static byte KEY_LEFT = -3;
	final static byte KEY_RIGHT = -4;
	final static byte KEY_OK = -5;
	final static byte KEY_LEFTPAD = -6;
	final static byte KEY_RIGHTPAD = -7;
	final static byte KEY_UP = -1;
	
	public static int changeAndroidKey2J2me(int pressedKey) {
		int move = 0;
		// Any code not listed leaves move at 0, so 48 ('0') returns 0, while 53 ('5') returns 5.
		switch(pressedKey) {
		// character codes '1'..'9', '#' and '*'
		case 49: move = 1;	break;
		case 50: move = 2;	break;
		case 51: move = 3;	break;
		case 52: move = 4;	break;
		case 53: move = 5;	break;
		case 54: move = 6;	break;
		case 55: move = 7;	break;
		case 56: move = 8;	break;
		case 57: move = 9;	break;
		case 35: move = 20;	break;
		case 42: move = 21;	break;

		case 1: 
			move = KEY_UP;
			break;
		case 6: 
			move = KEY_DOWN;
			break;
		case 2: 
			move = KEY_LEFT;
			break;
		case 5: 
			move = KEY_RIGHT;
			break;

		case 36: 
			move = KEY_LEFTPAD;
			break;
		case 37: 
			move = KEY_RIGHTPAD;
			break;

		case 8: 
			move = KEY_OK;
			break;
		}
		return move;
	}
}
