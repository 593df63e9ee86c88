package assetpacks;

/** The app's asset-pack manager, as app.ui.ProgressTask provides it; no member of it is called in this tree. */
public class PackController {
}
