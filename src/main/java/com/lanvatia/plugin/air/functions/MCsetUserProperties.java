/*
 * Builds a UserProperties object from four integer arguments sent by AIR and hands it to
 * LanvatiaContext.setUserProperties. The arguments are age, the minimum and maximum of the age
 * range, and a gender code. FRE conversion errors and IllegalStateException are printed, and the
 * call still returns null.
 */
package com.lanvatia.plugin.air.functions;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;
import com.ironsource.mobilcore.UserProperties;
import com.lanvatia.plugin.air.contexts.LanvatiaContext;

public class MCsetUserProperties implements FREFunction {

	public static final String TAG = "AIR | " + MCsetUserProperties.class.getSimpleName();

	public static final int GENDER_MALE = 0;
	public static final int GENDER_FEMALE = 1;
	public static final int GENDER_BOTH = 3;

	@Override
	public FREObject call(FREContext context, FREObject[] args) {	
		Log.i(TAG, "call");
		try
		{
			// The arguments must arrive in the order age, range minimum, range maximum, gender
			// code, and args must hold at least four entries.
			int age = args[0].getAsInt();
			int ageRangeMin = args[1].getAsInt();
			int ageRangeMax = args[2].getAsInt();
			int genderInt = args[3].getAsInt();
			Log.i(TAG, "age=" + age + " | ageRangeMin=" + ageRangeMin + " | ageRangeMax=" + ageRangeMax + " | genderInt=" + genderInt);
			UserProperties.Gender gender = null;
			// Codes 0, 1 and 3 select MALE, FEMALE and BOTH. Any other code, for example 2, leaves
			// gender null, and that null is passed to setGender.
			switch (genderInt)
			{
			case GENDER_MALE: gender = UserProperties.Gender.MALE; break;
			case GENDER_FEMALE: gender = UserProperties.Gender.FEMALE; break;
			case GENDER_BOTH: gender = UserProperties.Gender.BOTH; break;
			}
			LanvatiaContext.setUserProperties(
					new UserProperties()
					.setAge(age)
					.setAgeRange(ageRangeMin, ageRangeMax)
					.setGender(gender)
			);
		}
		catch (IllegalStateException e) { e.printStackTrace(); }
		catch (FRETypeMismatchException e) { e.printStackTrace(); }
		catch (FREInvalidObjectException e) { e.printStackTrace(); }
		catch (FREWrongThreadException e) { e.printStackTrace(); }
		return null;
	}
}
