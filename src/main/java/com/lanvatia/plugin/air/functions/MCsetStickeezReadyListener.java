/*
 * Registers a MobileCore Stickeez ready listener that sends a STICKEEZ_READY status event with the
 * fixed level onStickeezReady once the reported unit is STICKEEZ. The context from call is kept in
 * a field for that later dispatch.
 */
package com.lanvatia.plugin.air.functions;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.ironsource.mobilcore.MobileCore;
import com.ironsource.mobilcore.OnReadyListener;
import com.lanvatia.plugin.air.extensions.LanvatiaAirExtension;

public class MCsetStickeezReadyListener implements FREFunction {

	public static final String TAG = "AIR | " + MCsetStickeezReadyListener.class.getSimpleName();

	FREContext freContext;

	@Override
	public FREObject call(FREContext context, FREObject[] args) {	
		Log.i(TAG, "call");
		freContext = context;
		MobileCore.setStickeezReadyListener(new OnReadyListener() {
			@Override
			public final void onReady(MobileCore.AD_UNITS adUnit) {
				Log.i(TAG, "OnReadyListener | " + TAG + " | adUnit=" + adUnit);
				// Ready reports for other units produce only the log line above.
				if ( adUnit == MobileCore.AD_UNITS.STICKEEZ )
				{
					Log.i(TAG, "OnReadyListener | " + TAG + " | onReady | dispatching event");
					freContext.dispatchStatusEventAsync(
							LanvatiaAirExtension.STICKEEZ_READY,
							"onStickeezReady"
					);
				}
			}
		});
		return null;
	}
}
