package com.amazon.rio.j2me.common.util;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Provides an extension to the java.util.Hashtable class which
 * locally keeps track of the keys in a list and exposes that list as a
 * vector through its enumerator {@see #keys()}.
 * 
 */
public class LinkedHashtable extends Hashtable {
	private static final long serialVersionUID = 1L;
	
	/**
	 * A max size of 0 means no cap and never evicts.
	 */
	public static final int UNLIMITED_SIZE = 0;
	/**
	 * Keys in insertion order. Every key in the table appears exactly once here, which put, remove
	 * and clear keep in step.
	 */
	private final Vector v = new Vector();
	private final int maxSize;

	public LinkedHashtable(int maxSize) {
		if (maxSize<0) throw new IllegalArgumentException("max size must be >= 0: maxSize="+maxSize);
		
		this.maxSize = maxSize;
	}
	
	public LinkedHashtable() {
		this(UNLIMITED_SIZE);
	}
	
	/**
	 * Changes the enumeration to be a vector
	 */
	public synchronized Enumeration keys() { 
		return v.elements(); 
	}
	
	public synchronized void clear() { 
		super.clear(); 
		v.setSize(0);
	}
	
	public int getMaxSize() {
		return maxSize;
	}
	
	/**
	 * Eviction runs before the insert, oldest key first. With a full table, even replacing an
	 * existing key drops the oldest entry.
	 */
	public synchronized Object put(Object key, Object value) { 
		if (this.maxSize != UNLIMITED_SIZE) {
			while (size() >= maxSize) remove(v.firstElement());
		} 
			
		Object oldValue;
		// A replaced key keeps its original position in the order.
		if ((oldValue = super.put(key, value)) == null) {
			v.addElement(key);
		}
		
		return oldValue; 
	}
	
	public synchronized Object remove(Object key) {
		Object value;
		// Hashtable holds no null values, so null here means the key was absent and the order list
		// is left alone.
		if ((value = super.remove(key)) != null) {
			v.removeElement(key);
		}
		
		return value;
	}
	
	/**
	 * Equality depends on order: the same entries in a different insertion order are not equal.
	 */
	public synchronized boolean equals(Object o) { 
		if (this == o) return true;
		if (!(o instanceof LinkedHashtable)) return false;
		LinkedHashtable rhs = (LinkedHashtable)o;
		
		if (v.size() != rhs.v.size()) return false;
		
		Object key1, key2;
		for (int i=0; i<v.size(); i++) {
			key1 = v.elementAt(i);
			key2 = rhs.v.elementAt(i);
			if (!key1.equals(key2)) return false;
			if (!get(key1).equals(rhs.get(key1))) return false;
		}
		
		return true;
	}
	
	public synchronized int hashCode() { 
		return v.hashCode();
	}
}
