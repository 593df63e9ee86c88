package assetpacks;

/** Checks downloaded asset-pack files; no member of it is called in this tree. */
public class PackVerifier {
}
