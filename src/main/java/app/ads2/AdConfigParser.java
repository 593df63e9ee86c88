/*
 * Parses the ad configuration response and copies its two boolean flags into AdUtils, where
 * entryadsenable gates banner loading and exitadsenable gates interstitial display.
 */
package app.ads2;

import org.json.JSONException;
import org.json.JSONObject;

import utils.ApiClient;

public final class AdConfigParser implements ApiClient.ResponseListener {
    @Override
    public final void onSuccess(String jsonString) {
        try {

            JSONObject mainObject = new JSONObject(jsonString);


            // getBoolean throws if a key is missing or not a boolean, so a failure here also skips
            // the exit flag, and both flags keep their earlier values.
            AdUtils.entryAdsEnabled = mainObject.getBoolean("entryadsenable");


            AdUtils.exitAdsEnabled = mainObject.getBoolean("exitadsenable");

            System.out.println("Dana enable" + mainObject);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Errors are ignored, so the flags keep whatever they held, false if never set.
     */
    @Override
    public final void onError(String error) {
    }
}
