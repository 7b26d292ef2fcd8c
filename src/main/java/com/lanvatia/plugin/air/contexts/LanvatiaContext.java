/*
 * Publishes the extension's native functions to ActionScript by name and holds the static state
 * they share: the chosen ad units and the user properties. MCsetAdUnit fills the ad unit list
 * through addAdUnitToList, and MCInit reads both values through the getters and passes them to
 * MobileCore.init. Both values must therefore be set before MCInit is called. Because the fields
 * are static, this state belongs to the class rather than to one context, so every context
 * instance sees the same values.
 */
package com.lanvatia.plugin.air.contexts;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.ironsource.mobilcore.MobileCore.AD_UNITS;
import com.ironsource.mobilcore.UserProperties;
import com.lanvatia.plugin.air.functions.MCInit;
import com.lanvatia.plugin.air.functions.MCInterstitial;
import com.lanvatia.plugin.air.functions.MCOpenUrl;
import com.lanvatia.plugin.air.functions.MCdirectToMarket;
import com.lanvatia.plugin.air.functions.MChideStickee;
import com.lanvatia.plugin.air.functions.MCisDirectToMarketReady;
import com.lanvatia.plugin.air.functions.MCisInterstitialReady;
import com.lanvatia.plugin.air.functions.MCisStickeeReady;
import com.lanvatia.plugin.air.functions.MCisStickeeShowing;
import com.lanvatia.plugin.air.functions.MCisStickeeShowingOffers;
import com.lanvatia.plugin.air.functions.MCrefreshOffers;
import com.lanvatia.plugin.air.functions.MCsetAdUnit;
import com.lanvatia.plugin.air.functions.MCsetAdUnitEventListener;
import com.lanvatia.plugin.air.functions.MCsetDirectToMarketReadyListener;
import com.lanvatia.plugin.air.functions.MCsetInterstitialReadyListener;
import com.lanvatia.plugin.air.functions.MCsetStickeezPosition;
import com.lanvatia.plugin.air.functions.MCsetStickeezReadyListener;
import com.lanvatia.plugin.air.functions.MCsetUserProperties;
import com.lanvatia.plugin.air.functions.MCshowStickee;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LanvatiaContext extends FREContext {
	public static final String TAG = "AIR | LanvatiaContext";

	/**
	 * Static, so units chosen through any context stay until the process ends. Insertion order is
	 * kept, and addAdUnitToList keeps each unit at most once.
	 */
	private static List<AD_UNITS> adUnits = new ArrayList<AD_UNITS>();	
	/**
	 * Starts as a fresh UserProperties object, so MCInit gets an object even if nothing was ever
	 * set.
	 */
	private static UserProperties userProperties = new UserProperties();

	@Override
	public Map<String, FREFunction> getFunctions() {
		// Each key is the name the ActionScript side passes to call a function, so a function left
		// out of this map cannot be reached. A new map with new function instances is built on
		// every call.
		Map<String, FREFunction> functionMap = new HashMap<String, FREFunction>();

		functionMap.put("MCInterstitial",				new MCInterstitial());
		functionMap.put("MCInit",						new MCInit());
		functionMap.put("MCOpenUrl",					new MCOpenUrl());
		functionMap.put("MCsetInterstitialReadyListener",	new MCsetInterstitialReadyListener());
		functionMap.put("MCrefreshOffers",				new MCrefreshOffers());
		functionMap.put("MCisInterstitialReady",		new MCisInterstitialReady());
		functionMap.put("MCsetStickeezReadyListener", 	new MCsetStickeezReadyListener());
		functionMap.put("MCshowStickee", 				new MCshowStickee());
		functionMap.put("MChideStickee", 				new MChideStickee());
		functionMap.put("MCisStickeeReady", 			new MCisStickeeReady());
		functionMap.put("MCisStickeeShowing", 			new MCisStickeeShowing());
		functionMap.put("MCisStickeeShowingOffers", 	new MCisStickeeShowingOffers());
		functionMap.put("MCdirectToMarket", 			new MCdirectToMarket());
		functionMap.put("MCisDirectToMarketReady",		new MCisDirectToMarketReady());
		functionMap.put("MCsetDirectToMarketReadyListener", new MCsetDirectToMarketReadyListener());
		functionMap.put("MCsetStickeezPosition",		new MCsetStickeezPosition());
		functionMap.put("MCsetAdUnitEventListener",		new MCsetAdUnitEventListener());

		functionMap.put("MCsetAdUnit",					new MCsetAdUnit());
		functionMap.put("MCsetUserProperties", 			new MCsetUserProperties());
		return functionMap;
	}

	@Override
	public void dispose() {
		Log.i(TAG, "Context disposed.");
	}

	/**
	 * Builds a new array from the list in insertion order. For example, setting code 12 and then
	 * code 11 yields [STICKEEZ, INTERSTITIAL]. An empty list only logs an error and returns a
	 * zero-length array; it does not throw.
	 */
	public static AD_UNITS[] getAdUnitsList(){
		Log.i(TAG, "getAdUnitsList | adUnits.size()=" + adUnits.size());
		
		if(adUnits.size() == 0)
			Log.e(TAG, "ERROR you need to choose ad units");
		
		return adUnits.toArray(new AD_UNITS[adUnits.size()]);
	}
	
	/**
	 * The contains check makes repeat adds no-ops. Adding INTERSTITIAL twice leaves a single
	 * entry.
	 */
	public static void addAdUnitToList(AD_UNITS adUnit){
		if(adUnits.contains(adUnit) == false)
			adUnits.add(adUnit);
	}

	/**
	 * Returns the shared object itself, so changes made to it are seen by every later caller. The
	 * log line calls toString, so a null set through setUserProperties would throw here.
	 */
	public static UserProperties getUserProperties(){
		Log.i(TAG, "getUserProperties | userProperties=" + userProperties.toString());
		return userProperties;
	}
	
	/**
	 * Replaces the shared object for all callers. It only reaches the SDK if it runs before
	 * MCInit.
	 */
	public static void setUserProperties(UserProperties userProperties) {
		LanvatiaContext.userProperties = userProperties;
	}
}
