package app.useragent.safari;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class Safari2Browser extends Safari3Browser {

	protected static final DateFormat rfc1123Format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z", Locale.US);
	protected static final DateFormat rfc850Format = new SimpleDateFormat("EEE, dd-MMM-yyyy HH:mm:ss z", Locale.US);

	private int mOffset;

	public Safari2Browser(int nSerialID, String szFilePath) {
		super(nSerialID, szFilePath);
	}

	@Override
	public void setDateHeader(String strHeaderDate) {
		// Tries the comma-and-space date form first, then the dashed form. If both fail, the
		// stored date is left unchanged and only the first error is printed.
		try {
			setDate(rfc1123Format.parse(strHeaderDate));
		} catch (ParseException e) {
			try {
				setDate(rfc850Format.parse(strHeaderDate));
			} catch (ParseException e1) {
				e.printStackTrace();
			}
		}
	}

	// Parses the digits at the start of the string, if any, and stores them as the number.
	public boolean setLeadingNumber(String strContentLength) {
		boolean bRes = false;
		if (strContentLength != null) {
			int nPos = 0;
			for (; nPos < strContentLength.length(); nPos++) {
				if (!Character.isDigit(strContentLength.charAt(nPos))) {
					break;
				}
			}
			// For example, "123abc" stores 123 and returns true. "abc" or "" returns false and
			// leaves the number unchanged. Digits beyond int range make parseInt throw.
			if (nPos > 0) {
				setNumber(Integer.parseInt(strContentLength.substring(0, nPos)));
				bRes = true;
			}
		}
		return bRes;
	}

	// Without cached data, reads getFileSize() bytes from the file starting at the offset.
	@Override
	public InputStream loadStream() {
		// A stream that is already built is returned as is on later calls.
		if (inputStream == null) {
			if (getData().length > 1) {
				inputStream = new ByteArrayInputStream(getData());
			} else {
				File file = new File(getFilePath());
				byte[] buffer = new byte[(int) getFileSize()];
				FileInputStream fileIn = null;
				try {
					fileIn = new FileInputStream(file);
					if (fileIn != null) {
						// If fewer bytes are skipped than the offset, no stream is built and null
						// is returned; data is replaced only once the file has been read.
						if (fileIn.skip(getOffset()) == getOffset()) {
							fileIn.read(buffer);
							data = buffer;
							inputStream = new ByteArrayInputStream(getData());
						}
					}
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				} finally {
					try {
						if (fileIn != null)
							fileIn.close();
					} catch (IOException e) {
					}
				}
			}
		}
		return inputStream;
	}

	public int getOffset() {
		return mOffset;
	}

	public void setOffset(int nOffset) {
		this.mOffset = nOffset;
	}

	@Override
	public String getName() {
		return "Safari 2.x";
	}
}
