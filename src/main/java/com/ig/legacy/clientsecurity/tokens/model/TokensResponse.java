/*
 * Immutable holder of the tokens response, with a CST string and an Environment for both live and
 * demo. Jackson builds it through the annotated constructor, matching each argument to the JSON
 * property of the same name, and a property missing from the JSON leaves its field null.
 */
package com.ig.legacy.clientsecurity.tokens.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.ig.legacy.properties.Environment;

public class TokensResponse {
    private final String liveCst;
    private final Environment liveEnvironment;
    private final String demoCst;
    private final Environment demoEnvironment;

    public TokensResponse(
            @JsonProperty("liveCst") String liveCst,
            @JsonProperty("liveEnvironment") Environment liveEnvironment,
            @JsonProperty("demoCst") String demoCst,
            @JsonProperty("demoEnvironment") Environment demoEnvironment) {
        this.liveCst = liveCst;
        this.liveEnvironment = liveEnvironment;
        this.demoCst = demoCst;
        this.demoEnvironment = demoEnvironment;
    }

    public String getDemoCst() {
        return demoCst;
    }

    public Environment getDemoEnvironment() {
        return demoEnvironment;
    }

    public String getLiveCst() {
        return liveCst;
    }

    public Environment getLiveEnvironment() {
        return liveEnvironment;
    }
}
