/*
 * One purchasable catalogue entry, built by parse from a JSON item: localized title and preview
 * URL, teaser URL, price and an ordered list of Steps. Items sort by price, then by title ignoring
 * case. Equality and hash use the id alone, so items sharing an id count as equal even across
 * categories.
 */
package unnamed;

import android.net.Uri;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ProductItem implements Comparable {
	
	private String id = "";
	private String title = "";
	private Uri previewUrl = null;
	private Uri teaserUrl = null;
	private String categoryId = "";
	private float price = 0f;
	private ArrayList<Step> steps = new ArrayList<Step>();
	
	/**
	 * Steps aren't passed in; parse adds them after construction.
	 */
	private ProductItem(String id, String title, Uri previewUrl,
			Uri teaserUrl, String catId, float price, String productId) {
		this.id = id;
		this.title = title;
		this.previewUrl = previewUrl;
		this.categoryId = catId;
		this.price = price;
		this.teaserUrl = teaserUrl;
	}

	@Override
	public final int compareTo(Object obj) {
		ProductItem that = (ProductItem)obj;
		// order by price, then by title
		return (this.price < that.price) ? -1 :
			(this.price > that.price) ? 1 : this.title.compareToIgnoreCase(that.title);
	};

	@Override
	public final boolean equals(Object object) {
		if(object == null || !(object instanceof ProductItem)) return false;
		if(id == null) return false;
		return id.equals(((ProductItem)object).id);
	}

	@Override
	public final int hashCode() {
		return id == null ? 0 : id.hashCode();
	}
	
	/**
	 * Needs every key below, with title and preview URL chosen by lang. Any missing key or wrong
	 * type returns null instead of a partial item. "item.product_id" is read as one literal key,
	 * not a path.
	 */
	public static ProductItem parse(JSONObject o, String lang, String categoryId) {
		ProductItem product = null;
		
		try {
			String id = o.getString("id");
			String title = o.getJSONObject("copy").getString(lang);
			Uri previewUrl = Uri.parse(o.getJSONObject("preview_url").getString(lang));
			Uri teaserUrl = Uri.parse(o.getString("teaser_url"));
			float price = Float.valueOf(o.getString("price_euro"));
			String pProductId = o.getString("item.product_id");
			// create product object
			product = new ProductItem(id, title, previewUrl, teaserUrl, categoryId, price, pProductId);
			// create steps
			JSONArray steps = o.getJSONArray("steps");
			for(int stepindex = 0; stepindex < steps.length(); stepindex++) {
				JSONObject stepObj = steps.getJSONObject(stepindex);
				// A step that fails to parse comes back null and is still added.
				Step step = Step.parse(stepObj,lang);
				product.steps.add(step);
			}
			 
		} catch (JSONException e) { 
			product = null;
		}
		return product;
	}

	public final String getId() { return id; }
	
	/**
	 * The index is zero-based and throws if out of range.
	 */
	public final Step getStep(int step) { return steps.get(step); }
	
	/**
	 * With 3 steps, only step 2 gives true.
	 */
	public final Boolean isLastStep(int step) { 
		return steps.size() == step + 1 ? true : false; 
	}
	
	public final String getTitle() { return title; }
		
	public final Uri getPreviewUrl() { return previewUrl; }
	
	/**
	 * Returns the internal list itself, so changes to it affect this item.
	 */
	public final ArrayList<Step> getSteps() { return steps; }

	public final Uri getTeaserUrl() { return teaserUrl; }

	public final String getCategoryId() {
		return categoryId;
	}
	
	public final float getPrice() {
		return price;
	}

}
