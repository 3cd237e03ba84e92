package com.cyneria.ligtv.testing;

import com.cyneria.stubserver.StubServer;
import java.io.File;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;

/**
 * Robolectric's runner with the stub backend (stubs/server) started once per JVM on a free port, before any
 * application class loads, and the app's base URL setting (system property ligtv.baseUrl) pointed at it.
 * Robolectric's sandbox loads its own copy of this class: tests reach the server through the app, or by
 * System.getProperty("ligtv.baseUrl"), never through SERVER.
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
}
