/*
 * Plain holder pairing a Payload with an untyped list of items.
 */
package unnamed;

import java.util.ArrayList;

public final class ItemBundle {
	public Payload payload;
	public ArrayList items;
	
	public ItemBundle()
	{
	}
}
