/*
 * Moves the Stickeez ad to one of six screen positions chosen by an integer code from AIR. call
 * checks that exactly one argument was passed and reads it as an int. It then maps codes 20 to 25
 * to the matching MobileCore.EStickeezPosition and passes that to MobileCore.setStickeezPosition.
 * Errors are only logged or printed, and null is returned in every case.
 */
package com.lanvatia.plugin.air.functions;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;
import com.ironsource.mobilcore.MobileCore;

public class MCsetStickeezPosition implements FREFunction {

	public static final String TAG = "AIR | MCsetStickeezPosition";

	public static final int NUMBER_OF_ARGS = 1;

	/**
	 * Codes 20 through 25 must match the values the AIR side sends; for example, 24 selects
	 * BOTTOM_LEFT.
	 */
	public static final int STICKEEZ_POSITION_TOP_LEFT = 20;
	public static final int STICKEEZ_POSITION_TOP_RIGHT = 21;
	public static final int STICKEEZ_POSITION_MIDDLE_LEFT = 22;
	public static final int STICKEEZ_POSITION_MIDDLE_RIGHT = 23;
	public static final int STICKEEZ_POSITION_BOTTOM_LEFT = 24;
	public static final int STICKEEZ_POSITION_BOTTOM_RIGHT = 25;

	@Override
	public FREObject call(FREContext context, FREObject[] args) {	
		Log.i(TAG, "call");
		// With a wrong argument count the position is left unchanged, and the error is only
		// logged.
		if ( args.length != NUMBER_OF_ARGS )
		{
			Log.e(TAG, "wrong number of args, length=" + args.length);
		}
		else
		{
			try
			{
				// getAsInt throws FRETypeMismatchException when the argument is not a number. That
				// and the other caught exceptions are printed and then swallowed.
				int position = args[0].getAsInt();
				Log.i(TAG, "call | position=" + position);
				MobileCore.EStickeezPosition stickeezPosition = null;
				switch ( position )
				{
				case STICKEEZ_POSITION_TOP_LEFT:
					stickeezPosition = MobileCore.EStickeezPosition.TOP_LEFT;
					break;
				case STICKEEZ_POSITION_TOP_RIGHT:
					stickeezPosition = MobileCore.EStickeezPosition.TOP_RIGHT;
					break;
				case STICKEEZ_POSITION_MIDDLE_LEFT:
					stickeezPosition = MobileCore.EStickeezPosition.MIDDLE_LEFT;
					break;
				case STICKEEZ_POSITION_MIDDLE_RIGHT:
					stickeezPosition = MobileCore.EStickeezPosition.MIDDLE_RIGHT;
					break;
				case STICKEEZ_POSITION_BOTTOM_LEFT:
					stickeezPosition = MobileCore.EStickeezPosition.BOTTOM_LEFT;
					break;
				case STICKEEZ_POSITION_BOTTOM_RIGHT:
					stickeezPosition = MobileCore.EStickeezPosition.BOTTOM_RIGHT;
					break;
				// An unknown code such as 19 or 26 returns early, so setStickeezPosition is never
				// called with a null position.
				default:
					return null;
				}
				MobileCore.setStickeezPosition(stickeezPosition);
			}
			catch (IllegalStateException e) { e.printStackTrace(); }
			catch (FRETypeMismatchException e) { e.printStackTrace(); }
			catch (FREInvalidObjectException e) { e.printStackTrace(); }
			catch (FREWrongThreadException e) { e.printStackTrace(); }
		}
		return null;
	}
}
