/*
 * Callbacks reporting a picture upload's success or failure, each with a JSON object.
 */
package com.quavavia.shopmanager.activity.main.IView;

import org.json.JSONObject;

public interface IUpLoadPicView {
    void upLoadPicSuccess(JSONObject object);

    void upLoadPicFailed(JSONObject object);
}
