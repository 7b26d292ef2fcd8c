// Stand-in for the AIR runtime's Java API for native extensions: a checked error of its calls.
package com.adobe.fre;

public class FREInvalidObjectException extends Exception {
}
