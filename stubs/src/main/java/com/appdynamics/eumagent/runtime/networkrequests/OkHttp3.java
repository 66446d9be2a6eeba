// Stand-in for the AppDynamics agent's OkHttp 3 request hook (no version of the agent is served):
// only the member the app calls. It hands the builder back untouched and sends nothing.
package com.appdynamics.eumagent.runtime.networkrequests;

public final class OkHttp3 {

    private OkHttp3() {
    }

    public static final class Request {
        private Request() {
        }

        public static final class Builder {
            private Builder() {
            }

            public static final class build {
                private build() {
                }

                public static Object Enter(Object builder) {
                    return builder;
                }
            }
        }
    }
}
