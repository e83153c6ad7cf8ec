/*
 * Stand-in for AgentWeb's DefaultWebClient (com.just.agentweb, not served by Maven here): only the choice of how
 * links to other apps are opened.
 */
package com.just.agentweb;

public class DefaultWebClient {
    /**
     * The library's enum also offers ASK; this stub has only DISALLOW.
     */
    public enum OpenOtherPageWays {
        DISALLOW
    }
}
