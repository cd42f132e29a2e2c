package javax.wireless.messaging;

/**
 * Stand-in for the phone's Wireless Messaging API (JSR 120), which the phone provides and no
 * registry serves: a message that a MessageConnection sends.
 */
public interface Message
{
}
