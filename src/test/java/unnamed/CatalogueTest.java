/*
 * Feeds Catalogue JSON strings through loadJson and checks what the singleton makes of them. It
 * covers when needsUpdate asks for a refresh, how findItem resolves a category.item path, and
 * which entries that fail to parse are kept as null and which are dropped. ITEM and STEP build
 * well-formed entries with String.format, so each test writes only the parts that matter.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import de.zenteza.bunniesathome.AppTestRunner;
import de.zenteza.bunniesathome.TestSupport;

@RunWith(AppTestRunner.class)
public class CatalogueTest {
	private Catalogue catalogue;

	@Before
	public void fresh() {
		// getInstance hands back one shared object, so without this reset the data loaded by an
		// earlier test would still be in it.
		TestSupport.resetCatalogue();
		catalogue = Catalogue.getInstance(RuntimeEnvironment.getApplication());
	}

	/**
	 * Formats the current time minus ageMillis as yyyy-MM-dd HH:mm:ss in local time, so a test can
	 * place a stamp just either side of a threshold.
	 */
	private static String stamp(long ageMillis) {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - ageMillis));
	}

	@Test
	public void needsUpdateAfterOneHourOrWithoutStamp() throws Exception {
		// With nothing loaded there is no stamp, so an update is needed. A stamp 59 minutes old is
		// fresh and one 61 minutes old is stale, which puts the limit at one hour with a minute of
		// slack on each side. A stamp that cannot be parsed also asks for an update.
		assertTrue(catalogue.needsUpdate(0));
		catalogue.loadJson("{\"lastUpdated\":\"" + stamp(59 * 60000L) + "\"}");
		assertFalse(catalogue.needsUpdate(0));
		catalogue.loadJson("{\"lastUpdated\":\"" + stamp(61 * 60000L) + "\"}");
		assertTrue(catalogue.needsUpdate(0));
		catalogue.loadJson("{\"lastUpdated\":\"yesterday\"}");
		assertTrue(catalogue.needsUpdate(0));
	}

	/**
	 * The two ordinary %s take the arguments in turn while %1$s repeats the first, so
	 * String.format(ITEM, "7", STEP) gives id 7, the title Item 7 and the steps [STEP].
	 */
	private static final String ITEM = "{\"id\":\"%s\",\"copy\":{\"en\":\"Item %1$s\"},\"preview_url\":{\"en\":\"http://p/%1$s\"},"
			+ "\"teaser_url\":\"http://t/%1$s\",\"price_euro\":\"1.5\",\"item.product_id\":\"p%1$s\",\"steps\":[%s]}";
	/**
	 * A text step whose single var, name, holds the placeholder value, with its headline given in
	 * en.
	 */
	private static final String STEP = "{\"id\":\"de.zenteza.step.SET_TEXT\",\"type\":\"text\",\"headline\":{\"en\":\"Name?\"},\"vars\":{\"name\":\"__value__\"}}";

	@Test
	public void findItemByCategoryDotItem() throws Exception {
		catalogue.loadJson("{\"categories\":[{\"id\":\"3\",\"label\":{\"en\":\"Three\"},\"items\":["
				+ String.format(ITEM, "7", STEP) + "," + String.format(ITEM, "8", STEP) + "]}]}");

		// findItem reads the first part as the category id and the second as the item id: 3.8
		// gives Item 8, and a third part, as in 3.7.1, is ignored. A path without an item part, an
		// unknown category or item, and null all give null.
		assertEquals("Item 8", catalogue.findItem("3.8").getTitle());
		assertEquals("Item 7", catalogue.findItem("3.7.1").getTitle());
		assertNull(catalogue.findItem("3"));
		assertNull(catalogue.findItem("4.7"));
		assertNull(catalogue.findItem("3.9"));
		assertNull(catalogue.findItem(null));
		// Step 0 keeps name as the key of its vars, and getArg resolves headline to its en text.
		assertEquals("name", catalogue.findItem("3.7").getStep(0).vars.keySet().iterator().next());
		assertEquals("Name?", catalogue.findItem("3.7").getStep(0).getArg("headline"));
	}

	@Test
	public void itemsAndStepsThatFailToParseStayAsNull() throws Exception {
		// badStep has no type and a headline only in de; badItem has nothing but its id.
		String badStep = "{\"id\":\"x\",\"headline\":{\"de\":\"nur deutsch\"}}";
		String badItem = "{\"id\":\"9\"}";
		catalogue.loadJson("{\"categories\":["
				+ "{\"id\":\"1\",\"label\":{\"en\":\"One\"},\"items\":[" + String.format(ITEM, "1", STEP + "," + badStep) + "," + badItem + "," + String.format(ITEM, "2", STEP) + "]},"
				+ "{\"id\":\"2\",\"label\":{\"de\":\"nur deutsch\"},\"items\":[]},"
				+ "{\"id\":\"3\",\"label\":{\"en\":\"Three\"},\"items\":[" + String.format(ITEM, "3", STEP) + "]}]}");

		ArrayList categories = catalogue.getCategories();
		// The category labelled only in de is dropped, so two remain and category 3 moves to index
		// 1. A failed item, by contrast, keeps its place as null, so the first category still has
		// 3 items with null at index 1.
		assertEquals(2, categories.size());
		Category first = (Category) categories.get(0);
		assertEquals(3, first.items.size());
		assertNull(first.items.get(1));
		// Item 2 is still found by its id even though it sits after the null entry.
		assertEquals("Item 2", catalogue.findItem("1.2").getTitle());
		ProductItem item = catalogue.findItem("1.1");
		// The failed step also stays as a null entry, so item 1 still counts 2 steps, and step 1,
		// though null, is its last.
		assertEquals(2, item.getSteps().size());
		assertNull(item.getStep(1));
		assertTrue(item.isLastStep(1));
		assertEquals("Three", ((Category) categories.get(1)).label);
	}
}
