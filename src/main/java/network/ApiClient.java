/*
 * One static, unsynchronised field that stays null until assigned.
 */
package network;

import retrofit2.Retrofit;

/**
 * Holds the Retrofit instance that AdsHandler.fetchAdConfig builds once.
 */
public final class ApiClient {
    public static Retrofit retrofit;
}
