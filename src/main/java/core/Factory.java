/*
 * One-method interface; ForwardingFactory implements it, and LazyValue calls it.
 */
package core;

/** Makes the object it stands for. */
public interface Factory {
    Object create();
}
