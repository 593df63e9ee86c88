package assetpacks;

/** Fetches asset-pack files; no member of it is called in this tree. */
public class PackDownloader {
}
