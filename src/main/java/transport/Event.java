package transport;

/** An event handed to a transport. */
public class Event {
}
