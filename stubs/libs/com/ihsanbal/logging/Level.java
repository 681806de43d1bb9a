// Stand-in for com.ihsanbal.logging.Level (ihsanbal's LoggingInterceptor is served by no registry):
// how much of each request and response is logged.
package com.ihsanbal.logging;

public enum Level {
    NONE, BASIC, HEADERS, BODY
}
