// Stand-in for Firebase Storage's StreamDownloadTask (com.google.firebase:firebase-storage, not
// served): the task of StorageReference.getStream, whose snapshot gives the object's bytes as a stream.
package com.google.firebase.storage;

import java.io.InputStream;
import java.util.concurrent.Callable;

public class StreamDownloadTask extends StorageTask<StreamDownloadTask.TaskSnapshot> {
    StreamDownloadTask(Callable<TaskSnapshot> download) {
        super(download);
    }

    public static class TaskSnapshot {
        private final InputStream stream;

        TaskSnapshot(InputStream stream) {
            this.stream = stream;
        }

        public InputStream getStream() {
            return stream;
        }
    }
}
