/*
 * Empty subclass of the MVP BaseModel with no members of its own.
 */
package com.quavavia.shopmanager.activity.basemvp.basezhangmai;

import com.quavavia.shopmanager.activity.basemvp.base.BaseModel;

public class BaseQuavaviaModel extends BaseModel {

}
