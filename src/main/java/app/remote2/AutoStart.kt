/*
 * Keeps a lookup table from manufacturer name to the package and activity class of that vendor's
 * auto-start settings screen, and builds an explicit Intent aimed at such a component.
 */
package app.remote2

import android.content.ComponentName
import android.content.Intent

object AutoStart {
    /**
     * This field is public and reassignable. The init block fills it on first access to AutoStart,
     * so assigning a new map discards all eight entries.
     */
    @JvmField
    var brandComponents: BrandComponentMap = BrandComponentMap()

    /**
     * Each value is a two-element array, package first and activity class second, which is the
     * order buildComponentIntent takes. HashMap keys match exactly, including case.
     */
    init {
        // auto-start settings components by manufacturer
        brandComponents["Oneplus"] = arrayOf(
            "com.oneplus.security",
            "com.oneplus.security.autorun.AutorunMainActivity"
        )
        brandComponents["Xiaomi"] = arrayOf(
            "com.miui.securitycenter",
            "com.miui.permcenter.autostart.AutoStartManagementActivity"
        )
        brandComponents["Letv"] = arrayOf(
            "com.letv.android.letvsafe",
            "com.letv.android.letvsafe.AutobootManageActivity"
        )
        brandComponents["Honor"] = arrayOf(
            "com.huawei.systemmanager",
            "com.huawei.systemmanager.optimize.process.ProtectActivity"
        )
        brandComponents["Sony"] = arrayOf(
            "com.sonymobile.cta",
            "com.sonymobile.cta.somcctamainactivity"
        )
        brandComponents["Oppo"] = arrayOf(
            "com.color.safecenter",
            "com.color.safecenter.permission.permissionmanageractivity"
        )
        brandComponents["Lg"] = arrayOf(
            "com.android.settings",
            "com.android.settings.settings\$accesslocksummaryactivity"
        )
        brandComponents["Qihoo"] = arrayOf(
            "com.qihoo360.mobilesafe",
            "com.qihoo360.mobilesafe.ui.index.appenteractivity"
        )
    }

    /** Manufacturer name to its auto-start settings screen (package, activity class). */
    class BrandComponentMap : HashMap<String, Array<String>>()

    @JvmStatic
    fun buildComponentIntent(packageName: String?, className: String?): Intent {
        val intent = Intent()
        /**
         * Both arguments must be non-null, or !! throws NullPointerException. The Intent is only
         * built here; nothing checks whether the component exists on the device.
         */
        val component = ComponentName(packageName!!, className!!)
        intent.component = component
        return intent
    }
}
