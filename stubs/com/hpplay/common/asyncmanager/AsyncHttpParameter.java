package com.hpplay.common.asyncmanager;

/**
 * Stand-in for the cast SDK's HTTP job: what to ask (in) and, once done, what came back (out).
 */
public class AsyncHttpParameter {

    public final In in;
    public Out out;

    public AsyncHttpParameter(String url, String params) {
        in = new In(url, params);
    }

    public static class In {
        public final String url;
        public final String params;
        /** 0 GET (params go in the query), else POST (params are the body). */
        public int requestMethod;

        In(String url, String params) {
            this.url = url;
            this.params = params;
        }
    }

    public static class Out {
        /** The HTTP status, or -1 when no answer came. */
        public int resultType;
        public String result;
    }
}
