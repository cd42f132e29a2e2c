/*
 * Runs an in-game purchase flow paid by SMS, plus a menu of recommended games. startPurchase picks
 * an entry and opens the flow. update is called each frame and steps a state machine (confirm,
 * sending, success, failure, cancelled), drawing its dialogs through drawDialog. The parallel
 * entry arrays hold two halves of four, one per platform type. grantItem applies the reward and
 * calls saveState, which writes purchase and progress fields to a record store; loadState reads
 * them back in the same order.
 */
package main;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordStore;

import unnamed.BillingInfo;
import unnamed.Painter;
import unnamed.SmsSender;
import unnamed.TextDialog;
import unnamed.TextMetrics;

public final class ShopMenu
{
	static boolean isReady = true;
	/**
	 * Set to true when the magic reward is granted, and kept across sessions by saveState and
	 * loadState.
	 */
	static boolean purchased = false;
	
	private static SmsSender smsSender = new SmsSender();
	private static boolean menuOpen = false;
	
	/**
	 * Confirmation text for each entry, indexed by selectedItem; entries 0-3 belong to platform
	 * type 0 and entries 4-7 to type 1.
	 */
	private static String [] messages =
	{
		"Tại sao BrightShadow Bot cạnh của tòa án như vậy liên tục?" + 
		"BrightShadow Bot lưỡi bí mật ẩn?" + 
		"Yan có thể cứu Kocho?" + 
		"Tất cả chỉ là một khúc dạo đầu cho thú vị mới bắt đầu." + 
		"Thông tin chi phí chỉ phải trả 4 nhân dân tệ ngay lập tức mở tất cả các cấp, cần gửi 2 bài viết, 2 nhân dân tệ / Điều (chi phí truyền thông không bao gồm)." + 
		"Tổng cộng 4 triệu USD." + 
		"Thanh toán sẽ tự động gửi tin nhắn văn bản để xác định xem thanh toán?",
		
		"Ngay lập tức nơi sự sống lại, với sức khỏe đầy đủ và pháp luật, và cao huyết khác tặng 5, 5 cấp cao y học pháp lý." + 
		"Bạn chỉ cần phải trả những thông tin chi phí 2 nhân dân tệ, gửi tin nhắn, 2 nhân dân tệ / Điều (chi phí truyền thông không bao gồm)." + 
		"Tổng cộng 2 nhân dân tệ.确定后将自动发送计费短信，是否支付？",
		
		"Bây giờ mở các tính năng không giới hạn ma thuật, và các khác cao huyết tặng 5, 5 cấp cao y học pháp lý." + 
		"Những thông tin bạn cần phải trả chi phí tổng số 2 nhân dân tệ." + 
		"Thanh toán sẽ tự động gửi tin nhắn văn bản để xác định xem thanh toán?",
		
		"Ngay lập tức truy cập đến 20.000 đồng tiền vàng, và trong máu cao khác tặng 5, 5 cấp cao y học pháp lý." + 
		"Bạn chỉ cần phải trả những thông tin chi phí 2 nhân dân tệ, gửi tin nhắn, 2 nhân dân tệ / Điều (chi phí truyền thông không bao gồm)." + 
		"Tổng cộng 2 nhân dân tệ." + 
		"Thanh toán sẽ tự động gửi tin nhắn văn bản để xác định xem thanh toán?",
		
		"Tại sao BrightShadow Bot cạnh của tòa án như vậy liên tục?" + 
		"BrightShadow Bot lưỡi bí mật ẩn?" + 
		"Yan có thể cứu Kocho?" + 
		"Tất cả chỉ là một khúc dạo đầu cho thú vị mới bắt đầu." + 
		"Thông tin chi phí chỉ phải trả 4 nhân dân tệ ngay lập tức mở tất cả các cấp, để gửi một tin nhắn, nhân dân tệ 4 / (chi phí truyền thông không bao gồm)." + 
		"Tổng cộng 4 triệu USD." + 
		"Thanh toán sẽ tự động gửi tin nhắn văn bản để xác định xem thanh toán?",
		
		"Ngay lập tức nơi sự sống lại, với sức khỏe đầy đủ và pháp luật, và cao huyết khác tặng 5, 5 cấp cao y học pháp lý." + 
		"Bạn chỉ cần phải trả những thông tin chi phí 2 nhân dân tệ, gửi tin nhắn, 2 nhân dân tệ / Điều (chi phí truyền thông không bao gồm)." + 
		"Tổng cộng 2 nhân dân tệ." + 
		"确定后将自动发送计费短信，是否支付？",
		
		"Bây giờ mở các tính năng không giới hạn ma thuật, và các khác cao huyết tặng 5, 5 cấp cao y học pháp lý." + 
		"Những thông tin bạn cần phải trả chi phí tổng số 2 nhân dân tệ." + 
		"Thanh toán sẽ tự động gửi tin nhắn văn bản để xác định xem thanh toán?",
		
		"Ngay lập tức truy cập đến 20.000 đồng tiền vàng, và trong máu cao khác tặng 5, 5 cấp cao y học pháp lý." + 
		"Bạn chỉ cần phải trả những thông tin chi phí 2 nhân dân tệ, gửi tin nhắn, 2 nhân dân tệ / Điều (chi phí truyền thông không bao gồm)." + 
		"Tổng cộng 2 nhân dân tệ." + 
		"Thanh toán sẽ tự động gửi tin nhắn văn bản để xác định xem thanh toán?",
	};
	/**
	 * Number of SMS each entry needs. Its half length (4) is used both as the platform offset and
	 * as the divisor that gives the reward kind, selectedItem % 4.
	 */
	private static int [] smsCosts =
	{
		2, 1, 1, 1,
		1, 1, 1, 1,
	};
	/**
	 * Total price of each entry. On platform 0 this is divided by smsCosts to get the price of one
	 * message, e.g. entry 0 gives 4/2 = 2.
	 */
	private static int [] amounts =
	{
		4, 2, 2, 2,
		4, 2, 2, 2,
	};
	//use a value of -1 if you want unlimited uses
	private static int [] usesLeft =
	{
		1, -1, 1, -1,
		1, -1, 1, -1,
	};
	//the item selected
	public static int selectedItem = 0;
	//0/1-confirm, 2-sending, 3-message:success, 4-message:fail, 5-cancelled
	private static int state = 0;
	
