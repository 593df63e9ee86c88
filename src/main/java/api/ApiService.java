/*
 * Retrofit treats the @Url argument as the whole request URL, resolved against its base URL.
 */
package api;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * The ad config request: the body of the given URL as a String.
 */
public interface ApiService {
    @GET
    Call<String> getAdConfig(@Url String url);
}
