/*
 * Registers a MobileCore direct-to-market ready listener. The FREContext from call is saved in a
 * field so the listener can dispatch later, and each call overwrites that field with the newest
 * context.
 */
package com.lanvatia.plugin.air.functions;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.ironsource.mobilcore.MobileCore;
import com.ironsource.mobilcore.OnReadyListener;
import com.lanvatia.plugin.air.extensions.LanvatiaAirExtension;

/**
 * Dispatches direct_to_market_ready to AIR when the DIRECT_TO_MARKET unit is reported ready.
 * Other units are only logged.
 */
public class MCsetDirectToMarketReadyListener implements FREFunction {

	public static final String TAG = "AIR | " + MCsetDirectToMarketReadyListener.class.getSimpleName();

	FREContext freContext;

	@Override
	public FREObject call(FREContext context, FREObject[] args) {	
		Log.i(TAG, "call");
		freContext = context;
		MobileCore.setDirectToMarketReadyListener(new OnReadyListener() {
			@Override
			public final void onReady(MobileCore.AD_UNITS adUnit) {
				Log.i(TAG, "OnReadyListener | " + TAG + " | adUnit=" + adUnit);
				// The level string is fixed, so AIR can rely on the event code alone to recognise
				// readiness.
				if ( adUnit == MobileCore.AD_UNITS.DIRECT_TO_MARKET )
				{
					Log.i(TAG, "OnReadyListener | " + TAG + " | onReady | dispatching event");
					freContext.dispatchStatusEventAsync(
							LanvatiaAirExtension.DIRECT_TO_MARKET_READY,
							"onDirectToMarketReady"
					);
				}
			}
		});
		// Returns null at once; readiness is reported later and asynchronously.
		return null;
	}
}
