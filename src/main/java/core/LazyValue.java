/*
 * Memoises one Factory result behind a synchronized get.
 */
package core;

/** An object its factory makes on the first get(); later calls return the same object. */
public final class LazyValue {
    public final Factory factory;
    public Object value;
    /**
     * Kept apart from value, so a null result is cached as well and the factory runs at most once.
     */
    public boolean made;

    public LazyValue(Factory factory) {
        this.factory = factory;
    }

    /**
     * synchronized makes concurrent first calls build the object only once.
     */
    public synchronized Object get() {
        if (!made) {
            value = factory.create();
            made = true;
        }
        return value;
    }
}
