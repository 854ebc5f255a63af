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
        // The device's clock reads the real time, as a phone's does (Robolectric's starts in 1970), before the
        // app schedules anything on it: moved later, the app's delayed work would all fall due at once.
        android.os.SystemClock.setCurrentTimeMillis(System.currentTimeMillis())
        super.setUpApplicationState(tmpDirName, config, appManifest)
    }

    /**
     * A test ends with what it started: the work the app's threads still do (a call to its servers, a worker)
     * ends before the next test's set-up clears the main thread, so none of it lands in the next test.
     */
    override fun tearDownApplication() {
        val end = System.nanoTime() + 20_000_000_000L
        var quiet = 0
        var busy: List<Thread> = emptyList()
        while (quiet < 3 && System.nanoTime() < end) {
            busy = Thread.getAllStackTraces().filter { (t, stack) -> t !== Thread.currentThread() && working(t, stack) }.keys.toList()
            quiet = if (busy.isEmpty()) quiet + 1 else 0
            Thread.sleep(50)
        }
        if (quiet < 3) System.err.println("Still working after the test: " + busy.joinToString { it.name })
        super.tearDownApplication()
    }

    /** The thread runs the app's code, or (not waiting) a call or task of the libraries the app runs its work on. */
    private fun working(t: Thread, stack: Array<StackTraceElement>): Boolean {
        val running = t.state == Thread.State.RUNNABLE || t.state == Thread.State.BLOCKED
        // the runner's own thread waits for the test; an open web socket waits for its server's next message
        if (stack.any { it.className.startsWith("org.junit.") || it.className.startsWith("okhttp3.internal.ws.") }) return false
        return stack.any { f ->
            f.className.startsWith("com.ixvator.") && !f.className.startsWith("com.ixvator.stubs.") ||
                running && WORK_LIBRARIES.any { f.className.startsWith(it) }
        }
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
        val WORK_LIBRARIES = listOf("okhttp3.", "retrofit2.", "io.reactivex.", "kotlinx.coroutines.", "androidx.work.", "com.bumptech.glide.")

        val PROCESS_CACHES = listOf(
            "com.ixvator.base.utils.MySharedPrefrences",
            "com.ixvator.trip.utils.MySharedPrefrences",
            "com.ixvator.tracking.utils.MySharedPrefrences",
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
