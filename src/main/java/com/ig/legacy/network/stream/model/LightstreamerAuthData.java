/*
 * Immutable holder for the three values a streaming session needs: an endpoint, an account id and
 * a cst string. It compares by value, so two instances with equal strings are equal and hash
 * alike.
 */
package com.ig.legacy.network.stream.model;

import androidx.annotation.NonNull;

import com.ig.utils.Validate;

public class LightstreamerAuthData {
    private final String lightstreamerEndpoint;
    private final String accountId;
    private final String cst;

    /**
     * Each argument goes through Validate.notNull before it is stored, in declaration order:
     * endpoint, then account id, then cst.
     */
    public LightstreamerAuthData(@NonNull String lightstreamerEndpoint, @NonNull String accountId, @NonNull String cst) {
        Validate.notNull(lightstreamerEndpoint);
        this.lightstreamerEndpoint = lightstreamerEndpoint;
        Validate.notNull(accountId);
        this.accountId = accountId;
        Validate.notNull(cst);
        this.cst = cst;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        // Compares exact runtime classes, not instanceof, so a subclass instance is never equal to
        // a base instance, which keeps equals symmetric.
        if (o == null || LightstreamerAuthData.class != o.getClass())
            return false;

        LightstreamerAuthData that = (LightstreamerAuthData) o;

        // Fields are compared in the same order hashCode combines them: endpoint, account id, cst;
        // a null field equals only another null field.
        if (lightstreamerEndpoint != null ? !lightstreamerEndpoint.equals(that.lightstreamerEndpoint) : that.lightstreamerEndpoint != null)
            return false;
        if (accountId != null ? !accountId.equals(that.accountId) : that.accountId != null)
            return false;
        return cst != null ? cst.equals(that.cst) : that.cst == null;
    }

    public String getAccountId() {
        return accountId;
    }

    public String getCst() {
        return cst;
    }

    public String getLightstreamerEndpoint() {
        return lightstreamerEndpoint;
    }

    /**
     * Combines the fields as ((h(endpoint) * 31) + h(accountId)) * 31 + h(cst), with null counting
     * as 0. For example, if the hashes are 1, 2 and 3, the result is (1*31 + 2)*31 + 3 = 1026.
     */
    @Override
    public int hashCode() {
        int result = lightstreamerEndpoint != null ? lightstreamerEndpoint.hashCode() : 0;
        result = 31 * result + (accountId != null ? accountId.hashCode() : 0);
        result = 31 * result + (cst != null ? cst.hashCode() : 0);
        return result;
    }

    /**
     * Only the endpoint decides emptiness: an empty endpoint makes this true even if account id
     * and cst are set, and a non-empty endpoint makes it false even if the others are empty.
     */
    public boolean isEmpty() {
        return lightstreamerEndpoint.isEmpty();
    }
}
