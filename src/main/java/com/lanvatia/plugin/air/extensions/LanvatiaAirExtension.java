/*
 * Gives the AIR runtime its lifecycle hooks and defines the event code strings that functions send
 * to ActionScript through dispatchStatusEventAsync. Initialize and dispose only log.
 */
package com.lanvatia.plugin.air.extensions;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;
import com.lanvatia.plugin.air.contexts.LanvatiaContext;

/**
 * Entry point the AIR runtime loads. Every context it creates is a LanvatiaContext, whatever
 * contextType is asked for.
 */
public class LanvatiaAirExtension implements FREExtension{
	public static final String TAG = "LanvatiaAirExtension";
	// extension functionality events
	public static final String INTERSTITIAL_EVENT = "interstitial_event";
	/**
	 * MCInterstitial sends this code, with the callback type's name as the event level.
	 */
	public static final String INTERSTITIAL_RESPONSE = "interstitial_response";
	public static final String INTERSTITIAL_READY = "interstitial_ready";
	public static final String STICKEEZ_EVENT = "stickeez_event";
	public static final String STICKEEZ_READY = "stickeez_ready";
	public static final String DIRECT_TO_MARKET_READY = "direct_to_market_ready";
	public static final String DIRECT_TO_MARKET_EVENT = "direct_to_market_event";	
	
	@Override
	public FREContext createContext(String contextType) {
		return new LanvatiaContext();
	}

	@Override
	public void dispose() {
		Log.i(TAG, "Extension disposed.");
	}

	@Override
	public void initialize() {
		Log.i(TAG, "Extension initialized.");
	}
}
