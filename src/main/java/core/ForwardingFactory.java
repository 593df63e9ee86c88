/*
 * Forwards each create call to whatever delegate is set at that moment.
 */
package core;

/**
 * A factory whose delegate is set after it is built, so that two factories can each be given the
 * other; create() makes what the delegate makes.
 */
public final class ForwardingFactory implements Factory {
    public Factory delegate;

    @Override
    public Object create() {
        // Throws NullPointerException if called before delegate is assigned.
        return delegate.create();
    }
}
