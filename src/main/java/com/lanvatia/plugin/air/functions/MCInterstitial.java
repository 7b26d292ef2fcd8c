/*
 * Shows an interstitial and returns at once. Each confirmation from the SDK is sent to
 * ActionScript later as an INTERSTITIAL_RESPONSE status event, with the type's name as the level.
 */
package com.lanvatia.plugin.air.functions;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.ironsource.mobilcore.CallbackResponse;
import com.ironsource.mobilcore.MobileCore;
import com.lanvatia.plugin.air.extensions.LanvatiaAirExtension;

public class MCInterstitial implements FREFunction {
	public static final String TAG = "AIR | MCInterstitial";
	/**
	 * Kept so the callback can dispatch after call has returned. Each call overwrites it.
	 */
	FREContext freContext;

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		Log.i(TAG, "call");
		
		freContext = context;

		MobileCore.showInterstitial (context.getActivity(), new CallbackResponse() {
			@Override
			public final void onConfirmation (final TYPE type){
				// The async dispatch is used because this callback can arrive after call has
				// finished.
				freContext.dispatchStatusEventAsync(LanvatiaAirExtension.INTERSTITIAL_RESPONSE, type.toString());
			};
		});
		
		return null;
	}

}
