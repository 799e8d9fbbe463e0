/*
 * Gives a UserAgent the name Internet Explorer, and the constructor only passes the serial ID and
 * file path on.
 */
package app.useragent.ie;

import app.useragent.UserAgent;

public class InternetExplorerBrowser extends  UserAgent {

		public  InternetExplorerBrowser(int nSerialID, String szFilePath) {
			super(nSerialID, szFilePath);
		}

		@Override
		public String getName() {
			return "Internet Explorer";
		}
}
