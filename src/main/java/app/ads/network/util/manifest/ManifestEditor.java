package app.ads.network.util.manifest;

import android.app.Activity;
import android.content.ComponentName;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import app.ads.network.common.exception.AdLoadException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Checks that the app's manifest declares what a network needs: the network lists its
 * permissions, activities, services, receivers and meta-data, and apply() fails with
 * AdLoadException naming every one that is missing.
 */
public final class ManifestEditor {
    public final String network;
    public final Activity activity;
    public final List<String> missing = new ArrayList<>();

    public ManifestEditor(String network, Activity activity) {
        this.network = network;
        this.activity = activity;
    }

    /**
     * A failed package lookup, or an app that requests no permissions at all, counts the
     * permission as missing.
     */
    public void addPermission(String permission) {
        try {
            PackageInfo info = activity.getPackageManager().getPackageInfo(activity.getPackageName(), PackageManager.GET_PERMISSIONS);
            if (info.requestedPermissions == null || !Arrays.asList(info.requestedPermissions).contains(permission)) {
                missing.add(permission);
            }
        } catch (PackageManager.NameNotFoundException e) {
            missing.add(permission);
        }
    }

    /** The activity's attributes are the ones the network asks for; only its presence is checked. */
    public void addActivity(String name, Map<String, String> attributes) {
        try {
            activity.getPackageManager().getActivityInfo(new ComponentName(activity, name), 0);
        } catch (PackageManager.NameNotFoundException e) {
            missing.add(name);
        }
    }

    /** The components' intent actions are the ones the network asks for; only presence is checked. */
    public void addActivity(String name, Map<String, String> attributes, List<Component> components) {
        addActivity(name, attributes);
    }

    /**
     * The attributes and components are ignored; only the service's presence counts.
     */
    public void addService(String name, Map<String, String> attributes, List<Component> components) {
        addService(name);
    }

    public void addService(String name) {
        try {
            activity.getPackageManager().getServiceInfo(new ComponentName(activity, name), 0);
        } catch (PackageManager.NameNotFoundException e) {
            missing.add(name);
        }
    }

    public void addReceiver(String name) {
        try {
            activity.getPackageManager().getReceiverInfo(new ComponentName(activity, name), 0);
        } catch (PackageManager.NameNotFoundException e) {
            missing.add(name);
        }
    }

    /**
     * An app with no meta-data bundle at all counts every name as missing.
     */
    public void addMetaData(String name) {
        try {
            ApplicationInfo info = activity.getPackageManager().getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData == null || !info.metaData.containsKey(name)) {
                missing.add(name);
            }
        } catch (PackageManager.NameNotFoundException e) {
            missing.add(name);
        }
    }

    /** An intent filter of a declared component. */
    public static final class Component {
        public final List<String> intentActions = new ArrayList<>();
    }

    /**
     * Lists the missing names in the order they were added. For example, a missing INTERNET
     * permission gives "Net needs these manifest entries: [android.permission.INTERNET]" for a
     * network named Net. The list is not cleared, so calling apply again throws again.
     */
    public void apply() throws AdLoadException {
        if (!missing.isEmpty()) {
            throw new AdLoadException(network + " needs these manifest entries: " + missing);
        }
    }
}
