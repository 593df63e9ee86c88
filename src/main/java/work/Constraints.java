/*
 * Holds one requirement so far: the kind of network the work needs, which is null until set.
 */
package work;

/** What a unit of work needs before it can run. */
public class Constraints {
    public NetworkType networkType;
}
