/*
 * Orders attention points by number of occurrences, largest first, by subtracting the first count
 * from the second.
 */
package com.dorvara.greenDriverApp.logic;

import com.dorvara.greenDriverApp.domain.AttentionPoint;

import java.util.Comparator;

public class AttentionPointOnOccurancesSorter implements Comparator<AttentionPoint>{

	@Override
	public int compare(AttentionPoint obj1, AttentionPoint obj2) {
		return (int)(obj2.getNumberOfOccurrences() - obj1.getNumberOfOccurrences());
	}
	
}
