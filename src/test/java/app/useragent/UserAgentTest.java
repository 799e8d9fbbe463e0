/*
 * Checks the browser entries against temporary files: each subclass's name, date parsing from
 * header text, Safari 2's dashed date form, its offset and leading number, and how loadStream
 * chooses between cached data and the file. The last test shows that bad input keeps the earlier
 * values and that a missing file yields a null stream.
 */
package app.useragent;

import static org.junit.Assert.*;

import app.useragent.firefox.FirefoxBrowser;
import app.useragent.ie.InternetExplorerBrowser;
import app.useragent.safari.Safari2Browser;
import app.useragent.safari.Safari3Browser;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Date;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class UserAgentTest {

	// Sun, 06 Nov 1994 08:49:37 GMT
	private static final long HEADER_TIME = 784111777000L;

	/**
	 * Gives each test a fresh folder that JUnit deletes afterwards, so files from makeFile never
	 * clash between tests.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private String makeFile(String strText) throws Exception {
		File file = folder.newFile();
		Files.writeString(file.toPath(), strText);
		return file.getPath();
	}

	/**
	 * Decodes with the platform default charset; the test texts are ASCII, so this matches the
	 * UTF-8 that Files.writeString writes.
	 */
	private static String read(InputStream in) throws Exception {
		return new String(in.readAllBytes());
	}

	@Test
	public void eachBrowserNamesItself() {
		assertEquals("Firefox", new FirefoxBrowser(1, "f").getName());
		assertEquals("Internet Explorer", new InternetExplorerBrowser(2, "f").getName());
		assertEquals("Safari 3.x", new Safari3Browser(3, "f").getName());
		assertEquals("Safari 2.x", new Safari2Browser(4, "f").getName());
	}

	@Test
	public void dateHeaderSetsDate() {
		UserAgent entry = new InternetExplorerBrowser(1, "f");
		entry.setDateHeader("Sun, 06 Nov 1994 08:49:37 GMT");
		assertEquals(HEADER_TIME, entry.getDate().getTime());
	}

	@Test
	public void safari2TakesDashedDate() {
		Safari2Browser entry = new Safari2Browser(1, "f");
		entry.setDateHeader("Sun, 06-Nov-1994 08:49:37 GMT");
		assertEquals(HEADER_TIME, entry.getDate().getTime());
	}

	@Test
	public void leadingNumberIsStored() {
		Safari2Browser entry = new Safari2Browser(1, "f");
		assertTrue(entry.setLeadingNumber("123abc"));
		assertEquals(123, entry.getNumber());
	}

	@Test
	public void streamGivesCachedDataElseFile() throws Exception {
		String szFilePath = makeFile("file bytes");
		UserAgent cached = new FirefoxBrowser(1, szFilePath);
		// Six cached bytes take precedence over the file, so "file bytes" is never read for this
		// entry.
		cached.setData("cached".getBytes());
		assertEquals("cached", read(cached.loadStream()));
		UserAgent entry = new Safari3Browser(2, szFilePath);
		InputStream in = entry.loadStream();
		// The second call returns the same object because loadStream keeps the stream in its
		// field.
		assertSame(in, entry.loadStream());
		assertEquals("file bytes", read(in));
	}

	@Test
	public void safari2ReadsSizeFromOffset() throws Exception {
		// Offset 3 and size 4 over "0123456789" select the characters at positions 3 through 6,
		// giving "3456".
		Safari2Browser entry = new Safari2Browser(1, makeFile("0123456789"));
		entry.setOffset(3);
		entry.setFileSize(4);
		assertEquals("3456", read(entry.loadStream()));
	}

	@Test
	public void badInputLeavesEntryAsItWas() {
		Safari2Browser entry = new Safari2Browser(1, new File(folder.getRoot(), "missing").getPath());
		Date dt = new Date(HEADER_TIME);
		entry.setDate(dt);
		// Slashed text does not fit the header pattern, so the earlier Date object is kept.
		entry.setDateHeader("06/11/1994");
		assertSame(dt, entry.getDate());
		entry.setNumber(7);
		assertFalse(entry.setLeadingNumber("abc"));
		assertEquals(7, entry.getNumber());
		entry.setFileSize(4);
		// Safari 2 on a missing file gives null on repeated calls, as does a Firefox entry on the
		// same path below.
		assertNull(entry.loadStream());
		assertNull(entry.loadStream());
		assertNull(new FirefoxBrowser(2, entry.getFilePath()).loadStream());
	}
}
