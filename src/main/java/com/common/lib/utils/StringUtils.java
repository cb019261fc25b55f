/*
 * Stateless string helpers: phone and SMS-code parsing, mobile masking, MD5 hex hashing,
 * reversible byte scrambling, blank checks, decimal formatting, HTML spans with colored stars, and
 * small JSON readers. encrypt applies an XOR step and then code, and decrypt runs decode and then
 * the same XOR. The pairs must therefore be used together.
 */
package com.common.lib.utils;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.format.DateFormat;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.text.DecimalFormat;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StringUtils{

    // 校验电话号码
    public static boolean isTel(String num){
        // A number counts as a telephone if it passes the mobile pattern, or failing that the
        // landline patterns.
        boolean result = isMobile(num);
        if(!result){
            result = isPhone(num);
        }
        return result;
    }

    public static boolean isMobile(String num){
        // Exactly 11 digits starting with 1, e.g. 13812345678; a null argument throws from
        // matcher.
        Pattern p = Pattern.compile("^[1][0-9]{10}$");
        Matcher m = p.matcher(num);
        return m.matches();
    }

    public static boolean isPhone(String num){
        Pattern p1 = Pattern.compile("^[0][1-9]{2,3}([-]?){0,1}[0-9]{7,8}$");
        Pattern p2 = Pattern.compile("^[1-9]{1}[0-9]{6,7}$");
        boolean result = false;
        // Length picks the pattern. Over 9 characters needs a leading 0, 2-3 area digits from 1-9,
        // an optional hyphen and 7-8 digits, so 0755-1234567 passes. Otherwise it needs 7-8 digits
        // with a nonzero first.
        if(num.length() > 9){
            Matcher m = p1.matcher(num);
            result = m.matches();
        }else{
            Matcher m = p2.matcher(num);
            result = m.matches();
        }
        return result;
    }

    /**
     * 从手机短信中 获取 验证码
     */
    public static String parseValidateCode(String message){
        String code = "";
        StringBuilder sb = new StringBuilder();
        // Messages shorter than 6 characters return the empty string without scanning.
        if(message.length() >= 6){
            boolean isStart = false;
            // Returns the first run of at least four consecutive digits. For "code 12 is 345678."
            // the run "12" is too short and is discarded when "345678" starts, and the '.' ends
            // the scan.
            for(char c : message.toCharArray()){
                if(c >= '0' && c <= '9'){
                    if(!isStart){
                        isStart = true;
                        sb.delete(0, sb.length());
                    }
                    sb.append(c);
                }else{
                    if(isStart){
                        isStart = false;
                        if(sb.length() >= 4){
                            code = sb.toString();
                            break;
                        }
                    }
                }
            }
            // Catches a qualifying run that reaches the end of the message, where no non-digit
            // closes it inside the loop.
            if(isStart && sb.length() >= 4){
                code = sb.toString();
            }
        }
        return code;
    }

    /**
     * 隐藏手机号的一部分
     */
    public static String hideSomeMobile(String mobile){
        // Only 11-character input is masked, positions 3 to 6, so 13812345678 becomes 138****5678;
        // anything else, including null, is returned unchanged.
        if(!TextUtils.isEmpty(mobile) && mobile.length() == 11){
            char[] chars = mobile.toCharArray();
            for(int i = 3; i < 7; i++){
                chars[i] = '*';
            }
            mobile = new String(chars);
        }
        return mobile;
    }

    /**
     * 字符串 md5 加密
     */
    public final static String MD5(String sourceStr){
        final char hexDigits[] = {'0', '1', '2', '3', '4', '5', '6', '7',
                '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
        String result = null;
        try{
            // getBytes without a charset uses the platform default, so non-ASCII input hashes
            // according to that default.
            byte[] btInput = sourceStr.getBytes();
            // 获得MD5摘要算法的 MessageDigest 对象
            MessageDigest mdInst = MessageDigest.getInstance("MD5");
            // 使用指定的字节更新摘要
            mdInst.update(btInput);
            // 获得密文
            byte[] md = mdInst.digest();
            // 把密文转换成十六进制的字符串形式
            int j = md.length;
            // Each digest byte becomes two lowercase hex characters, giving 32 characters for the
            // 16-byte MD5 digest.
            char str[] = new char[j * 2];
            int k = 0;
            for(int i = 0; i < j; i++){
                byte byte0 = md[i];
                // >>> binds tighter than &, and the mask drops the sign-extended bits, so byte
                // 0xAB yields 'a' then 'b'.
                str[k++] = hexDigits[byte0 >>> 4 & 0xf];
                str[k++] = hexDigits[byte0 & 0xf];
            }
            result = new String(str);
        }catch(Exception e){
            e.printStackTrace();
        }
        return result;
    }

    public static boolean isCurrentDay(Context context, String time){
        // Compares today's date, formatted with the context's locale date format, by exact string
        // equality, so time must use that same format.
        java.text.DateFormat dateFormat = DateFormat.getDateFormat(context);
        Date date = new Date();
        String currentTime = dateFormat.format(date);
        boolean isCurrentDay = false;
        if(currentTime.equals(time)){
            isCurrentDay = true;
        }
        return isCurrentDay;
    }

    /**
     * 加密 1
     *
     * @param source 需要加密的字符串
     * @return 加密后的字符串
     */
    public static String encrypt(String source){
        // Null or empty input comes back unchanged. Characters outside ISO-8859-1 are replaced
        // during getBytes, so only Latin-1 text round-trips.
        if(!TextUtils.isEmpty(source)){
            try{
                byte[] bt = source.getBytes("ISO-8859-1");
                int len = bt.length;
                // The original first byte is saved before it is inverted, because it keys the XOR
                // of every later byte.
                int temp = bt[0];
                bt[0] = (byte) (bt[0] ^ 0xFFFFFFFF);
                for(int i = 1; i < len; i++){
                    // If the first byte is 'A' (65), byte 1 is XORed with 64 and byte 2 with 63,
                    // and so on. The cast keeps the low 8 bits.
                    int c1 = (temp - i);
                    bt[i] = (byte) (bt[i] ^ c1);
                }
                source = new String(bt, "ISO-8859-1");
                // The XOR output then goes through code, doubling its length.
                source = code(source);
            }catch(UnsupportedEncodingException e){
                e.printStackTrace();
            }
        }
        return source;
    }

    /**
     * 解密 1
     *
     * @param source 需要解密的字符串
     * @return 解密后的字符串
     */
    public static String decrypt(String source){
        if(!TextUtils.isEmpty(source)){
            try{
                source = decode(source);
                byte[] bt = source.getBytes("ISO-8859-1");
                int len = bt.length;
                // Inverting the first byte restores the original, which must be read into temp
                // only afterwards so the same key sequence as encrypt is rebuilt.
                bt[0] = (byte) (bt[0] ^ 0xFFFFFFFF);
                int temp = bt[0];
                for(int i = 1; i < len; i++){
                    int c1 = (temp - i);
                    bt[i] = (byte) (bt[i] ^ c1);
                }
                source = new String(bt, "ISO-8859-1");
            }catch(UnsupportedEncodingException e){
                e.printStackTrace();
            }
        }
        return source;
    }

    /**
     * 加密 2
     *
     * @param source 需要加密的字符串
     * @return 加密后的字符串
     */
    public static String code(String source){
        if(!TextUtils.isEmpty(source)){
            try{
                byte[] bt = source.getBytes("ISO-8859-1");
                int len = bt.length;
                // Each byte becomes two characters in 0x50-0x5F: low nibble first, then high
                // nibble.
                byte[] r = new byte[len * 2];
                for(int i = 0; i < len; i++){
                    // For 'A' (0x41), the low nibble 1 gives 0x51 'Q' and the high nibble 4 gives
                    // 0x54 'T', so "A" becomes "QT".
                    r[i * 2] = (byte) ((bt[i] & 0x0f) | 0x50);
                    r[i * 2 + 1] = (byte) (((bt[i] & 0xf0) >> 4) | 0x50);
                }
                source = new String(r, "ISO-8859-1");
            }catch(UnsupportedEncodingException e){
                e.printStackTrace();
            }
        }
        return source;
    }

    /**
     * 解密 2
     *
     * @param source 需要解密的字符串
     * @return 解密后的字符串
     */
    public static String decode(String source){
        if(!TextUtils.isEmpty(source)){
            try{
                byte[] bt = source.getBytes("ISO-8859-1");
                // Pairs are rebuilt from the low nibble of each character, first as low and second
                // as high; an odd trailing character is ignored.
                int len = bt.length / 2;
                byte[] r = new byte[len];
                for(int i = 0; i < len; i++){
                    int c = (bt[i * 2] & 0x0f);
                    int d = ((bt[i * 2 + 1] & 0x0f) << 4);
                    r[i] = (byte) (c | d);
                }
                source = new String(r, "ISO-8859-1");
            }catch(UnsupportedEncodingException e){
                e.printStackTrace();
            }
        }
        return source;
    }

    /**
     * 判断字符是否为空
     */
    public static boolean isEmpty(String strInput){
        boolean flag = true;
        // Null, empty and strings made only of spaces, tabs, CR or LF count as empty; other
        // whitespace counts as content.
        if(strInput == null || "".equals(strInput)){
            flag = true;
        }else{
            int i = 0;
            while(i < strInput.length()){
                char c = strInput.charAt(i);
                if((c != ' ') && (c != '\t') && (c != '\r') && (c != '\n')){
                    flag = false;
                    break;
                }
                i++;
            }
        }
        return flag;
    }

    public static String formatDouble2String(Double value){
        if(null == value){
            return "";
        }else{
            return formatDouble2String(value.doubleValue());
        }
    }

    public static String formatDouble2String(double value){
        // Always two decimals, e.g. 3.14159 gives "3.14" and 2 gives "2.00"; symbols follow the
        // default locale.
        java.text.DecimalFormat df = new java.text.DecimalFormat("0.00");
        return df.format(value);
    }

    public static String formatDoubleOrIntString(Double value){
        if(null == value){
            return "";
        }else{
            return formatDoubleOrIntString(value.doubleValue());
        }
    }

    public static String formatDoubleOrIntString(double value){
        // Up to four decimals with trailing zeros dropped and no grouping, e.g. 2.0 gives "2" and
        // 1.23456 gives "1.2346".
        java.text.DecimalFormat df = new java.text.DecimalFormat("###################.####");
        return df.format(value);
    }

    public static Spanned fromHtml(String source){
        // From Android N the legacy flag is passed explicitly; older versions use the one-argument
        // form.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            return Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY);
        }else{
            return Html.fromHtml(source);
        }
    }

    public static Spanned fromHtml(String str, String colorValue){
        StringBuilder sb = new StringBuilder();
        // str is inserted without escaping, so any markup it contains is parsed as HTML too.
        sb.append("<font color='").append(colorValue).append("'>").append(str).append("</font>");
        return fromHtml(sb.toString());
    }

    /**
     * Only the leading star takes the given color; str follows in default styling.
     */
    public static Spanned addStarForString(String str, String colorValue){
        StringBuilder sb = new StringBuilder();
        sb.append("<font color='").append(colorValue).append("'>*</font>").append(str);
        return fromHtml(sb.toString());
    }

    public static Spanned addStarRedForString(String str){
        StringBuilder sb = new StringBuilder();
        sb.append("<font color='#FE6E6E'>* &nbsp&nbsp</font>").append(str);
        return fromHtml(sb.toString());
    }

    public static Spanned addStarGrayForString(String str){
        StringBuilder sb = new StringBuilder();
        sb.append("<font color='#C0CCDA'>*</font>").append(str);
        return fromHtml(sb.toString());
    }

    public static Spanned addStarRedForStringNoSpace(String str){
        StringBuilder sb = new StringBuilder();
        sb.append("<font color='#FE6E6E'>*</font>").append(str);
        return fromHtml(sb.toString());
    }

    public static String addStarForString(String str){
        StringBuilder sb = new StringBuilder();
        sb.append("*  ").append(str);
        return sb.toString();
    }

    public static String addColonForString(String str){
        StringBuilder sb = new StringBuilder();
        sb.append(str).append(": ");
        return sb.toString();
    }

    public static boolean isNumber(String mKeyWords){
        boolean isNumber = false;
        if(!isEmpty(mKeyWords)){
            // Reached only for non-blank input, so null or whitespace-only returns false; the
            // value must consist entirely of digits.
            isNumber = mKeyWords.matches("^\\d+$");


        }
        return isNumber;
    }


    public static String dividerJsonArray(String jsonArrayString){
        String value = "";
        if(!StringUtils.isEmpty(jsonArrayString)){
            try{
                JSONArray jsonArray = new JSONArray(jsonArrayString);
                int lenght = jsonArray.length();
                int index;
                for(index = 0; index < lenght; index++){

                    // Each element is followed by two spaces, including the last, so ["a",1] gives
                    // "a  1  ". Invalid JSON fails in the constructor and leaves the empty string.
                    value = value + jsonArray.get(index) + "  ";

                }

            }catch(JSONException e){
                e.printStackTrace();
            }
        }
        return value;
    }

    /**
     * 获取浮点型json字段里的值
     */
    public static String getJsonFloat(JSONObject json, String jsonKey){
        // optDouble gives NaN for a missing or non-numeric key, and that NaN goes to the
        // formatter.
        return formatDoubleOrIntString(json.optDouble(jsonKey));
    }
}
