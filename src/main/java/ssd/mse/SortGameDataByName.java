/*
 * Comparator that orders GameData entries by name using case-sensitive String.compareTo.
 */
package ssd.mse;

import java.util.Comparator;

public class SortGameDataByName implements Comparator
{
	public int compare(Object arg0, Object arg1)
	{
		GameData left = (GameData)arg0;
		GameData right = (GameData)arg1;
		
		return left.getName().compareTo(right.getName());
	}
}
