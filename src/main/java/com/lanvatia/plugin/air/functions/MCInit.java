/*
 * Runs when ActionScript calls it. It checks the token, chooses the log type, copies preloader.zip
 * from the APK assets into the app's files directory and extracts it into a folder named after the
 * zip. It then initializes with the ad units and user properties that earlier calls stored in
 * LanvatiaContext. Failures while reading the log type, handling the preloader or calling the
 * reflective step are caught and logged one by one, so init still runs. A null or empty token
 * skips all of it, and the function returns null.
 */
package com.lanvatia.plugin.air.functions;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;
import com.ironsource.mobilcore.MobileCore;
import com.ironsource.mobilcore.MobileCore.AD_UNITS;
import com.ironsource.mobilcore.MobileCore.LOG_TYPE;
import com.ironsource.mobilcore.UserProperties;
import com.lanvatia.plugin.air.contexts.LanvatiaContext;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Starts the SDK. It reads the token and optional log type, unpacks the bundled preloader asset,
 * then calls MobileCore.init with the state held by LanvatiaContext.
 */
public class MCInit implements FREFunction {
	public static final String TAG = "AIR | MCInit";
	/**
	 * Assigned at the start of each call, because loadAndStorePreloaderZip reads assets and the
	 * files directory through it.
	 */
	private Activity mActivity;
	
	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		Log.i(TAG, "call");
		
		mActivity = context.getActivity();
		try {
			
			String developersToken = args[0].getAsString();
			
			if(TextUtils.isEmpty(developersToken))
				Log.e(TAG, "call | developersToken isEmpty");
			else{
				LOG_TYPE logType = LOG_TYPE.PRODUCTION;

				// Check for optional log type
				try {
					// Any failure reading the second argument, including it being absent, keeps
					// PRODUCTION. Only 0 selects DEBUG; 1, 5 or any other value gives PRODUCTION.
					int logTypeInt = args[1].getAsInt();
					Log.e(TAG, "call | logTypeInt(debug:0, prod:1)=" + logTypeInt);
					logType = logTypeInt == 0 ? LOG_TYPE.DEBUG : LOG_TYPE.PRODUCTION;
				} catch(Exception e) { e.printStackTrace(); }
				
				try {
					// An IOException, such as the asset being missing, is caught here, so init
					// still runs without the preloader content.
					boolean assetsPreloaderLoaded = loadAndStorePreloaderZip("preloader.zip");
					Log.i(TAG, "call | preloader.zip was loaded=" + assetsPreloaderLoaded);
				} catch (IOException e) {
					e.printStackTrace();
				}
				
				Log.i(TAG, "call | before getting ad units");
				// Must come after all MCsetAdUnit calls. If none were made, init receives a
				// zero-length array.
				AD_UNITS[] adUnits = LanvatiaContext.getAdUnitsList();
				
				Log.i(TAG, "call | before getting user properties");
				UserProperties userProperties = LanvatiaContext.getUserProperties();
				
				Log.i(TAG, "call | right before init");
				MobileCore.init(context.getActivity(), developersToken, userProperties, logType, adUnits);
				
				// setMediationParams is not public, so it is called via reflection
				try {
					// getDeclaredMethod looks only at methods declared on MobileCore itself.
					// setAccessible allows a non-public method to be called, and invoke uses a
					// null receiver because the method is static. If the method does not exist,
					// the exception is caught and init stays done.
					Method method = MobileCore.class.getDeclaredMethod("setMediationParams", String.class);
					method.setAccessible(true);
					method.invoke(null, "{\"plugin\":\"adobeair\"}");
				} catch (Exception e) {
					e.printStackTrace();
				}

				Log.i(TAG, "call | init done | developersToken=" + developersToken);
				Log.i(TAG, "call | init done | logType=" + logType);
				for(int i =0 ; i < adUnits.length ; i++)
					Log.i(TAG, "call | init done | adUnits[" + i +"]=" + adUnits[i]);
			}
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (FRETypeMismatchException e) {
			e.printStackTrace();
		} catch (FREInvalidObjectException e) {
			e.printStackTrace();
		} catch (FREWrongThreadException e) {
			e.printStackTrace();
		}
		
		return null;
	}
	
