/*
 * Represents one pushed message in two roles: as a row of the local message table, whose column
 * names are the string constants here, and as the object the list screens show. parseToMessage
 * builds it from a push payload's data object and keeps the raw service JSON in msgContent, so
 * getExtras can parse it back later. Static helpers split bracketed titles out of message text and
 * pick out payloads whose cmd marks them as order data. compareTo orders messages newest first by
 * receive time.
 */
package com.quavavia.shopmanager.bean;

import android.text.TextUtils;

import com.common.lib.utils.StringUtils;
import com.quavavia.shopmanager.app.AppApplication;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Message implements Serializable, Comparable<Message> {
    private static final long serialVersionUID = 4564316798132468L;

    /**
     * 请求数据的type常量
     */
    public static final int SYS_MSG = 1;
    public static final int ORDER_MSG = 0;
    public static final int ALL = -1;

    /**
     * 订单消息指令与消息类型的对应关系
     */
    private static final Map<String, Integer> map = new HashMap<String, Integer>();

    {
        // This is an instance initializer, so it fills the shared static map each time a Message
        // is constructed. parseToMessage creates its Message before reading the map, so the
        // entries are present by then. Each entry maps a push cmd to the stored msgType code; for
        // example, NewOrder becomes 4.
        map.put(Message.MSG_TYPE_NEWORDER, 4); // 发送订单
        map.put(Message.MSG_TYPE_CANCELORDER, 6); // 取消订单
        map.put(Message.MSG_TYPE_COMPLATEORDER, 2); // 完成订单
        map.put(Message.MSG_TYPE_SUREORDER, 8);// 商家完成订单
    }

    /**
     * filterType looks for this cmd value to treat a payload as order data.
     */
    public static final String SUPPORT_TYPE = "SupplierApp";

    /**
     * custom消息的发送指令标示key cmd
     */
    public static final String TYPE = "cmd";

    /**
     * 表名
     */
    public static final String TABLE_NAME = "message";
    /**
     * Message 的所有字段名称
     */
    public static final String ID = "ID";
    public static final String USER_ID = "USER_ID";
    public static final String MSG_TYPE = "MSG_TYPE";
    public static final String RECEIVE_TIME = "RECEIVE_TIME";
    public static final String MSG_TITLE = "MSG_TITLE";
    public static final String MSG_CONTENT = "MSG_CONTENT";
    public static final String IS_READED = "IS_READED";

    /**
     * 新订单消息
     */
    public static final String MSG_TYPE_NEWORDER = "NewOrder";

    /**
     * 取消订单
     */
    public static final String MSG_TYPE_CANCELORDER = "CancelOrder";

    /**
     * 收货订单
     */
    public static final String MSG_TYPE_COMPLATEORDER = "ComplateOrder";

    /**
     * 确认订单
     */
    public static final String MSG_TYPE_SUREORDER = "SureOrder";

    public int id; // ID 消息的自增长id
    public int userId; // USER_ID 用户id
    public int msgType; // MSG_TYPE 消息的类型
    public Date receiveTime; // RECEIVE_TIME 消息的接收时间
    public String msgTitle; // MSG_TITLE 消息的标题
    public String msgContent; // MSG_CONTENT 消息的内容
    public boolean isReaded; // IS_READED 消息状态是否已读

    /**
     * Screen-only selection flag. It has no table column and starts false in the constructor.
     */
    public boolean isSelected; // 是否为选中状态，数据库中没有该字段

    public Message() {
        isSelected = false;
    }

    /**
     * 获取消息的 extras 内容
     */
    public JSONObject getExtras() {
        // Returns null for empty content, and also when the content is not valid JSON, after
        // printing the parse error.
        if (StringUtils.isEmpty(msgContent)) {
            return null;
        } else {
            JSONObject o = null;
            try {
                o = new JSONObject(msgContent);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return o;
        }
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Each column name is written straight before its value with no separator; for example, id
        // 5 gives the line ID5.
        sb.append(ID).append(id).append("\n");
        sb.append(USER_ID).append(userId).append("\n");
        sb.append(MSG_TYPE).append(msgType).append("\n");
        String receiveTimeStr = "";
        // A null receive time prints as an empty value rather than failing.
        if (receiveTime != null) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
                    Locale.CHINA);
            receiveTimeStr = sdf.format(receiveTime);
        }
        sb.append(RECEIVE_TIME).append(receiveTimeStr).append("\n");
        sb.append(MSG_TITLE).append(msgTitle).append("\n");
        sb.append(MSG_CONTENT).append(msgContent).append("\n");
        sb.append(IS_READED).append(isReaded);
        return sb.toString();
    }

    /**
     * 将custom消息的JSONObject格式内容转换成Message对象
     */
    public static Message parseToMessage(JSONObject msg) {
        Message message = new Message();
        // Appending "" turns the current user's id into text before it is parsed back to an int.
        String userID = AppApplication.getInstance().mUserModel.mUser.user_id + "";
        message.userId = StringUtils.isEmpty(userID) ? 0 : Integer
                .valueOf(userID);

        JSONObject data = msg.optJSONObject("data");

        // msgType becomes the code mapped from the payload's cmd, such as 6 for CancelOrder.
        message.msgType = map.get(data.optString("cmd"));
        JSONObject service = data.optJSONObject("service");
        // The title comes from the service object's msg field. The whole service object is kept as
        // JSON text in msgContent for getExtras.
        message.msgTitle = service.optString("msg");
        message.msgContent = data.optString("service");
        message.isReaded = false;
        // The payload timestamp is in seconds and is scaled to milliseconds for Date. A missing
        // timestamp gives 0, the epoch.
        message.receiveTime = new Date(data.optLong("timestamp") * 1000);
        return message;
    }

    /**
     * 解析消息
     */

    public static String getAnalysisMsg(String sendmsg) {
        if (!TextUtils.isEmpty(sendmsg)) {
            // Keeps everything after the first closing bracket: "【新订单】请处理" gives "请处理". Text
            // without that bracket is returned as is, and null or empty input gives "".
            int i = sendmsg.indexOf("】");
            if (i >= 0) {
                return sendmsg.substring(i + 1);
            }
        } else {
            sendmsg = "";
        }
        return sendmsg;
    }

    /**
     * 根据cmd判断消息是订单消息(ORDER_MSG)还是系统消息(SYS_MSG)
     *
     * @param msg 消息的extras内容
     * @return 非空 则为订单消息 否则 null为系统消息
     */
    public static JSONObject filterType(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            try {
                JSONObject jb = new JSONObject(msg);
                // Only a payload whose cmd equals SUPPORT_TYPE counts as order data, and its cmd
                // key is removed before returning. Any other payload, empty text or unparsable
                // JSON yields null.
                if (SUPPORT_TYPE.equals(jb.optString(TYPE))) {
                    jb.remove("cmd");
                    return jb;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * 解析标题
     */

    public static String parseTitleFromContent(String s) {
        if (!TextUtils.isEmpty(s)) {
            char[] cs = s.toCharArray();
            boolean flag = false;
            StringBuilder sb = new StringBuilder();
            // Collects the characters after the first opening bracket until the next closing one:
            // "【新订单】请处理" gives "新订单". With no closing bracket, or no opening one, the result is
            // "".
            for (char c : cs) {
                if (flag) {
                    if (c == '】') {
                        return sb.toString();
                    } else {
                        sb.append(c);
                    }
                } else {
                    if (c == '【') {
                        flag = true;
                    }
                }
            }
        }
        return "";
    }

    /**
     * 获取显示的时间
     */
    public String getShowTime() {
        String str = "";
        Date curDate = new Date();
        long curDateInMillis = curDate.getTime();
        long dateInMillis = receiveTime.getTime();

        // Age of the message in whole seconds. A receive time in the future gives a negative
        // value, which lands in the first bucket.
        long timeNum = curDateInMillis - dateInMillis;
        timeNum /= 1000;
        // Buckets are checked in order, so exactly 60 seconds still reads 刚刚, while 61 and 299
        // seconds both read 1分钟前.
        if (timeNum <= 1 * 60) {
            str = "刚刚";
        } else if (timeNum >= 1 * 60 && timeNum < 5 * 60) {
            str = "1分钟前";
        } else if (timeNum >= 5 * 60 && timeNum < 15 * 60) {
            str = "5分钟前";
        } else if (timeNum >= 15 * 60 && timeNum < 30 * 60) {
            str = "15分钟前";
        } else if (timeNum >= 30 * 60 && timeNum < 50 * 60) {
            str = "30分钟前";
        } else if (timeNum >= 50 * 60 && timeNum < 3600) {
            str = "50分钟前";
        } else if (timeNum >= 3600
                && timeNum < 86400) {
            // Whole hours, rounded down: 7300 seconds gives 2小时前.
            str = (timeNum / 3600) + "小时前";
        } else if (timeNum >= 86400
                && timeNum < 7 * 86400) {
            // From one day up to under seven days, the weekday name is shown, formatted in the
            // device's default locale.
            SimpleDateFormat formatter = new SimpleDateFormat("EEEE");
            str = formatter.format(this.receiveTime);
        } else {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            str = formatter.format(this.receiveTime);
        }

        return str;
    }

    @Override
    public int compareTo(Message another) {
        // The arguments are swapped so that a later receive time sorts first. A null argument
        // sorts after this message.
        return another == null ? -1 : another.receiveTime
                .compareTo(receiveTime);
    }

}
