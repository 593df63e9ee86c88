/*
 * Static entry point that wraps a Factory in a new LazyValue; nothing is made until get is called.
 */
package core;

/** Wraps factories whose objects are made only when first needed. */
public final class Lazies {
    public static LazyValue of(Factory factory) {
        return new LazyValue(factory);
    }
}
