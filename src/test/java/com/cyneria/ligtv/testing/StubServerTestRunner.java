package com.cyneria.ligtv.testing;

import com.cyneria.stubserver.StubServer;
import java.io.File;
import java.lang.reflect.Method;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.bytecode.Sandbox;

/**
 * Robolectric's runner with the stub backend (stubs/server) started once per JVM on a free port, before any
 * application class loads, and the app's base URL setting (system property ligtv.baseUrl) pointed at it.
 * Robolectric's sandbox loads its own copy of this class: tests reach the server through the app, or by
 * System.getProperty("ligtv.baseUrl"), never through SERVER.
 * As a device does, the manifest's content providers (Firebase's FirebaseInitProvider) are installed before
 * Application.onCreate; Robolectric leaves them out unless asked.
 */
public class StubServerTestRunner extends RobolectricTestRunner {
    public static final StubServer SERVER;

    static {
        if (System.getProperty("ligtv.baseUrl") != null) {
            SERVER = null;
        } else {
            File data = new File("../../stubs/data");
            if (!data.isDirectory()) data = new File("stubs/data");
            SERVER = StubServer.start(0, data.toPath());
            System.setProperty("ligtv.baseUrl", SERVER.baseUrl());
        }
    }

    public StubServerTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        Object environment = ((AndroidSandbox) sandbox).getTestEnvironment();
        environment.getClass().getMethod("setInstallContentProviders", boolean.class).invoke(environment, true);
        super.beforeTest(sandbox, method, bootstrappedMethod);
    }
}
