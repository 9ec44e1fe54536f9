/*
 * Three sort orders for groups, by date, score or name, with no codes attached.
 */
package com.dorvara.greenDriverApp.domain;

public enum GroupSortOrder
{
	onDate,
	onScore,
	onName,
}
