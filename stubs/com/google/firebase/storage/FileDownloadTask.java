// Stand-in for Firebase Storage's FileDownloadTask (com.google.firebase:firebase-storage, not served):
// the task of StorageReference.getFile, finished once the file holds the object's bytes.
package com.google.firebase.storage;

import java.util.concurrent.Callable;

public class FileDownloadTask extends StorageTask<FileDownloadTask.TaskSnapshot> {
    FileDownloadTask(Callable<TaskSnapshot> download) {
        super(download);
    }

    /** The finished download (callers only wait for it). */
    public static class TaskSnapshot {
        TaskSnapshot() {
        }
    }
}
