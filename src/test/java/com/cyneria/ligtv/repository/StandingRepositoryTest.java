package com.cyneria.ligtv.repository;

import static org.junit.Assert.assertEquals;

import com.cyneria.ligtv.di.module.NetworkModule_ProvideApiServiceFactory;
import com.cyneria.ligtv.di.module.NetworkModule_ProvideMoshiFactory;
import com.cyneria.ligtv.entity.networkEntity.sportBill.StandingPostBody;
import com.cyneria.ligtv.testing.StubServerTestRunner;
import java.util.ArrayList;
import java.util.List;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import okhttp3.OkHttpClient;
import org.junit.Test;
import org.junit.runner.RunWith;
import retrofit2.converter.moshi.MoshiConverterFactory;

/** The standing requests as they leave the app's API client. */
@RunWith(StubServerTestRunner.class)
public class StandingRepositoryTest {

    @Test
    public void stageStandingIsPostedToTheStagesPath() throws Exception {
        List<String> paths = new ArrayList<>();
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
            paths.add(chain.request().method() + " " + chain.request().url().encodedPath());
            return chain.proceed(chain.request());
        }).build();
        StandingRepository repository = new StandingRepository(NetworkModule_ProvideApiServiceFactory.provideApiService(client,
                System.getProperty("ligtv.baseUrl"), MoshiConverterFactory.create(NetworkModule_ProvideMoshiFactory.provideMoshi())));

        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> repository.getStandingWithPostBody(new StandingPostBody(1L, 10, 101L, 1001L), continuation));
        assertEquals(List.of("POST /api/stages/1001"), paths);
    }
}
