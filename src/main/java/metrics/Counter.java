package metrics;

/** Client metrics: the dropped-event counts read from a store. */
public class Counter {
}
