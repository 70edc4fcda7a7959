/*
 * Robolectric tests for the agent's home inside MainActivity, the channel manager's home and the
 * tools hub, each backed by the stub server from StubServerRule. A test logs in with a role from
 * HomeTestSupport, builds the screen, then checks labels, which activity a button started and the
 * values the stub server holds afterwards. City changes go through pickCity, which builds the city
 * picker from the intent the screen just started and selects a hot city. The test then waits for
 * both the label and the user's regionCode to change. Each test logs in on its own, and the home
 * fragment it looks up differs by role.
 */
package com.fenremex.broker.rong.function.business.home;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.addition.SpManager;
import com.fenremex.broker.rong.function.business.MainActivity;
import com.fenremex.broker.rong.function.business.common.city.City;
import com.fenremex.broker.rong.function.business.common.city.CitySelectActivity;
import com.fenremex.broker.rong.function.business.home.activity.MyToolsAct;
import com.fenremex.broker.rong.function.business.home.estatetools.activity.DocSearchActivity;
import com.fenremex.broker.rong.function.business.home.fragment.AgentHomeFrg460;
import com.fenremex.broker.rong.function.business.home.fragment.ManagerHomeFrg;
import com.fenremex.broker.rong.function.business.pretrial.activity.PretrialSummaryCMActivity;
import com.fenremex.broker.rong.function.business.product.activity.ProductHomeAct;
import com.fenremex.broker.rong.testutil.StubServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.fenremex.broker.rong.function.business.home.HomeTestSupport.*;
import static com.fenremex.broker.rong.testutil.Wait.waitFor;
import static org.junit.Assert.assertEquals;

/** Agent home, channel manager's home, tools hub. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobTest {
    /**
     * Fresh stub backend per test; the JSONObject that login returns is read later to see the
     * server-side regionCode change.
     */
    @Rule
    public StubServerRule backend = new StubServerRule();

    private Activity main() {
        return Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
    }

    /** Picks a city in the picker the screen started (the city list comes from the server). */
    private void pickCity(Activity from, String name, String code) {
        // The picker is built from the intent the screen last started, so the click that opens it
        // must come right before this call.
        final CitySelectActivity picker = Robolectric.buildActivity(CitySelectActivity.class, nextStarted(from)).setup().get();
        // Waits for the status view to hide, meaning the city list has loaded, before selecting.
        waitFor(() -> picker.findViewById(R.id.status_view).getVisibility() != View.VISIBLE);
        // The hot-city selection is called directly; the stored code is checked against the code
        // argument, not the 2 given to City.
        picker.onHotCitySelected(new City(name, "2"));
        assertEquals(code, SpManager.getInstance().getLocationCityCode());
    }

    /** The agent's home shows the city, the poster once a day, switches city through the picker (recorded on the server) and opens products and tools. */
    @Test
    public void agentHomeCityPosterAndButtons() {
        final JSONObject me = login(backend, AGENT);
        Activity main = main();
        final View home = fragmentView(main, AgentHomeFrg460.class);
        final TextView city = (TextView) home.findViewById(R.id.tv_location_city);
        // The home starts on 深圳 before any selection.
        assertEquals("深圳", city.getText().toString());
        // A positive timestamp shows the poster was displayed and its day recorded.
        waitFor(() -> SpManager.getInstance().getLastPosterShowTimestamp() > 0);

        click(city);
        pickCity(main, "广州", "257");
        // Both the label and the server-side user record must switch to 广州, code 257.
        waitFor(() -> "广州".equals(city.getText().toString()) && "257".equals(me.getString("regionCode")));

        click(home.findViewById(R.id.fl_btn_pledge_house));
        Intent products = nextStarted(main);
        assertEquals(ProductHomeAct.class.getName(), products.getComponent().getClassName());
        click(home.findViewById(R.id.fl_btn_tools));
        assertEquals(MyToolsAct.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    /** A channel manager gets the manager's home: name, his orders and his agents' archive counts, and the pretrial inbox. */
    @Test
    public void managerHomeShowsTheBulletin() {
        login(backend, MANAGER);
        long now = System.currentTimeMillis();
        // two queries by his agent 张敏, one by an agent he has no order or pretrial with; an order of another manager
        String agent = "7f3a9c2e5b8d4016a2c4e6f8091b3d5c", stranger = "9e8d7c6b5a4f43e2a1b0c9d8e7f6a5b4";
        // Seeds three archive queries: the agent's now and three days earlier, and one by a
        // stranger. The expected line counts 2 in all and 1 today, so it tests both the stranger's
        // exclusion and the date split.
        for (Object[] query : new Object[][]{{agent, now}, {agent, now - 3L * 24 * 3600 * 1000}, {stranger, now}}) {
            JSONObject archive = new JSONObject();
            archive.put("uid", query[0]);
            archive.put("createTime", query[1]);
            backend.server().store().insert("archives", "id", archive);
        }
        // An order under another channel uid, which must not raise the manager's order count.
        JSONObject other = new JSONObject();
        other.put("orderNo", "D999999");
        other.put("channelUid", "another-manager");
        backend.server().store().insert("orders", "id", other);
        Activity main = main();
        final View home = fragmentView(main, ManagerHomeFrg.class);
        assertEquals("李强", ((TextView) home.findViewById(R.id.tv_manager_home_name)).getText().toString());
        final TextView house = (TextView) home.findViewById(R.id.tv_manager_home_house);
        // The counts load asynchronously, hence the wait; the order line is read only afterwards.
        waitFor(() -> "查档：共 2 次，今日 1 次".equals(house.getText().toString()));
        assertEquals("订单：共 5 单，今日 0 单", ((TextView) home.findViewById(R.id.tv_manager_home_order)).getText().toString());
        click(home.findViewById(R.id.tv_manager_home_pretrial));
        assertEquals(PretrialSummaryCMActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    /** In Shenzhen the hub shows the booking, archive and filing tiles; after switching to 广州 only the calculators stay. */
    @Test
    public void toolsHubTilesFollowTheCity() {
        final JSONObject me = login(backend, AGENT);
        final Activity tools = Robolectric.buildActivity(MyToolsAct.class,
                new Intent(RuntimeEnvironment.getApplication(), MyToolsAct.class)).setup().get();
        // With the starting city, the booking and office-query tiles show.
        assertEquals(View.VISIBLE, tools.findViewById(R.id.fl_layout_booking).getVisibility());
        assertEquals(View.VISIBLE, tools.findViewById(R.id.fl_layout_office_query).getVisibility());
        click(tools.findViewById(R.id.fl_layout_office_query));
        assertEquals(DocSearchActivity.class.getName(), nextStarted(tools).getComponent().getClassName());

        // The action bar title opens the city picker.
        click(tools.findViewById(R.id.ab_action));
        pickCity(tools, "广州", "257");
        assertEquals("广州", text(tools, R.id.ab_action));
        // After 广州 the booking and house-query tiles hide while the loan calculator stays.
        assertEquals(View.GONE, tools.findViewById(R.id.fl_layout_booking).getVisibility());
        assertEquals(View.GONE, tools.findViewById(R.id.fl_layout_house_query).getVisibility());
        assertEquals(View.VISIBLE, tools.findViewById(R.id.fl_layout_loan_calc).getVisibility());
        // The switch must also reach the server-side user record.
        waitFor(() -> "257".equals(me.getString("regionCode")));
    }
}
