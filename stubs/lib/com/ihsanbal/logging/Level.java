// Stand-in for the ihsanbal logging library's Level: how much of a call LoggingInterceptor logs.
package com.ihsanbal.logging;

public enum Level {
    /**
     * Request line (method and URL) and response code.
     */
    BASIC
}
