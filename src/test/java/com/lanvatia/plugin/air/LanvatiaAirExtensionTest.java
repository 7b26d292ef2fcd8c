/*
 * Exercises the extension from outside, as the AIR runtime would: setUp builds a context on a
 * Robolectric activity and takes its function map, and call wraps plain Java values as FREObjects
 * and invokes a function by name. The tests then check three outputs: the boolean answers of the
 * query functions, the status events the context queued (drained by events), and the lines the
 * stub SDK logged under its MobileCore tag (filtered by sdkLog). Ad units are chosen by code
 * before MCInit: 11 gives interstitial, 12 gives stickeez and 13 gives direct to market.
 */
package com.lanvatia.plugin.air;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.ironsource.mobilcore.UserProperties;
import com.lanvatia.plugin.air.contexts.LanvatiaContext;
import com.lanvatia.plugin.air.extensions.LanvatiaAirExtension;
import com.lanvatia.plugin.air.functions.MCInit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** Calls the extension's functions by name, as the AIR runtime does. */
@RunWith(RobolectricTestRunner.class)
public class LanvatiaAirExtensionTest {
	private Activity activity;
	private FREContext context;
	private Map<String, FREFunction> functions;

	@Before
	public void setUp() throws Exception {
		// LanvatiaContext keeps its choices in static fields: each test starts from none
		Field adUnits = LanvatiaContext.class.getDeclaredField("adUnits");
		adUnits.setAccessible(true);
		((List<?>) adUnits.get(null)).clear();
		LanvatiaContext.setUserProperties(new UserProperties());

		activity = Robolectric.buildActivity(Activity.class).setup().get();
		context = new LanvatiaAirExtension().createContext("");
		context.setActivity(activity);
		functions = context.getFunctions();
	}

	/**
	 * Integer and Boolean arguments become ActionScript int and Boolean values, and anything else
	 * is cast to String, so another type throws ClassCastException; an unknown function name makes
	 * functions.get return null, so the call throws NullPointerException.
	 */
	private FREObject call(String name, Object... args) throws Exception {
		FREObject[] objects = new FREObject[args.length];
		for (int i = 0; i < args.length; i++)
			objects[i] = args[i] instanceof Integer ? FREObject.newObject((Integer) args[i])
					: args[i] instanceof Boolean ? FREObject.newObject((Boolean) args[i])
					: FREObject.newObject((String) args[i]);
		return functions.get(name).call(context, objects);
	}

	/**
	 * Only for query functions: getAsBool throws FRETypeMismatchException when the function
	 * returned anything but a Boolean.
	 */
	private boolean ask(String name) throws Exception {
		return call(name).getAsBool();
	}

	/**
	 * Drains the context's queue, so each call sees only the events sent since the previous drain;
	 * each entry reads code then level, e.g. "interstitial_ready onInterstitialReady".
	 */
	private List<String> events() {
		List<String> events = new ArrayList<String>();
		for (String[] event : context.takeStatusEvents())
			events.add(event[0] + " " + event[1]);
		return events;
	}

	/**
	 * Log lines pile up over a test's calls, so callers pick the n-th init line by index.
	 */
	private List<String> sdkLog(String prefix) {
		List<String> lines = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MobileCore"))
			if (item.msg.startsWith(prefix))
				lines.add(item.msg);
		return lines;
	}

	@Test
	public void chosenAdUnitsAloneBecomeReadyAtInit() throws Exception {
		// With no unit chosen, MCInit still reaches the SDK (its line is init index 0) but marks
		// nothing ready and logs an error under LanvatiaContext.TAG.
		call("MCInit", "token");
		assertFalse(ask("MCisInterstitialReady") || ask("MCisStickeeReady") || ask("MCisDirectToMarketReady"));
		assertTrue(ShadowLog.getLogsForTag(LanvatiaContext.TAG).stream().anyMatch(item -> item.type == Log.ERROR));

		// 99 matches no unit and the repeated 11 is not added twice, so the next init passes only
		// INTERSTITIAL, with PRODUCTION logging because no second argument is given.
		call("MCsetAdUnit", 11);
		call("MCsetAdUnit", 99);
		call("MCsetAdUnit", 11);
		call("MCInit", "token");
		assertTrue(ask("MCisInterstitialReady"));
		assertFalse(ask("MCisStickeeReady") || ask("MCisDirectToMarketReady"));
		assertTrue(sdkLog("init").get(1).endsWith("logType=PRODUCTION | adUnits=[INTERSTITIAL]"));

		call("MCsetAdUnit", 13);
		// An empty token stops MCInit before the SDK: this call adds no init log line, and direct
		// to market stays unready although it was chosen.
		call("MCInit", "");
		assertFalse(ask("MCisDirectToMarketReady"));
		// A second argument of 0 selects DEBUG logging, and this init passes both chosen units.
		call("MCInit", "token", 0);
		assertTrue(ask("MCisInterstitialReady") && ask("MCisDirectToMarketReady"));
		assertTrue(sdkLog("init").get(2).endsWith("logType=DEBUG | adUnits=[INTERSTITIAL, DIRECT_TO_MARKET]"));
	}

	@Test
	public void userPropertiesReachInit() throws Exception {
		// Arguments are age, range minimum, range maximum and a gender code; code 1 comes out as
		// FEMALE.
		call("MCsetUserProperties", 30, 18, 40, 1);
		call("MCInit", "token");
		assertTrue(sdkLog("init").get(0).contains("UserProperties{age=30, ageRange=18-40, gender=FEMALE}"));
	}

