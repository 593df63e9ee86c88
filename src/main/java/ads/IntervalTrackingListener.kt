/*
 * Counts one successful entry load twice from the same snapshot: once under the load-time bucket
 * named by key, and once under "load". For example, a snapshot with "7-10" at 4 and no "load"
 * child writes 5 and 1. Stored values must be Longs, or the casts throw.
 */
package ads

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener

class IntervalTrackingListener(
    val key: String,
    val tracker: DatabaseReference
    ) : ValueEventListener {

    override fun onDataChange(dataSnapshot: DataSnapshot) {
        if (dataSnapshot.child(key).value != null) {
            val requestCount = dataSnapshot.child(key).value as Long
            tracker.child(key).setValue(requestCount + 1)
        } else {
            tracker.child(key).setValue(1)
        }
        if (dataSnapshot.child("load").value != null) {
            val requestCount = dataSnapshot.child("load").value as Long
            tracker.child("load").setValue(requestCount + 1)
        } else {
            tracker.child("load").setValue(1)
        }
    }

    override fun onCancelled(error: DatabaseError) {
        System.out.println("Tarvo tracking onCancelled ${error.message}")
    }
}
