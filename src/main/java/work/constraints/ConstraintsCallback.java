/*
 * Each call passes a list of ids rather than a single id, so changes arrive in batches.
 */
package work.constraints;

import java.util.List;

/** Told which work ids have all their constraints met, or not met. */
public interface ConstraintsCallback {
    void onConstraintsMet(List<String> ids);

    void onConstraintsNotMet(List<String> ids);
}
