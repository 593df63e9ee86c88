/*
 * Serves two unrelated roles, chosen by the constructor: a view binding for the GIF pager layout,
 * and a Factory that assembles a PackService from seven other factories. The shared Object fields
 * hold views in the first role and factories in the second. create therefore only works on an
 * instance built by the factory constructor; on a view-backed one, the Factory cast throws
 * ClassCastException. inflate looks up each required child in order and throws a
 * NullPointerException naming the first one it cannot find.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBindings;

import com.zalralix.dailywishesgreeings.R;

import assetpacks.PackDownloader;
import assetpacks.PackService;
import assetpacks.PackStore;
import assetpacks.PackVerifier;
import assetpacks.SessionRegistry;

import core.Factory;
import core.ForwardingFactory;
import core.Lazies;
import core.LazyValue;

import tasks.TaskRunner;


public final class GifsBinding implements Factory {
    public final Object root;
    // The name the activities read the root view under.
    public final Object rootView;

    public final Object buttonLayout;
    public final Object gifAddContainer;
    public final Object saveButton;
    public final Object shareButton;
    public final Object toolbarBinding;
    public final Object viewPager;
    // The pager screens' names for the save and share buttons.
    public Object navigateButton;
    public Object actionButton;

    public GifsBinding(LinearLayout root,
            ConstraintLayout buttonLayout,
            LinearLayout gifAddContainer,
            TextView saveButton,
            TextView shareButton,
            ToolbarBinding toolbarBinding,
            ViewPager2 viewPager) {
        this.root = root;
        this.rootView = root;
        this.buttonLayout = buttonLayout;
        this.gifAddContainer = gifAddContainer;
        this.saveButton = saveButton;
        this.shareButton = shareButton;
        this.toolbarBinding = toolbarBinding;
        this.viewPager = viewPager;
        this.navigateButton = saveButton;
        this.actionButton = shareButton;
    }

    /**
     * The mapping crosses the parameter order: provider1 goes to gifAddContainer and provider2 to
     * buttonLayout. This matters because create wraps gifAddContainer with Lazies.of but calls
     * buttonLayout at once.
     */
    public GifsBinding(Factory dataVendor,
            ForwardingFactory provider1,
            Factory provider2,
            Factory provider3,
            Factory provider4,
            Factory factory2,
            Factory dayClickCandidate) {
        this.root = dataVendor;
        this.rootView = dataVendor;
        this.gifAddContainer = provider1;
        this.buttonLayout = provider2;
        this.saveButton = provider3;
        this.shareButton = provider4;
        this.toolbarBinding = factory2;
        this.viewPager = dayClickCandidate;
    }


    /**
     * The PackStore, SessionRegistry, PackVerifier, TaskRunner and PackDownloader factories are
     * called on every call. The two LazyValue arguments are passed as factories wrapped by
     * Lazies.of instead of being created here. Each result is cast to the constructor's parameter
     * type, so a factory returning the wrong type fails here with ClassCastException.
     */
    @Override
    public Object create() {
        Object dataVendorCandidate = ((Factory) root).create();

        Object providerCandidate1 = Lazies.of(((Factory) gifAddContainer));
        Object providerCandidate2 = ((Factory) buttonLayout).create();
        Object providerCandidate3 = Lazies.of(((Factory) saveButton));
        Object providerCandidate4 = ((Factory) shareButton).create();
        Object factoryCandidate = ((Factory) toolbarBinding).create();
        Object dayClickCandidate = ((Factory) viewPager).create();


        return new PackService(
                (PackStore) dataVendorCandidate,
                (LazyValue) providerCandidate1,
                (SessionRegistry) providerCandidate2,
                (LazyValue) providerCandidate3,
                (PackVerifier) providerCandidate4,
                (TaskRunner) factoryCandidate,
                (PackDownloader) dayClickCandidate
        );
    }

    @NonNull
    public static GifsBinding inflate(@NonNull LayoutInflater inflater) {
        // The layout is inflated without a parent, and its root must be a LinearLayout for the
        // cast at return.
        View root = inflater.inflate(R.layout.activity_gifs_new, null, false);
        int id;
        missingId: {
            id = R.id.btnlayout;
            ConstraintLayout buttonLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.btnlayout);
            if (buttonLayout == null) {
                break missingId;
            }

            id = R.id.gif_addid;
            LinearLayout gifAddContainer = (LinearLayout) ViewBindings.findChildViewById(root, R.id.gif_addid);
            if (gifAddContainer == null) {
                break missingId;
            }

            id = R.id.save_btn;
            TextView saveButton = (TextView) ViewBindings.findChildViewById(root, R.id.save_btn);
            if (saveButton == null) {
                break missingId;
            }

            id = R.id.share_btn;
            TextView shareButton = (TextView) ViewBindings.findChildViewById(root, R.id.share_btn);
            if (shareButton == null) {
                break missingId;
            }

            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(root, R.id.toolbar);
            if (toolbar == null) {
                break missingId;
            }

            // The toolbar binding is built before the pager lookup, so a missing pager still
            // throws after the binding has been made, and the binding is then dropped.
            ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbar);

            id = R.id.viewpager_img;
            ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(root, R.id.viewpager_img);
            if (viewPager == null) {
                break missingId;
            }

            return new GifsBinding((LinearLayout) root, buttonLayout, gifAddContainer, saveButton, shareButton, toolbarBinding, viewPager);
        }
        // id still holds the last id tried, which is the absent one; for example, it is
        // viewpager_img when only the pager is not found.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
