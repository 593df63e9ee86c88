package app.fid;

import com.google.auto.value.AutoValue;

/**
 * A wrapper around an authentication token.
 */
@AutoValue
public abstract class AuthToken {

    /**
     * AutoValue generates the concrete class, including equals, hashCode and toString.
     */
    public abstract String getToken();

    public abstract long getExpiresInSeconds();

    public abstract long getCreationTimeSeconds();
}
