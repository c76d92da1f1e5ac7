/*
 * Holder for one catalogue category: its id, localized label, and the ProductItems Catalogue
 * parses into it.
 */
package unnamed;

import java.util.ArrayList;

public final class Category {
	public String id = "";
	public String label = "";
	public ArrayList<ProductItem> items = null;
	public Category(String id, String label) {
		this.id = id;
		this.label = label;
		this.items = new ArrayList<ProductItem>();
	}
}
