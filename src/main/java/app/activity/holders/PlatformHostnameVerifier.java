/*
 * Checks hostnames with the default verifier of HttpsURLConnection, read once when the class
 * loads.
 */
package app.activity.holders;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public final class PlatformHostnameVerifier implements HostnameVerifier {
	/**
	 * Because the reference is captured here, a later call to setDefaultHostnameVerifier does not
	 * change what this class uses.
	 */
	private static final HostnameVerifier platformVerifier = HttpsURLConnection.getDefaultHostnameVerifier();

	@Override
	public final boolean verify(final String hostname, final SSLSession session) {
		return PlatformHostnameVerifier.platformVerifier.verify(hostname, session);
	}
}
