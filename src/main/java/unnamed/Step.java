/*
 * Flattens one JSON step object. String values are stored under their key. The "vars" object is
 * copied into the vars map. Any other non-string value is treated as an object of translations,
 * and its entry for the language is stored under the key. getArg reads the stored strings.
 */
package unnamed;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

public final class Step {

	private Bundle args = new Bundle();

	// vars
	public HashMap<String, String> vars = null;

	private Step(Bundle arguments) {
		args = arguments;
	}

	/**
	 * Any exception, such as a missing translation or a non-string value inside vars, returns
	 * null.
	 */
	public static Step parse(JSONObject obj,String lang) {
		Step step = null;
		try {
			Bundle bundle = new Bundle();
			HashMap<String, String> vars = new HashMap<String, String>();
			Iterator<String> iter = obj.keys();
			while(iter.hasNext()) {
				String key = iter.next();
				Object el = obj.get(key);
				if(el instanceof String) {
					bundle.putString(key,(String)el);
				} else {
					// Values in vars are kept untranslated; other nested objects are reduced to
					// one language.
					if(key.equals("vars")) {
						JSONObject varsObj = obj.getJSONObject(key);
						Iterator<String> vIter = varsObj.keys();
						while(vIter.hasNext()) {
							String vKey = vIter.next();
							vars.put(vKey,(String)varsObj.get(vKey));
						}
						
					} else {
						JSONObject valObj = obj.getJSONObject(key);
						String value = valObj.getString(lang);
						bundle.putString(key, value);
					}
				}
			}
			step = new Step(bundle);
			step.vars = vars;
		} catch (Exception e) { }
		return step;
	}
	
	public final String getArg(String key) {
		return args.getString(key);
	}

}
