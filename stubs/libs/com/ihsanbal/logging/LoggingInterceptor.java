// Stand-in for com.ihsanbal.logging.LoggingInterceptor (served by no registry), written from the
// app's call in custom/DownloadDialog.kt: Builder().loggable().setLevel().log().request().response()
// .build(). It hands the logging on to okhttp3.logging.HttpLoggingInterceptor, writing each line to
// android.util.Log under the request or the response tag.
package com.ihsanbal.logging;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

public class LoggingInterceptor implements Interceptor {
    private final boolean loggable;
    private final HttpLoggingInterceptor delegate;

    private LoggingInterceptor(Builder builder) {
        loggable = builder.loggable;
        final int priority = builder.priority;
        final String requestTag = builder.requestTag;
        final String responseTag = builder.responseTag;
        delegate = new HttpLoggingInterceptor(message ->
                Log.println(priority, message.startsWith("<--") ? responseTag : requestTag, message));
        delegate.setLevel(HttpLoggingInterceptor.Level.valueOf(builder.level.name()));
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return loggable ? delegate.intercept(chain) : chain.proceed(chain.request());
    }

    public static class Builder {
        private boolean loggable;
        private Level level = Level.BASIC;
        private int priority = Log.INFO;
        private String requestTag = "LoggingI";
        private String responseTag = "LoggingI";

        public Builder loggable(boolean loggable) {
            this.loggable = loggable;
            return this;
        }

        public Builder setLevel(Level level) {
            this.level = level;
            return this;
        }

        public Builder log(int priority) {
            this.priority = priority;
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

        public LoggingInterceptor build() {
            return new LoggingInterceptor(this);
        }
    }
}
