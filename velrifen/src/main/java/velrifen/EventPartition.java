/*
 * Turns one hex-encoded controller event string into a readable sentence built from labels in row
 * 1 of Langs.sLangs. The first two hex digits pick the event family, and later two-digit fields,
 * read at fixed character offsets, supply drive, array or enclosure numbers, sub-types and states.
 * Some branches call PageDataDB, keyed by sSN, for the model name, backplane ID, bay number or
 * language type, and the firmware-failure branch writes a host status back through it. Short or
 * non-hex input is not checked, so substring and parseInt exceptions reach the caller.
 */
package velrifen;

public class EventPartition
{
	/**
	 * Each event byte is two hex characters, so byte n sits at substring(2n, 2n+2). Every branch
	 * appends to one buffer, and the joined text is returned at the end.
	 */
	public static String Partitioning(String sSN,String sEvent)
	{
		StringBuffer sbPEvent = new StringBuffer(256);
		sbPEvent.delete(0, sbPEvent.length());
		
		int iEventCode = 0xFF;
		// Parses the family code from the first two characters. For example, "0a..." gives 10 and
		// selects case 0x0a. Non-hex characters throw NumberFormatException before anything is
		// appended.
		iEventCode = Integer.parseInt(sEvent.substring(0,2), 16);
		
		switch(iEventCode)
		{
			case 0x01:
				// Byte 2 splits this family. The values 0x70 and 0x72 get the ep_Create or
				// ep_Resynchronize wording followed by ep_Shot, and every other value is treated
				// as an array operation.
				if ((Integer.parseInt(sEvent.substring(4,6),16)==0x70)  //70:Create ,72:Resynchronize
				   || (Integer.parseInt(sEvent.substring(4,6),16)==0x72))
				{
					if (Integer.parseInt(sEvent.substring(4,6),16)==0x70)
						sbPEvent.append(Langs.sLangs[1][Langs.ep_Create]);
					else if (Integer.parseInt(sEvent.substring(4,6),16)==0x72)
						sbPEvent.append(Langs.sLangs[1][Langs.ep_Resynchronize]);
					
					sbPEvent.append(" ");
					sbPEvent.append(Langs.sLangs[1][Langs.ep_Shot]);
					sbPEvent.append(" ");
					// The number comes from searching the whole string for a repeated marker, not
					// from a fixed offset. The first match in order 1 to 8 wins, so a string
					// holding both a2a2a2a2 and a5a5a5a5 reports 2. If no marker is found, "?? "
					// is appended.
					if (sEvent.indexOf("a1a1a1a1")>-1) sbPEvent.append("1 ");
					else if (sEvent.indexOf("a2a2a2a2")>-1) sbPEvent.append("2 ");
					else if (sEvent.indexOf("a3a3a3a3")>-1) sbPEvent.append("3 ");
					else if (sEvent.indexOf("a4a4a4a4")>-1) sbPEvent.append("4 ");
					else if (sEvent.indexOf("a5a5a5a5")>-1) sbPEvent.append("5 ");
					else if (sEvent.indexOf("a6a6a6a6")>-1) sbPEvent.append("6 ");
					else if (sEvent.indexOf("a7a7a7a7")>-1) sbPEvent.append("7 ");
					else if (sEvent.indexOf("a8a8a8a8")>-1) sbPEvent.append("8 ");
					else sbPEvent.append("?? ");
				}
				else
				{
					sbPEvent.append(Langs.sLangs[1][Langs.ep_Array]+" ");
					// The array branch only recognizes markers 1 to 4, so any other marker gives
					// "?? ".
					if (sEvent.indexOf("a1a1a1a1")>-1) sbPEvent.append("1 ");
					else if (sEvent.indexOf("a2a2a2a2")>-1) sbPEvent.append("2 ");
					else if (sEvent.indexOf("a3a3a3a3")>-1) sbPEvent.append("3 ");
					else if (sEvent.indexOf("a4a4a4a4")>-1) sbPEvent.append("4 ");
					else sbPEvent.append("?? ");
					switch(Integer.parseInt(sEvent.substring(4,6),16))
					{
						case 0x62:
							sbPEvent.append(Langs.sLangs[1][Langs.ep_Initialization]);
							break;
						case 0x63:
							sbPEvent.append(Langs.sLangs[1][Langs.ep_ParityVerification]);
							break;
						case 0x69:
							sbPEvent.append(Langs.sLangs[1][Langs.ep_Expansion]);
							break;
						case 0xc5:
							sbPEvent.append(Langs.sLangs[1][Langs.ep_Migration]);
							break;
						case 0xba:
							sbPEvent.append(Langs.sLangs[1][Langs.ep_refreshment]);
							break;
						case 0x9d:
							sbPEvent.append(Langs.sLangs[1][Langs.ep_DriveRebuilding]);
							break;
						default:
							sbPEvent.append("?? ");
							break;
					}
		
					sbPEvent.append(" ");
				}
		
				// Both branches share this result byte 3. The values 3 and 5 both read as paused,
				// and values above 5 append nothing, so the text then ends with the separator
				// space.
				switch(Integer.parseInt(sEvent.substring(6,8),16))
				{
					case 0:
						sbPEvent.append(Langs.sLangs[1][Langs.ep_Failed]);
						break;
					case 1:
						sbPEvent.append(Langs.sLangs[1][Langs.ep_CompletedSuccessfully]);
						break;
					case 2:
						sbPEvent.append(Langs.sLangs[1][Langs.ep_Cancelled]);
						break;
					case 3:
					case 5:
						sbPEvent.append(Langs.sLangs[1][Langs.ep_Paused]);
						break;
					case 4:
						sbPEvent.append(Langs.sLangs[1][Langs.ep_Started]);
			
					default:
						break;
				}
				break;
			case 0x03: //Drive Plug in/out event 
				// The drive number comes from byte 3 and is printed in decimal, so "0c" shows as
				// 12. The state comes from byte 4, and state codes above 6 add no text after the
				// trailing space.
				sbPEvent.append(Langs.sLangs[1][Langs.ep_Drive]);
				sbPEvent.append(" ");
				sbPEvent.append(Integer.parseInt(sEvent.substring(6,8),16));
				sbPEvent.append(" ");
				switch(Integer.parseInt(sEvent.substring(8,10),16))
				{
					case 0:
						sbPEvent.append(Langs.sLangs[1][Langs.ep_PluggedIn]);
						break;
					case 1:
						sbPEvent.append(Langs.sLangs[1][Langs.ep_PluggedOut]);
						break;
					case 2:
						sbPEvent.append(Langs.sLangs[1][Langs.ep_RebuildingStarted]);
						break;
					case 3:
						sbPEvent.append(Langs.sLangs[1][Langs.ep_RebuildingCompleted]);
						break;
					case 4:
						sbPEvent.append(Langs.sLangs[1][Langs.ep_RebuildingFailed]);
						break;
					case 5:
						sbPEvent.append(Langs.sLangs[1][Langs.ep_AddingWarning]);
						break;
			    case 6:
			    		sbPEvent.append(Langs.sLangs[1][Langs.ep_48BitNotSupport]);
						break;
					default:
						break;
				}
				break;
			case 0x04:
				// Only the exact pair "01" counts as a successful boot. Any other pair, such as
				// "00" or "02", is reported as a failed boot.
				if (sEvent.substring(4,6).equals("01"))
					sbPEvent.append(Langs.sLangs[1][Langs.ep_SystemBootedSuccessfully]);
				else
					sbPEvent.append(Langs.sLangs[1][Langs.ep_SystemBootedFailed]);
				break;
		
			case 0x06:
				// Byte 2 names the component, and only 0, 1, 2 and 5 are known. Any other value
				// appends "??" followed by the usual space.
				switch(Integer.parseInt(sEvent.substring(4,6),16))
				{
					case 0:
						sbPEvent.append(Langs.sLangs[1][Langs.ep_SerialPort]);
						break;
					case 1:
						sbPEvent.append(Langs.sLangs[1][Langs.ep_MemoryModule]);
						break;
					case 2:
						sbPEvent.append(Langs.sLangs[1][Langs.ep_ROMImage]);
						break;
					case 5:
						sbPEvent.append(Langs.sLangs[1][Langs.ep_SATAChip]);
						break;
					default:
						sbPEvent.append("??");
						break;
				}
				sbPEvent.append(" ");
				// Byte 3 is the component index in decimal. Byte 4 must be exactly "01" for the
				// check to be reported as succeeded.
				sbPEvent.append(Integer.parseInt(sEvent.substring(6,8),16));
				sbPEvent.append(" ");
		
				if (sEvent.substring(8,10).equals("01"))
					sbPEvent.append(Langs.sLangs[1][Langs.ep_CheckSucceeded]);
				else
					sbPEvent.append(Langs.sLangs[1][Langs.ep_CheckFailed]);
				break;
			case 0x07://Drive command error or timeout event
				sbPEvent.append(Langs.sLangs[1][Langs.ep_Drive]);
				sbPEvent.append(" ");
				// The drive number sits in byte 2 for this family. Byte 7 chooses between the two
				// layouts: "00" gives full command-error detail, and any other value reports a
				// timeout with only the command byte.
				sbPEvent.append(Integer.parseInt(sEvent.substring(4,6),16));
				sbPEvent.append(" ");
		
				if (sEvent.substring(14,16).equals("00"))
				{
					sbPEvent.append(Langs.sLangs[1][Langs.ep_Command]+" 0x");
					sbPEvent.append(sEvent.substring(16,18));
					sbPEvent.append(" ");
					// The LBA is four bytes stored low byte first at characters 18 to 26.
					// Appending the pairs in reverse prints them high byte first, so stored 11 22
					// 33 44 shows as 0x44332211.
					sbPEvent.append(Langs.sLangs[1][Langs.ep_InLBA]+"  : 0x");
					sbPEvent.append(sEvent.substring(24,26));
					sbPEvent.append(sEvent.substring(22,24));
					sbPEvent.append(sEvent.substring(20,22));
					sbPEvent.append(sEvent.substring(18,20));
		    
					sbPEvent.append(" ");
					sbPEvent.append(Langs.sLangs[1][Langs.ep_Status]+" : ");
					// The status and error bytes are copied as raw hex pairs, with no 0x prefix
					// and no conversion.
					sbPEvent.append(sEvent.substring(6,8));
		    
					sbPEvent.append(" ");
					sbPEvent.append(Langs.sLangs[1][Langs.ep_Err]+" : ");
					sbPEvent.append(sEvent.substring(8,10));
				}
				else
				{
					sbPEvent.append(Langs.sLangs[1][Langs.ep_Command]+" 0x");
					sbPEvent.append(sEvent.substring(16,18));
					sbPEvent.append(" ");
					sbPEvent.append(Langs.sLangs[1][Langs.ep_Timeout]);
				}
				break;
			case 0x08:
				sbPEvent.append(Langs.sLangs[1][Langs.ep_Drive]);
				sbPEvent.append(" ");	 
				sbPEvent.append(Integer.parseInt(sEvent.substring(4,6),16));
				sbPEvent.append(" ");
				sbPEvent.append(Langs.sLangs[1][Langs.ep_EncounteredSlowRead]);
				sbPEvent.append(" : 0x");
				// These eight hex characters are copied in stored order. The LBA fields in
				// families 0x07, 0x0a and 0x0e are instead reversed byte by byte.
				sbPEvent.append(sEvent.substring(24,32));
				break;
			case 0x0a:
				sbPEvent.append(Langs.sLangs[1][Langs.ep_Array]);
				sbPEvent.append(" ");
				sbPEvent.append(Integer.parseInt(sEvent.substring(4,6),16));
				sbPEvent.append(" ");
				sbPEvent.append(Langs.sLangs[1][Langs.ep_EncounteredDataLoss]);
				sbPEvent.append(" ");
				sbPEvent.append(Langs.sLangs[1][Langs.ep_InLBA]+" : 0x");
				// The LBA comes from bytes 3 to 6, reversed. For example, "0a00030011223344" gives
				// array 3 and LBA 0x44332211.
				sbPEvent.append(sEvent.substring(12,14));
				sbPEvent.append(sEvent.substring(10,12));
				sbPEvent.append(sEvent.substring(8,10));
				sbPEvent.append(sEvent.substring(6,8));
				break;
			case 0x0b:
				sbPEvent.append(Langs.sLangs[1][Langs.ep_Array]);
				sbPEvent.append(" ");
				sbPEvent.append(Integer.parseInt(sEvent.substring(4,6),16));
				sbPEvent.append(" ");
				if (sEvent.substring(6,8).equals("01"))
					sbPEvent.append(Langs.sLangs[1][Langs.ep_EncounteredLUNMapCollision]);
				else
					sbPEvent.append(Langs.sLangs[1][Langs.ep_EncounteredCollision]);
				break;
			case 0x0e:
				sbPEvent.append(Langs.sLangs[1][Langs.ep_Drive]);
				sbPEvent.append(" ");
				sbPEvent.append(Integer.parseInt(sEvent.substring(4,6),16));
				sbPEvent.append(" ");
				// The bad-stripe value is two bytes, taken as byte 4 then byte 3. The LBA that
				// follows is bytes 5 to 8, reversed the same way.
				sbPEvent.append(Langs.sLangs[1][Langs.ep_ExistsBadstripe]+" : 0x");
				sbPEvent.append(sEvent.substring(8,10));
				sbPEvent.append(sEvent.substring(6,8));
				sbPEvent.append(" ");
				sbPEvent.append(Langs.sLangs[1][Langs.ep_InLBA]+" : 0x");
				sbPEvent.append(sEvent.substring(16,18));
				sbPEvent.append(sEvent.substring(14,16));
				sbPEvent.append(sEvent.substring(12,14));
				sbPEvent.append(sEvent.substring(10,12));
				break;
			case 0x0f:
				sbPEvent.append(Langs.sLangs[1][Langs.ep_Drive]);
				sbPEvent.append(" ");
				sbPEvent.append(Integer.parseInt(sEvent.substring(4,6),16));
				sbPEvent.append(" ");
				if (sEvent.substring(6,8).equals("01"))
					sbPEvent.append(Langs.sLangs[1][Langs.ep_IsHealthy]);
				else
					sbPEvent.append(Langs.sLangs[1][Langs.ep_IsUnhealthy]);
				break;
			case 0x10:
				sbPEvent.append(Langs.sLangs[1][Langs.ep_ControllerRestarted]);
				break;
			case 0x11:
				// Numbers up to 8 name an array. Larger numbers name a JBOD counted from 1 after
				// subtracting 8, so 0x0a becomes JBOD 2. No space is appended before ep_Failed2,
				// so any separator must come from that label.
				int iFailRAID_No = Integer.parseInt(sEvent.substring(4,6),16);
				if (iFailRAID_No<=8)
				{
					sbPEvent.append(Langs.sLangs[1][Langs.ep_Array]);
					sbPEvent.append(" ");
					sbPEvent.append(iFailRAID_No);
					sbPEvent.append(" ");
					sbPEvent.append(Langs.sLangs[1][Langs.ep_RAIDFailed]);
				}
				else
				{
					sbPEvent.append(Langs.sLangs[1][Langs.ep_JBOD]);
					sbPEvent.append(" ");
					sbPEvent.append(iFailRAID_No-8);
					sbPEvent.append(Langs.sLangs[1][Langs.ep_Failed2]);
				}
			
				break;
			case 0x12:
				// Byte 2 names which image is being updated. Unknown values append "??" and the
				// text continues.
				switch(Integer.parseInt(sEvent.substring(4,6),16))
				{
					case 0:
						sbPEvent.append(Langs.sLangs[1][Langs.ep_SystemCode]);
						break;
					case 1:
						sbPEvent.append(Langs.sLangs[1][Langs.ep_BootCode]);
						break;
					case 2:
						sbPEvent.append(Langs.sLangs[1][Langs.ep_BIOSEFI]);
						break;
			    default:
			    	sbPEvent.append("??");
			    	break;
				}
		
				sbPEvent.append(" ");
				// Byte 3 gives the update state: "01" means in progress, "00" means completed, and
				// anything else counts as failed.
				if (sEvent.substring(6,8).equals("01"))
					sbPEvent.append(Langs.sLangs[1][Langs.ep_Updating]);
				else if (sEvent.substring(6,8).equals("00"))
					sbPEvent.append(Langs.sLangs[1][Langs.ep_UpdateCompleted]);
				else
				{
					// A failed update also records status 1 for this sSN through PageDataDB before
					// its text is added. This is the only write call this method makes.
					PageDataDB.SetHostStatus(sSN,1);
					sbPEvent.append(Langs.sLangs[1][Langs.ep_UpdateFailed]);
				}
			
				// The console line is printed for completed and failed updates, meaning any byte-3
				// value other than "01", and only when PageDataDB.bCareEvent is false. It does not
				// change the returned text.
				if (!PageDataDB.bCareEvent) if (!sEvent.substring(6,8).equals("01")) System.out.println("Update fw finish!");
			
				break;
		
			case 0x13://Enclosure related event
				// The model name is fetched once and trimmed, so padded names still match the
				// equals checks below. It is read for every enclosure sub-type, although only the
				// fan, power, temperature and chassis branches use it.
				String sModel = PageDataDB.GetModelName(sSN).trim();
				// Byte 2 is the enclosure sub-type: 0 fan, 1 power, 2 voltage, 3 temperature and 4
				// chassis. Byte 3 is the unit index within it, and byte 4 is the state read after
				// this switch.
				switch(Integer.parseInt(sEvent.substring(4,6),16))
				{
					case 0://Fan Module
						sbPEvent.append(Langs.sLangs[1][Langs.ep_FanModule]);
						sbPEvent.append(" ");
						// For these models only index 2 gets a letter. Every other index is
						// printed as a bare decimal number.
						if (sModel.equals("61000") || sModel.equals("61010") || sModel.equals("61110"))
						{
							if (Integer.parseInt(sEvent.substring(6,8),16)==0x02)
								sbPEvent.append("(C)");
							else
								sbPEvent.append(Integer.toString(Integer.parseInt(sEvent.substring(6,8),16)));
						}
						else if (sModel.equals("SA-4378S") || sModel.equals("AS-110E") || sModel.equals("Trusty RAID EX-R") || 
						         sModel.equals("ERS8A2-PER2") || sModel.equals("STARSAS8"))
						{
					   	
							// For this model group, indexes 0 to 2 map to position letters, and
							// higher indexes fall back to decimal.
							if (Integer.parseInt(sEvent.substring(6,8),16)==0x00)
								sbPEvent.append("(R)");
							else if (Integer.parseInt(sEvent.substring(6,8),16)==0x01)
							sbPEvent.append("(L)");
							else if (Integer.parseInt(sEvent.substring(6,8),16)==0x02)
								sbPEvent.append("(C)");
							else 
								sbPEvent.append(Integer.toString(Integer.parseInt(sEvent.substring(6,8),16)));	 
						}
						else if (sModel.equals("SA-3378S") || sModel.equals("AS-110E-T") || sModel.equals("ERS8A2-PETT") || sModel.equals("HDPro") || sModel.equals("Trusty RAID EX-T"))
						{
					   	
							if (Integer.parseInt(sEvent.substring(6,8),16)==0x00)
								sbPEvent.append("(T)");
							else if (Integer.parseInt(sEvent.substring(6,8),16)==0x01)
								sbPEvent.append("(B)");
							else if (Integer.parseInt(sEvent.substring(6,8),16)==0x02)
								sbPEvent.append("(C)");
							else 
								sbPEvent.append(Integer.toString(Integer.parseInt(sEvent.substring(6,8),16))); 
			    	   
						}
						else if (sModel.equals("HDOne"))
						{							   
							if (Integer.parseInt(sEvent.substring(6,8),16)==0x00)
								sbPEvent.append("(T)");
							else if (Integer.parseInt(sEvent.substring(6,8),16)==0x01)
								sbPEvent.append("(B)");
							else if (Integer.parseInt(sEvent.substring(6,8),16)==0x02)
								sbPEvent.append("(C)");
							else 
								sbPEvent.append(Integer.toString(Integer.parseInt(sEvent.substring(6,8),16)));
					   	
						}
						else if (sModel.equals("RAID Card"))
						{
							// RAID Card numbers units from 1 inside parentheses, so "03" prints
							// "(4)".
							sbPEvent.append("("+(Integer.parseInt(sEvent.substring(6,8),16)+1)+")");
						}
						else if (sModel.equals("61020")){
							// For model 61020 the fan labels also depend on the backplane ID. In
							// the 4 and 255 group, index 1 has no letter and prints as plain "1".
							switch(PageDataDB.GetBackPlanID(sSN)){
								case 4:
								case 255:
									if (Integer.parseInt(sEvent.substring(6,8),16)==0x00)
										sbPEvent.append("(T)");
									else if (Integer.parseInt(sEvent.substring(6,8),16)==0x02)
										sbPEvent.append("(C)");
									else 
										sbPEvent.append(Integer.toString(Integer.parseInt(sEvent.substring(6,8),16)));
									break;
								case 13: case 254:
									if (Integer.parseInt(sEvent.substring(6,8),16)==0x00)
										sbPEvent.append("(T)");
									else if (Integer.parseInt(sEvent.substring(6,8),16)==0x01)
										sbPEvent.append("(B)");
									else if (Integer.parseInt(sEvent.substring(6,8),16)==0x02)
										sbPEvent.append("(C)");
									else 
										sbPEvent.append(Integer.toString(Integer.parseInt(sEvent.substring(6,8),16)));
									break;
								// These backplane IDs label index 0 as A instead of T. Indexes 1
								// and 2 keep B and C.
								case 20: case 36: case 52:
									if (Integer.parseInt(sEvent.substring(6,8),16)==0x00)
										sbPEvent.append("(A)");
									else if (Integer.parseInt(sEvent.substring(6,8),16)==0x01)
										sbPEvent.append("(B)");
									else if (Integer.parseInt(sEvent.substring(6,8),16)==0x02)
										sbPEvent.append("(C)");
									else 
										sbPEvent.append(Integer.toString(Integer.parseInt(sEvent.substring(6,8),16)));										
									break;
								default:
									if (Integer.parseInt(sEvent.substring(6,8),16)==0x00)
										sbPEvent.append("(T)");
									else if (Integer.parseInt(sEvent.substring(6,8),16)==0x01)
										sbPEvent.append("(B)");
									else if (Integer.parseInt(sEvent.substring(6,8),16)==0x02)
										sbPEvent.append("(C)");
									else
										sbPEvent.append(Integer.toString(Integer.parseInt(sEvent.substring(6,8),16)));		
							}
		    		   
						}
						else
						{
		    			   
							// Models not listed above get the bare decimal index, with no
							// parentheses.
							sbPEvent.append(Integer.toString(Integer.parseInt(sEvent.substring(6,8),16)));
		    		   
						}
		    
						break;
					case 1://Power Module
						sbPEvent.append(Langs.sLangs[1][Langs.ep_PowerModule]);
						sbPEvent.append(" ");
						// For these models only index 0 maps to R. Every other index, even an
						// unexpected one, maps to L.
						if (sModel.equals("SA-3378S") || sModel.equals("ERS8A2-PETT") || sModel.equals("Trusty RAID EX-T") || 
				    	         sModel.equals("SA-4378S") || sModel.equals("AS-110E-T") || sModel.equals("AS-110E") || sModel.equals("STARSAS8") || sModel.equals("Trusty RAID EX-R") || sModel.equals("ERS8A2-PER2"))
						{
							if (Integer.parseInt(sEvent.substring(6,8),16)==0x00)
								sbPEvent.append("(R)");
							else  
								sbPEvent.append("(L)");
						}
						else if (sModel.equals("HDPro"))
						{
							// Backplane 0x0D shows no power module position
							if (PageDataDB.GetBackPlanID(sSN)==0x0D){
							}
							else if (PageDataDB.GetBackPlanID(sSN)==0x0E){
								// Backplane 0x0E and any ID other than 0x0D use the same R and L
								// rule.
								if (Integer.parseInt(sEvent.substring(6,8),16)==0x00)
									sbPEvent.append("(R)");
								else
									sbPEvent.append("(L)");
							}
							else{
								if (Integer.parseInt(sEvent.substring(6,8),16)==0x00)
									sbPEvent.append("(R)");
								else
									sbPEvent.append("(L)");
							}
						}
						else if (sModel.equals("RAID Card"))
						{
							sbPEvent.append("("+(Integer.parseInt(sEvent.substring(6,8),16)+1)+")");
						}
						else if (sModel.equals("61020"))
						{
							// Model 61020 keys power labels by bay number. Bay 0 prints T for
							// index 0 and decimal otherwise, bay 1 prints R or L, and other bays
							// print no position.
							switch (PageDataDB.GetBayNumber(sSN)){
								case 0:
									if (Integer.parseInt(sEvent.substring(6,8),16)==0x00)
									{
										sbPEvent.append("(T)");
									}
									else
									{
										sbPEvent.append(Integer.toString(Integer.parseInt(sEvent.substring(6,8),16)));
									}   				   
									break;
								case 1:
									if (Integer.parseInt(sEvent.substring(6,8),16)==0x00)
									{
										sbPEvent.append("(R)");
									}
									else 
									{
										sbPEvent.append("(L)");
									}   				   		
									break;
								default:
									break;
							}
						}
						else{
							sbPEvent.append(Integer.toString(Integer.parseInt(sEvent.substring(6,8),16)));
						}
		    
						break;
					case 2://Voltage
						// Indexes 00 to 05 cover two sensor groups of three rails each. For
						// example, "04" is group 2, 5v. An unknown index prints " ?? " with no
						// voltage label at all.
						if (sEvent.substring(6,8).equals("00"))
						{
							sbPEvent.append(Langs.sLangs[1][Langs.ep_Voltage]+" 1 ");
							sbPEvent.append(" 3.3v ");
						}
						else if (sEvent.substring(6,8).equals("01"))
						{
							sbPEvent.append(Langs.sLangs[1][Langs.ep_Voltage]+" 1 ");
							sbPEvent.append(" 5v ");
						}
						else if (sEvent.substring(6,8).equals("02"))
						{
							sbPEvent.append(Langs.sLangs[1][Langs.ep_Voltage]+" 1 ");
							sbPEvent.append(" 12v ");
						}
						else if (sEvent.substring(6,8).equals("03"))
						{
							sbPEvent.append(Langs.sLangs[1][Langs.ep_Voltage]+" 2 ");
							sbPEvent.append(" 3.3v ");
						}
						else if (sEvent.substring(6,8).equals("04"))
						{
							sbPEvent.append(Langs.sLangs[1][Langs.ep_Voltage]+" 2 ");
							sbPEvent.append(" 5v ");
						}
						else if (sEvent.substring(6,8).equals("05"))
						{
							sbPEvent.append(Langs.sLangs[1][Langs.ep_Voltage]+" 2 ");
							sbPEvent.append(" 12v ");
						}
						else
						{
							sbPEvent.append(" ?? ");
						}
						break;
					case 3://Temperature
						// Indexes 00 and 01 mean the same on every model. From 02 onward, RAID
						// Card uses fixed English tower labels, while other models read backplane
						// sensors.
						if (sEvent.substring(6,8).equals("00"))
							sbPEvent.append(Langs.sLangs[1][Langs.ep_CPUTemperature]);
						else if (sEvent.substring(6,8).equals("01"))
							sbPEvent.append(Langs.sLangs[1][Langs.ep_SataChipTemperature]);
						else if (sModel.equals("RAID Card"))
						{
							if (sEvent.substring(6,8).equals("02"))
								sbPEvent.append("Tower (1) temperature");
							else if (sEvent.substring(6,8).equals("03"))
								sbPEvent.append("Tower (2) temperature");
							else if (sEvent.substring(6,8).equals("04"))
								sbPEvent.append("Tower (3) temperature");
							else
							sbPEvent.append("Unknown temperature sensor ");
						}
						else
						{
							if (sEvent.substring(6,8).equals("02"))
							{
								// Backplane IDs 20, 36 and 52 add A or B to tell the two backplane
								// sensors apart. Other IDs give both sensors the same plain label.
								switch(PageDataDB.GetBackPlanID(sSN)){
									case 20: case 36: case 52:
										sbPEvent.append(Langs.sLangs[1][Langs.ep_BackplaneTemperature]);
										sbPEvent.append(" A");
										break;
									default:
										sbPEvent.append(Langs.sLangs[1][Langs.ep_BackplaneTemperature]);
										break;
								}   		   
							}
							else if (sEvent.substring(6,8).equals("03"))
							{
								switch(PageDataDB.GetBackPlanID(sSN)){
								case 20: case 36: case 52:
									sbPEvent.append(Langs.sLangs[1][Langs.ep_BackplaneTemperature]);
									sbPEvent.append(" B");
									break;
								default:
									sbPEvent.append(Langs.sLangs[1][Langs.ep_BackplaneTemperature]);
									break;
							}			   
							}
							else
								sbPEvent.append("Unknown temperature sensor ");		    
						}
		    
						break;
					case 4:
				    	if (sModel.equals("RAID Card"))
				    	{
				    		sbPEvent.append("Tower (");
							// Java adds parseInt's result and 1 as integers before concatenating
							// ")", because the expression starts with an int. So "01" prints
							// "Tower (2)".
							sbPEvent.append(Integer.parseInt(sEvent.substring(6,8),16)+1+")");
				    	}
				    	else
				    	{	
				    		// Non-RAID-Card models map indexes 0 to 2 to chassis A to C, and any
				    		// other index shows "??".
				    		if (sEvent.substring(6,8).equals("00"))
				    			sbPEvent.append(Langs.sLangs[1][Langs.ep_Chassis]+" A ");
				    		else if (sEvent.substring(6,8).equals("01"))
				    			sbPEvent.append(Langs.sLangs[1][Langs.ep_Chassis]+" B ");
				    		else if (sEvent.substring(6,8).equals("02"))
				    			sbPEvent.append(Langs.sLangs[1][Langs.ep_Chassis]+" C ");		      
				    		else
				    			sbPEvent.append(Langs.sLangs[1][Langs.ep_Chassis]+" ?? ");
				    	}
						break;
					default:
						sbPEvent.append(" ?? ");
						break;
				}
		
				// This separator comes before the state taken from byte 4.
				sbPEvent.append(" ");
		
				// Only the temperature sub-type uses the four-state table. All the others accept
				// just "00" (failed) and "01" (normal) and print "??" for anything else.
				if (Integer.parseInt(sEvent.substring(4,6),16)==0x03)
				{
					switch (Integer.parseInt(sEvent.substring(8,10),16))
					{
						case 0:
							sbPEvent.append(Langs.sLangs[1][Langs.ep_Failed3]);
							break;
						case 1:
							sbPEvent.append(Langs.sLangs[1][Langs.ep_Normal]);		    
							break;
						case 2:
							sbPEvent.append(Langs.sLangs[1][Langs.ep_Temper1]);		
							break;
						case 3:
							sbPEvent.append(Langs.sLangs[1][Langs.ep_Temper2]);
							break;
						default:
							sbPEvent.append("??");
							break;
					}
				}
				else
				{
					if (sEvent.substring(8,10).equals("00"))
						sbPEvent.append(Langs.sLangs[1][Langs.ep_Failed3]);
					else if (sEvent.substring(8,10).equals("01"))
						sbPEvent.append(Langs.sLangs[1][Langs.ep_Normal]);
					else
						sbPEvent.append("??");
				}
				break;
		    
			case 0x15:
				// The degraded array number comes from byte 2 and is printed in decimal between
				// two labels.
				sbPEvent.append(Langs.sLangs[1][Langs.ep_Array1]+" "+Integer.parseInt(sEvent.substring(4,6),16)+" "+Langs.sLangs[1][Langs.ep_Degraded]);
				break;
		
			case 0x16:
				// This uses the same split at 8 as family 0x11. When iLangsType is 1, the sentence
				// ends with a period instead of the second label.
				if (Integer.parseInt(sEvent.substring(4,6),16)<=8)
				{
					if (PageDataDB.iLangsType==1)
						sbPEvent.append(Langs.sLangs[1][Langs.ep_DeleteArray1]+" "+Integer.parseInt(sEvent.substring(4,6),16)+".");
					else
						sbPEvent.append(Langs.sLangs[1][Langs.ep_DeleteArray1]+" "+Integer.parseInt(sEvent.substring(4,6),16)+" "+Langs.sLangs[1][Langs.ep_DeleteArray2]);
				}
				else
				{
					if (PageDataDB.iLangsType==1)
						sbPEvent.append(Langs.sLangs[1][Langs.ep_DeleteJBOD1]+" "+(Integer.parseInt(sEvent.substring(4,6),16)-8)+".");
					else
						sbPEvent.append(Langs.sLangs[1][Langs.ep_DeleteJBOD1]+" "+(Integer.parseInt(sEvent.substring(4,6),16)-8)+" "+Langs.sLangs[1][Langs.ep_DeleteJBOD2]);
				}
				break;
			default:
				// No family code matched. A string that starts with the literal marker is a
				// notification-on event; hex "aa" parses to 0xAA, which has no case, so it lands
				// here. Otherwise the raw string is appended in full so unknown events stay
				// visible.
				if (sEvent.substring(0,8).equals("aabbccdd"))
					sbPEvent.append(Langs.sLangs[1][Langs.ep_EventNotificationonOn]);
				else
				{
					sbPEvent.append(Langs.sLangs[1][Langs.ep_UndefinedEvent]+" : ");
					sbPEvent.append(sEvent);
				}
				break;
		}
			
		// Every path, including the "??" fallbacks, returns text; only exceptions from short or
		// malformed input leave without a result.
		return sbPEvent.toString();
	}
}
