package unnamed;

/**
 * The payload half of an ItemBundle.
 */
public final class Payload {
}
