/*
 * Returns the SDK's interstitial readiness to ActionScript as a Boolean. If wrapping the value
 * fails with a wrong-thread error, null is returned instead of false.
 */
package com.lanvatia.plugin.air.functions;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;
import com.ironsource.mobilcore.MobileCore;

public class MCisInterstitialReady implements FREFunction {
	public static final String TAG = "AIR | MCisInterstitialReady";

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		Log.i(TAG, "call");
		FREObject result = null;
		try {
			result = FREObject.newObject(MobileCore.isInterstitialReady());
		} catch (FREWrongThreadException e) {
			e.printStackTrace();
		}
		return result;
	}

}
