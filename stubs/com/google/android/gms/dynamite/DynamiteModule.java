// Stands in for Play-services' DynamiteModule: loads a module's code out of the installed Google Play services package.
package com.google.android.gms.dynamite;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.IBinder;

public final class DynamiteModule {
    /** Modules come only from the installed Google Play services package here, so this is the one policy. */
    public static final VersionPolicy PREFER_REMOTE = new VersionPolicy() {};

    private final Context moduleContext;

    private DynamiteModule(Context moduleContext) {
        this.moduleContext = moduleContext;
    }

    /**
     * Policy and moduleId are ignored except in the error text; unlike Play services, no module
     * version is looked up and no local copy is tried.
     */
    public static DynamiteModule load(Context context, VersionPolicy policy, String moduleId) throws LoadingException {
        try {
            return new DynamiteModule(context.createPackageContext("com.google.android.gms",
                    Context.CONTEXT_INCLUDE_CODE | Context.CONTEXT_IGNORE_SECURITY));
        } catch (PackageManager.NameNotFoundException e) {
            throw new LoadingException("No Google Play services to load " + moduleId + " from", e);
        }
    }

    public Context getModuleContext() {
        return moduleContext;
    }

    public IBinder instantiate(String className) throws LoadingException {
        try {
            return (IBinder) moduleContext.getClassLoader().loadClass(className).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException | ClassCastException e) {
            throw new LoadingException("Failed to instantiate module class: " + className, e);
        }
    }

    public interface VersionPolicy {
    }

    public static final class LoadingException extends Exception {
        public LoadingException(String message, Throwable cause) {
            super(message, cause);
        }
    }
}
