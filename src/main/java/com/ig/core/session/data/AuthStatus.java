package com.ig.core.session.data;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Indicates the result of the login operation
 */
public enum AuthStatus {
    // User is correctly authenticated.
    @JsonProperty("AUTHENTICATED") AUTHENTICATED,

    // User is correctly authenticated, but is missing personal required credentials
    @JsonProperty("AUTHENTICATED_MISSING_CREDENTIALS") AUTHENTICATED_MISSING_CREDENTIALS,

    // User has a preferred account redirecting to another platform
    @JsonProperty("CHANGE_ENVIRONMENT") CHANGE_ENVIRONMENT,

    // User has a preferred account that's disabled
    @JsonProperty("DISABLED_PREFERRED_ACCOUNT") DISABLED_PREFERRED_ACCOUNT,

    // User has a preferred account that is not present on this platform
    @JsonProperty("MISSING_PREFERRED_ACCOUNT") MISSING_PREFERRED_ACCOUNT,

    // The client version is not valid
    @JsonProperty("REJECTED_INVALID_CLIENT_VERSION") REJECTED_INVALID_CLIENT_VERSION,
}
