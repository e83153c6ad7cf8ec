/*
 * Stand-in for AgentWeb's WebChromeClient (com.just.agentweb, not served by Maven here): the chrome client a screen
 * gives AgentWeb; AgentWeb hands it the page progress and title.
 */
package com.just.agentweb;

public class WebChromeClient extends android.webkit.WebChromeClient {
}
