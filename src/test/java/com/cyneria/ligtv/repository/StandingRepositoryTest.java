/*
 * Tests the API client built by the NetworkModule factory methods, with an OkHttp interceptor
 * placed in front of the network. Repository suspend functions are called from Java through
 * kotlinx runBlocking, which passes the continuation as the last argument. The first test records
 * each request's method and path before it goes on to the stub server. The second test answers
 * every request with an empty 204 and compares how a repository, a use case and a call without a
 * body each handle it.
 */
package com.cyneria.ligtv.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.cyneria.ligtv.di.module.NetworkModule_ProvideApiServiceFactory;
import com.cyneria.ligtv.di.module.NetworkModule_ProvideMoshiFactory;
import com.cyneria.ligtv.entity.base.BaseResponseSportBill;
import com.cyneria.ligtv.entity.base.DataHolder;
import com.cyneria.ligtv.entity.networkEntity.sportBill.Standing;
import com.cyneria.ligtv.entity.networkEntity.sportBill.StandingPostBody;
import com.cyneria.ligtv.network.CyneriaApi;
import com.cyneria.ligtv.testing.StubServerTestRunner;
import com.cyneria.ligtv.usecase.OrganizationUseCase;
import java.util.ArrayList;
import java.util.List;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.ResponseBody;
import org.junit.Test;
import org.junit.runner.RunWith;
import retrofit2.converter.moshi.MoshiConverterFactory;

/** The standing requests as they leave the app's API client. */
@RunWith(StubServerTestRunner.class)
public class StandingRepositoryTest {

    @Test
    public void stageStandingIsPostedToTheStagesPath() throws Exception {
        List<String> paths = new ArrayList<>();
        // The interceptor writes "METHOD path" for each request and then proceeds, so the stub
        // server still answers.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
            paths.add(chain.request().method() + " " + chain.request().url().encodedPath());
            return chain.proceed(chain.request());
        }).build();
        StandingRepository repository = new StandingRepository(NetworkModule_ProvideApiServiceFactory.provideApiService(client,
                System.getProperty("ligtv.baseUrl"), MoshiConverterFactory.create(NetworkModule_ProvideMoshiFactory.provideMoshi())));

        // The lambda receives the coroutine scope and continuation, and the continuation is passed
        // on as the suspend function's hidden last parameter.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> repository.getStandingWithPostBody(new StandingPostBody(1L, 10, 101L, 1001L), continuation));
        // Exactly one request must leave: a POST whose path ends in the 1001 given as the body's
        // last argument.
        assertEquals(List.of("POST /api/stages/1001"), paths);
    }

    @Test
    public void anEmptyBodyIsReadAsNoDataNotAsTheWrongType() throws Exception {
        // the server answers 204 No Content
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> new okhttp3.Response.Builder()
                .request(chain.request()).protocol(Protocol.HTTP_1_1).code(204).message("No Content")
                .body(ResponseBody.create(new byte[0], null)).build()).build();
        // This interceptor never calls proceed, so no request reaches the server. The one api
        // instance serves all three repositories below.
        CyneriaApi api = NetworkModule_ProvideApiServiceFactory.provideApiService(client,
                System.getProperty("ligtv.baseUrl"), MoshiConverterFactory.create(NetworkModule_ProvideMoshiFactory.provideMoshi()));

        DataHolder<BaseResponseSportBill<Standing>> standing = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> new StandingRepository(api).getStandingWithPostBody(new StandingPostBody(1L, 10, 101L, 1001L), continuation));
        // The cast throws, and so fails the test, if the repository returned anything other than
        // Success.
        BaseResponseSportBill<Standing> body = ((DataHolder.Success<BaseResponseSportBill<Standing>>) standing).getData();
        // A 204 maps to Success with null data, not to an error.
        assertNull(body);
        // a use case that reads the body as its type reports the empty answer as an error
        Object organizations = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> new OrganizationUseCase(new OrganizationRepository(api)).getOrganizations(continuation));
        // OrganizationUseCase turns the same empty reply into DataHolder.Error.
        assertTrue(organizations instanceof DataHolder.Error);
        // a call without a body still succeeds
        Object token = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> new PushRepository(api).postToken("token", "device", continuation));
        // postToken expects no body, so the 204 counts as Success.
        assertTrue(token instanceof DataHolder.Success);
    }
}
