package com.belnelia.tmchatforwa;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.bytecode.Sandbox;

/**
 * RobolectricTestRunner for an app built without Gradle:
 *  - creates the manifest's content providers before Application.onCreate(), as a device does.
 *    Robolectric 4.18.1 has the code (AndroidTestEnvironment.setInstallContentProviders) but
 *    nothing turns it on. lifecycle-process's ProcessLifecycleOwnerInitializer (or androidx.startup's
 *    InitializationProvider) needs it, else ProcessLifecycleOwner never moves.
 *  - resets process-wide singletons that a device would start fresh in each process but that the
 *    Robolectric sandbox keeps from one test to the next.
 */
public class AppTestRunner extends RobolectricTestRunner {
  public AppTestRunner(Class<?> testClass) throws InitializationError {
    super(testClass);
  }

  @Override
  protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod)
      throws Throwable {
    Object env = ((AndroidSandbox) sandbox).getTestEnvironment();
    env.getClass().getMethod("setInstallContentProviders", boolean.class).invoke(env, true);
    ClassLoader loader = bootstrappedMethod.getDeclaringClass().getClassLoader();
    clearFileProviderCache(loader);
    resetProcessLifecycleOwner(loader);
    super.beforeTest(sandbox, method, bootstrappedMethod);
  }

  @Override
  protected void afterTest(FrameworkMethod method, Method bootstrappedMethod) {
    try {
      // Glide keeps the first test's Application; its documented reset for tests
      bootstrappedMethod.getDeclaringClass().getClassLoader()
          .loadClass("com.bumptech.glide.Glide").getMethod("tearDown").invoke(null);
    } catch (ReflectiveOperationException e) {
      // no Glide
    }
    super.afterTest(method, bootstrappedMethod);
  }

  /**
   * FileProvider keeps each authority's roots in a static map, but every test gets a new data dir:
   * without this the second test that calls getUriForFile fails with "Failed to find configured root".
   */
  private static void clearFileProviderCache(ClassLoader loader) throws Exception {
    try {
      Field cache = loader.loadClass("androidx.core.content.FileProvider").getDeclaredField("sCache");
      cache.setAccessible(true);
      ((Map<?, ?>) cache.get(null)).clear();
    } catch (ClassNotFoundException | NoSuchFieldException e) {
      // no FileProvider, or a version that keeps no such cache
    }
  }

  /**
   * ProcessLifecycleOwner is a static singleton counting started/resumed activities; a previous
   * test's activity that was never stopped leaves it counting, and it then sends no ON_START.
   */
  private static void resetProcessLifecycleOwner(ClassLoader loader) throws Exception {
    Class<?> c;
    try {
      c = loader.loadClass("androidx.lifecycle.ProcessLifecycleOwner");
    } catch (ClassNotFoundException e) {
      return;
    }
    Object owner = field(c, "sInstance", "newInstance").get(null); // 2.3.x / 2.6+ (Kotlin)
    field(c, "mStartedCounter", "startedCounter").setInt(owner, 0);
    field(c, "mResumedCounter", "resumedCounter").setInt(owner, 0);
    field(c, "mPauseSent", "pauseSent").setBoolean(owner, true);
    field(c, "mStopSent", "stopSent").setBoolean(owner, true);
    Object registry = loader.loadClass("androidx.lifecycle.LifecycleRegistry")
        .getConstructor(loader.loadClass("androidx.lifecycle.LifecycleOwner")).newInstance(owner);
    field(c, "mRegistry", "registry").set(owner, registry);
  }

  private static Field field(Class<?> c, String... names) throws NoSuchFieldException {
    for (String n : names) {
      try {
        Field f = c.getDeclaredField(n);
        f.setAccessible(true);
        return f;
      } catch (NoSuchFieldException e) {
        // try the next name
      }
    }
    throw new NoSuchFieldException(c.getName() + "." + String.join("|", names));
  }
}
