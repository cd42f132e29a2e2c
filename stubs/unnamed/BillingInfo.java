package unnamed;

import javax.microedition.midlet.MIDlet;

/**
 * Stand-in for the billing SDK that the phone's operator ships with the game. It answers no
 * service or channel configuration, so the shop's own defaults are used, and reads the rest from
 * the JAD or gives plain values.
 */
public final class BillingInfo
{
	private static MIDlet midlet;
	
	public BillingInfo(MIDlet _midlet)
	{
		midlet = _midlet;
	}
	
	//0 unless the JAD names another platform
	public static int getPlatform()
	{
		String platform = midlet.getAppProperty("Billing-Platform");
		return platform == null ? 0 : Integer.parseInt(platform.trim());
	}
	
	//{text, port} of the service for a price
	public static String [] getServiceConfig(int _price)
	{
		return new String[2];
	}
	
	//{text, port} of the channel for an item of a product
	public String [] getChannelConfig(int _item, int _product)
	{
		return new String[2];
	}
	
	public static String getDeviceId()
	{
		return "0";
	}
	
	public static String getModel()
	{
		return System.getProperty("microedition.platform");
	}
	
	public static String getChannel()
	{
		return "0";
	}
	
	public static String getVersion()
	{
		return midlet.getAppProperty("MIDlet-Version");
	}
	
	public static String getUserId()
	{
		return "0";
	}
	
	public static String getDownloadUrl()
	{
		return midlet.getAppProperty("Download-Url");
	}
}
