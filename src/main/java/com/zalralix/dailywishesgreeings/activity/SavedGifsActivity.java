/*
 * Shows the files saved under the app's external files directory in "Collection/<app name>" as a
 * two-column grid, with select-all, cancel and delete actions. loadSavedImages rebuilds the shared
 * savedImages list from disk; SavedImagesAdapter displays that same list and owns the per-item
 * selected flags. setAllSelected changes those flags through adapter.images. The delete button
 * opens a confirmation dialog whose buttons are handled by DismissClickListener and
 * DeleteClickListener. The list is loaded once in onCreate before the adapter exists, then
 * reloaded on every resume.
 */
package com.zalralix.dailywishesgreeings.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import com.zalralix.dailywishesgreeings.R;
import com.zalralix.dailywishesgreeings.model.SavedImagesData;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.ads2.AdUtils;
import util.ImageComparator;
import util.ImageSorter;
import listener.DeleteClickListener;
import listener.DismissClickListener;
import app.ui.click.SavedImagesAdapter;

/**
 * Activity listing the saved items, with select-all and delete actions.
 */
public final class SavedGifsActivity extends AppCompatActivity implements View.OnClickListener {
    public static final int DEFAULT_INDEX = 0;

    public Toolbar toolbar;
    public LinearLayout footer;
    /**
     * Created once in onCreate and given to the adapter; loadSavedImages clears and refills this
     * same object so the adapter sees the new contents.
     */
    public ArrayList<SavedImagesData> savedImages;
    public TextView noSaveText;
    public Button selectAllButton;
    public RecyclerView recyclerView;
    public SavedImagesAdapter adapter;

    /**
     * Rebuilds the saved list by wrapping each file path in a SavedImagesData, sorting the result,
     * copying it into savedImages and switching the empty message. It needs noSaveText to be set,
     * which onCreate does before the first call.
     */
    public final void loadSavedImages() {
        savedImages.clear();
        String appName = getString(R.string.app_name);

        List<SavedImagesData> list = new ArrayList<>();
        // For example, with app name "Wishes" this resolves to the app's external files directory
        // followed by "/Collection/Wishes".
        File file = new File(getExternalFilesDir(null) + "/Collection/" + appName);
        if (file.exists()) {
            // Every entry in the folder becomes one item, whatever its type.
            for (File value : file.listFiles()) {
                list.add(new SavedImagesData(value.getPath()));
            }
        }

        // Sort the saved items
        if (list.size() > 1) {
            ImageComparator<Object> comparable = new ImageComparator<>();
            if (list.size() > 1) {
                Collections.sort(list, comparable);
            }
        }

        ImageSorter<Object> selector = new ImageSorter<>();
        CollectionsKt.sortWith(list, selector);
        savedImages.addAll(list);

        // The banner is requested only when at least one item exists, and again on every reload.
        if (!savedImages.isEmpty()) {
            noSaveText.setVisibility(View.INVISIBLE);
            AdUtils.loadBannerAd(this, (ViewGroup) findViewById(R.id.smBannerAdContainer));
        } else {
            // Show the empty message
            noSaveText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sets the button label and its top drawable, then forces every item's selected flag to
     * isSelectAll. It works on adapter.images, so it can only run after onCreate has created the
     * adapter, which holds for all its callers in onClick.
     */
    public final void setAllSelected(boolean isSelectAll, String title, int drawable) {
        selectAllButton.setText(title);
        selectAllButton.setCompoundDrawablesWithIntrinsicBounds(0, drawable, 0, 0);

        if (isSelectAll) {
            // Select all items from the data source
            for (int ii = DEFAULT_INDEX; ii < adapter.images.size(); ii++) {
                if (!adapter.images.get(ii).isSelected()) {
                    adapter.images.get(ii).setSelected(true);
                }
            }
        } else {
            // Select none
            for (int ii = 0; ii < adapter.images.size(); ii++) {
                if (adapter.images.get(ii).isSelected()) {
                    adapter.images.get(ii).setSelected(false);
                }
            }
        }
        // One full refresh redraws the selection state of every visible cell.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        // Only the activity's own buttons reach this switch; the buttons inside the delete dialog
        // get their own listeners below.
        switch (view.getId()) {
            case R.id.cancel:
                // Cancel clears every selection, resets the toggle label to "Select all" and hides
                // the footer.
                setAllSelected(false, "Select all", R.drawable.ic_select_all_24dp);
                footer.setVisibility(View.GONE);
                break;
            case R.id.delete:{
                // The dialog cannot be cancelled by back press or by touching outside it, so only
                // its own two buttons close it.
                Dialog dialog = new Dialog(this,R.style.Theme_Dialog);
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.ask_delete_dialog);
                dialog.findViewById(R.id.cancel).setOnClickListener(new DismissClickListener(dialog, 0));
                dialog.findViewById(R.id.delete).setOnClickListener(new DeleteClickListener(this, dialog, null));
                dialog.show();
            }break;
            // Share only hides the footer here.
            case R.id.share:
                footer.setVisibility(View.GONE);
                break;
            case R.id.selectAll:
                // The button label doubles as the toggle state: "Select all" means the next tap
                // selects everything and relabels to "Deselect", while any other label deselects.
                // The strings must match those passed to setAllSelected exactly.
                if (Intrinsics.areEqual(selectAllButton.getText().toString(), "Select all")) {
                    setAllSelected(true, "Deselect", R.drawable.ic_tab_unselected_24dp);
                } else {
                    setAllSelected(false, "Select all", R.drawable.ic_select_all_24dp);
                }
                break;
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.saved_image_activity);

        toolbar = findViewById(R.id.toolbar);

        recyclerView = findViewById(R.id.rv);

        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(layoutManager);

        footer = findViewById(R.id.footer);
        String folderName = getIntent().getStringExtra("foldername");

        RelativeLayout layout = findViewById(R.id.main_rellay);

        Button delete = findViewById(R.id.delete);
        delete.setOnClickListener(this);

        selectAllButton = findViewById(R.id.selectAll);
        selectAllButton.setOnClickListener(this);

        Button cancle = findViewById(R.id.cancel);
        cancle.setOnClickListener(this);

        noSaveText = findViewById(R.id.noSave);

        savedImages = new ArrayList<>();

        // Loading before the adapter is built means the adapter starts with the files already in
        // the list.
        loadSavedImages();
        AdUtils.setupToolbar(this, toolbar, "Saved Items");

        adapter = new SavedImagesAdapter(this, savedImages);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Reloading on every resume picks up files added or removed while the screen was in the
        // background, and it also runs right after the first onCreate.
        loadSavedImages();
        if (adapter != null) {
            adapter.notifyDataSetChanged();

        }
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }
}
