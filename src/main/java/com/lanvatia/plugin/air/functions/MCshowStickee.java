/*
 * Shows the Stickeez ad on the AIR application's current Android activity, taken from the
 * FREContext, and returns null without reading any arguments.
 */
package com.lanvatia.plugin.air.functions;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.ironsource.mobilcore.MobileCore;

public class MCshowStickee implements FREFunction {

	public static final String TAG = "AIR | " + MCshowStickee.class.getSimpleName();

	@Override
	public FREObject call(FREContext context, FREObject[] args) {	
		Log.i(TAG, "call");
		MobileCore.showStickee(context.getActivity());
		return null;
	}
}
