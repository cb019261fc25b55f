package com.quavavia.shopmanager;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Robolectric's runner, leaving the data-binding stand-in (stubs/android/databinding) uninstrumented: it is loaded by
 * the sandbox like every android.* class, but its classes, and so the app's beans that extend BaseObservable, get no
 * field of Robolectric's own (__robo_data__) that fastjson would write into the JSON the app saves and sends.
 */
public class AppTestRunner extends RobolectricTestRunner {
    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotInstrumentPackage("android.databinding").build();
    }
}
