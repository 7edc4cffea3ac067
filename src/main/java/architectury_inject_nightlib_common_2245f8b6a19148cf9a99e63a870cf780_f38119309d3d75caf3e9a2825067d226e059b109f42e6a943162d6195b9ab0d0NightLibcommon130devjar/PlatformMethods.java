package architectury_inject_nightlib_common_2245f8b6a19148cf9a99e63a870cf780_f38119309d3d75caf3e9a2825067d226e059b109f42e6a943162d6195b9ab0d0NightLibcommon130devjar;

// Auto-generated marker class; {@linkplain #getCurrentTarget()} reports the platform this build targets.
@SuppressWarnings("all")
public final class PlatformMethods {
	/**
	 * Always returns the fixed string "forge", the loader this class reports.
	 */
	public static String getCurrentTarget() {
		return "forge";
	}
}
