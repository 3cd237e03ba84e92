/*
 * Builds a singleton Retrofit API over an OkHttp client that adds the api key and the stored token
 * to requests, and renews the token when the server answers 401. The interceptor runs on every
 * outgoing request, and OkHttp calls the Authenticator when a response is 401. The isRefreshing
 * flag and the LOCK condition variable make one failing call start a single re-authentication
 * while other calls wait for it. Credentials are read from LocalDataManager on each request, so a
 * token saved by the refresh is picked up by later calls and retries. The public methods only
 * enqueue calls and report through Retrofit callbacks.
 */
package com.alsabex.tvadbox.data;

import android.content.Context;
import android.os.ConditionVariable;
import android.util.Log;

import com.alsabex.tvadbox.entity.AnalyticsContext;
import com.alsabex.tvadbox.entity.AuthenticationResponse;
import com.alsabex.tvadbox.entity.SettingsRequest;
import com.alsabex.tvadbox.entity.SettingsResponse;
import com.alsabex.tvadbox.entity.UserEntity;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.Authenticator;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.Route;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RemoteDataManager {

    private static RemoteDataManager instance;

    /**
     * Set by the first thread to see a 401 and cleared in both refresh callbacks, so at most one
     * authentication call is in flight at a time.
     */
    private final AtomicBoolean isRefreshing = new AtomicBoolean(false);
    /**
     * Starts open (true), so requests pass freely until a refresh closes it.
     */
    private final ConditionVariable LOCK = new ConditionVariable(true);

    /**
     * Retrofit resolves the Api paths relative to this URL, which needs its trailing slash to keep
     * the /v1/ segment.
     */
    private final String BASE_URL = "https://api.example/v1/";

    private Api api;

    public static RemoteDataManager getInstance(Context context) {
        if (instance == null) {
            instance = new RemoteDataManager(context);
        }

        return instance;
    }

    private RemoteDataManager(Context context) {
        initApi(context);
    }

    private void initApi(final Context context) {
        final LocalDataManager localDataManager = LocalDataManager.getInstance(context);

        // added interceptors to client
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request.Builder requestBuilder = chain.request().newBuilder();

                        // Read from the original request and used only to tell the authentication
                        // endpoint apart from the others.
                        String path = chain.request().url().encodedPath();

                        requestBuilder.header("Content-Type", "application/json")
                                .header("x-api-key", localDataManager.getApiKey());

                        // The authentication call itself must skip the wait: the refresh sends it
                        // while LOCK is closed, and blocking it would keep LOCK closed forever.
                        if (!path.contains("/authentication")) {
                            // Returns at once when the lock is open; during a refresh this waits
                            // so the request goes out with the new token instead of the expired
                            // one.
                            LOCK.block();
                            requestBuilder.header("authorization", localDataManager.getAccessToken());
                        }

                        return chain.proceed(requestBuilder.build());
                    }
                })
                .authenticator(new Authenticator() {
                    @Override
                    public Request authenticate(Route route, okhttp3.Response response) throws IOException {
                        Log.i("tvadbox_sdk", "token expired");
                        // The token call itself is not retried. Its callback must run to open LOCK.
                        if (response.request().url().encodedPath().contains("/authentication")) {
                            // Returning null tells OkHttp not to retry, so the 401 reaches that
                            // call's callback, which then opens LOCK.
                            return null;
                        }
                        // Only the thread that flips the flag from false to true starts the
                        // refresh; other threads with a 401 skip straight to the wait below.
                        if (isRefreshing.compareAndSet(false, true)) {
                            // Closed before the token request is enqueued, so new requests and
                            // other failing calls queue up behind it.
                            LOCK.close();
                            // getUserData supplies an empty user when none was saved, so this call
                            // always has a request body.
                            getAccessToken(localDataManager.getUserData(), new Callback<AuthenticationResponse>() {
                                @Override
                                public void onResponse(Call<AuthenticationResponse> call, retrofit2.Response<AuthenticationResponse> response) {
                                    Log.i("tvadbox_sdk", "token refresh success");
                                    if (response.body() != null) {
                                        // On an error status body() is null and the old token
                                        // stays stored, so waiting calls retry with it.
                                        localDataManager.saveAccessToken(response.body().getResultModel().getAuthtoken());
                                    }
                                    // Opened in both callbacks; if neither ran, every request
                                    // other than authentication would stay blocked.
                                    LOCK.open();
                                    isRefreshing.set(false);
                                }

                                @Override
                                public void onFailure(Call<AuthenticationResponse> call, Throwable t) {
                                    Log.i("tvadbox_sdk", "token refresh fail");
                                    LOCK.open();
                                    isRefreshing.set(false);
                                }
                            });
                        }
                        // Waits for the refresh started here or by another thread, then retries
                        // the original request with whatever token is now stored.
                        LOCK.block();
                        return response.request().newBuilder()
                                .header("authorization", localDataManager.getAccessToken())
                                .build();
                    }
                }).build();

        // prepare retrofit instance
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder()
                .baseUrl(this.BASE_URL)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create());

        Retrofit retrofit = retrofitBuilder.build();

        api = retrofit.create(Api.class);
    }

    public void getAccessToken(UserEntity userEntity, Callback<AuthenticationResponse> callback) {
        Call<AuthenticationResponse> call = this.api.authentication(userEntity);
        // enqueue runs the call on OkHttp's dispatcher threads, so the caller is not blocked; the
        // result arrives through the callback.
        call.enqueue(callback);
    }

    public void getSettings(SettingsRequest settingsRequest, Callback<SettingsResponse> callback) {
        Call<SettingsResponse> call = this.api.getSettings(settingsRequest);
        call.enqueue(callback);
    }

    public void sendAnalyticsContext(AnalyticsContext analyticsContext, Callback<ResponseBody> callback) {
        // The response body is passed back unparsed as a raw ResponseBody.
        Call<ResponseBody> call = this.api.sendData(analyticsContext);
        call.enqueue(callback);
    }
}
