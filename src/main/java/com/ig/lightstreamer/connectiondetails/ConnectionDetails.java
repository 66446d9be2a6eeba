/*
 * Immutable connection settings: a Builder gathers the server URL and optional credentials, and
 * build hands the builder to the private constructor, which parses and normalizes the URL once.
 * Equality and hashing rest on the normalized URI and the credentials, so two builders whose URLs
 * differ only in dot segments yield equal details.
 */
package com.ig.lightstreamer.connectiondetails;

import androidx.annotation.NonNull;

import java.net.URI;

/**
 * This immutable class allows to specify all of the details of a session to Lightstreamer Server
 */
public final class ConnectionDetails
{
    private final URI uri;
    private final Credentials credentials;

    private ConnectionDetails(final Builder builder)
    {
        this.uri = URI.create(builder.url).normalize();
        this.credentials = builder.credentials;
    }

    public Credentials getCredentials()
    {
        return credentials;
    }

    public URI getUri()
    {
        return uri;
    }


    @Override
    public boolean equals(final Object o)
    {
        if (this == o)
        {
            return true;
        }
        if (!(o instanceof ConnectionDetails))
        {
            return false;
        }

        ConnectionDetails that = (ConnectionDetails) o;

        if (!uri.equals(that.uri))
        {
            return false;
        }
        return credentials.equals(that.credentials);
    }

    @Override
    public int hashCode()
    {
        return 31 * uri.hashCode() + credentials.hashCode();
    }

    public static class Builder
    {
        private final String url;
        private Credentials credentials = Credentials.Companion.getNoCredentials();

        public Builder(@NonNull final String url)
        {
            this.url = url;
        }

        @SuppressWarnings("WeakerAccess")
        public Builder withCredentials(@NonNull final Credentials credentials)
        {
            this.credentials = credentials;
            return this;
        }


        public ConnectionDetails build()
        {
            return new ConnectionDetails(this);
        }
    }
}