	/**
	 * Only read when platformType is 1, to fetch the channel configuration.
	 */
	private static BillingInfo deviceInfo = new BillingInfo(cMIDlet.instance);
	/**
	 * Read once, when the class is initialised. It selects which half of the entry arrays is used
	 * and how the SMS body is built.
	 */
	private static int platformType = BillingInfo.getPlatform();
	/**
	 * Two rows of codes. For platform 0, both codes at selectedItem are appended to the SMS tail.
	 */
	private static String [][] serviceCodes =
	{
		{
			"01",
			"03",
			"10",
			"06",
			"01",
			"03",
			"10",
			"06"
		},
		
		{
			"01",
			"02",
			"03",
			"04",
			"01",
			"02",
			"03",
			"04"
		},
	};

    /**
     * Highlighted row in drawMenu; it wraps at both ends.
     */
    private int menuIndex = 0;
    /**
     * Game titles. Row i also names the app property "Tj" + (i+1) + "Url" that is opened on
     * selection.
     */
    private String [] menuItems = 
	{
		"《Huyền thoại của Thiếu Lâm II yếu tố lửa》",
		"《Thiếu Lâm III》",
		
		"《Tình yêu cuối cùng thanh kiếm của thế giới - Không gian Love》",
		"《End of the Sword Thế giới II Love Love Devil》"
	};
	
