/*
 * Gson type token for deserializing a JSON list of Inhousead.
 */
package ads;

import com.google.gson.reflect.TypeToken;
import com.sm.newadlib.model.Inhousead;

import java.util.List;

public final class InhouseListTypeToken extends TypeToken<List<? extends Inhousead>> {
}
