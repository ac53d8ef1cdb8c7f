/*
 * Returns the PackageInfo of the given context's own package, requested with no flags; it throws
 * NameNotFoundException when the manager cannot find that package.
 */
package com.google.android.gms;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public abstract class Di
{
    public static PackageInfo aux(PackageManager packageManager, Context context) throws PackageManager.NameNotFoundException
    {
        return packageManager.getPackageInfo(context.getPackageName(), PackageManager.PackageInfoFlags.of(0));
    }
}
