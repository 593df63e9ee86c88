package ads

/**
 * Updates two counters in one pass: the duration bucket named by key and the overall "load" count.
 * Each is written as its present Long value plus one, or 1 when absent.
 */
class IntervalTrackingListener(
    val key: String,
    val tracker: p9.d_2
    ) : p9.n_2 {

    override fun a(dataSnapshot: y5.e_2) {
        if (dataSnapshot.e(key).f() != null) {
            val requestCount = dataSnapshot.e(key).f() as Long
            tracker.c(key).e(requestCount + 1)
        } else {
            tracker.c(key).e(1)
        }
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
