/*
 * Rebuilds analyser packets from a byte stream that may split them across reads, and decodes
 * measurement records into one shared response. parseBuffer runs a state machine over the
 * catching, pack, counter and packLength fields: a start byte sets a first length, a 6-byte header
 * grows by the code in its byte 5, and a 9-byte record header grows by its record count. A
 * finished packet goes to getPackCode, which for record packets calls parseStructs and then
 * parseStruct on each 14-byte record. Calls must follow stream order, since partial packets carry
 * over.
 */
package app.urine;

import domain.models.responses.UrineAnalyserResponse;
import domain.models.responses.UrineAnalyserStruct;

import app.bluetooth.UrineAnalyserSource;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public final class UrineAnalyserPacketParser implements UrineAnalyserSource {

	/**
	 * Holds every decoded record across calls; this class only appends to its struct list and
	 * never clears or replaces it.
	 */
	private UrineAnalyserResponse response = new UrineAnalyserResponse();

	/**
	 * The packet being read, kept between calls: a packet may arrive over several reads.
	 */
	private int packLength = 0;
	private byte[] pack = new byte[12];
	private int counter = 0;
	/**
	 * While false, incoming bytes are skipped until one has a nonzero getPackLength; counter is
	 * then the next write index into pack.
	 */
	private boolean catching = false;

	@Override
	public UrineAnalyserResponse getResponse() {
		return response;
	}

	/**
	 * Classifies a finished packet by its byte 5, with 0 for unknown values. For code 5 it also
	 * decodes the records and returns 5 only when (byte 7 + 1) * 100 / byte 6 is 100: with byte 6
	 * = 4, byte 7 = 3 gives 100 and returns 5, while byte 7 = 1 gives 50 and returns 0. A zero
	 * byte 6 returns 0 without parsing.
	 */
	public byte getPackCode(byte[] pack) {
		byte i = 0;
		switch (pack[5]) {
			case 6: {
				i = 6;
				break;
			}
			case 5: {
				if (pack.length < 9) {
					break;
				}
				final int i_count = pack[7] & 0xff;
				final int i_all = pack[6] & 0xff;
				if (i_all == 0) {
					break;
				}
				final int i_percentage = (i_count + 1) * 100 / i_all;
				parseStructs(pack);
				i = (byte) (i_percentage == 100 ? 5 : 0);
				break;
			}
			case 8: {
				i = (byte) 8;
				break;
			}
			case 2: {
				i = (byte) 2;
				break;
			}
		}
		return i;
	}

	/**
	 * First byte count to read for a code, 0 meaning the byte cannot start a packet. -109 gives
	 * the 6-byte header that parseBuffer later grows by its byte 5; 9 covers only a record
	 * packet's header.
	 */
	public int getPackLength(byte code) {
		int i = 0;
		switch (code) {
			case 6: {
				i = 7;
				break;
			}
			case 5: {
				i = 9;
				break;
			}
			case 8: {
				i = 8;
				break;
			}
			case 2: {
				i = 12;
				break;
			}
			case -109: {
				i = 6;
				break;
			}
		}
		return i;
	}

	@Override
	public byte parseBuffer(byte[] buf, int length) {
		byte packCode = 0;
		for(int i = 0; i<length; i++) {
			byte b = buf[i];
			if(catching) {
				pack[counter] = b;
				counter++;
				if(counter>=packLength) {
					if(packLength==6) {
						// header read: grow the packet to the length of its code byte and keep reading
						byte[] packTmp = pack;
						int nextLength = getPackLength(packTmp[5]);
						// A byte 5 with no known code (length 0) or naming another header (6)
						// drops the packet with no result.
						if(nextLength<=packTmp.length) {
							catching = false;
							counter = 0;
						} else {
							// The header bytes are copied and counter stays at 6, so later bytes
							// fill from index 6; a length of 9 is grown again below.
							packLength = nextLength;
							pack = new byte[packLength];
							for(int j = 0; j<packTmp.length; j++) {
								pack[j] = packTmp[j];
							}
						}
					} else if(packLength==9)  {
						// byte 8 holds the number of 14-byte records that follow
						byte[] packTmp = pack;
						// Nine header bytes, 14 per record, one trailing byte: a count of 2 gives
						// 2 * 14 + 10 = 38. The result is at least 10, so this branch runs once
						// per packet.
						packLength = (packTmp[8] & 0xff) * 14 + 9 + 1;
						pack = new byte[packLength];
						for(int j = 0; j<packTmp.length; j++) {
							pack[j] = packTmp[j];
						}
					} else {
						catching = false;
						counter = 0;
						packCode = getPackCode(pack);
					}
				}
			} else {
				if(getPackLength(b)>0) {
					catching = true;
					packLength = getPackLength(b);
					pack = new byte[packLength];
					pack[0] = b;
					counter = 1;
				}
			}
		}
		// Code of the last completed packet, or 0 if none completed. A packet still unfinished at
		// the end of buf goes on with the next call.
		return packCode;
	}

	private final void setYear(Calendar calendar, int year) {
		calendar.set(Calendar.YEAR, year + 2000);
	}

	public void parseStructs(byte[] pPacks) {
		if (pPacks.length < 9) {
			return;
		}
		// The count in byte 8 is capped by the records that fit, so reads stay inside the array;
		// the trailing byte is not read.
		int structCount = Math.min(pPacks[8] & 0xff, (pPacks.length - 9) / 14);
		for (int i = 0; i < structCount; i++) {
			byte[] subStruct = new byte[14];
			for (int j = 0; j <= 13; j++) {
				subStruct[j] = pPacks[j + 9 + i * 14];
			}
			List<Integer> list = new ArrayList<>(14);
			for (byte aSubStruct : subStruct) {
				list.add((int) aSubStruct);
			}
			UrineAnalyserStruct urineAnalyserStruct = parseStruct(list);
			getResponse().getStructs().add(urineAnalyserStruct);
		}
	}

	// The record fields are bit-packed across the 14 bytes.
	public UrineAnalyserStruct parseStruct(List<Integer> pData) {
		// Bits: id is the low 10 bits of bytes 0–1 plus one, user bits 2–6 of byte 1, year the low
		// 7 bits of byte 2, month bit 7 of byte 2 joined with the low 3 bits of byte 3, day the
		// top 5 bits of byte 3. Byte 2 = 0x80 and byte 3 = 0x0B give month 1 | 6 = 7 and day 1.
		UrineAnalyserStruct urineAnalyserStruct = new UrineAnalyserStruct();
		urineAnalyserStruct.setId(((pData.get(0) & 0xff | (pData.get(1) & 0xff) << 8) & 0x3ff) + 1);
		urineAnalyserStruct.setUser((pData.get(1) & 0xff) >> 2 & 0x1f);
		int year = pData.get(2) & 0x7f;
		int month = ((pData.get(2) & 0xff) >> 7 & 7 | (pData.get(3) & 7) << 1) & 0xf;
		int day = (pData.get(3) & 0xff) >> 3 & 0x1f;
		int hour = pData.get(4) & 0x1f;
		int minute = ((pData.get(4) & 0xff) >> 5 | pData.get(5) << 3) & 0x3f;
		int second = pData.get(6) & 0x7f;
		// Starts from the current instant in the default zone; leftover milliseconds vanish in the
		// division by 1000, and lenient Calendar rolls values such as month 0 into the previous
		// year instead of throwing.
		Calendar calendar = Calendar.getInstance();
		setYear(calendar, year);
		setMonth(calendar, month);
		calendar.set(Calendar.DAY_OF_MONTH, day);
		calendar.set(Calendar.HOUR_OF_DAY, hour);
		calendar.set(Calendar.MINUTE, minute);
		calendar.set(Calendar.SECOND, second);
		urineAnalyserStruct.setAnalyzeDateTimestamp(calendar.getTimeInMillis() / 1000);
		// An 11-bit presence mask, from 0x400 (urobilinogen) down to 0x1 (ascorbic acid). A set
		// bit decodes a 3-bit value with Real 0; a clear bit stores 9 in both.
		urineAnalyserStruct.setItem((pData.get(8) & 0xff | (pData.get(9) & 0xff) << 8) & 0x7ff);
		if ((urineAnalyserStruct.getItem() & 0x400) > 0) {
			urineAnalyserStruct.setUrobilinogen((byte) ((pData.get(9) & 0xff) >> 3 & 7));
			urineAnalyserStruct.setUrobilinogenReal(0);
		} else {
			urineAnalyserStruct.setUrobilinogen((byte) 9);
			urineAnalyserStruct.setUrobilinogenReal(9);
		}
		if ((urineAnalyserStruct.getItem() & 0x200) > 0) {
			urineAnalyserStruct.setBloodInUrine((byte) (pData.get(10) & 7));
			urineAnalyserStruct.setBloodInUrineReal(0);
		} else {
			urineAnalyserStruct.setBloodInUrine((byte) 9);
			urineAnalyserStruct.setBloodInUrineReal(9);
		}
		if ((urineAnalyserStruct.getItem() & 0x100) > 0) {
			urineAnalyserStruct.setBilirubin((byte) ((pData.get(10) & 0xff) >> 3 & 7));
			urineAnalyserStruct.setBilirubinReal(0);
		} else {
			urineAnalyserStruct.setBilirubin((byte) 9);
			urineAnalyserStruct.setBilirubinReal(9);
		}
		if ((urineAnalyserStruct.getItem() & 0x80) > 0) {
			urineAnalyserStruct.setKetoneBodies((byte) (((pData.get(10) & 0xff) >> 6 | (pData.get(11) & 1) << 2) & 7));
			urineAnalyserStruct.setKetoneBodiesReal(0);
		} else {
			urineAnalyserStruct.setKetoneBodies((byte) 9);
			urineAnalyserStruct.setKetoneBodiesReal(9);
		}
		if ((urineAnalyserStruct.getItem() & 0x40) > 0) {
			urineAnalyserStruct.setGlucose((byte) ((pData.get(11) & 0xff) >> 1 & 7));
			urineAnalyserStruct.setGlucoseReal(0);
		} else {
			urineAnalyserStruct.setGlucose((byte) 9);
			urineAnalyserStruct.setGlucoseReal(9);
		}
		if ((urineAnalyserStruct.getItem() & 0x20) > 0) {
			urineAnalyserStruct.setProtein((byte) ((pData.get(11) & 0xff) >> 4 & 7));
			urineAnalyserStruct.setProteinReal(0);
		} else {
			urineAnalyserStruct.setProtein((byte) 9);
			urineAnalyserStruct.setProteinReal(9);
		}
		if ((urineAnalyserStruct.getItem() & 0x10) > 0) {
			urineAnalyserStruct.setUrinePh((byte) (pData.get(12) & 7));
			urineAnalyserStruct.setUrinePhReal(0);
		} else {
			urineAnalyserStruct.setUrinePh((byte) 9);
			urineAnalyserStruct.setUrinePhReal(9);
		}
		if ((urineAnalyserStruct.getItem() & 0x8) > 0) {
			urineAnalyserStruct.setNitrites((byte) ((pData.get(12) & 0xff) >> 3 & 7));
			urineAnalyserStruct.setNitritesReal(0);
		} else {
			urineAnalyserStruct.setNitrites((byte) 9);
			urineAnalyserStruct.setNitritesReal(9);
		}
		if ((urineAnalyserStruct.getItem() & 0x4) > 0) {
			urineAnalyserStruct.setLeukocyte((byte) (((pData.get(12) & 0xff) >> 6 | pData.get(13) << 2) & 7));
			urineAnalyserStruct.setLeukocyteReal(0);
		} else {
			urineAnalyserStruct.setLeukocyte((byte) 9);
			urineAnalyserStruct.setLeukocyteReal(9);
		}
		if ((urineAnalyserStruct.getItem() & 0x2) > 0) {
			urineAnalyserStruct.setRelativeDensity((byte) ((pData.get(13) & 0xff) >> 1 & 7));
			urineAnalyserStruct.setRelativeDensityReal(0);
		} else {
			urineAnalyserStruct.setRelativeDensity((byte) 9);
			urineAnalyserStruct.setRelativeDensityReal(9);
		}
		if ((urineAnalyserStruct.getItem() & 0x1) > 0) {
			urineAnalyserStruct.setAscorbicAcid((byte) ((pData.get(13) & 0xff) >> 4 & 7));
			urineAnalyserStruct.setAscorbicAcidReal(0);
		} else {
			urineAnalyserStruct.setAscorbicAcid((byte) 9);
			urineAnalyserStruct.setAscorbicAcidReal(9);
		}
		return urineAnalyserStruct;
	}

	/**
	 * Calendar months count from 0, so device month 1 becomes January.
	 */
	private final void setMonth(Calendar calendar, int month) {
		calendar.set(Calendar.MONTH, month - 1);
	}

}
