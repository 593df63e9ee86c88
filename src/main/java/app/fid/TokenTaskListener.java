package app.fid;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class TokenTaskListener implements TokenStateListener {
    public final TaskCompletionSource<String> completionSource;

    public TokenTaskListener(TaskCompletionSource<String> completionSource) {
        this.completionSource = completionSource;
    }

    @Override
    public final boolean onStateUpdate(ra.a_2 state) {
        boolean isSuccess = state.f() == 3;
        boolean isNotGenerated = state.f() == 4;
        boolean isGeneratedTokenOnRequest = state.f() == 5;
        // Any of states 3, 4 or 5 completes the task with state.b and returns true; every other
        // state returns false and leaves the task incomplete.
        if (isSuccess || isNotGenerated || isGeneratedTokenOnRequest) {
            completionSource.trySetResult(state.b);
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
