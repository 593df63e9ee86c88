/*
 * ConstraintTracker calls onConstraintChanged on each of its listeners with every value passed to
 * setState.
 */
package work.constraints;

/** Told each new value of a tracked constraint. */
public interface ConstraintsCallbackSource<T> {
    void onConstraintChanged(T value);
}
