/*
 * Supplies the common SDK's startup hook and a factory that describes the host app and device. The
 * startup library calls create, which builds MapboxSDKCommon from the context, loads the native
 * library and logs one line. Later, createSystemInformation reads the context held by
 * MapboxSDKCommon along with package, build and resource data, and packs them into a
 * SystemInformation. The private emulator check feeds one of its flags, and the two constants name
 * the access-token string resource it looks up.
 */
package com.mapbox.common

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import app.messages.Message
import app.messages.Tag
import androidx.startup.Initializer
import com.mapbox.common.core.module.CommonSingletonModuleProvider
import java.util.Locale
import kotlin.jvm.JvmStatic

/**
 * Startup initializer for the Mapbox common SDK.
 */
class MapboxSDKCommonInitializer : Initializer<MapboxSDKCommon> {

    /**
     * Creates a MapboxSDKCommon instance
     *
     * @return MapboxSDKCommon instance.
     */
    public override fun create(context: Context): MapboxSDKCommon {
        // apply returns the constructed MapboxSDKCommon itself, so the library load and the log
        // line run after construction and before the startup library receives the result.
        return MapboxSDKCommon(context).apply {
            CommonSingletonModuleProvider.loaderInstance.load("mapbox-common")
            CommonSingletonModuleProvider.loggerInstance.i(Tag("MapboxCommonSDK"), Message("Loaded"))
        }
    }

    /**
     * Specifies other initializers that this one depends on.
     *
     * @return an empty list, as this initializer depends on no other initializers.
     */
    public override fun dependencies(): List<Class<out Initializer<*>>> {
        // With no dependencies, the startup library may run this initializer without first running
        // any other.
        return emptyList()
    }

    companion object {

        /**
         * Construct [SystemInformation]
         *
         * @return instance [SystemInformation]
         * @throws PackageManager.NameNotFoundException thrown by [PackageManager]
         */
        @JvmStatic
        @Throws(PackageManager.NameNotFoundException::class)
        fun createSystemInformation(): SystemInformation {
            val context = MapboxSDKCommon.context
            val packageName = context.packageName
            // Flags 0 asks for no extra package details; getPackageInfo throws
            // NameNotFoundException if the lookup fails, and the Throws annotation passes that on
            // to Java callers.
            val packageInfo =
                context.packageManager.getPackageInfo(packageName, 0)
            val sdkInt = Build.VERSION.SDK_INT
            val appName = context.packageManager.getApplicationLabel(packageInfo.applicationInfo)
                .toString()
            val appPackageName = context.applicationInfo.packageName ?: ""
            // Joins versionName and versionCode with a slash, so name 2.1 and code 14 give 2.1/14;
            // a null versionName yields an empty string, and Locale.US keeps the formatting the
            // same whatever the device locale.
            val appVersion = packageInfo.versionName?.run {
                String.format(Locale.US, "%s/%s", this, packageInfo.versionCode)
            } ?: ""
            val deviceName = Build.DEVICE ?: ""
            val deviceModel = (Build.MODEL ?: "")
            // Device dev and model M1 give "dev (M1)"; a missing part leaves an empty slot, as in
            // " (M1)".
            val completeDeviceName = "$deviceName ($deviceModel)"
            // Holds 0 on emulators and 1 otherwise, so the Boolean passed below as
            // enableLimitAdTrackingInt != 0 is true only when isEmulator returns false.
            val enableLimitAdTrackingInt = if (isEmulator()) 0 else 1
            val filesDir = context.filesDir.absolutePath
            val resources = context.resources
            // getIdentifier looks the string up by name in the app's own package and returns 0
            // when no such resource exists, which leaves accessToken null.
            val tokenId = resources.getIdentifier(
                ACCESS_TOKEN_STRING_RES,
                STRING_DEF_TYPE,
                appPackageName
            )
            val accessToken = if (tokenId != 0) resources.getString(tokenId) else null
            // Argument order must match the SystemInformation constructor, since several
            // neighbouring arguments are plain Strings that the compiler cannot tell apart.
            return SystemInformation(
                Platform.ANDROID,
                "Android",
                sdkInt.toString(),
                appName,
                appPackageName,
                appVersion,
                completeDeviceName,
                filesDir,
                enableLimitAdTrackingInt != 0,
                accessToken,
                context.cacheDir.absolutePath
            )
        }

        private const val STRING_DEF_TYPE = "string"
        private const val ACCESS_TOKEN_STRING_RES = "mapbox_access_token"

        /**
         * Returns true as soon as any one build property matches; the generic test needs both
         * brand and device to contain it, while every other test decides on its own.
         */
        private fun isEmulator(): Boolean {
            return (Build.BRAND.contains("generic") && Build.DEVICE.contains("generic")
                    || Build.FINGERPRINT.contains("generic")
                    || Build.FINGERPRINT.contains("unknown")
                    || Build.HARDWARE.startsWith("goldfish")
                    || Build.HARDWARE.startsWith("ranchu")
                    || Build.MODEL.startsWith("google_sdk")
                    || Build.MODEL.startsWith("Emulator")
                    || Build.MODEL.startsWith("Android SDK built for x86")
                    || Build.MANUFACTURER.startsWith("Genymotion")
                    || Build.PRODUCT.startsWith("sdk_google")
                    || Build.PRODUCT.startsWith("google_sdk")
                    || Build.PRODUCT.startsWith("sdk")
                    || Build.PRODUCT.startsWith("sdk_x86")
                    || Build.PRODUCT.startsWith("vbox86p")
                    || Build.PRODUCT.startsWith("emulator")
                    || Build.PRODUCT.startsWith("simulator"))
        }
    }
}
