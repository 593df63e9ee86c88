/*
 * Adds one to the "load" child of a tracker node after a single read, writing 1 when the child is
 * absent. InterstitialLoadCallback uses it for each general interstitial that loads. A stored
 * non-Long value makes the cast throw.
 */
package ads

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener

class LoadTrackingListener(val tracker: DatabaseReference) : ValueEventListener {
    override fun onDataChange(dataSnapshot: DataSnapshot) {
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
