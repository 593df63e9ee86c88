package ads;

import com.sm.newadlib.model.Inhousead;

import java.util.List;

/**
 * Empty subclass whose only role is to fix the type argument List<? extends Inhousead> in its
 * superclass declaration.
 */
public final class InhouseListTypeToken extends jb.a_2<List<? extends Inhousead>> {
}
