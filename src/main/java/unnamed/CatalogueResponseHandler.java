/*
 * Serves as an HttpClient ResponseHandler: it checks the status line, throws HttpResponseException
 * carrying the status code and reason phrase outside 2xx, and otherwise decodes the entity as
 * UTF-8.
 */
package unnamed;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;
import org.apache.http.client.HttpResponseException;
import org.apache.http.client.ResponseHandler;
import org.apache.http.util.EntityUtils;

/**
 * The body text of a 2xx answer of the catalogue service; any other status is an error.
 */
final class CatalogueResponseHandler implements ResponseHandler<String> {
	private Catalogue catalogue;

	CatalogueResponseHandler(Catalogue catalogue) {
		this.catalogue = catalogue;
	}

	public final String handleResponse(HttpResponse response) throws IOException {
		StatusLine status = response.getStatusLine();
		// Both bounds matter: 199 and 300 throw, while 200 and 299 pass.
		if (status.getStatusCode() < 200 || status.getStatusCode() >= 300) {
			throw new HttpResponseException(status.getStatusCode(), status.getReasonPhrase());
		}
		// An answer without an entity, such as a 204, gives the empty string instead of null.
		return response.getEntity() == null ? "" : EntityUtils.toString(response.getEntity(), "UTF-8");
	}
}
