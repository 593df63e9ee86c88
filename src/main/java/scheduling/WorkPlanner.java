package scheduling;

/** Plans the upload work of stored events; no member of it is called in this tree. */
public interface WorkPlanner {
}
