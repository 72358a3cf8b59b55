/*
 * Walks a Hashtable tree depth first, passing each nested Hashtable to processHashtableElement and
 * each other value, as its toString text, to processElement, along with a depth that grows by one
 * per nesting. Subclasses supply these two callbacks. The nested pretty printer writes one line
 * per entry to a PrintStream, indented two spaces per level.
 */
package com.amazon.rio.j2me.common.util;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Hashtable;

public abstract class AbstractHashtableProcessor {
	public void traverseHashtable(String name, Hashtable h) {
		traverseHashtable(name, h, 0);
	}
	
	public void traverseHashtable(String name, Hashtable h, int level) {
		// A null name skips the header line for this table but still visits its entries, which
		// always get level plus one.
		if (name != null)
			processHashtableElement(name, h, level);
		
		String key;
		for (Enumeration keys=h.keys(); keys.hasMoreElements(); ) {
			key = keys.nextElement().toString();
			Object value = h.get(key);
			if (value instanceof Hashtable)
				traverseHashtable(key, (Hashtable)value, level+1);
			else
				processElement(key, value.toString(), level+1);
		}
	}
	
	public abstract void processElement(String key, String value, int level);
	
	public abstract void processHashtableElement(String name, Hashtable h, int level);
	
	public static class PrettyPrintHashtableProcessor extends AbstractHashtableProcessor {
		private final PrintStream ps;
		
		public PrettyPrintHashtableProcessor(PrintStream ps) {
			this.ps = ps;
		}

		public void processHashtableElement(String name, Hashtable h, int level) {
			processIndent(level);
			ps.print(name+":");
			if (h.size() == 0) ps.print(" (empty)");
			ps.println();
		}


		public void processElement(String key, String value, int level) {
			processIndent(level);
			ps.println(key+": "+value);
		}

		/**
		 * Prints two spaces per level, so level 0 prints nothing and level 2 prints four spaces.
		 */
		void processIndent(int level) {
			if (level > 0) {
				StringBuffer sb = new StringBuffer();
				for (int i=0; i<level; i++) sb.append("  ");
				ps.print(sb.toString());
			}
		}
	}
}
