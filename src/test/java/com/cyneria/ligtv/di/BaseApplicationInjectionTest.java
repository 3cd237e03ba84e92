package com.cyneria.ligtv.di;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import com.cyneria.ligtv.base.BaseApplication;
import com.cyneria.ligtv.testing.StubServerTestRunner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

@RunWith(StubServerTestRunner.class)
public class BaseApplicationInjectionTest {
    /** The real application is built by the generated component: its fields are injected before onCreate runs. */
    @Test
    public void startInjectsTheApplication() {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        // onCreate stamps the first-launch date through the injected preferences
        assertNotNull(app.getAppPreferencesGateway().getPushTokenLastSuccessDate());
        assertNotNull(app.getPushUseCase());
        assertSame(app.getWorkerFactory(), app.getWorkManagerConfiguration().getWorkerFactory());
    }
}
