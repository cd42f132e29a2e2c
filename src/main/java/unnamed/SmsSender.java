package unnamed;

import javax.microedition.io.Connector;
import javax.microedition.rms.RecordStore;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

/**
 * Sends the shop's text messages through the Wireless Messaging API on a thread of its own, and
 * counts each one sent in a record store, so that a purchase cut short goes on where it stopped.
 */
public final class SmsSender implements Runnable
{
	public static int sentCount = 0;
	/**
	 * Volatile because the sender thread writes it while another thread polls it.
	 */
	private static volatile boolean sending = false;
	//0 when all messages went
	private static int result = 0;
	
	private int count;
	private String port;
	private String text;
	
	public void send(int _count, String _port, String _text)
	{
		count = _count;
		port = _port;
		text = _text;
		sending = true;
		new Thread(this).start();
	}
	
	public void run()
	{
		// Set to 1 first, so an exception at any step leaves a non-zero result.
		result = 1;
		MessageConnection connection = null;
		try
		{
			connection = (MessageConnection)Connector.open(new StringBuffer("sms://").append(port).toString());
			for(int i = 0; i < count; ++i)
			{
				TextMessage message = (TextMessage)connection.newMessage(MessageConnection.TEXT_MESSAGE);
				message.setPayloadText(text);
				connection.send(message);
				sentCount++;
				// Saving after every message means a failure after k messages still leaves those k
				// recorded.
				saveSentCount(sentCount);
			}
			result = 0;
		}
		catch (Exception _e)
		{
			System.out.println(_e.toString());
		}
		try
		{
			if(connection != null) connection.close();
		}
		catch (Exception _e)
		{		}
		// Cleared last, after result is set, so a poller that sees false reads the final result.
		sending = false;
	}
	
	public static boolean isSending()
	{
		return sending;
	}
	
	public static int getResult()
	{
		return result;
	}
	
	public static int loadSentCount()
	{
		int n = 0;
		try
		{
			RecordStore rs = RecordStore.openRecordStore("sms_sent", true);
			// Record 1 holds the count as decimal text. If the store is empty or the text fails to
			// parse, the result stays 0.
			if(rs.getNumRecords() > 0)
				n = Integer.parseInt(new String(rs.getRecord(1)));
			rs.closeRecordStore();
		}
		catch (Exception _e)
		{		}
		return n;
	}
	
	public static void saveSentCount(int _n)
	{
		try
		{
			byte [] data = String.valueOf(_n).getBytes();
			RecordStore rs = RecordStore.openRecordStore("sms_sent", true);
			if(rs.getNumRecords() > 0)
				rs.setRecord(1, data, 0, data.length);
			else
				rs.addRecord(data, 0, data.length);
			rs.closeRecordStore();
		}
		catch (Exception _e)
		{		}
	}
}
