// Stand-in for Firebase Realtime Database's DatabaseError (com.google.firebase:firebase-database, not
// served). The in-memory stand-in never cancels a listener, so nothing makes one but fromException.
package com.google.firebase.database;

public class DatabaseError {
    private final String message;

    private DatabaseError(String message) {
        this.message = message;
    }

    public static DatabaseError fromException(Throwable e) {
        return new DatabaseError(e.getMessage());
    }

    public String getMessage() {
        return message;
    }
}
