// Stand-in for the OneSignal 3.x/4.x state class that app/ui/ProgressTask (kind 4) reads; the
// served OneSignal 5.x has no such class. Its a() gives the state as JSON, put as "from" and "to".
package com.onesignal;

import org.json.JSONObject;

public class r2_2 {
    public JSONObject a() {
        return new JSONObject();
    }
}
