// Stand-in for the ad SDK (not rebuilt): what the app tells the SDK of its user.
package com.ironsource.mobilcore;

public class UserProperties {
	public enum Gender { MALE, FEMALE, BOTH }

	private int age, ageRangeMin, ageRangeMax;
	private Gender gender;

	public UserProperties setAge(int age) {
		this.age = age;
		return this;
	}

	public UserProperties setAgeRange(int min, int max) {
		ageRangeMin = min;
		ageRangeMax = max;
		return this;
	}

	public UserProperties setGender(Gender gender) {
		this.gender = gender;
		return this;
	}

	@Override
	public String toString() {
		return "UserProperties{age=" + age + ", ageRange=" + ageRangeMin + "-" + ageRangeMax + ", gender=" + gender + "}";
	}
}
