package u9;

import java.util.concurrent.Executor;

/**
 * A token request: the callback and the executor it is called on.
 */
public final class e_2 implements q0_2.a_2 {
    public final Executor a;
    public final s9.c_2.a_2 b;

    public e_2(Executor a, s9.c_2.a_2 b) {
        this.a = a;
        this.b = b;
    }

    /** Hands the token to the callback on the executor. */
    public void a(String token) {
        a.execute(() -> b.a(token));
    }
}