	/**
	 * Copies the asset in 1 KB chunks to filesDir/<zipFileName>, replacing any earlier copy, then
	 * returns the result of extraction. It throws IOException if the asset cannot be opened or the
	 * copy fails. mActivity must already be set.
	 */
	private boolean loadAndStorePreloaderZip(String zipFileName) throws IOException{
		
		Log.i(TAG, "loadAndStorePreloaderZip | mActivity.getAssets()=" + mActivity.getAssets());
		
		// The listing of root asset names is logged only; it does not affect the result.
		String[] assets = mActivity.getAssets().list("");
		Log.i(TAG, "loadAndStorePreloaderZip | assets.length=" + assets.length);
		for(int i =0 ; i < assets.length ; i++)
			Log.i(TAG, "loadAndStorePreloaderZip | assets[" + i +"]=" + assets[i]);
		
		
		InputStream assetsPreloaderInputStream = mActivity.getAssets().open(zipFileName);

		String pathToUnzippedContent = mActivity.getFilesDir().getPath() + "/";
		File storedPreloaderZipFile = new File(pathToUnzippedContent, zipFileName);
		
		FileOutputStream storedPreloaderOutputStream = new FileOutputStream(storedPreloaderZipFile);
		
		int byteRead;
		byte[] buffer = new byte[1024];
		// read returns -1 at end of stream. Writing only byteRead bytes keeps the last partial
		// chunk from being padded.
		while ((byteRead = assetsPreloaderInputStream.read(buffer)) != -1)
			storedPreloaderOutputStream.write(buffer, 0, byteRead);
		
		storedPreloaderOutputStream.flush();
		storedPreloaderOutputStream.close();
		
		assetsPreloaderInputStream.close();		
		
		// unzip
		return zipFileToInternalMemory(pathToUnzippedContent, storedPreloaderZipFile);
	}
	
	/**
	 * Extracts every file entry into directoryPath/<zip name minus its last four characters>/, so
	 * preloader.zip unpacks into a folder named preloader. Directory entries are not written;
	 * parent folders are created as files need them. It returns false on any IOException and true
	 * otherwise.
	 */
	public static boolean zipFileToInternalMemory(final String directoryPath, final File zipFile) {
		
		try {
			FileInputStream fis = new FileInputStream(zipFile);
			BufferedInputStream bin = new BufferedInputStream(fis);
			ZipInputStream zin = new ZipInputStream(bin);
			ZipEntry ze = null;
			// The file name must be at least four characters long, or substring throws. That
			// exception is not an IOException, so it is not caught here.
			final String zipFileNameWithoutSuffix = zipFile.getName().substring(0, zipFile.getName().length()-4);
			File path = new File(directoryPath + "/" + zipFileNameWithoutSuffix);

			if (!path.exists())
				path.mkdirs();
			while ((ze = zin.getNextEntry()) != null) {
				byte[] b = new byte[1024];
				if (!ze.isDirectory()) {
					// Entry names may hold subfolders, so img/a.png becomes preloader/img/a.png.
					// Canonical paths resolve "..", and the separator added to the prefix stops a
					// sibling folder such as preloaderX from passing the check.
					File f = new File(directoryPath + "/" + zipFileNameWithoutSuffix + "/" + ze.getName());

					// skip entries that would be written outside the target directory
					if (!f.getCanonicalPath().startsWith(path.getCanonicalPath() + File.separator)) {
						zin.closeEntry();
						continue;
					}

					if (!f.getParentFile().exists()) {
						f.getParentFile().mkdirs();
					}
					// An existing file at this path is overwritten.
					FileOutputStream fos = new FileOutputStream(f);
					int len;
					while ((len = zin.read(b)) != -1) {
						fos.write(b, 0, len);
					}
					fos.close();
					zin.closeEntry();
				}
			}
			zin.close();
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}
}
