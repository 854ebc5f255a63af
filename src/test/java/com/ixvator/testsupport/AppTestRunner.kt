package com.ixvator.testsupport

import org.robolectric.RobolectricTestRunner
import org.robolectric.android.internal.AndroidTestEnvironment
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.ShadowProvider
import org.robolectric.pluginapi.Sdk
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin
import org.robolectric.util.inject.Injector
import org.robolectric.manifest.AndroidManifest
import org.robolectric.pluginapi.config.ConfigurationStrategy.Configuration
import java.lang.reflect.Modifier
import javax.inject.Named

/**
 * Robolectric, starting the app as Android's ActivityThread does: the manifest's content providers
 * (androidx.startup's InitializationProvider, which sets up WorkManager and the process lifecycle)
 * are created before Application.onCreate.
 */
open class AppTestRunner(klass: Class<*>, injector: Injector = appInjector().build()) : RobolectricTestRunner(klass, injector) {
    companion object {
        fun appInjector(): Injector.Builder = RunnerInjector.defaults()
            .bind(AndroidSandbox.TestEnvironmentSpec::class.java, AndroidSandbox.TestEnvironmentSpec(AppTestEnvironment::class.java))
    }

    private class RunnerInjector(klass: Class<*>) : RobolectricTestRunner(klass) {
        companion object {
            fun defaults(): Injector.Builder = defaultInjector()
        }
    }
}

/** Robolectric's test environment with the manifest's content providers installed at start. */
class AppTestEnvironment(
    @Named("runtimeSdk") runtimeSdk: Sdk,
    @Named("compileSdk") compileSdk: Sdk,
    shadowProviders: Array<ShadowProvider>,
    lifecyclePlugins: Array<TestEnvironmentLifecyclePlugin>
) : AndroidTestEnvironment(runtimeSdk, compileSdk, shadowProviders, lifecyclePlugins) {
    init {
        setInstallContentProviders(true)
    }

    override fun setUpApplicationState(tmpDirName: String?, config: Configuration?, appManifest: AndroidManifest?) {
        newProcess()
        // The company's servers (the stand-in) are up before the app starts: it fetches their addresses then.
        com.ixvator.hrms.start.Start.server
        super.setUpApplicationState(tmpDirName, config, appManifest)
    }

    /**
     * Each test starts the app as a new process does: the caches the app keeps for the life of its
     * process (the shared preferences it opened, the HTTP clients it built) start empty again.
     */
    private fun newProcess() {
        for (name in PROCESS_CACHES) {
            val cls = try { Class.forName(name, false, javaClass.classLoader) } catch (e: ClassNotFoundException) { continue }
            for (field in cls.declaredFields) {
                if (Modifier.isStatic(field.modifiers) && !Modifier.isFinal(field.modifiers) && !field.type.isPrimitive) {
                    field.isAccessible = true
                    field.set(null, null)
                }
            }
        }
    }

    companion object {
        val PROCESS_CACHES = listOf(
            "com.ixvator.base.utils.MySharedPrefrences",
            "com.ixvator.base.utils.retrofit.MyRetrofit",
            "com.ixvator.ats.utils.AtsRetrofit",
            "com.ixvator.pms.utils.PMSRetrofit",
            "com.ixvator.timesheet.utils.TimesheetRetrofit",
            "com.ixvator.asset.utils.AssetRetrofit",
            "com.ixvator.trip.utils.MyRetrofit",
            "com.ixvator.tracking.utils.MyRetrofit",
            "com.ixvator.hrms.database.AppDatabase",
            "com.ixvator.hrms.database.FaceRecDatabase",
            "com.ixvator.hrms.geofencing.database.LocationDatabase",
            "com.ixvator.trip.database.AppDatabase",
            "com.ixvator.tracking.database.AppDatabase",
            // androidx.startup's initializers (WorkManager's among them) run again for each new process
            "androidx.startup.AppInitializer",
            "androidx.work.impl.WorkManagerImpl"
        )
    }
}
