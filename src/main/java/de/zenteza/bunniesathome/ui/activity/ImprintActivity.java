/*
 * Shows the imprint screen. onCreate styles the title and looks up two text views, and onResume
 * fills them each time the screen comes to the front. The heading field gets fixed HTML in German
 * when the default locale's language is "de" and in English otherwise. The link field gets HTML
 * read from the matching raw resource.
 */
package de.zenteza.bunniesathome.ui.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

import de.zenteza.bunniesathome.R;
import unnamed.Constants;
import unnamed.FontLoader;
import unnamed.ResourceUtil;

public class ImprintActivity extends BaseActivity {

	/**
	 * Both fields are looked up in onCreate, so they are set before onResume uses them.
	 */
	private TextView titleField;
	private TextView linkField;

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		setContentView(R.layout.imprintactivity);
		
		final TextView titleView = (TextView) findViewById(R.id.textTitle);
		titleView.setTypeface(FontLoader.getTitleTypeface(this));
		titleView.setTextColor(getResources().getColor(R.color.hague_orange));
		titleView.setTextSize(Constants.stepTextSize);
		// The minimum width comes from a dip constant converted to pixels for this screen's
		// density.
		titleView.setMinWidth(ResourceUtil.dipToPixels(Constants.stepImageHeight, getBaseContext()));
		titleView.setGravity(Gravity.CENTER_HORIZONTAL
				| Gravity.CENTER_VERTICAL);
		
		titleField = ((TextView) findViewById(R.id.title));
		linkField = ((TextView) findViewById(R.id.link));

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onResume()
	 */
	@Override
	protected void onResume() {
		super.onResume();
		// Stays empty if the raw resource cannot be read, which then clears the link field.
		String content = "";
		// Only the language part of the default locale is compared, so every German-language
		// region gets the German text.
		if ("de".equals(Locale.getDefault().getLanguage())) {
			titleField.setText(Html.fromHtml("<b>Impressum</b><br /><br/>"
					+ "<b>Example Media Group</b><br/>"
					+ "Beispielweg 1<br/>"
					+ "12345 Beispielstadt<br/>"
					+ "Deutschland - GERMANY<br/><br/>"
					+ "Telefon: +49-000-00000-100<br/>"
					+ "Telefax: +49-000-00000-999<br/><br/>"
					+ "E-Mail: info@company.example<br/><br/>"
					+ "Facebook: www.facebook.com/examplemediagroup<br/><br/>"
					+ "<b>Vorstand</b><br/>"
					+ "Max Mustermann (Vorsitzender),<br/>"
					+ "Erika Musterfrau,<br/>" + "John Doe,<br/>"
					+ "Jane Roe,<br/>"
					+ "Alex Beispiel<br/><br/>"
					+ "<b>Vorsitzender des Aufsichtsrats</b><br/>"
					+ "Chris Example<br/><br/>" + "<b>Handelsregister</b><br/>"
					+ "Amtsgericht Beispielstadt, HRB 00000<br/><br/>"
					+ "<b>Umsatzsteuer Identnummer</b><br/>"
					+ "DE 000000000<br/><br/>"),
					TextView.BufferType.SPANNABLE);
			InputStream is = getResources().openRawResource(R.raw.imprintde);

			try {
				// The buffer is sized from available(), and the bytes are decoded as Windows-1252
				// text; the English branch repeats the same steps with the English resource.
				byte[] buffer = new byte[is.available()];
				while (is.read(buffer) != -1) {
				}
				content = new String(buffer, "Cp1252");
				is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}

		} else {
			titleField
					.setText(Html
							.fromHtml("<b>Imprint</b><br /><br/>"
									+ "<b>Example Media Group</b><br/>"
									+ "Beispielweg 1<br/>"
									+ "12345 Beispielstadt<br/>"
									+ "GERMANY<br/><br/>"
									+ "Phone:   +49-000-00000-100<br/>"
									+ "Fax:       +49-000-00000-999<br/><br/>"
									+ "E-Mail: info(at)company.example<br/><br/>"
									+ "Facebook: www.facebook.com/examplemediagroup<br/><br/>"
									+ "<b>Board of managing directors</b><br/>"
									+ "Max Mustermann (CEO),<br/>"
									+ "Erika Musterfrau (CPO),<br/>"
									+ "John Doe (CTO),<br/>"
									+ "Jane Roe (CFO),<br/>"
									+ "Alex Beispiel (CIO)<br/><br/>"
									+ "<b>Chairman of the Supervisory board</b><br/>"
									+ "Chris Example<br/><br/>"
									+ "<b>Registration Court</b><br/>"
									+ "Beispielstadt, HRB 00000<br/><br/>"
									+ "<b>VAT identification number</b><br/>"
									+ "DE 000000000<br/>"),
							TextView.BufferType.SPANNABLE);
			InputStream is = getResources().openRawResource(R.raw.imprintus);

			try {
				byte[] buffer = new byte[is.available()];
				while (is.read(buffer) != -1) {
				}
				content = new String(buffer, "Cp1252");
				is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		// Parsed as HTML and set as spannable so the markup from the resource is shown formatted.
		linkField.setText(Html.fromHtml(content), TextView.BufferType.SPANNABLE);
	}
}
