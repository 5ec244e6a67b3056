/*
 * Reads one meta-data entry from the app's manifest. GameAPI uses it to find which PlatformService
 * class to load.
 */
package com.cyverex.gameapi.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class RayMetaUtil {

	/** The application meta-data value as text, or null where there is none. */
	public static String getMetaValue(Context context, String name, String type) {
		try {
			Bundle meta = context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA).metaData;
			if (!meta.containsKey(name)) {
				return null;
			}
			// Any type other than "int" reads a string. Bundle.getString gives null when the
			// stored value has another type, for example a number written in the manifest.
			return "int".equals(type) ? String.valueOf(meta.getInt(name)) : meta.getString(name);
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}
}
