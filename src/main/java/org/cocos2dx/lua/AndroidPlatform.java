/*
 * Connects the game's script side to the QuickSDK login, payment and role-reporting APIs and to a
 * game tracker, through one shared instance that needs init with the activity before other calls.
 * Lifecycle hooks post the matching Sdk call to the UI thread, while onActivityResult and
 * onNewIntent forward on the caller's thread. Role reports and payment take JSON strings, fill
 * GameRoleInfo and OrderInfo objects, and post the SDK call with runOnUiThread. A toast helper
 * keeps one Toast and holds back quick repeats of the same text.
 */
package org.cocos2dx.lua;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.quicksdk.Payment;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.xindong.tyrantdb.TyrantdbGameTracker;
import com.yunva.im.sdk.lib.YvLoginInit;

import org.json.JSONException;
import org.json.JSONObject;

public class AndroidPlatform {
    /**
     * Set only by init; every method that posts work or builds a toast dereferences it, so a call
     * before init throws NullPointerException.
     */
    private AppActivity mainActivity;

    /**
     * Creates the instance on the first call and returns that same instance afterwards.
     */
    public static AndroidPlatform getInst() {
        if (_inst == null) {
            _inst = new AndroidPlatform();
        }
        return _inst;
    }

    /**
     * Public and static, so other code can also read or replace the shared instance directly.
     */
    public static AndroidPlatform _inst;

    public void init(AppActivity _mainActivity) {
        mainActivity = _mainActivity;
    }

