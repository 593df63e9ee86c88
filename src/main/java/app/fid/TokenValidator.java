package app.fid;

import android.text.TextUtils;

import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

/**
 * A validator for installation auth tokens.
 */
public final class TokenValidator {

    /**
     * Number of seconds before the actual expiration time when we should try to refresh the Auth Token.
     */
    public static final long oneHourSeconds = TimeUnit.HOURS.toSeconds(1);

    /**
     * Matches exactly 39 characters: 'A' followed by 38 letters, digits, underscores or hyphens.
     * \A and \z anchor the whole input.
     */
    public static final Pattern fidPattern = Pattern.compile("\\AA[\\w-]{38}\\z");
    public final l6.Clock clock;
    public static TokenValidator instance;

    public TokenValidator(l6.Clock clock) {
        this.clock = clock;
    }

    public final boolean needsRefresh(ra.PersistedInstallationEntry token) {
        if (TextUtils.isEmpty(token.authToken)) {
            // An empty auth token always needs a refresh.
            return true;
        }

        long expirationTimeSec = token.expiresInSecs + token.tokenCreationEpochInSecs;

        // Example: an expiry of 10,000 s and a current time of 7,000 s gives 10,600. The expiry is
        // earlier, so a refresh is needed.
        long oneHourFromNow = TimeUnit.MILLISECONDS.toSeconds(clock.currentTimeMillis()) + oneHourSeconds;

        // If the token has already expired or will expire within the hour, refresh.
        return expirationTimeSec < oneHourFromNow;
    }
}
