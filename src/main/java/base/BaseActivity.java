/*
 * Subclasses first call setContentLayout, which places their layout inside a shared frame and
 * captures the header. They then set themeColor and call initBase or applyTheme to tint the header
 * and status bar from it. Toolbars are tinted separately from an explicit colour string. The
 * activity is also the click listener for the header's menu button, which opens a dialog with two
 * entries.
 */
package base;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.zalralix.dailywishesgreeings.R;
import com.zalralix.dailywishesgreeings.activity.GifActivity;

import tornero.DispatchClickListener;

/**
 * Base of the app's screens: a header with the menu button above the screen's own layout, and the
 * theme colour tinting of the header, status bar and toolbar.
 */
public class BaseActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Must hold a string that Color.parseColor accepts, such as "#RRGGBB", before applyThemeColor
     * runs; null or a malformed value makes parseColor throw.
     */
    public String themeColor;
    public View headerView;

    public void setContentLayout(int layoutRes) {
        setContentView(R.layout.activity_base);
        headerView = findViewById(R.id.header);
        // Passing true attaches the screen's layout to base_content, so it sits below the shared
        // header.
        getLayoutInflater().inflate(layoutRes, (ViewGroup) findViewById(R.id.base_content), true);
    }

    public void initBase() {
        applyThemeColor();
    }

    public void applyThemeColor() {
        int colour = Color.parseColor(themeColor);
        headerView.setBackgroundColor(colour);
        getWindow().setStatusBarColor(colour);
    }

    public void applyTheme() {
        applyThemeColor();
    }

    public void applyTheme(Toolbar toolbar, String colour) {
        toolbar.setBackgroundColor(Color.parseColor(colour));
    }

    public void setupToolbar(Toolbar toolbar, String colour) {
        applyTheme(toolbar, colour);
    }

    public void setToolbarColor(Toolbar toolbar, String colour) {
        applyTheme(toolbar, colour);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.navigationBar) {
            // The app menu: saved items and favourite GIFs.
            View menu = getLayoutInflater().inflate(R.layout.menu_dialog, null);
            AlertDialog dialog = new AlertDialog.Builder(this).setView(menu).create();
            menu.findViewById(R.id.menu_saved).setOnClickListener(new DispatchClickListener(this, 1, dialog));
            menu.findViewById(R.id.menu_favorites).setOnClickListener(v -> {
                // Falls back to the fixed colour when themeColor is unset, so the menu works even
                // on screens that never set it.
                startActivity(new Intent(this, GifActivity.class).putExtra("name", "Favorite")
                        .putExtra("isFromFav", true).putExtra("theme_col", themeColor != null ? themeColor : "#2768FF"));
                dialog.dismiss();
            });
            dialog.show();
        }
    }
}
