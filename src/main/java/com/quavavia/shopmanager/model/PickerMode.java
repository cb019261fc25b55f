/*
 * Key/value option for a picker with an attached object; changeKeys extracts the display keys in
 * list order.
 */
package com.quavavia.shopmanager.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PickerMode implements Serializable {
    public String mKey;
    public String mValue;
    /**
     * The class is Serializable, so whatever is stored here must be serializable too, or Java
     * serialization of the picker fails.
     */
    public Object mObject;

    /**
     * 转换成存放key键值的数组
     */
    public static List<String> changeKeys(List<PickerMode> arrayList) {
        if (arrayList == null) {
            return null;
        }
        List<String> arrayKeyList = new ArrayList<String>();
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            // Non-null elements always pass this check; a null element falls to the else branch
            // and adds the string "null".
            if (arrayList.get(i) instanceof PickerMode) {
                // 如果是 PickerMode
                arrayKeyList.add(arrayList.get(i).mKey);
            } else {
                // 其他对象
                arrayKeyList.add(String.valueOf(arrayList.get(i)));
            }
        }

        return arrayKeyList;
    }
}
