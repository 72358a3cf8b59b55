/*
 * Serializes a tree of Hashtables whose leaves are strings into a single string, and parses that
 * string back into LinkedHashtables so keys keep their encoded order. Each string is wrapped in
 * BEGIN_STRING and END_STRING, and each table in BEGIN_HASHTABLE and END_HASHTABLE. Decoding moves
 * one DecodeState cursor through the string, and every recursive call shares it, so a nested call
 * resumes where its caller stopped.
 */
package com.amazon.rio.j2me.common.util;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * The stats hashtable may contain Strings or Hashtables mapped by Strings.
 *
 * This class provides an encoder/decoder for this type of hashtable.
 */
public class StatsCodec {
	/**
	 * The four markers are consecutive, so FIRST_CNTRL_CHAR to LAST_CNTRL_CHAR covers exactly
	 * them. Key and value text must not contain any of them, because getNextString stops at the
	 * first one.
	 */
	public static final char BEGIN_STRING = (char)0xE000;  // Private use zone
	public static final char END_STRING = BEGIN_STRING+1;
	public static final char BEGIN_HASHTABLE = BEGIN_STRING+2;
	public static final char END_HASHTABLE = BEGIN_STRING+3;
	
	public static final char FIRST_CNTRL_CHAR = BEGIN_STRING;
	public static final char LAST_CNTRL_CHAR = END_HASHTABLE;

	public static String encode(Hashtable h) {
		// A null table encodes to the empty string, and decodeLinkedHashtable turns the empty
		// string back into an empty table.
		if (h == null) return "";
		
		StringBuffer sb = new StringBuffer();
		encode(h, new Vector(), sb);
		
		return sb.toString();
	}
	
	/**
	 * hashtables holds the chain of tables being encoded on the current path, so a table reached
	 * again through its own descendants is rejected. Removing it after the loop lets one table
	 * appear under two sibling keys without error.
	 */
	private static void encode(Hashtable h, Vector hashtables, StringBuffer sb) {
		if (hashtables.contains(h))
			throw new IllegalArgumentException("Hastable contains cirular reference: h="+h);
		hashtables.addElement(h);
		
		sb.append(BEGIN_HASHTABLE);
		Object key;
		for (Enumeration keys=h.keys(); keys.hasMoreElements(); ) {
			key = keys.nextElement();
			// For {a=b} the output is BEGIN_HASHTABLE, BEGIN_STRING a END_STRING, BEGIN_STRING b
			// END_STRING, END_HASHTABLE.
			sb.append(BEGIN_STRING).append(key.toString()).append(END_STRING);
			
			Object value = h.get(key);
			if (value instanceof Hashtable)
				encode((Hashtable)value, hashtables, sb);
			else
				sb.append(BEGIN_STRING).append(value.toString()).append(END_STRING);
		}
		hashtables.removeElement(h);
		sb.append(END_HASHTABLE);
	}
	
	private static void validateStatsString(boolean isValid, char expectedChar, DecodeState decodeState) {
		if (!isValid)
			throw new IllegalArgumentException("Illegal Stats string.  "
					+"Unexpected char: "
					+"index="+decodeState.index
					+" expectedChar(dec)="+(int)expectedChar);
	}
	
	public static LinkedHashtable decodeLinkedHashtable(String statsStr){
		if (statsStr == null || statsStr.length() == 0) return new LinkedHashtable();
		
		return decodeLinkedHashtable(new LinkedHashtableDecodeState(statsStr));
	}

	private static LinkedHashtable decodeLinkedHashtable(LinkedHashtableDecodeState decodeState) {
		LinkedHashtable h = new LinkedHashtable();

		char cntrlChar;
		
		validateStatsString(decodeState.getNextChar() == BEGIN_HASHTABLE, BEGIN_HASHTABLE, decodeState);
		// Reads key/value pairs until END_HASHTABLE. If the input is truncated, charAt throws
		// StringIndexOutOfBoundsException instead.
		for (; (cntrlChar = decodeState.getNextChar()) != END_HASHTABLE; ) {
			validateStatsString(cntrlChar == BEGIN_STRING, BEGIN_STRING, decodeState);
			
			String key = decodeState.getNextString(END_STRING);
			cntrlChar = decodeState.getNextChar();
			if (cntrlChar == BEGIN_STRING) {
				String value = decodeState.getNextString(END_STRING);
				h.put(key, value);
			} else if (cntrlChar == BEGIN_HASHTABLE) {
				// Steps back over the BEGIN_HASHTABLE just read, because the recursive call checks
				// its own opening marker.
				decodeState.pushLastChar();
				h.put(key, decodeLinkedHashtable(decodeState));
			} else {
				throw new IllegalArgumentException("Illegal Stats string.  "
						+"Was expecting BEGIN_STRING or BEGIN_HASHTABLE char: "
						+"index="+(decodeState.index-1)
						+" char(dec)="+(int)cntrlChar);
			}
		}
		
		return h;
	}

	private static abstract class DecodeState {
		int index = 0;
		final String statsStr;
		
		DecodeState(String statsStr) {
			this.statsStr = statsStr;
		}
		
		abstract Hashtable getHashtable();
		
		void pushLastChar() {
			index--;
		}

		char getCurrentChar() {
			return statsStr.charAt(index);
		}

		char getNextChar() {
			return statsStr.charAt(index++);
		}
		
		/**
		 * Scans from index up to the first control char and requires that char to be endChr. It
		 * returns the text before it and leaves index just past it.
		 */
		String getNextString(char endChr) {
			int startIndex = index;
			
			char chr;  
			while (true) {
				chr = statsStr.charAt(index);
				if (chr>=FIRST_CNTRL_CHAR && chr<=LAST_CNTRL_CHAR) break;
				
				index++;
			}		
			validateStatsString(chr==endChr, endChr, DecodeState.this);

			return statsStr.substring(startIndex, index++);			
		}
	}
	
	private static class LinkedHashtableDecodeState extends DecodeState {
		LinkedHashtableDecodeState(String statsStr) {
			super(statsStr);
		}
		
		Hashtable getHashtable() {
			return new LinkedHashtable();
		}
	}
	
}
