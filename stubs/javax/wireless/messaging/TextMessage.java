package javax.wireless.messaging;

/**
 * Stand-in for the phone's Wireless Messaging API (JSR 120): a message that carries text.
 */
public interface TextMessage extends Message
{
	void setPayloadText(String data);
}
