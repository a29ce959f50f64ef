package com.app.university.updates.services;

import static org.junit.Assert.assertEquals;

import com.app.university.updates.TestSupport;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

/** The app's REST calls reach the stand-in API server through the JVM's proxy settings alone. */
@RunWith(RobolectricTestRunner.class)
public class ConnectionManagerTest {

    private Object reply;

    @Test
    public void repliesAreComputedFromTheServersData() throws Exception {
        TestSupport.startServers();
        TestSupport.api("{'regions':[{'rid':'7','rname':'Test University'}],"
                + "'courses':[{'cid':'70','cname':'B.Sc','u_id':'7'}],"
                + "'regulations':[{'id':'5','u_id':'7','c_id':'70','title':'R70'}],'procedures':[]}");
        ConnectionManager manager = new ConnectionManager(RuntimeEnvironment.getApplication(), new ConnectionNotifier() {
            @Override
            public void onSuccessResponse(Object res) {
                reply = res;
            }

            @Override
            public void onFailureResponse(String msg) {
                reply = msg;
            }
        });

        HashMap<String, String> params = new HashMap<>();
        params.put("c_id", "70");
        params.put("u_id", "7");
        JSONObject found = post(manager, 109, "http://api.example/services/v1/getAcadamicRegulations.php", params);
        assertEquals(1, found.getInt("success"));
        assertEquals("R70", found.getJSONArray("regulations").getJSONObject(0).getString("title"));

        params.clear();
        params.put("u_id", "8");
        params.put("index", "0");
        JSONObject unknown = post(manager, 106, "http://api.example/services/v1/getProcedures.php", params);
        assertEquals(0, unknown.getInt("success"));
    }

    private JSONObject post(ConnectionManager manager, int type, String url, HashMap<String, String> params) throws Exception {
        reply = null;
        manager.serviceApiwithParams(type, url, params, false);
        TestSupport.waitUntil(() -> reply != null);
        ConnectionResponse response = (ConnectionResponse) reply;
        assertEquals(String.valueOf(type), response.reqKey);
        return new JSONObject(response.response);
    }
}