    public void onStart() {
        mainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Sdk.getInstance().onStart(mainActivity);
            }
        });
    }

    public void onRestart() {
        mainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Sdk.getInstance().onRestart(mainActivity);
            }
        });
    }

    public void onResume() {
        mainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Sdk.getInstance().onResume(mainActivity);
            }
        });
    }

    public void onPause() {
        mainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Sdk.getInstance().onPause(mainActivity);
            }
        });
    }

    public void onStop() {
        mainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Sdk.getInstance().onStop(mainActivity);
            }
        });
    }

    public void onDestroy() {
        // Runs at once on the calling thread, so the voice SDK is released before the posted
        // Sdk.onDestroy runs.
        YvLoginInit.release();
        mainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Sdk.getInstance().onDestroy(mainActivity);
            }
        });
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Not posted to the UI thread, unlike the lifecycle hooks above; it runs on whatever
        // thread delivers the result.
        Sdk.getInstance().onActivityResult(mainActivity, requestCode,
                resultCode, data);
    }

    public void onNewIntent(Intent intent) {
        Sdk.getInstance().onNewIntent(intent);
    }

    /**
     * The JSON argument is ignored; the SDK login takes only the activity.
     */
    public void login(String jsonStr) {
        System.out.println("sdk logincall------------------");

        mainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                User.getInstance().login(mainActivity);
            }
        });
    }

    public void logout() {
        mainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                User.getInstance().logout(mainActivity);
            }
        });

    }

    public void postEnterGameLogBySDK(final String jsonStr)// 进入游戏数据上报
    {
        mainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String LOG_TAG = "xjsg";
                Log.w(LOG_TAG, "===========================xxxxx  postEnterGameLogBySDK  " + jsonStr);
                GameRoleInfo gameRoleInfo = new GameRoleInfo();
                try {
                    // getString throws JSONException for any missing key, so all eight keys must
                    // be present even for a create report, and openID is the value used as the
                    // role ID.
                    JSONObject jsonObj = new JSONObject(jsonStr);
                    String roleId = jsonObj.getString("openID");
                    String roleLv = jsonObj.getString("roleLevel");
                    String roleName = jsonObj.getString("roleName");
                    String serverName = jsonObj.getString("serverName");

                    String serverId = jsonObj.getString("serverID");
                    String stype = jsonObj.getString("stype");
                    String vip = jsonObj.getString("vip");
                    String legname = jsonObj.getString("legionName");
                    // Creation time is the current time in whole seconds, truncated by integer
                    // division; for example 123456789 ms gives "123456".
                    String createTime = "" + System.currentTimeMillis() / 1000;

                    Log.w(LOG_TAG, "===========================xxxxx  roleId  " + roleId);
                    Log.w(LOG_TAG, "===========================xxxxx  serverId  " + serverId);

                    gameRoleInfo.setServerID(serverId);// 游戏区服ID
                    gameRoleInfo.setServerName(serverName);// 游戏区服名称
                    gameRoleInfo.setGameRoleName(roleName);// 游戏角色名称
                    gameRoleInfo.setGameRoleID(roleId);// 游戏角色ID
                    // Balance, party id, gender, power, party role, profession and friend list are fixed values.
                    gameRoleInfo.setGameBalance("5000");// 游戏货币数量
                    gameRoleInfo.setVipLevel(vip);// vip等级
                    gameRoleInfo.setGameUserLevel(roleLv);// 游戏角色等级
                    gameRoleInfo.setPartyName(legname);// 所在帮派名
                    gameRoleInfo.setRoleCreateTime(createTime);// 游戏角色创建时间
                    gameRoleInfo.setPartyId("1100");// 帮派id
                    gameRoleInfo.setGameRoleGender("男");// 游戏角色性别
                    gameRoleInfo.setGameRolePower("38");// 游戏角色战力
                    gameRoleInfo.setPartyRoleId("11");// 角色party在帮派中的id
                    gameRoleInfo.setPartyRoleName("帮主");// 角色party在帮派中的名称
                    gameRoleInfo.setProfessionId("38");// 角色职业id
                    gameRoleInfo.setProfession("刀");// 角色职业名称
                    gameRoleInfo.setFriendlist("无");// 好友关系列表

                    // 进入游戏时上报
                    if (stype.equals("enter")) {
                        // Only this branch sets the tracker's user, level and server; the level
                        // branch updates only the tracker level. Both need roleLevel to be a
                        // decimal integer string for Integer.parseInt.
                        Log.w(LOG_TAG, "===========================xxxxx 1:");
                        // 上报接口

                        User.getInstance().setGameRoleInfo(mainActivity, gameRoleInfo, false);
                        //添加TGA数据采集
                        //设置账号
                        TyrantdbGameTracker.setUser(roleId, TyrantdbGameTracker.TGTUserType.TGTTypeRegistered, TyrantdbGameTracker.TGTUserSex.TGTSexMale, 0, roleName);
                        //设置等级
                        TyrantdbGameTracker.setLevel(Integer.parseInt(roleLv));
                        //设置区服
                        TyrantdbGameTracker.setServer(serverId);
                        Log.w(LOG_TAG, "===========================xxxxx 2:");
                    }
                    // 角色升级时更新等级
                    else if (stype.equals("level")) {
                        //更新账号等级
                        TyrantdbGameTracker.setLevel(Integer.parseInt(roleLv));

                        // 上报接口
                        User.getInstance().setGameRoleInfo(mainActivity, gameRoleInfo, false);
                    }
                    // 创建角色时上报
                    else if (stype.equals("create")) {
                        // 上报接口
                        User.getInstance().setGameRoleInfo(mainActivity, gameRoleInfo, true);
                    }
                } catch (JSONException e) {
                    // A parse error is printed and nothing is reported; an stype other than enter,
                    // level or create also reports nothing, although the role info was built.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Parsing runs on the caller's thread and only the pay call is posted. A missing key or a
     * non-numeric amount or count is printed and no pay is posted.
     */
    public void recharge(String jsonStr)// 支付接口
    {
        // Both objects are created outside the try so the posted runnable can read them after
        // parsing has succeeded.
        GameRoleInfo gameRoleInfo = new GameRoleInfo();
        OrderInfo orderInfo = new OrderInfo();
        try {
            JSONObject jsStrObj = new JSONObject(jsonStr);
            final String serverId = jsStrObj.get("serverId").toString();
            final String serverName = jsStrObj.get("serverName").toString();
            final String userName = jsStrObj.get("gameRoleName").toString();
            final String uid = jsStrObj.get("guid").toString();
            final String lv = jsStrObj.get("gameUserLevel").toString();
            final String vip = jsStrObj.get("vipLevel").toString();
            // The count key is read twice, as a string for the game balance and as an int for the
            // order count; count 3 gives balance "3" and order count 3.
            final int rmb = jsStrObj.getInt("amount");
            final String cash = jsStrObj.get("count").toString();
            // The party name is a fixed value, not read from the JSON.
            final String legionName = "团";
            final String goodName = jsStrObj.get("goodsName").toString();
            final int goodNum = jsStrObj.getInt("count");
            final String goodId = jsStrObj.get("goodsID").toString();
            final String orderId = jsStrObj.get("cpOrderID").toString();

            gameRoleInfo.setServerID(serverId);// 游戏区服ID
            gameRoleInfo.setServerName(serverName);// 游戏区服名称
            gameRoleInfo.setGameRoleName(userName);// 游戏角色名称
            gameRoleInfo.setGameRoleID(uid);// 游戏角色ID
            gameRoleInfo.setGameUserLevel(lv);// 游戏角色等级
            gameRoleInfo.setVipLevel(vip);// vip等级
            gameRoleInfo.setGameBalance(cash);// 游戏货币数量
            gameRoleInfo.setPartyName(legionName);// 所在帮派名

            orderInfo.setCpOrderID(orderId);// 订单号
            orderInfo.setGoodsName(goodName);// 商品名称
            orderInfo.setCount(goodNum);// 购买数量
            orderInfo.setAmount(rmb);// 支付金额
            orderInfo.setGoodsID(goodId);// 游戏商品ID
            // The server ID goes into the order's extras parameter as well as the role info.
            orderInfo.setExtrasParams(serverId);// 扩展参数

            System.out.println("pay 支付 goodName..................." + goodName);
            System.out.println("pay 支付 goodNum..................." + goodNum);

        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        // Reached only when parsing succeeded, because the catch returns before the pay call is
        // posted.
        mainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                System.out.println("pay 支付 runing...................");
                Payment.getInstance().pay(mainActivity, orderInfo, gameRoleInfo);
            }
        });
    }

    /**
     * Has an empty body, so calling it has no effect.
     */
    public void showQuitGame() {

    }

    private Toast toast = null;
    /**
     * Text last passed to the toast, compared with the next request to choose between re-showing
     * and replacing.
     */
    private String oldMsg = "";
    /**
     * Time of the previous call, updated on every call, including calls that show nothing.
     */
    private long lastCallTime = 0;
    private long callTime = 0;

    public void showToastTips(final String tips) {

        // The first call creates the single Toast that all later calls reuse through setText and
        // show.
        if (toast == null) {
            toast = Toast.makeText(mainActivity, tips, Toast.LENGTH_SHORT);
            toast.show();
            oldMsg = tips;
            callTime = System.currentTimeMillis();
        } else {
            callTime = System.currentTimeMillis();
            // Because lastCallTime moves on each call, steady repeats keep suppressing: calls at
            // 0, 1500 and 3000 ms show only at 0, since each gap is 1500 ms.
            if (tips.equals(oldMsg)) {
                // A short toast stays about 2000 ms (Toast.LENGTH_SHORT is a flag, not a time).
                if (callTime - lastCallTime > 2000) {
                    toast.show();
                }
            } else {
                // A different text is shown at once, whatever the time since the last call.
                oldMsg = tips;
                toast.setText(tips);
                toast.show();
            }
        }
        lastCallTime = callTime;
    }

    /**
     * Always returns the same empty string; no auto-login type is looked up.
     */
    public String getAutoLoginType() {
        return "";
    }
}
