/*
 * Builds the request parameter map for server calls. The map is seeded with api_version and, when
 * a user with a non-empty token is logged in, that token; putDataParams calls chain, and create
 * hands back the map.
 */
package com.quavavia.shopmanager.utils;

import android.text.TextUtils;

import com.common.lib.utils.StringUtils;
import com.quavavia.shopmanager.app.AppApplication;
import com.quavavia.shopmanager.app.Constant;
import com.quavavia.shopmanager.bean.User;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

public class ParamsBuilder {
    private Map<String,Object> mParams;

    public ParamsBuilder(){
        mParams = new HashMap<String, Object>();
        addToken();
        addAPIVersion();
    }

    /**
     * A null value, or one whose string form is empty, removes the key, so clearing a value also
     * drops an earlier entry for it.
     */
    public ParamsBuilder putDataParams(String key,Object value){
        if (null != value && !StringUtils.isEmpty(value.toString())){
            mParams.put(key, value);
        }else {
            mParams.remove(key);
        }
        return this;
    }

    /**
     * Only an argument typed List<Object> binds here; other lists and boxed numbers go to the
     * Object overload. Elements are stored as strings, a null element throws from toString, and an
     * empty or null list leaves any earlier entry in place.
     */
    public ParamsBuilder putDataParams(String key, List<Object> values){
        if(values != null && values.size() > 0){
            JSONArray arr = new JSONArray();
            for(Object obj : values){
                arr.put(obj.toString());
            }
            mParams.put(key, arr);
        }
        return this;
    }

    public ParamsBuilder putDataParams(String key, Object[] values){
        if(values != null && values.length > 0){
            JSONArray arr = new JSONArray();
            for(Object obj : values){
                arr.put(obj.toString());
            }
            mParams.put(key, arr);
        }
        return this;
    }

    /**
     * Returns the builder's own map, not a copy, so later puts or clear change what the caller
     * holds.
     */
    public Map<String,Object> create(){
        return mParams;
    }

    /**
     * Reads the user's token again, so a builder reused after a login change carries the current
     * token.
     */
    public void clear(){
        mParams.clear();
        addToken();
        addAPIVersion();
    }

    private void addToken(){
        User user = AppApplication.getInstance().mUserModel.mUser;
        if (user != null && !TextUtils.isEmpty(user.token)) {
            mParams.put("token", user.token);
        }
    }

    private void addAPIVersion(){
        mParams.put("api_version", Constant.API_VERSION_VALUE);
    }
}
