/*
 * Converts an integer code from ActionScript into an ad unit and records it through
 * addAdUnitToList, which ignores repeats. Errors reading the argument are logged, and the function
 * returns null.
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
import com.lanvatia.plugin.air.contexts.LanvatiaContext;

/**
 * Adds one ad unit to the shared list in LanvatiaContext. Call it once per wanted unit before
 * MCInit runs.
 */
public class MCsetAdUnit implements FREFunction{
	public static final String TAG = "AIR | MCsetAdUnit";
	
	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		Log.i(TAG, "call");
		
		try {
			// Only 11, 12 and 13 are recognized; 12, for example, adds STICKEEZ. Any other value
			// falls through the switch without changing the list or logging anything.
			int type = args[0].getAsInt();
			
			// ad unit type codes passed in from ActionScript
			switch(type){
			case 11:
				Log.i(TAG, "adding ad unit: INTERSTITIAL");
				LanvatiaContext.addAdUnitToList(MobileCore.AD_UNITS.INTERSTITIAL);
				break;
			case 12:
				Log.i(TAG, "adding ad unit: STICKEEZ");
				LanvatiaContext.addAdUnitToList(MobileCore.AD_UNITS.STICKEEZ);
				break;
			case 13:
				Log.i(TAG, "adding ad unit: DIRECT_TO_MARKET");
				LanvatiaContext.addAdUnitToList(MobileCore.AD_UNITS.DIRECT_TO_MARKET);
				break;
			}
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (FRETypeMismatchException e) {
			e.printStackTrace();
		} catch (FREInvalidObjectException e) {
			e.printStackTrace();
		} catch (FREWrongThreadException e) {
			e.printStackTrace();
		}
		
		return null;
	}
}
