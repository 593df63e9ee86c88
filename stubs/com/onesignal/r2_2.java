// Stand-in for a OneSignal SDK state class under its shrunk name (com.onesignal.r2_2, one of the
// OS...State classes of OneSignal 3.x/4.x; the served OneSignal 5.x has no such class). Its a() is the
// state's toJSONObject(), which app/ui/ProgressTask (kind 4) puts as "from" and "to".
package com.onesignal;

import org.json.JSONObject;

public class r2_2 {
    public JSONObject a() {
        return new JSONObject();
    }
}
