// Stand-in for the AIR runtime's Java API for native extensions: a function ActionScript calls by name.
package com.adobe.fre;

public interface FREFunction {
	FREObject call(FREContext context, FREObject[] args);
}
