package io.presage.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class PackageUtilsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowPackageManager packages = shadowOf(app.getPackageManager());

    /**
     * Registers one launcher activity for the MAIN/LAUNCHER intent. The package name is set on
     * both the activity and its application info.
     */
    private void addLauncher(String packageName, String activity) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.name = activity;
        info.activityInfo.packageName = packageName;
        info.activityInfo.applicationInfo = new ApplicationInfo();
        info.activityInfo.applicationInfo.packageName = packageName;
        packages.addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), info);
    }

    @Test
    public void listsLauncherApps() {
        // Two activities of the same package give one package entry but two activities. Three
        // added plus the app's own launcher gives 4 activities.
        addLauncher("com.example.one", "Main");
        addLauncher("com.example.one", "Second");
        addLauncher("com.example.two", "Main");
        // the app's own launcher (com.MainActivity) is listed too
        assertEquals(new HashSet<>(Arrays.asList("com.example.one", "com.example.two", app.getPackageName())),
                PackageUtils.getLauncherPackages(app));
        assertEquals(4, PackageUtils.getLauncherActivities(app).size());
    }

    @Test
    public void listsAPackagesPermissions() {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.perms";
        info.requestedPermissions = new String[] {"android.permission.CAMERA", "android.permission.INTERNET"};
        // The flags run parallel to requestedPermissions: CAMERA has 0 (not granted) and INTERNET
        // has REQUESTED_PERMISSION_GRANTED.
        info.requestedPermissionsFlags = new int[] {0, PackageInfo.REQUESTED_PERMISSION_GRANTED};
        packages.installPackage(info);
        assertEquals(Arrays.asList(info.requestedPermissions), PackageUtils.getRequestedPermissions(app, info.packageName));
        assertEquals(Collections.singletonList("android.permission.INTERNET"), PackageUtils.getGrantedPermissions(app, info.packageName));
        assertEquals(Collections.singletonList("android.permission.CAMERA"), PackageUtils.getNotGrantedPermissions(app, info.packageName));
        // A package that is not installed gives an empty list instead of an exception.
        assertTrue(PackageUtils.getRequestedPermissions(app, "com.example.missing").isEmpty());
    }
}