	/**
	 * Returns without opening the flow for item 0 once levels are unlocked, or for item 1 while
	 * they are still locked. _item is a base index from 0 to 3; e.g. with platformType 1, _item 2
	 * gives selectedItem 2 + 1*4 = 6. Resetting state to 0 restarts the confirmation.
	 */
	public static void startPurchase(int _item)
	{
		if(GameData.levelsUnlocked && _item == 0)
			return;
		else if(!GameData.levelsUnlocked && _item == 1)
			return;
		TextDialog.setVisible(false);
		ShopMenu.selectedItem = _item+platformType*(smsCosts.length/2);
		ShopMenu.state = 0;
		menuOpen = true;
	}
	
	/**
	 * Must be called every frame while a purchase is active, because drawing and key checks happen
	 * here. Returns true while the flow is still open.
	 */
	public static boolean update()
	{
		if(menuOpen)
		{
			Input.setRegion(0,0,240,320,0,0);
			switch(state)
			{
				case 0: //first confirm
				case 1: //second confirm
				{
					// A count of 0 means a one-time entry was already used up. The notice closes
					// the flow once its text completes. An entry of -1 never reaches 0, because
					// grantItem only decrements positive counts.
					if(usesLeft[selectedItem] == 0)
					{
						drawDialog("Tính năng này được bật, không bật lên lại.", 240, 200, 60);
						if(TextDialog.isComplete())
						{
							state = 0;
							menuOpen = false;
							TextDialog.setVisible(false);
						}
						break;
					}
					StringBuffer message = new StringBuffer();
					message.append(messages[selectedItem]);
					// For entry 0 the persisted count is reloaded, so messages sent in an earlier
					// session still count; other entries use the in-memory count.
					if(selectedItem==0)
						SmsSender.sentCount = SmsSender.loadSentCount();
					// After a partial payment, the text adds how many messages remain; e.g. a cost
					// of 2 with sentCount 1 gives 1.
					if(SmsSender.sentCount > 0)
					{
						message.append("Bạn đã gửi thành công một").append(SmsSender.sentCount).append("SMS.Chỉ cần gửi lại").append(smsCosts[selectedItem]-SmsSender.sentCount).append("SMS có thể được thanh toán thành công.");
					}
					drawDialog(message.toString(), 240, 200, 60);
					// Softkeys appear only after the text is fully shown and the dialog is idle.
					// Until then the case breaks, so a choice cannot be made before the text is
					// shown.
					if(TextDialog.isComplete() && !TextDialog.isBusy())	{ TextDialog.drawSoftkeys(GameCanvas.graphics, "Ok", "Ko"); }
					else break;
					// State 0 moves to 1 on the first frame the text is complete (see the else
					// branch). The accept and cancel keys are therefore read from the next frame
					// on.
					if(state == 1)
					{
						if(Input.isPressed(32768))
						{	
							if(selectedItem==0)
								SmsSender.sentCount = SmsSender.loadSentCount();
							// If enough messages were already sent, the reward is granted without
							// sending anything.
							if(smsCosts[selectedItem]-SmsSender.sentCount<=0)
							{
								grantItem();
								state = 3;
							}
							else
							{
								// These defaults are used when the configuration returns null:
								// index 1 holds the port and index 0 the message body.
								String port = "1066000000";
								String sms = "JG";
								String[] serviceConfig = new String[2];
								// Platform 0 looks up the configuration by per-message price.
								// Platform 1 uses the 1-based position within its half, e.g.
								// selectedItem 5 gives 5 - 4 + 1 = 2.
								if(platformType==0)
									serviceConfig = BillingInfo.getServiceConfig(amounts[selectedItem]/smsCosts[selectedItem]);
								else if(platformType==1)
									serviceConfig = deviceInfo.getChannelConfig(selectedItem-smsCosts.length/2+1, 117);
									
								if(serviceConfig[1] != null)
									port = serviceConfig[1];
								if(serviceConfig[0] != null)
									sms = serviceConfig[0];
								String smsCont = null;
								// A space-separated tail of fixed tokens, device id, model,
								// channel, version, user id and the two service codes. Only
								// platform 0 appends it to the body.
								String tailMes = new StringBuffer(" 117 012 Z600 ").append(BillingInfo.getDeviceId()).append(" ").append(BillingInfo.getModel()).append(" ").append(BillingInfo.getChannel()).append(" ").append(BillingInfo.getVersion()).append(" ").append(BillingInfo.getUserId()).append(" ").append(serviceCodes[0][selectedItem]).append(" ").append(serviceCodes[1][selectedItem]).append(" ").append("Z600").toString();
								switch(platformType)
								{
									case 0: smsCont = new StringBuffer(sms).append(tailMes).toString(); break;
									case 1: smsCont = sms; break;
								}
								// smsCont stays null when platformType is neither 0 nor 1, and
								// that case goes to the failure state.
								if(smsCont == null)
								{								
									state = 4;
									break;
								}
								else
								{
									// Only the messages still owed are sent; state 2 then waits
									// for the outcome.
									smsSender.send(smsCosts[selectedItem]-SmsSender.sentCount, port, smsCont);
									state = 2;
								}
							}
							// Hiding the dialog lets the next state's text start from its
							// beginning.
							TextDialog.setVisible(false);
						}
						else if(Input.isPressed(65536)) state = 5;
					}
					else
					{
						state = 1;
					}
					break;
				}
				// Waits until the dialog text is complete and the sender is idle before reading
				// the result.
				case 2: //loading
				{
					drawDialog("Gửi, xin vui lòng đợi ... ...", 240, 200, 60);
					if(!TextDialog.isComplete() || SmsSender.isSending())
					{
						break;
					}
					TextDialog.setVisible(false);
					// A result of 0 takes the grant path when sentCount has reached the cost.
					// Otherwise the confirmation reopens for the remaining messages.
					if(SmsSender.getResult()==0)
					{
						if(SmsSender.sentCount>=smsCosts[selectedItem])
							grantItem();
						else
							startPurchase(selectedItem);
					}
					else
					{
						state = 4;
					}
					break;
				}
				
				// The first completed frame only sets pendingConfirm, so the close key is checked
				// from the following frame. Input.reset then clears the press so the game does not
				// also act on it.
				case 3: //reward granted
				{
					drawDialog("Thanh toán thành công! Xin vui lòng lưu các trò chơi trong thời gian, tôi muốn cho bạn một trò chơi vui vẻ.", 220, 200, 60);
					if(TextDialog.isComplete())
					{
						if (pendingConfirm && Input.isPressed(49184))
						{
							state = 0;
							menuOpen = false;
							TextDialog.setVisible(false);
							pendingConfirm = false;
							Input.reset(0);
						}
						else
							
							pendingConfirm = true;
					}
					break;
				}
				// State returns to 0 while menuOpen stays true, so the confirmation is shown again
				// for a retry.
				case 4: //purchase failed
				{
					drawDialog("Thanh toán không thành công, hãy thử lại.", 240, 200, 60);
					if(TextDialog.isComplete())
					{
						state = 0;
						TextDialog.setVisible(false);
					}
					break;
				}
				// Nothing is drawn here. Reward kind 0 switches to screen 7 and moves actor 0,
				// kind 1 ends the game, and both clear sentCount. Kinds 2 and 3 only close the
				// flow.
				case 5: //purchase cancelled
				{
					if(TextDialog.isComplete())
					{
						switch(selectedItem%(smsCosts.length/2))
						{
							case 0: GameCanvas.screen = 7; GameCanvas.actors[0].posY -= 12800; GameCanvas.actors[0].setAction(0,0); SmsSender.sentCount = 0; break;
							case 1: cMIDlet.game.endGame(); SmsSender.sentCount = 0; break;
						}
						state = 0;
						menuOpen = false;
						TextDialog.setVisible(false);
					}
					else break;
				}
			}
		}
		return menuOpen;
	}
	
