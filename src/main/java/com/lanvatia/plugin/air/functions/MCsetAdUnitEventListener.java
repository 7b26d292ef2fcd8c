/*
 * Registers a MobileCore ad-unit event listener that forwards interstitial, Stickeez and
 * direct-to-market events to AIR as status events. The FREContext passed to call is kept in a
 * field so the listener, which fires later, can dispatch through it. Each call overwrites that
 * field with the newest context and registers a new listener.
 */
package com.lanvatia.plugin.air.functions;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.ironsource.mobilcore.AdUnitEventListener;
import com.ironsource.mobilcore.MobileCore;
import com.lanvatia.plugin.air.extensions.LanvatiaAirExtension;

public class MCsetAdUnitEventListener implements FREFunction {

	public static final String TAG = "AIR | " + MCsetAdUnitEventListener.class.getSimpleName();

	FREContext freContext;

	@Override
	public FREObject call(FREContext context, FREObject[] args) {	
		Log.i(TAG, "call");
		freContext = context;
		MobileCore.setAdUnitEventListener(new AdUnitEventListener() {
			@Override
			public final void onAdUnitEvent(MobileCore.AD_UNITS adUnit, EVENT_TYPE eventType) {
				// Native ad events fall into this empty branch, and any unit that matches no
				// branch is dropped without a dispatch.
				if (adUnit == MobileCore.AD_UNITS.NATIVE_ADS) {
					// native ad events are not forwarded to AIR
				} else if (adUnit == MobileCore.AD_UNITS.INTERSTITIAL) {
					// The event code names the ad unit, and the level carries
					// eventType.toString(), so AIR can tell which event occurred.
					freContext.dispatchStatusEventAsync(
							LanvatiaAirExtension.INTERSTITIAL_EVENT,
							eventType.toString()
					);
				} else if (adUnit == MobileCore.AD_UNITS.STICKEEZ) {
					freContext.dispatchStatusEventAsync(
							LanvatiaAirExtension.STICKEEZ_EVENT,
							eventType.toString()
					);
				} else if (adUnit == MobileCore.AD_UNITS.DIRECT_TO_MARKET) {
					freContext.dispatchStatusEventAsync(
							LanvatiaAirExtension.DIRECT_TO_MARKET_EVENT,
							eventType.toString()
					);
				}
			}
		});
		// Null goes back to AIR at once; ad events arrive only later, as status events.
		return null;
	}
}
