/*
 * A single shared Random, reached through the static instance and created once when the class
 * loads.
 */
package client;

import java.util.Random;

/** Shared parts of the ad client. */
public final class ClientComponents {
    public static final ClientComponents instance = new ClientComponents();
    public final Random random = new Random();
}
