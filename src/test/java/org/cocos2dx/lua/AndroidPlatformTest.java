/*
 * Each test resets the AndroidPlatform singleton and starts AppActivity under Robolectric so the
 * platform is initialised with it. It then calls one platform method as the game would and checks
 * the QuickSDK and TyrantDB log lines or the latest toast. Startup logs are cleared first, so
 * index 0 of a tag's log is the call under test.
 */
package org.cocos2dx.lua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The bridge's jobs, called as the game calls them once AppActivity has started. */
@RunWith(RobolectricTestRunner.class)
public class AndroidPlatformTest {
    /**
     * Expected role fields in the order the platform sets them, which is the order GameRoleInfo
     * prints them. Values such as gameBalance=5000 or partyId=1100 are not in the reported JSON,
     * so the platform supplies them. %d takes the measured create time.
     */
    private static final String ROLE = "serverID=s1, serverName=East, gameRoleName=Guan, gameRoleID=r1, "
            + "gameBalance=5000, vipLevel=2, gameUserLevel=5, partyName=Shu, roleCreateTime=%d, partyId=1100, "
            + "gameRoleGender=男, gameRolePower=38, partyRoleId=11, partyRoleName=帮主, professionId=38, "
            + "profession=刀, friendlist=无";

    private AndroidPlatform platform;

    @Before
    public void setUp() {
        // Reset so getInst does not reuse an instance left by an earlier test.
        AndroidPlatform._inst = null;
        // setup runs create, start and resume, so init and the startup SDK calls happen here.
        Robolectric.buildActivity(AppActivity.class).setup();
        platform = AndroidPlatform.getInst();
        ShadowLog.clear();
    }

    private static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /**
     * stype is spliced in raw: a fragment starting with a comma adds the key, and an empty string
     * leaves it out.
     */
    private void report(String stype) {
        platform.postEnterGameLogBySDK("{\"openID\":\"r1\",\"roleLevel\":\"5\",\"roleName\":\"Guan\","
                + "\"serverName\":\"East\",\"serverID\":\"s1\",\"vip\":\"2\",\"legionName\":\"Shu\"" + stype + "}");
    }

    @Test
    public void loginAsksQuickSdkToSignIn() {
        platform.login("{}");
        // startsWith is used because the activity's toString ends in an identity hash.
        assertTrue(logs("QuickSDK").get(0).startsWith("login org.cocos2dx.lua.AppActivity@"));
    }

    @Test
    public void logoutSignsOutOfQuickSdk() {
        platform.logout();
        assertTrue(logs("QuickSDK").get(0).startsWith("logout org.cocos2dx.lua.AppActivity@"));
    }

    @Test
    public void enterReportsRoleWithCreateTimeInWholeSecondsAndSetsTracker() {
        long before = System.currentTimeMillis() / 1000;
        report(",\"stype\":\"enter\"");
        long after = System.currentTimeMillis() / 1000;

        String role = logs("QuickSDK").get(0);
        Matcher time = Pattern.compile("roleCreateTime=(\\d+),").matcher(role);
        assertTrue(role, time.find());
        long seconds = Long.parseLong(time.group(1));
        // These checks bracket the call in whole seconds. A create time in milliseconds would be
        // about 1000 times too large and would fail.
        assertTrue(before <= seconds && seconds <= after);
        assertEquals("setGameRoleInfo GameRoleInfo{" + String.format(ROLE, seconds) + "} false", role);
        // The tracker gets the user from openID and roleName with a fixed type, sex and age 0,
        // then the level and the server, in that order.
        assertEquals(List.of("setUser r1 TGTTypeRegistered TGTSexMale 0 Guan", "setLevel 5", "setServer s1"),
                logs("TyrantDB"));
    }

    @Test
    public void levelAndCreateReportTheRoleAsTheirStypeSays() {
        // level only sets the tracker level and reports the role with flag false. create below
        // reports it with flag true and leaves the tracker alone.
        report(",\"stype\":\"level\"");
        assertEquals(List.of("setLevel 5"), logs("TyrantDB"));
        assertTrue(logs("QuickSDK").get(0).endsWith("} false"));

        ShadowLog.clear();
        report(",\"stype\":\"create\"");
        assertEquals(List.of(), logs("TyrantDB"));
        assertTrue(logs("QuickSDK").get(0).endsWith("} true"));
    }

    @Test
    public void otherStypeOrMissingKeyReportsNothing() {
        // An unknown stype and a missing stype key both leave every SDK untouched.
        report(",\"stype\":\"leave\"");
        report("");
        assertEquals(List.of(), logs("QuickSDK"));
        assertEquals(List.of(), logs("TyrantDB"));
    }

    @Test
    public void rechargePaysWithOrderAndRoleFromJson() {
        platform.recharge("{\"serverId\":\"s1\",\"serverName\":\"East\",\"gameRoleName\":\"Guan\",\"guid\":\"r1\","
                + "\"gameUserLevel\":\"5\",\"vipLevel\":\"2\",\"amount\":\"6\",\"count\":3,\"goodsName\":\"gold\","
                + "\"goodsID\":\"g1\",\"cpOrderID\":\"o42\"}");
        // amount "6" arrives as int 6 and count stays 3. extrasParams carries serverId,
        // gameBalance repeats count, and partyName is fixed by the platform.
        assertEquals(List.of("pay OrderInfo{cpOrderID=o42, goodsName=gold, count=3, amount=6, goodsID=g1, "
                + "extrasParams=s1} GameRoleInfo{serverID=s1, serverName=East, gameRoleName=Guan, gameRoleID=r1, "
                + "gameUserLevel=5, vipLevel=2, gameBalance=3, partyName=团}: stand-in, order stays unpaid"),
                logs("QuickSDK"));
    }

    @Test
    public void rechargeWithMissingKeyDoesNotPay() {
        // With the order keys missing, pay is never reached.
        platform.recharge("{\"serverId\":\"s1\"}");
        assertEquals(List.of(), logs("QuickSDK"));
    }

    @Test
    public void toastShowsTheTextAndNewTextReplacesOld() {
        platform.showToastTips("Saved");
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
        platform.showToastTips("Sent");
        assertEquals("Sent", ShadowToast.getTextOfLatestToast());
    }
}
