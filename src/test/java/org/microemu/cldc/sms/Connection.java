package org.microemu.cldc.sms;

import java.io.IOException;
import java.util.List;
import java.util.Vector;

import javax.microedition.io.ConnectionNotFoundException;
import javax.wireless.messaging.Message;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

import org.microemu.microedition.io.ConnectionImplementation;

/** Stands for the operator's SMS network in the tests: MicroEmulator opens "sms://" through this class. */
public class Connection implements ConnectionImplementation
{
	/** Messages the network lets through before it fails; 0: no network at all. */
	public static int allow = Integer.MAX_VALUE;
	/** "address text" of each message sent. */
	public static final List<String> sent = new Vector<>();

	public javax.microedition.io.Connection openConnection(String name, int mode, boolean timeouts) throws IOException
	{
		// With allow 0 the opening itself fails, so nothing reaches send.
		if (allow == 0)
			throw new ConnectionNotFoundException(name);
		return new MessageConnection()
		{
			// Shared by the connection's messages; each send sends the text set last.
			String payload;

			public Message newMessage(String type)
			{
				return new TextMessage()
				{
					public void setPayloadText(String data)
					{
						payload = data;
					}
				};
			}

			public void send(Message msg) throws IOException
			{
				// Each send uses up one allowance: with allow 1 the first goes and the second
				// throws.
				if (allow-- <= 0)
					throw new IOException("network down");
				sent.add(name + " " + payload);
			}

			public void close()
			{
			}
		};
	}
}
