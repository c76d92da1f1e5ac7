/*
 * A RobolectricTestRunner whose class loader configuration hands two package prefixes to the
 * ordinary class loader.
 */
package de.zenteza.bunniesathome;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Robolectric with httpclient's own org.apache.http classes instead of android-all's stripped ones,
 * and the stand-in services outside the sandbox, so that all tests share one of them.
 */
public class AppTestRunner extends RobolectricTestRunner {
	public AppTestRunner(Class<?> testClass) throws InitializationError {
		super(testClass);
	}

	@Override
	protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
		// Robolectric does not instrument classes in packages it does not acquire; they come from
		// the test's own loader, so their static state lasts across every test in the run. Each
		// prefix ends with a dot, so only those exact packages match.
		return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
				.doNotAcquirePackage("org.apache.http.").doNotAcquirePackage("stubs.").build();
	}
}
