/*
 * Reads one file through four browser entries and prints one tab-separated line for each, with its
 * serial ID, name, parsed date, number and stream text. Every entry gets the size and date header
 * from the arguments. Only the Safari 2 entry also gets the offset and uses the fifth argument as
 * its leading number.
 */
import app.useragent.UserAgent;
import app.useragent.firefox.FirefoxBrowser;
import app.useragent.ie.InternetExplorerBrowser;
import app.useragent.safari.Safari2Browser;
import app.useragent.safari.Safari3Browser;
import java.io.IOException;
import java.io.InputStream;

// Usage: java -cp target/classes example/ReadEntry.java FILE OFFSET SIZE "DATE HEADER" CONTENT-LENGTH
public class ReadEntry {

	public static void main(String[] args) throws IOException {
		String szFilePath = args[0];
		Safari2Browser safari2 = new Safari2Browser(4, szFilePath);
		safari2.setOffset(Integer.parseInt(args[1]));
		safari2.setLeadingNumber(args[4]);
		UserAgent[] entries = { new FirefoxBrowser(1, szFilePath), new InternetExplorerBrowser(2, szFilePath),
				new Safari3Browser(3, szFilePath), safari2 };
		for (UserAgent entry : entries) {
			entry.setFileSize(Long.parseLong(args[2]));
			entry.setDateHeader(args[3]);
			InputStream in = entry.loadStream();
			// A null stream prints as empty text instead of failing on readAllBytes.
			String strText = in == null ? "" : new String(in.readAllBytes());
			System.out.println(entry.getSerialID() + "\t" + entry.getName() + "\t" + entry.getDate() + "\t"
					+ entry.getNumber() + "\t" + strText);
		}
	}
}