    /**
     * Set on the first completed frame of the success dialog, and cleared when that dialog closes.
     */
    private static boolean pendingConfirm = false;
    
    /**
     * Any exception from the platform request is ignored, so a failure leaves the game unchanged.
     */
    static void openDownloadPage()
    {
        try
        {
            cMIDlet.instance.platformRequest(BillingInfo.getDownloadUrl());
        }
        catch (Exception _e)
        {		}
    }
    
    
    /**
     * Pixel height of the title bar and of each row. Row i starts at i*30 + 35, leaving a 5-pixel
     * gap below the title.
     */
    private static final int height = 30;
	
    /**
     * Draws the menu and handles its input in a single call, so it must run each frame while this
     * screen is shown.
     */
    public final void drawMenu()
    {
        Painter.clear(GameCanvas.graphics, 0);

        //draw title bar
        GameCanvas.graphics.setColor(0x73009e);
        GameCanvas.graphics.fillRect(0, 0, 240, height);
        //draw text
        
        TextDialog.drawOutlinedText(GameCanvas.graphics, "Đề nghị Mỹ game", -1, (height-TextMetrics.lineHeight)>>1, 0xff8e08, 0xffffff, 20);

        //write menuItems
        for (int i=0; i<menuItems.length; i++)
        {
            if (menuIndex == i)
            { 
				//draw highlight bar
                GameCanvas.graphics.setColor(0x52b5da);
                GameCanvas.graphics.fillRect(0, i*height+height+5, 240, height);
            }
            //draw text
            TextDialog.drawOutlinedText(GameCanvas.graphics, menuItems[i], -1, i*height+(height+5)+((height-TextMetrics.lineHeight)>>1), 0xffffff, 0x59002c, 20);
		}

        TextPanel.drawTip("Lời khuyên: Miễn phí tải về (không bao gồm chi phí truyền thông), các trò chơi tính năng một số học phí sẽ được tính phí, phí cụ thể sẽ được nhắc nhở để xác nhận trò chơi!", 240, 120, 180);

        //write button text
        TextDialog.drawSoftkeys(GameCanvas.graphics, "Download Now", "Quay lại menu");

        // Opens the URL stored in the row's app property, e.g. row 0 reads "Tj1Url". Exceptions
        // are ignored.
        if (Input.isPressed(49184))
        {
            try
            {
                //open requested URL on the phone's browser
                cMIDlet.instance.platformRequest(cMIDlet.instance.getAppProperty(new StringBuffer("Tj").append(menuIndex+1).append("Url").toString()));
            } 
            catch (Exception _e)
            {}
        }

        // One key hides the dialog and switches to screen 5. The other two masks move the
        // highlight up or down, wrapping from the first row to the last and back.
        if (Input.isPressed(65536))
        {
        	TextDialog.setVisible(false);
            GameCanvas.screen = 5;
        } 
        else if (Input.isPressed(5140))
        {
            menuIndex--;
            if (menuIndex < 0)
            {
                menuIndex = menuItems.length-1;
			}
		} 
        else if (Input.isPressed(10560))
        {
            menuIndex++;
            if (menuIndex > menuItems.length-1)
            {
                menuIndex = 0;
            }
        }
    }
    
