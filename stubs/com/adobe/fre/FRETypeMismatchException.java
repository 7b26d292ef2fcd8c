// Stand-in for the AIR runtime's Java API for native extensions: a checked error of its calls.
package com.adobe.fre;

public class FRETypeMismatchException extends Exception {
	public FRETypeMismatchException(String message) {
		super(message);
	}
}
