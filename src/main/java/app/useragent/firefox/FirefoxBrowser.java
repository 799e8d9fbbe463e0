/*
 * Gives a UserAgent the name Firefox and passes its serial ID and file path to UserAgent.
 */
package app.useragent.firefox;

import app.useragent.UserAgent;

public class FirefoxBrowser extends UserAgent {

	public FirefoxBrowser(int nSerialID, String szFilePath) {
		super(nSerialID, szFilePath);
	}

	@Override
	public String getName() {
		return "Firefox";
	}

}