	@Test
	public void initUnpacksThePreloaderInsideItsFolderOnly() throws Exception {
		// MCInit also unpacks a preloader archive into a preloader folder under the app's files
		// directory, keeping subfolders such as images.
		call("MCInit", "token");
		File index = new File(activity.getFilesDir(), "preloader/index.html");
		assertTrue(new String(Files.readAllBytes(index.toPath())).contains("Loading"));
		assertTrue(new File(activity.getFilesDir(), "preloader/images/placeholder.txt").exists());

		// The archive pairs an entry that climbs out with ../ with a plain one: the plain entry
		// lands in a folder named after the zip without .zip, the other is not written beside the
		// zip, and the call still returns true.
		File dir = Files.createTempDirectory("unzip").toFile();
		File zip = new File(dir, "pack.zip");
		try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
			for (String name : new String[] { "../outside.txt", "inside.txt" }) {
				out.putNextEntry(new ZipEntry(name));
				out.write(name.getBytes());
			}
		}
		assertTrue(MCInit.zipFileToInternalMemory(dir.getPath(), zip));
		assertTrue(new File(dir, "pack/inside.txt").exists());
		assertFalse(new File(dir, "outside.txt").exists());
	}

	@Test
	public void readyListenersEachReportTheirOwnUnit() throws Exception {
		// Listeners are set before any unit is chosen; only units passed at init fire, so stickeez
		// sends nothing until 12 is added and MCInit runs again.
		call("MCsetInterstitialReadyListener");
		call("MCsetStickeezReadyListener");
		call("MCsetDirectToMarketReadyListener");
		call("MCsetAdUnit", 11);
		call("MCsetAdUnit", 13);
		call("MCInit", "token");
		assertEquals(Arrays.asList("interstitial_ready onInterstitialReady",
				"direct_to_market_ready onDirectToMarketReady"), events());

		call("MCsetAdUnit", 12);
		call("MCInit", "token");
		assertTrue(events().contains("stickeez_ready onStickeezReady"));
	}

	@Test
	public void adUnitEventsNameTheirUnitAndType() throws Exception {
		// Each unit passed at init reports READY, and the events come in the order interstitial,
		// stickeez, direct to market.
		call("MCsetAdUnitEventListener");
		call("MCsetAdUnit", 11);
		call("MCsetAdUnit", 12);
		call("MCsetAdUnit", 13);
		call("MCInit", "token");
		assertEquals(Arrays.asList("interstitial_event READY", "stickeez_event READY",
				"direct_to_market_event READY"), events());
	}

	@Test
	public void interstitialResponseIsTheCallbackType() throws Exception {
		// With only stickeez chosen, the interstitial is not ready, and the SDK's callback type
		// NOT_READY becomes the event level.
		call("MCsetAdUnit", 12);
		call("MCInit", "token");
		call("MCInterstitial");
		assertEquals(Arrays.asList("interstitial_response NOT_READY"), events());

		// Chosen units accumulate, so this init passes stickeez and interstitial, and showing now
		// yields SHOWN then CLOSED.
		call("MCsetAdUnit", 11);
		call("MCInit", "token");
		call("MCInterstitial");
		assertEquals(Arrays.asList("interstitial_response SHOWN", "interstitial_response CLOSED"), events());
	}

	@Test
	public void stickeeShowsMovesAndHides() throws Exception {
		call("MCsetAdUnit", 12);
		call("MCInit", "token");
		assertFalse(ask("MCisStickeeShowing") || ask("MCisStickeeShowingOffers"));
		call("MCshowStickee");
		assertTrue(ask("MCisStickeeShowing") && ask("MCisStickeeShowingOffers"));

		// Eight codes give only six SDK calls, so two codes in this range map to no position; a
		// call with two arguments or with a string argument logs nothing, as the expected list
		// holds exactly six lines.
		for (int code = 19; code <= 26; code++)
			call("MCsetStickeezPosition", code);
		call("MCsetStickeezPosition", 20, 21);
		call("MCsetStickeezPosition", "20");
		List<String> expected = new ArrayList<String>();
		for (String position : new String[] { "TOP_LEFT", "TOP_RIGHT", "MIDDLE_LEFT", "MIDDLE_RIGHT", "BOTTOM_LEFT", "BOTTOM_RIGHT" })
			expected.add("setStickeezPosition | position=" + position);
		assertEquals(expected, sdkLog("setStickeezPosition"));

		call("MChideStickee");
		assertFalse(ask("MCisStickeeShowing") || ask("MCisStickeeShowingOffers"));
	}

	@Test
	public void directToMarketOpenUrlAndRefreshOffers() throws Exception {
		call("MCsetAdUnitEventListener");
		call("MCsetAdUnit", 13);
		call("MCInit", "token");
		// Drains the READY event from init so the next assertion sees only what directToMarket
		// adds.
		events();
		call("MCdirectToMarket");
		assertEquals(Arrays.asList("direct_to_market_event SHOWN"), events());
		// Refreshing re-reports READY for each unit made ready at the last init, here only direct
		// to market.
		call("MCrefreshOffers");
		assertEquals(Arrays.asList("direct_to_market_event READY"), events());

		// An empty URL starts no activity; a real one starts an ACTION_VIEW intent whose data is
		// that URL.
		call("MCOpenUrl", "", true);
		assertNull(shadowOf(activity).getNextStartedActivity());
		call("MCOpenUrl", "https://example.com/offer", false);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("https://example.com/offer", intent.getDataString());
	}
}
