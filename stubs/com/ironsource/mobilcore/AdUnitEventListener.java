// Stand-in for the ad SDK (not rebuilt): told of what happens to each ad unit.
package com.ironsource.mobilcore;

public interface AdUnitEventListener {
	enum EVENT_TYPE { READY, SHOWN, CLOSED }

	void onAdUnitEvent(MobileCore.AD_UNITS adUnit, EVENT_TYPE eventType);
}
