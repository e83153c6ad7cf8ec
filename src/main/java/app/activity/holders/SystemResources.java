/*
 * Holds the system Resources object, read once at class load; it gives framework resources only,
 * not application ones.
 */
package app.activity.holders;

import android.content.res.Resources;

public final class SystemResources {
	public static final Resources resources = Resources.getSystem();
}
