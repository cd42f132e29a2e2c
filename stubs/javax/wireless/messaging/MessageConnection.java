package javax.wireless.messaging;

import java.io.IOException;

import javax.microedition.io.Connection;

/**
 * Stand-in for the phone's Wireless Messaging API (JSR 120): the connection that
 * Connector.open("sms://...") answers, which makes and sends messages.
 */
public interface MessageConnection extends Connection
{
	String TEXT_MESSAGE = "text";
	
	Message newMessage(String type);
	
	void send(Message msg) throws IOException;
}
