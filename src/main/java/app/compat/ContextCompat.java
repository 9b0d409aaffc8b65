/*
 * Static helpers that check the app's own permissions and load color state lists through a cache
 * keyed by Resources and Theme. checkSelfPermission answers for this process's pid and uid.
 * checkOpPermission adds an app-op check on top of that permission check. loadColorStateList
 * checks the shared map under a lock, inflates the XML on a miss, falls back to
 * Resources.getColorStateList when inflation yields nothing, and caches only the lists it inflated
 * itself.
 */
package app.compat;

import G.d_2;
import G.u_2;

import J.c_2;
import J.h_2;
import J.i;
import J.l_2;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.os.Binder;
import android.os.Build;
import android.os.Process;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;

import java.util.Objects;
import java.util.WeakHashMap;

public abstract class ContextCompat {
    public static final Object placeholder = null;


    /**
     * Returns 0 if granted and -1 otherwise; a null permission throws NullPointerException before
     * any lookup.
     */
    public static int checkSelfPermission(Context context, String str) {
        if (str == null) {
            throw new NullPointerException("permission must be non-null");
        }
        // POST_NOTIFICATIONS is a runtime permission only from API 33, so earlier versions report
        // whether notifications are enabled instead.
        if (Build.VERSION.SDK_INT < 33 && TextUtils.equals("android.permission.POST_NOTIFICATIONS", str)) {
            return new u_2(context).a.areNotificationsEnabled() ? 0 : -1;
        }
        return context.checkPermission(str, Process.myPid(), Process.myUid());
    }

    // Returns 0 when granted, -1 when the permission is denied and -2 when its app op is denied
    public static int checkOpPermission(Context context, String str) {
        int myPid = Process.myPid();
        int myUid = Process.myUid();
        String packageName = context.getPackageName();
        // A plain permission denial returns at once, so the app-op check below runs only when the
        // permission itself is held.
        if (context.checkPermission(str, myPid, myUid) == -1) {
            return -1;
        }
        String permissionToOp = AppOpsManager.permissionToOp(str);
        if (permissionToOp != null) {
            // Without a package name, the first package registered for this uid is used; a uid
            // with no packages is reported as denied.
            if (packageName == null) {
                String[] packagesForUid = context.getPackageManager().getPackagesForUid(myUid);
                if (packagesForUid != null && packagesForUid.length > 0) {
                    packageName = packagesForUid[0];
                } else {
                    return -1;
                }
            }
            int myUid2 = Process.myUid();
            String packageName2 = context.getPackageName();
            int noteProxyOpNoThrow;
            if (myUid2 == myUid && Objects.equals(packageName2, packageName)) {
                // From API 29 the op must be allowed (mode 0) for the Binder calling uid and then
                // for this uid with the package from d_2.a; a missing AppOpsManager counts as mode
                // 1.
                if (Build.VERSION.SDK_INT >= 29) {
                    AppOpsManager appOpsManager = context.getSystemService(AppOpsManager.class);
                    int callingUid = Binder.getCallingUid();
                    if (appOpsManager == null) {
                        noteProxyOpNoThrow = 1;
                    } else {
                        noteProxyOpNoThrow = appOpsManager.checkOpNoThrow(permissionToOp, callingUid, packageName);
                    }
                    if (noteProxyOpNoThrow == 0) {
                        String opPackageName = d_2.a(context);
                        noteProxyOpNoThrow = appOpsManager != null
                                ? appOpsManager.checkOpNoThrow(permissionToOp, myUid, opPackageName)
                                : 1;
                    }
                } else {
                    noteProxyOpNoThrow = context.getSystemService(AppOpsManager.class).noteProxyOpNoThrow(permissionToOp, packageName);
                }
            } else {
                noteProxyOpNoThrow = context.getSystemService(AppOpsManager.class).noteProxyOpNoThrow(permissionToOp, packageName);
            }

            // Any mode other than 0 becomes -2, so a held permission whose op is blocked is told
            // apart from a denied permission.
            if (noteProxyOpNoThrow != 0) {
                return -2;
            }
            return 0;
        }
        return 0;
    }

    public static ColorStateList loadColorStateList(Context context, int id) {
        Resources resources = context.getResources();
        Resources.Theme theme = context.getTheme();
        // Keying by both Resources and Theme gives the same id under another theme its own entry.
        i cacheKey = new i(resources, theme);
        Object lock = l_2.c;
        ColorStateList colorStateList;
        synchronized (lock) {
            SparseArray sparseArray = (SparseArray) l_2.b.get(cacheKey);
            colorStateList = null;
            if (sparseArray != null && sparseArray.size() > 0) {
                h_2 entry = (h_2) sparseArray.get(id);
                if (entry != null) {
                    // a cached entry is only valid for the same configuration and theme
                    if (entry.b.equals(resources.getConfiguration())
                            && (theme == null && entry.c == 0 || theme != null && entry.c == theme.hashCode())) {
                        colorStateList = entry.a;
                    } else {
                        // A stale entry is removed, so the lookup falls through to a fresh load
                        // whose result is stored in its place.
                        sparseArray.remove(id);
                    }
                }
            }
        }
        if (colorStateList != null) {
            return colorStateList;
        }
        ThreadLocal threadLocal = l_2.a;
        // One TypedValue is reused per thread, and resolveRefs true follows references to the
        // final value before its type is tested.
        TypedValue typedValue = (TypedValue) threadLocal.get();
        if (typedValue == null) {
            typedValue = new TypedValue();
            threadLocal.set(typedValue);
        }
        resources.getValue(id, typedValue, true);
        int type = typedValue.type;
        // types 28..31 are plain color values, anything else may be a color state list xml
        if (type < 28 || type > 31) {
            XmlResourceParser xml = resources.getXml(id);
            try {
                // An inflation failure is only logged, which leaves colorStateList null, so the
                // framework fallback handles the id and its result is not cached.
                colorStateList = c_2.a(resources, xml, theme);
            } catch (Exception e) {
                Log.w("ResourcesCompat", "Failed to inflate ColorStateList, leaving it to the framework", e);
            }
        }
        if (colorStateList == null) {
            return resources.getColorStateList(id, theme);
        }
        synchronized (lock) {
            WeakHashMap weakHashMap = l_2.b;
            SparseArray sparseArray = (SparseArray) weakHashMap.get(cacheKey);
            if (sparseArray == null) {
                sparseArray = new SparseArray();
                weakHashMap.put(cacheKey, sparseArray);
            }
            // The entry records the configuration and theme in effect now, which the validity
            // check above compares on the next lookup.
            sparseArray.append(id, new h_2(colorStateList, cacheKey.a.getConfiguration(), theme));
        }
        return colorStateList;
    }

}
