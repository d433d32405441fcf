/*
 * Common parent of the OMID wrappers; isEnabled reads this class's own private flag, not the
 * available fields that subclasses declare.
 */
package com.huawei.hms.ads;

public abstract class OmidBase implements OmidMarker{

	public static boolean isEnabled() {
		return available;
	}

	/**
	 * always false
	 */
	private static final boolean available = false;
}
