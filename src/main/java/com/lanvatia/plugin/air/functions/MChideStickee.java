/*
 * Calls MobileCore.hideStickee with no arguments and returns null to ActionScript.
 */
package com.lanvatia.plugin.air.functions;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.ironsource.mobilcore.MobileCore;

public class MChideStickee implements FREFunction {
	public static final String TAG = "AIR | MChideStickee";

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		Log.i(TAG, "call");
		MobileCore.hideStickee();
		return null;
	}
}
