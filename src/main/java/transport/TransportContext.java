package transport;

/** The backend and priority that events are sent with. */
public class TransportContext {
}
