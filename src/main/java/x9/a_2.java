package x9;

/** Supplies a new object on every call. */
public interface a_2 {
    Object E_2();
}