    /**
     * The reward depends on the kind selectedItem % 4, and every kind also adds the two item
     * stacks. The cost is subtracted rather than zeroed, so extra sent messages carry over; e.g.
     * sentCount 3 with cost 2 saves 1.
     */
    private static void grantItem()
    {
    	switch(selectedItem%(smsCosts.length/2))
    	{
	    	case 0:
				GameData.levelsUnlocked = true;
	    		break;
	    	case 1:
				GameData.revive();
	    		GameCanvas.revived = true;
				Input.locked = false;
	    		GameCanvas.actors[0].setAction(0,0);
	    		break;
	    	case 2:
	    		GameData.setMagic(0, GameData.getMaxMagic(0));
	    		purchased = true;
	    		break;
	    	case 3:
	    		GameData.addGold(20000);
	    		break;
    	}
		GameData.addItem(0, 2, 5);
		GameData.addItem(0, 5, 5);
    	SmsSender.sentCount -= smsCosts[selectedItem];
    	SmsSender.saveSentCount(SmsSender.sentCount);
 		// Only positive counts are decremented, so -1 stays unlimited.
 		if(usesLeft[selectedItem]>0) usesLeft[selectedItem]--;
    	saveState();
    	state = 3;
    }
    
	/**
	 * The write order must match loadState: 8 usesLeft ints, two booleans, the stage int, then
	 * stats ints row by row, using stats[0].length as the width of every row.
	 */
	public static void saveState()
	{
		byte[] data=null;
		try
		{			
			ByteArrayOutputStream bas = new ByteArrayOutputStream();
			DataOutputStream dout = new DataOutputStream(bas);			
			for(int i = 0; i < usesLeft.length; ++ i)dout.writeInt(usesLeft[i]);
			dout.writeBoolean(GameData.levelsUnlocked);
			dout.writeBoolean(purchased);	
			dout.writeInt(GameData.stage);						
			for(int i = 0; i <GameData.stats.length; ++i)for(int j = 0; j < GameData.stats[0].length; ++j)dout.writeInt(GameData.stats[i][j]);
			data=bas.toByteArray();
			bas.close();
			dout.close();
		} 
		catch (Exception e)
		{		}
		
		try
		{
			RecordStore rs = RecordStore.openRecordStore("buylikexue_yin_jiang_hu",true);
			// Record 1 is the first record added to a new store, so later saves overwrite it in
			// place.
			if(rs.getNumRecords()>0)
			{
				rs.setRecord(1, data, 0, data.length);
			}
			else 
			{
				rs.addRecord(data, 0, data.length);
			}
			rs.closeRecordStore();
		} 
		catch (Exception e)
		{
		}
	}

