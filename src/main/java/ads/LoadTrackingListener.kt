package ads

/**
 * Counts under "load": a present value must be a Long and is written back plus one, otherwise 1 is
 * written.
 */
class LoadTrackingListener(val tracker: p9.d_2) : p9.n_2 {
    override fun a(dataSnapshot: y5.e_2) {
        if (dataSnapshot.e("load").f() != null) {
            val requestCount = dataSnapshot.e("load").f() as Long
            tracker.c("load").e(requestCount + 1)
        } else {
            tracker.c("load").e(1)
        }
    }

    override fun b(error: p9.a_2) {
        System.out.println("Tarvo tracking onCancelled ${error.b}")
    }
}
