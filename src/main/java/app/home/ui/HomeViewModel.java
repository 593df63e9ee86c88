/*
 * Gives the home screen its content, parsed once with Gson from the stored JSON and then cached in
 * one LiveData.
 */
package app.home.ui;

import android.app.Application;
import android.preference.PreferenceManager;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.zalralix.dailywishesgreeings.model.createCardModel.HomeModel;

/**
 * The home payload (daily wishes, popular items, greetings) read from the content JSON that the
 * splash stores in preference "data". No content gives null.
 */
public final class HomeViewModel extends AndroidViewModel {
    private MutableLiveData<HomeModel> homeData;

    public HomeViewModel(Application application) {
        super(application);
    }

    public LiveData<HomeModel> getHomeData() {
        // Parsed only on the first call; later writes to the preference are not seen by this view
        // model. Malformed JSON makes Gson throw here.
        if (homeData == null) {
            String data = PreferenceManager.getDefaultSharedPreferences(getApplication()).getString("data", "");
            homeData = new MutableLiveData<>(new Gson().fromJson(data, HomeModel.class));
        }
        return homeData;
    }
}
