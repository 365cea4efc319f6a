/*
 * Thread that prepares save_data request parameters and then waits on the shared connection. The
 * parameters are the caller's query and a sim lookup built from the serial. The thread ends once
 * the connection's ServerResponse holds more than 10 characters.
 */
package unnamed;

import com.welrerix.lily.StaticVar;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class SaveDataThread extends Thread {
    private final String dataQuery;
    private final String simSerial;
    String responseText;

    public SaveDataThread(String dataQuery, String simSerial) {
        this.dataQuery = dataQuery;
        this.simSerial = simSerial;
    }

    @Override
    public void run() {
        List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>(2);
        nameValuePair.add(new BasicNameValuePair("records", "save_data"));
        nameValuePair.add(new BasicNameValuePair("query1", dataQuery));
        // The serial is placed between single quotes inside the query text.
        nameValuePair.add(new BasicNameValuePair("query2", "select * from sim where sim_serial='" + simSerial + "'"));
        // busy-waits until the shared connection has a server response
        while (StaticVar.con.ServerResponse.length() <= 10) {

        }
    }
}
