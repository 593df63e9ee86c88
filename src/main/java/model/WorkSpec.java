/*
 * Mutable fields: id starts null, and each new spec gets its own fresh Constraints object.
 */
package model;

import work.Constraints;

/** A unit of work: its id and the constraints it needs. */
public class WorkSpec {
    public String id;
    public Constraints constraints = new Constraints();
}
