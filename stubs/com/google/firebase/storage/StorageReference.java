// Stand-in for Firebase Storage's StorageReference (com.google.firebase:firebase-storage, not served).
// A reference is a path in the "storage" folder of the content stand-in: listAll reads that folder's
// listing, the downloads read the file's bytes, over HTTP from System property "content.server"
// (set by contentserver.ContentServer). A missing server or file fails the task.
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class StorageReference {
    /** Path inside the bucket without leading or trailing '/', "" for the root. */
    private final String path;

    StorageReference(String path) {
        this.path = path;
    }

    public StorageReference child(String pathString) {
        StringBuilder childPath = new StringBuilder(path);
        for (String segment : pathString.split("/")) {
            if (segment.isEmpty()) continue;
            if (childPath.length() > 0) childPath.append('/');
            childPath.append(segment);
        }
        return new StorageReference(childPath.toString());
    }

    public String getName() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public String getPath() {
        return "/" + path;
    }

    /** The folder's files (items) and sub-folders (prefixes); a folder that isn't there lists empty. */
    public Task<ListResult> listAll() {
        return StorageTask.call(() -> {
            List<StorageReference> items = new ArrayList<>();
            List<StorageReference> prefixes = new ArrayList<>();
            try {
                JSONObject listing = new JSONObject(new String(download(), StandardCharsets.UTF_8));
                JSONArray names = listing.getJSONArray("items");
                for (int i = 0; i < names.length(); i++) items.add(child(names.getString(i)));
                names = listing.getJSONArray("prefixes");
                for (int i = 0; i < names.length(); i++) prefixes.add(child(names.getString(i)));
            } catch (FileNotFoundException absent) {
                // Storage has no folders: a prefix with nothing under it lists as empty.
            }
            return new ListResult(items, prefixes);
        });
    }

    public FileDownloadTask getFile(Uri destinationUri) {
        return getFile(new File(destinationUri.getPath()));
    }

    public FileDownloadTask getFile(File destinationFile) {
        return new FileDownloadTask(() -> {
            byte[] bytes = download();
            try (OutputStream out = new FileOutputStream(destinationFile)) {
                out.write(bytes);
            }
            return new FileDownloadTask.TaskSnapshot();
        });
    }

    public StreamDownloadTask getStream() {
        // The whole object is read into memory before the task finishes, while Firebase hands over
        // a stream that reads from the network as it is consumed.
        return new StreamDownloadTask(() -> new StreamDownloadTask.TaskSnapshot(new ByteArrayInputStream(download())));
    }

    public Task<byte[]> getBytes(long maxDownloadSizeBytes) {
        return StorageTask.call(() -> {
            byte[] bytes = download();
            if (bytes.length > maxDownloadSizeBytes) {
                throw new IOException("the maximum allowed buffer size was exceeded");
            }
            return bytes;
        });
    }

    /** The file's http address on the content stand-in. */
    public Task<Uri> getDownloadUrl() {
        return StorageTask.call(() -> {
            open().disconnect();
            return Uri.parse(url());
        });
    }

    private String url() throws IOException {
        String server = System.getProperty("content.server");
        if (server == null) {
            throw new IOException("the content server is not running");
        }
        return server + "/storage/" + Uri.encode(path, "/");
    }

    /** A connection answering 200; 404 throws FileNotFoundException. */
    private HttpURLConnection open() throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url()).openConnection();
        int code = connection.getResponseCode();
        if (code != HttpURLConnection.HTTP_OK) {
            connection.disconnect();
            // Failures come as FileNotFoundException or IOException here, not as Firebase's
            // StorageException with an error code such as object-not-found.
            if (code == HttpURLConnection.HTTP_NOT_FOUND) throw new FileNotFoundException("no object at " + getPath());
            throw new IOException("HTTP " + code + " for " + getPath());
        }
        return connection;
    }

    private byte[] download() throws IOException {
        HttpURLConnection connection = open();
        try (InputStream in = connection.getInputStream()) {
            return in.readAllBytes();
        } finally {
            connection.disconnect();
        }
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof StorageReference && ((StorageReference) other).path.equals(path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }

    @Override
    public String toString() {
        return "gs://storage" + getPath();
    }
}
