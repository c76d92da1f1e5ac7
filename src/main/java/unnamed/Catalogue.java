/*
 * Keeps one shared catalogue parsed from JSON, which arrives either as a string through loadJson
 * or over HTTPS through fetchFromServer. fetchFromServer also stamps a lastUpdated time into the
 * JSON. getCategories turns the JSON into Category lists with their ProductItems in the device
 * language, and caches them. needsUpdate reads the stamp to decide whether to refetch. findItem
 * resolves dotted ids against the cached categories, and toJsonString serialises the JSON, stamp
 * included, so it can be stored and reloaded.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class Catalogue {
	
	/**
	 * Created on the first getInstance call and never reset here, so every caller shares the same
	 * catalogue and JSON.
	 */
	private static Catalogue instance = null;

	@Override
	protected final void finalize() throws Throwable {
		Log.d("videoshop","Dataparser.finalize()");
		super.finalize();
	}

	/**
	 * Filled by parseCategories. Once set, it is returned for every later call, whatever the
	 * language and even if loadJson or fetchFromServer replace the JSON afterwards.
	 */
	private ArrayList<Category> categories = null;

	private Context context = null;

	/**
	 * Parsed catalogue; null until loadJson or fetchFromServer succeeds.
	 */
	private JSONObject json = null;

	/**
	 * Builds one Category per entry of the "categories" array, using label[lang] and the
	 * category's items. An entry with a bad id, label or items array is skipped. A category is
	 * added before its items are read, so a bad items array keeps the category with the items
	 * parsed so far.
	 */
	private ArrayList<Category> parseCategories(String lang) {

		if(categories != null) return categories;

		ArrayList<Category> viewCategories = new ArrayList<Category>();
		
		// With no JSON an empty list is returned without caching, so a later loadJson still gets
		// parsed.
		if(json != null) {
		
			JSONArray jArr = null;
			// A missing "categories" array likewise returns an empty, uncached list.
			try {
				jArr = json.getJSONArray("categories");
			} catch (JSONException e) { return viewCategories; }
	
			for(int index = 0; index < jArr.length(); index++) {
				try {
					JSONObject jObj = jArr.getJSONObject(index);
					Category viewCategory = new Category(jObj.getString("id"),jObj.getJSONObject("label").getString(lang));
					viewCategories.add(viewCategory);
					// get items
					JSONArray items = jObj.getJSONArray("items");
					for(int itemindex=0;itemindex < items.length();itemindex++) {
						// ProductItem.parse returns null for a malformed item, and that null is
						// still added; findItem skips nulls.
						ProductItem prodItem = ProductItem.parse(items.getJSONObject(itemindex),lang,viewCategory.id);
						viewCategory.items.add(prodItem);
					}
				} catch (JSONException e) { }
			} 
			
			// Cached even when empty, as long as the categories array existed.
			categories = viewCategories;
			
		}
		
		
		return viewCategories;

	}

	private Catalogue(Context context) {
		this.context = context;
	}

	/**
	 * Returns null when there is no JSON, no "lastUpdated" key, or a stamp that doesn't match the
	 * local-time pattern.
	 */
	private Date getLastUpdated() {
		SimpleDateFormat desiredFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date lastUpdated = null;
		if(json == null) {
			Log.d("videoshop","no source was set!");
			return lastUpdated;
		}
		try {
			String last  = null;
			last  = json.getString("lastUpdated");
			lastUpdated = desiredFormat.parse(last);
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return lastUpdated;
	}
	
	/**
	 * reads and parses json from server
	 */
	public final void fetchFromServer() {
		// Every failure is rethrown through sneakyThrow, so callers receive the original checked
		// exception without this method declaring it.
		try {
			// grab json from server
			// request
			HttpClient httpclient = new DefaultHttpClient();
			// Prepare a request object
			String url = String.format("https://www.videoshop.example/mobile/android/catalog/json/catalog3?v=%s&m=%s","4.08","YOUR_APP_KEY");
			
			HttpGet httpget = new HttpGet(url);
			// Create a response handler
			CatalogueResponseHandler responseHandler = new CatalogueResponseHandler(this);
			String jsonstr = null;

			try {
				jsonstr = httpclient.execute(httpget, responseHandler);
				// A body of 0 or 1 characters can't be a JSON object; "{}" has 2 and passes.
				if(jsonstr.length() < 2) {
					throw new Exception("read JSON failed! Server didn't return more than 2 bytes");
				}
			} catch (Exception e) {
				throw sneakyThrow(e);
			}

			// a failed request or a response that is too short has thrown its own error to the caller
			this.json = new JSONObject( new String(jsonstr.getBytes(),"UTF-8") );
			// set lastUpdated
			SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			// The stamp is written into the JSON itself, so toJsonString stores it and
			// getLastUpdated finds it again after a later loadJson.
			this.json.put("lastUpdated", df.format(new Date()));
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}

	}

	// rethrows checked exceptions without declaring them
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is erased, so the throwable propagates unchanged. The declared return type
		// only lets callers write "throw sneakyThrow(e)".
		throw (T) thrown;
	}

	/**
	 * @return the singleton instance
	 */
	public static Catalogue getInstance(Context context) {
		// Only the context of the first call is kept; contexts passed later are ignored.
		if(instance == null) {
			instance = new Catalogue(context);
		}
	    return instance;
	}

	/**
	 * Expects "categoryId.itemId". For "3.12" it finds category "3", then item "12" in it. Parts
	 * after the second are ignored, and null or a single part gives null.
	 */
	public final ProductItem findItem(String id) {
		if(id == null) return null;
		ProductItem resultItem = null;
		String[] ids = id.split("\\.");
		if(ids.length < 2) return resultItem;
		Category viewCategory = null;
		String catId = ids[0];
		for (Category cat : getCategories()) {
			if(cat.id.equals(catId))  {
				viewCategory = cat;
				break;	
			}
		}
		if(viewCategory == null) return null;
		String itemId = ids[1];
		for (ProductItem prodItem : viewCategory.items) {
			if(prodItem != null && prodItem.getId().equals(itemId)) {
				resultItem = prodItem;
				break;
			}
		}
		return resultItem;
	}

	public final void loadJson(String json) throws JSONException {
		this.json = new JSONObject(json);
	}

	/**
	 * True when no valid stamp exists, otherwise true once 3600000 ms (one hour) have passed since
	 * it. A stamp 30 minutes old gives 1800000 < 3600000, so false.
	 */
	public final boolean needsUpdate(long diff) {
		boolean stale = true;
		Date lastUpdated  = getLastUpdated();
		if(lastUpdated != null) {
			Calendar updated = Calendar.getInstance(); updated.setTime(lastUpdated);
			Calendar now = Calendar.getInstance(); now.setTime(new Date());
			long updatedMs = updated.getTimeInMillis();
			long nowMs = now.getTimeInMillis();

			// fixed interval of one hour
			if( nowMs - updatedMs < 3600000L) stale = false;
			else stale = true;
		}
		return stale;
	}

	/**
	 * Indents by 3 spaces and returns "" if serialising throws.
	 */
	public final String toJsonString()  {
		String output = "";
		try {
			output = json.toString(3);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return output;
	}

	/**
	 * The language is only used on the first successful parse, because of the cache.
	 */
	public final ArrayList<Category> getCategories() {
		return parseCategories(ResourceUtil.getLanguage(context));
	}
	
	/**
	 * Reads "no" from the first entry of the "version" array. Gives null if there is no JSON or
	 * any key or entry is missing.
	 */
	public final String getVersion() {
		String appVersionString = null;
		if(json == null) {
			return null;
		}
		try {
			JSONArray versions = json.getJSONArray("version");
			if(versions != null) {
				JSONObject entry = versions.getJSONObject(0);
				if(entry != null) {
					appVersionString = entry.getString("no"); 
				}
			}
		} catch (JSONException e) {}
		return appVersionString;
	}

}
