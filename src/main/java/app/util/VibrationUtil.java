/*
 * Builds the single vibration effect the app plays; VibrationEffect exists only from API 26, so
 * callers check the level before calling.
 */
package app.util;

import android.os.VibrationEffect;

/** The app's one haptic: a 50 ms one-shot, as the callers' vibrate(50) fallback gives below API 26. */
public final class VibrationUtil {
    private VibrationUtil() {
    }

    public static VibrationEffect createEffect() {
        return VibrationEffect.createOneShot(50, VibrationEffect.DEFAULT_AMPLITUDE);
    }
}
