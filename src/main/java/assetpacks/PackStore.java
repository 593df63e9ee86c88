package assetpacks;

/** Where the asset packs are kept on the device; no member of it is called in this tree. */
public class PackStore {
}