	/**
	 * When the store has no record, the current values are kept. A read exception is printed, and
	 * any fields already read keep their new values.
	 */
	public static void loadState()
	{
		RecordStore rs = null;
		DataInputStream din = null;
		ByteArrayInputStream bas = null;
		byte[] data = null;

		try
		{
			rs=RecordStore.openRecordStore("buylikexue_yin_jiang_hu",true);
			if(rs.getNumRecords()>0)
			{
				data=rs.getRecord(1);
				bas = new ByteArrayInputStream(data);
				din= new DataInputStream(bas);
				for(int i = 0; i < usesLeft.length; ++ i)usesLeft[i] = din.readInt();
				GameData.levelsUnlocked = din.readBoolean();
				purchased = din.readBoolean();							
				GameData.stage = din.readInt();	
				for(int a = 0; a <GameData.stats.length; ++a)for(int b = 0; b <GameData.stats[0].length; ++b)GameData.stats[a][b] = din.readInt();				
				bas.close();
				din.close();
			}
			rs.closeRecordStore();
		}
		catch (Exception e)
		{
			System.out.println(e.toString());
		}
	}
	


	/**
	 * Draws a translucent box of width w, centred horizontally at y 60 and 200 pixels tall, with
	 * wrapped text inside. One key mask pages forward and the other pages back; either reveals the
	 * full text first if it is still appearing.
	 */
	static void drawDialog(String text, int w, int h, int y)
	{
		Painter.fillTranslucent(GameCanvas.graphics, (240-w)>>1,60,w,200,2130706432);
		TextDialog.drawWrappedText(GameCanvas.graphics,text,15597476,((240-(w-2-TextMetrics.margin))+4)>>1,66,w-TextMetrics.margin,192);
		if(Input.isPressed(51488))
		{
			if(TextDialog.isComplete()) TextDialog.nextPage();
			else TextDialog.showAll();
		}
		else if(Input.isPressed(1028))
		{
			if(TextDialog.isComplete()) TextDialog.previousPage();
			else TextDialog.showAll();
		}
	}

}
