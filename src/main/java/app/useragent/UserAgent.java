/*
 * Holds one stored browser item (serial ID, file path, size, date and number) and hands out its
 * bytes as a stream. Subclasses supply the name. Callers set the size, date and data, then call
 * loadStream, which prefers cached data over the file and keeps the first stream it opens for
 * later calls.
 */
package app.useragent;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * One item a browser stored: serial ID, file, date, number and bytes.
 */
public abstract class UserAgent {

	/**
	 * Parses header dates such as "Sun, 06 Nov 1994 08:49:37 GMT" with English day and month
	 * names; the one instance is shared by all entries.
	 */
	private static final DateFormat headerDateFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z", Locale.US);

	protected byte[] data = new byte[0];
	protected InputStream inputStream;

	private int mSerialID;
	private String mFilePath;
	private long mFileSize;
	private Date mDate;
	private int mNumber;

	public UserAgent(int nSerialID, String szFilePath) {
		this.mSerialID = nSerialID;
		this.mFilePath = szFilePath;
	}

	public abstract String getName();

	/**
	 * When parsing fails, the stack trace is printed and the earlier date stays.
	 */
	public void setDateHeader(String strHeaderDate) {
		try {
			setDate(headerDateFormat.parse(strHeaderDate));
		} catch (ParseException e) {
			e.printStackTrace();
		}
	}

	// Without cached data, streams the whole file.
	public InputStream loadStream() {
		if (inputStream == null) {
			// Data of zero or one byte counts as absent, so the file is opened instead.
			if (getData().length > 1) {
				inputStream = new ByteArrayInputStream(getData());
			} else {
				try {
					inputStream = new FileInputStream(getFilePath());
				} catch (FileNotFoundException e) {
					// A missing file leaves inputStream null, so this call returns null and the
					// next call tries the file again.
					e.printStackTrace();
				}
			}
		}
		return inputStream;
	}

	public int getSerialID() {
		return mSerialID;
	}

	public String getFilePath() {
		return mFilePath;
	}

	public byte[] getData() {
		return data;
	}

	public void setData(byte[] data) {
		this.data = data;
	}

	public long getFileSize() {
		return mFileSize;
	}

	public void setFileSize(long nFileSize) {
		this.mFileSize = nFileSize;
	}

	public Date getDate() {
		return mDate;
	}

	public void setDate(Date dt) {
		this.mDate = dt;
	}

	public int getNumber() {
		return mNumber;
	}

	public void setNumber(int nNumber) {
		this.mNumber = nNumber;
	}
}
