package app.fid;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class TokenTaskListener implements TokenStateListener {
    public final TaskCompletionSource<String> completionSource;

    public TokenTaskListener(TaskCompletionSource<String> completionSource) {
        this.completionSource = completionSource;
    }

    @Override
    public final boolean onStateUpdate(ra.PersistedInstallationEntry state) {
        boolean isSuccess = state.getRegistrationStatus() == 3;
        boolean isNotGenerated = state.getRegistrationStatus() == 4;
        boolean isGeneratedTokenOnRequest = state.getRegistrationStatus() == 5;
        // Any of states 3, 4 or 5 completes the task with state.installationId and returns true; every other
        // state returns false and leaves the task incomplete.
        if (isSuccess || isNotGenerated || isGeneratedTokenOnRequest) {
            completionSource.trySetResult(state.installationId);
            return true;
        }
        return false;
    }

    @Override
    public final boolean onException(Exception e) {
        // Errors never complete the task.
        return false;
    }
}
