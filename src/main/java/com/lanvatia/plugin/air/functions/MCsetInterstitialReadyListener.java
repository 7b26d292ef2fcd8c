/*
 * Registers a MobileCore interstitial ready listener that sends an INTERSTITIAL_READY status event
 * with the fixed level onInterstitialReady once the reported unit is INTERSTITIAL. The context
 * from call is kept in a field so the listener can use it later.
 */
package com.lanvatia.plugin.air.functions;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.ironsource.mobilcore.MobileCore;
import com.ironsource.mobilcore.OnReadyListener;
import com.lanvatia.plugin.air.extensions.LanvatiaAirExtension;

public class MCsetInterstitialReadyListener implements FREFunction {

	public static final String TAG = "AIR | " + MCsetInterstitialReadyListener.class.getSimpleName();

	FREContext freContext;

	@Override
	public FREObject call(FREContext context, FREObject[] args) {	
		Log.i(TAG, "call");
		freContext = context;
		MobileCore.setInterstitialReadyListener(new OnReadyListener() {
			@Override
			public final void onReady(MobileCore.AD_UNITS adUnit) {
				Log.i(TAG, "OnReadyListener | " + TAG + " | adUnit=" + adUnit);
				// Ready reports for any other unit are only logged by the line above.
				if ( adUnit == MobileCore.AD_UNITS.INTERSTITIAL )
				{
					Log.i(TAG, "OnReadyListener | " + TAG + " | onReady | dispatching event");
					freContext.dispatchStatusEventAsync(
							LanvatiaAirExtension.INTERSTITIAL_READY,
							"onInterstitialReady"
					);
				}
			}
		});
		return null;
	}
}
