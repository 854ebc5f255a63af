package com.ixvator.testsupport

import org.robolectric.RobolectricTestRunner
import org.robolectric.android.internal.AndroidTestEnvironment
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.ShadowProvider
import org.robolectric.pluginapi.Sdk
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin
import org.robolectric.util.inject.Injector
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
}
