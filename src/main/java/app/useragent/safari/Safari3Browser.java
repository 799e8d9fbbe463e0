/*
 * Gives a UserAgent the name Safari 3.x, and Safari2Browser extends it with its own name.
 */
package app.useragent.safari;

import app.useragent.UserAgent;

public class Safari3Browser extends UserAgent {

	public Safari3Browser(int nSerialID, String szFilePath) {
		super(nSerialID, szFilePath);
	}

	@Override
	public String getName() {
		return "Safari 3.x";
	}

}
