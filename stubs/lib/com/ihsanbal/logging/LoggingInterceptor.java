// Stand-in for the ihsanbal logging library's LoggingInterceptor: adds fixed headers to every request and logs calls when asked.
package com.ihsanbal.logging;

import android.util.Log;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class LoggingInterceptor implements Interceptor {

    private final boolean loggable;
    private final Level level;
    private final int logType;
    private final String requestTag;
    private final String responseTag;
    private final Map<String, String> headers;

    private LoggingInterceptor(Builder builder) {
        this.loggable = builder.loggable;
        this.level = builder.level;
        this.logType = builder.logType;
        this.requestTag = builder.requestTag;
        this.responseTag = builder.responseTag;
        this.headers = new LinkedHashMap<>(builder.headers);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder requestBuilder = chain.request().newBuilder();
        for (Map.Entry<String, String> header : headers.entrySet()) {
            requestBuilder.addHeader(header.getKey(), header.getValue());
        }
        Request request = requestBuilder.build();
        // BASIC here logs only the method, URL, response code and time taken, one line each way,
        // unlike the library, whose BASIC level also logs headers and bodies.
        boolean log = loggable && level == Level.BASIC;
        if (log) {
            Log.println(logType, requestTag, request.method() + " " + request.url());
        }
        long start = System.nanoTime();
        Response response = chain.proceed(request);
        if (log) {
            long tookMs = (System.nanoTime() - start) / 1000000L;
            Log.println(logType, responseTag, response.code() + " " + request.url() + " (" + tookMs + "ms)");
        }
        return response;
    }

    public static class Builder {
        private boolean loggable;
        private Level level = Level.BASIC;
        private int logType = Log.INFO;
        private String requestTag = "Request";
        private String responseTag = "Response";
        private final Map<String, String> headers = new LinkedHashMap<>();

        public Builder loggable(boolean loggable) {
            this.loggable = loggable;
            return this;
        }

        public Builder setLevel(Level level) {
            this.level = level;
            return this;
        }

        /**
         * Log priority (android.util.Log constant); the last call wins.
         */
        public Builder log(int logType) {
            this.logType = logType;
            return this;
        }

        public Builder request(String tag) {
            this.requestTag = tag;
            return this;
        }

        public Builder response(String tag) {
            this.responseTag = tag;
            return this;
        }

        /**
         * The header is added to every request that goes through the built interceptor.
         */
        public Builder addHeader(String name, String value) {
            headers.put(name, value);
            return this;
        }

        public LoggingInterceptor build() {
            return new LoggingInterceptor(this);
        }
    }
}
