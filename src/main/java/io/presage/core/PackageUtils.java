/*
 * Queries the PackageManager for launcher entries, the calling app's target SDK and version name,
 * and the requested, granted and not granted permissions of a named package. Failures are not
 * thrown to the caller: the launcher queries report the exception with code 1 and return what they
 * collected, while the other methods fall back to -1, an empty string or an empty list.
 */
package io.presage.core;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public final class PackageUtils {

    public static HashSet<String> getLauncherPackages(Context context) {
        // A set, so an app with several launcher activities appears only once.
        final HashSet<String> activities = new HashSet<String>();
        try {
            final PackageManager packageManager = context
                    .getPackageManager();
            if (packageManager == null) {
                return activities;
            }
            // MAIN plus LAUNCHER matches the activities a launcher offers as app entry points.
            Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(
                    Intent.CATEGORY_LAUNCHER);
            final List<ResolveInfo> launcherEntries = packageManager.queryIntentActivities(
                    intent,
                    PackageManager.GET_META_DATA);
            for (ResolveInfo info : launcherEntries) {
                activities.add(info.activityInfo.applicationInfo.packageName);
            }
        } catch (Exception e) {
            // Any failure, including one partway through the loop, is reported with code 1 and the
            // entries gathered so far are still returned.
            ErrorLogger.report(e, 1);
        }
        return activities;
    }

    public static List<ActivityInfo> getLauncherActivities(Context context) {
        // Unlike getLauncherPackages this keeps every matching activity, so one package can appear
        // more than once.
        final List<ActivityInfo> activities = new ArrayList<ActivityInfo>();
        try {
            final PackageManager packageManager = context
                    .getPackageManager();
            if (packageManager == null) {
                return activities;
            }

            Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(
                    Intent.CATEGORY_LAUNCHER);
            final List<ResolveInfo> launcherEntries = packageManager.queryIntentActivities(
                    intent,
                    PackageManager.GET_META_DATA);
            for (ResolveInfo info : launcherEntries) {
                activities.add(info.activityInfo);
            }
        } catch (Exception e) {
            ErrorLogger.report(e, 1);
        }
        return activities;
    }

    public static int getTargetSdk(Context context) {
        // -1 signals that the value could not be read; any exception is swallowed.
        int targetSdk = -1;
        try {
            final ApplicationInfo applicationInfo = context
                    .getPackageManager()
                    .getApplicationInfo(
                            context.getPackageName(),
                            PackageManager.GET_META_DATA
                    );
            if (applicationInfo != null) {
                targetSdk = applicationInfo.targetSdkVersion;
            }
        } catch (Exception e) {
        }
        return targetSdk;
    }

    public static String getAppVersion(Context context) {
        try {
            final PackageInfo pInfo = context.getPackageManager()
                    .getPackageInfo(
                            context.getPackageName(),
                            0
                    );
            if (pInfo != null) {
                return pInfo.versionName;
            }
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package and a null PackageInfo both yield an empty string.
            return "";
        }
        return "";
    }

    public static List<String> getRequestedPermissions(Context context,
            String packageName) {
        List<String> permissions = new ArrayList<String>();
        try {
            PackageInfo pkgInfo = context.getPackageManager().getPackageInfo(
                    packageName,
                    PackageManager.GET_PERMISSIONS
            );
            // Names keep the order of requestedPermissions; a package that requests nothing gives
            // an empty list.
            if ((pkgInfo != null) && (pkgInfo.requestedPermissions != null)) {
                for (int i = 0; i < pkgInfo.requestedPermissions.length; ++i) {
                    permissions.add(pkgInfo.requestedPermissions[i]);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package also gives an empty list, so it cannot be told apart from one
            // that requested nothing.
            return new ArrayList<String>();
        }
        return permissions;
    }

    public static List<String> getGrantedPermissions(Context context,
            String packageName) {
        int sdkInt = Build.VERSION.SDK_INT;
        List<String> permissions = new ArrayList<String>();
        try {
            PackageInfo pkgInfo = context.getPackageManager().getPackageInfo(
                    packageName,
                    PackageManager.GET_PERMISSIONS
            );
            if ((pkgInfo != null) && (pkgInfo.requestedPermissions != null)) {
                for (int i = 0; i < pkgInfo.requestedPermissions.length; ++i) {
                    // requestedPermissionsFlags runs parallel to requestedPermissions, so index i
                    // holds the flags of permission i; a set GRANTED bit keeps the name.
                    if ((pkgInfo.requestedPermissionsFlags[i]
                            & PackageInfo.REQUESTED_PERMISSION_GRANTED) != 0) {
                        permissions.add(pkgInfo.requestedPermissions[i]);
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            return new ArrayList<String>();
        }
        return permissions;
    }

    public static List<String> getNotGrantedPermissions(Context context,
            String packageName) {
        int sdkInt = Build.VERSION.SDK_INT;
        List<String> permissions = new ArrayList<String>();
        try {
            PackageInfo pkgInfo = context.getPackageManager().getPackageInfo(
                    packageName,
                    PackageManager.GET_PERMISSIONS
            );
            if ((pkgInfo != null) && (pkgInfo.requestedPermissions != null)) {
                for (int i = 0; i < pkgInfo.requestedPermissions.length; ++i) {
                    // The complement of getGrantedPermissions: a name is kept when the GRANTED bit
                    // is clear, so for one PackageInfo each requested permission lands in exactly
                    // one of the two lists.
                    if ((pkgInfo.requestedPermissionsFlags[i]
                            & PackageInfo.REQUESTED_PERMISSION_GRANTED) == 0) {
                        permissions.add(pkgInfo.requestedPermissions[i]);
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            return new ArrayList<String>();
        }
        return permissions;
    }
}
