/*
 * Fetches a JSON array over HTTP GET from the URL held in the single field, which the caller sets
 * or which defaults to a fixed endpoint. Both fetch methods follow the same steps: execute the
 * request with a string response handler, drop everything before the first '[', parse the rest as
 * a JSONArray, and then shut down the client's connection manager. Any failure yields null instead
 * of an exception.
 */
package info.androidhive.materialdesign.Parser;

import java.io.IOException;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpParams;
import org.json.JSONArray;

public class InfoServerStole {
    String url;


    public InfoServerStole() {
        url = "http://203.0.113.10/AndroidApp/kategorije.php";
    }

    public InfoServerStole(String url) {
        this.url = url;
    }

    /**
     * Returns null on any failure, so callers must check for null before reading the array.
     */
    public JSONArray GetJsonCategories() {
        JSONArray jArray = null;
        try {
            HttpGet httpget = new HttpGet(url);

            HttpParams p = new BasicHttpParams();
            HttpClient httpclient = new DefaultHttpClient(p);

            ResponseHandler<String> responseHandler = new BasicResponseHandler();
            try {
                // BasicResponseHandler throws for status codes of 300 and above, which lands in
                // the ClientProtocolException branch and leaves jArray null.
                String responseBody = httpclient.execute(httpget, responseHandler);
                // Skips any prefix before the JSON array, so 'ok[{...}]' becomes '[{...}]'. With
                // no '[' at all, indexOf gives -1, substring throws, and the outer Throwable catch
                // leads to a null return.
                responseBody = responseBody.substring(responseBody.indexOf('['));
                jArray = new JSONArray(responseBody);

            } catch (ClientProtocolException e) {
                e.printStackTrace();

            } catch (IOException e) {
                e.printStackTrace();

            } finally {
                // Runs on both success and failure, so each call releases its own client's
                // connections.
                httpclient.getConnectionManager().shutdown();
            }

        } catch (Throwable t) {
            t.printStackTrace();
        }

        return jArray;
    }

    public JSONArray GetJson() {
        JSONArray jArray = null;
        try {
            HttpGet httpget = new HttpGet(url);
            // request parameters
            HttpParams p = new BasicHttpParams();
            // set parameters
            HttpClient httpclient = new DefaultHttpClient(p);

            // Parses the data send by the website
            ResponseHandler<String> responseHandler = new BasicResponseHandler();
            try {
                String responseBody = httpclient.execute(httpget, responseHandler);


                responseBody = responseBody.substring(responseBody.indexOf('['));
                jArray = new JSONArray(responseBody);

            } catch (ClientProtocolException e) {
                e.printStackTrace();

            } catch (IOException e) {
                e.printStackTrace();

            } finally {
                httpclient.getConnectionManager().shutdown();
            }

        } catch (Throwable t) {
            t.printStackTrace();
        }

        return jArray;
    }

}
