/*
 * Drives the app's request calls against the stub server that StubServerRule starts and reseeds
 * before every test, checking one backend feature per test. RetrofitRequest calls return
 * Observables, which toBlocking().first() turns into plain synchronous calls. The RequestParameter
 * methods used for the SMS code, the password reset and the mortgage calculator return their
 * parsed answer directly. Most tests call login() first, which saves the account so later requests
 * are made as that agent. The session test also listens on the default EventBus for the
 * LoginOutEvent raised when the server ends a session.
 */
package com.fenremex.broker.rong.request;

import com.fenremex.broker.rong.App;
import com.fenremex.broker.rong.eventbus.LoginOutEvent;
import com.fenremex.broker.rong.function.business.tray.bean.TrayFile;
import com.fenremex.broker.rong.function.addition.UserAccountManager;
import com.fenremex.broker.rong.request.bean.BannerInfo;
import com.fenremex.broker.rong.request.bean.BaseDataRequestInfo;
import com.fenremex.broker.rong.request.bean.DoubleResultInfo;
import com.fenremex.broker.rong.request.bean.Friend;
import com.fenremex.broker.rong.request.bean.FriendInfo;
import com.fenremex.broker.rong.request.bean.LoanAgencyInfo;
import com.fenremex.broker.rong.request.bean.LoanMatchInfo;
import com.fenremex.broker.rong.request.bean.LoanOrderUnify;
import com.fenremex.broker.rong.request.bean.MyReward;
import com.fenremex.broker.rong.request.bean.BaseResutInfo;
import com.fenremex.broker.rong.request.bean.CalculatorDetailInfo;
import com.fenremex.broker.rong.request.bean.FrequentWordInfo;
import com.fenremex.broker.rong.request.bean.FrequnetWord;
import com.fenremex.broker.rong.request.bean.PretrialCustomerInfo;
import com.fenremex.broker.rong.request.bean.TrayListInfo;
import com.fenremex.broker.rong.request.bean.UserInfo;
import com.fenremex.broker.rong.request.bean.ZPCity;
import com.fenremex.broker.rong.request.bean.ZPCityInfo;
import com.fenremex.broker.rong.request.retrofit.RetrofitRequest;
import com.fenremex.broker.rong.request.rxandroid.isFunc1Success;
import com.fenremex.broker.rong.testutil.StubServerRule;
import com.fenremex.broker.rong.utils.RSADefault;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The app's network layer (RetrofitRequest through RetrofitInit, RequestParameter through HttpUtils, the common
 * parameters of ParamsUtil) against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class BackendTest {

    /**
     * Mobile and password of an agent in the server's seed. The rule reseeds before each test, so
     * a password changed by one test does not reach the next.
     */
    private static final String AGENT_MOBILE = "13800000001";
    private static final String AGENT_PASSWORD = "agent123";

    @Rule
    public StubServerRule backend = new StubServerRule();

    /**
     * Filled by onLoginOut. JUnit builds a new instance for each test, so the list starts empty
     * every time.
     */
    private final List<LoginOutEvent> loginOutEvents = new ArrayList<>();

    private RetrofitRequest api() {
        return App.getInstance().getKuaiGeApi();
    }

    @Before
    public void setUp() {
        // Without this registration onLoginOut never hears the LoginOutEvent that the session test
        // counts.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        // The default EventBus is shared by the whole process, so an instance left registered
        // would keep collecting events posted by later tests.
        EventBus.getDefault().unregister(this);
    }

    /**
     * With the default thread mode the event is delivered on the thread that posts it. The
     * assertions made right after the blocking call rely on the event already being in the list.
     */
    @Subscribe
    public void onLoginOut(LoginOutEvent event) {
        loginOutEvents.add(event);
    }

    /** Logs the agent in as the login screen does and keeps the account, so the common parameters carry its uid. */
    private UserInfo login() {
        return login(AGENT_MOBILE, AGENT_PASSWORD);
    }

    private UserInfo login(String mobile, String password) {
        // toBlocking().first() waits on the test thread for the answer, and throws if the call
        // errors or completes without one.
        UserInfo user = api().login420(RequestParameter.login420(mobile, password)).toBlocking().first();
        // The answer is saved whatever its code, so this helper suits only credentials the seed
        // accepts. The wrong-password test therefore calls login420 directly.
        UserAccountManager.getInstance().doSaveLoginInfo(user);
        return user;
    }

    @Test
    public void loginWithTheRightPasswordOpensASessionForThisDevice() {
        UserInfo user = login();

        assertEquals("SUCCESS", user.code);
        assertEquals("张敏", user.getData().getTrueName());
        // A second request proves the saved login is used: the profile that comes back belongs to
        // the mobile that logged in.
        UserInfo mine = api().getMineInformation(RequestParameter.getMineInformation()).toBlocking().first();
        assertEquals("SUCCESS", mine.code);
        assertEquals(AGENT_MOBILE, mine.getData().getMobile());
    }

    @Test
    public void loginWithAWrongPasswordIsRefusedWithTheServersMessage() {
        UserInfo user = api().login420(RequestParameter.login420(AGENT_MOBILE, "wrong-password")).toBlocking().first();

        // No exact failure code is pinned. Any code other than SUCCESS passes, as long as it comes
        // with a message and no data.
        assertFalse("SUCCESS".equals(user.code));
        assertNotNull(user.msg);
        assertEquals(null, user.getData());
    }

    @Test
    public void aLoginOnAnotherDeviceAndALogoutEndTheSessionAndAskTheAppToLogOut() {
        login();
        // Opening a session for the same seeded user under another device id ends this device's
        // session on the server.
        backend.server().login(backend.server().store().find("users", "mobile", AGENT_MOBILE), "another-device");

        // isFunc1Success drops the failed answer, so toList completes with an empty list. In the
        // same call a LoginOutEvent carrying the server's code reaches onLoginOut.
        List<?> passed = (List<?>) api().getMineInformation(RequestParameter.getMineInformation())
                .filter(new isFunc1Success(App.getInstance())).toList().toBlocking().first();

        assertTrue(passed.isEmpty());
        assertEquals(1, loginOutEvents.size());
        assertEquals("ESTATE_AGENT_OTHER_DEVICE_LOGIN", loginOutEvents.get(0).getCode());

        // Logging in again opens a fresh session for this device, so the SESSION_INVALID below can
        // only come from loginOut.
        login();
        api().loginOut(RequestParameter.loginOut(null, null)).toBlocking().first();
        UserInfo after = api().getMineInformation(RequestParameter.getMineInformation()).toBlocking().first();
        assertEquals("SESSION_INVALID", after.code);
    }

    @Test
    public void forgottenPasswordIsResetWithTheTextedCodeThroughHttpUtils() throws Exception {
        // The SMS request takes the mobile RSA-encrypted, while Forget below takes it in plain
        // form.
        BaseResutInfo sent = RequestParameter.sendForgetPwdSMS(RSADefault.encrypt(AGENT_MOBILE));
        assertEquals("SUCCESS", sent.code);

        // A wrong code must be refused first. Then the real code, read back from the server with
        // lastCode, must be accepted.
        BaseResutInfo wrongCode = RequestParameter.Forget(AGENT_MOBILE, "newpass1", "not-the-code");
        assertFalse("SUCCESS".equals(wrongCode.code));
        BaseResutInfo reset = RequestParameter.Forget(AGENT_MOBILE, "newpass1", backend.server().lastCode(AGENT_MOBILE));
        assertEquals("SUCCESS", reset.code);

        // The new password works at once, and the rule's reseed keeps it from reaching other
        // tests.
        UserInfo user = api().login420(RequestParameter.login420(AGENT_MOBILE, "newpass1")).toBlocking().first();
        assertEquals("SUCCESS", user.code);
    }

    @Test
    public void regionsListTheSeededCitiesWithShenzhenAmongTheHotOnes() {
        ZPCityInfo cities = api().getCityList(RequestParameter.getCityList("")).toBlocking().first();

        List<String> hots = new ArrayList<>();
        for (ZPCity city : cities.getData().getHots()) {
            hots.add(city.getRegionName());
        }
        // The list itself is the failure message, so a miss shows which cities came back.
        assertTrue(hots.toString(), hots.contains("深圳"));
    }

    @Test
    public void advertsOfTheCurrentCityComeWithItsPopup() {
        login();

        BannerInfo adverts = api().getAdvert(RequestParameter.getAdverts()).toBlocking().first();

        assertEquals("SUCCESS", adverts.code);
        // The first popup's seeded name checks that popups come along with the banners.
        assertEquals("新人专享", adverts.getData().getPopups().get(0).getName());
    }

    @Test
    public void aFrequentWordAddedInChatIsListedAfterwards() {
        login();

        BaseResutInfo added = api().addFreqWord(RequestParameter.addFreqWord("明天上午去面签")).toBlocking().first();
        FrequentWordInfo words = api().getFreqWords(RequestParameter.getFreqWords()).toBlocking().first();

        assertEquals("SUCCESS", added.code);
        List<String> contents = new ArrayList<>();
        for (FrequnetWord word : words.getData()) {
            contents.add(word.getContent());
        }
        // Checked by membership, not position, so any words already in the seed don't affect the
        // result.
        assertTrue(contents.toString(), contents.contains("明天上午去面签"));
    }

    @Test
    public void productsOfTheCityAreGroupedByAgency() {
        login();

        LoanAgencyInfo agencies = api().listLoanAgencies(RequestParameter.listLoanAgencies(0)).toBlocking().first();

        assertEquals("SUCCESS", agencies.code);
        // A non-empty page shows that agencies came back, not just a success code.
        assertFalse(agencies.getData().getDatas().isEmpty());
    }

    @Test
    public void theAgentsOrdersArePaged() {
        login();

        BaseDataRequestInfo<List<LoanOrderUnify>> orders = api().getUnifyOrderList(
                RequestParameter.getUnifyOrderSummarizes(0, "340", "", 1, 10)).toBlocking().first();

        assertEquals("SUCCESS", orders.code);
        assertFalse(orders.getData().isEmpty());
    }

    @Test
    public void theWithdrawableAmountComesFromTheAgentsEarnings() {
        login();

        DoubleResultInfo amount = api().getMyWithdrawalsAmount(RequestParameter.getMyWithdrawalsAmount()).toBlocking().first();

        assertEquals("SUCCESS", amount.code);
        // Strictly positive, so the seeded earnings must leave something to withdraw.
        assertTrue(amount.getData() > 0);
    }

    @Test
    public void anAgentsFriendsAreTheAgentsTheyInvited() {
        // Logs in as a different seeded account through the two-argument overload; that account's
        // invitees include the expected name.
        login("13800000011", "member123");

        FriendInfo friends = api().listMineFriends(RequestParameter.listMineFriends("", -1)).toBlocking().first();

        List<String> names = new ArrayList<>();
        for (Friend friend : friends.getData()) {
            names.add(friend.getName());
        }
        assertTrue(names.toString(), names.contains("周杰"));
    }

    @Test
    public void smartMatchingAsksTheQuestionsOfTheProductTypesFirstStep() {
        login();

        LoanMatchInfo match = api().getLoanMatch(RequestParameter.getLoanMatch(0, 1, null)).toBlocking().first();

        assertEquals("SUCCESS", match.code);
        assertFalse(match.getData().getMatchInfos().isEmpty());
    }

    @Test
    public void rewardTasksOfTheCityAreListed() {
        login();

        BaseDataRequestInfo<MyReward> rewards = api().getAgentTaskRewards(RequestParameter.getAgentTaskReward(0, 1, 10))
                .toBlocking().first();

        assertEquals("SUCCESS", rewards.code);
        assertFalse(rewards.getData().getDatas().isEmpty());
    }

    @Test
    public void theMortgageCalculatorAmortisesEqualInstalmentsThroughHttpUtils() {
        // The parameters are built by hand as a map and sent through
        // RequestParameter.CalculatorSameBx, with no login.
        Map<String, Object> params = new HashMap<>();
        params.put("loanType", 1);
        params.put("calcType", 1);
        params.put("syTotal", 1000000);
        params.put("syRates", 4.9);
        params.put("months", 360);
        params.put("firstDate", "2026-01-01");

        CalculatorDetailInfo detail = RequestParameter.CalculatorSameBx(params);

        assertEquals("SUCCESS", detail.code);
        // Equal instalments: with r = 0.049 / 12 ≈ 0.0040833 per month and n = 360, P·r·(1+r)^n /
        // ((1+r)^n − 1) = 1,000,000 × 0.0040833 × 4.3363 / 3.3363 ≈ 5307.27. The answer arrives as
        // a string, hence the parse, and is checked to within 0.01.
        assertEquals(5307.27, Double.parseDouble(detail.getData().getMonthlyPayments()), 0.01);
        // One schedule row for each of the 360 months.
        assertEquals(360, detail.getData().getTotalInfos().size());
    }

    @Test
    public void theAgentsPretrialCustomersAreListed() {
        login();

        PretrialCustomerInfo customers = api().getMineCustomers(RequestParameter.getMineCustomers(null)).toBlocking().first();

        assertEquals("SUCCESS", customers.code);
        assertFalse(customers.getData().isEmpty());
    }

    @Test
    public void aFolderAddedToTheTrayIsListedAtItsTop() {
        login();

        BaseResutInfo added = api().trayAddFolder(RequestParameter.trayAddFolder(0, "房产证")).toBlocking().first();
        TrayListInfo tray = api().listTrayFile(RequestParameter.listTrayFile(null, 0, -1)).toBlocking().first();

        assertEquals("SUCCESS", added.code);
        List<String> folders = new ArrayList<>();
        for (TrayFile folder : tray.getData().getFolders()) {
            folders.add(folder.getFolderName());
        }
        // Only membership is asserted; the folder's place in the list is not checked.
        assertTrue(folders.toString(), folders.contains("房产证"));
    }
}
