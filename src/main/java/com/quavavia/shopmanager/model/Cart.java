/*
 * Shopping list that groups SGoods by OSupplier in a HashMap, with methods to flatten it, to add
 * or update an item, and to remove one item or a whole supplier. Lookups walk the key set with
 * equals and then use the matching stored key. Goods within a supplier are matched by goods_id.
 * getAllSGoodsWithLable puts a header SGoods (type 1, goods_id "-1") before each supplier's items
 * and records how far that supplier's subtotal falls short of its delivery price.
 */
package com.quavavia.shopmanager.model;

import com.quavavia.shopmanager.bean.OSupplier;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import com.quavavia.shopmanager.activity.goods.enums.ActivityTypeEnum;

public class Cart implements Serializable {
    /**
     * 购物清单
     */
    public Map<OSupplier, List<SGoods>> mMap = new HashMap<OSupplier, List<SGoods>>();

    public List<SGoods> getAllGoods() {
        List<SGoods> goodses = new LinkedList<SGoods>();
        // Joins each supplier's list in HashMap iteration order, which is not fixed, so the
        // supplier order can vary between calls.
        for (Map.Entry<OSupplier, List<SGoods>> en : mMap.entrySet()) {
            goodses.addAll(en.getValue());
        }
        return goodses;
    }

    public List<SGoods> getAllSGoodsWithLable() {
        List<SGoods> goodses = new LinkedList<SGoods>();
        SGoods label_goods = null;
        for (Map.Entry<OSupplier, List<SGoods>> en : mMap.entrySet()) {
            label_goods = new SGoods();
            label_goods.type = 1;
            label_goods.goods_id = "-1";
            label_goods.supplier = en.getKey();
            goodses.add(label_goods);
            double total = 0;
            int num = 0;
            for (SGoods goods : en.getValue()) {
                // Goods in the ACT_TE activity use activity_data.activity_price instead of
                // sale_price. For example, number 2 with an activity price of 5.0 and a sale price
                // of 8.0 adds 10.0, not 16.0.
                if (goods.activity_type == ActivityTypeEnum.ACT_TE.value) {
                    total += goods.activity_data.activity_price * goods.number;
                } else {
                    total += goods.sale_price * goods.number;
                }
                num += goods.number;
            }
            // A delivery price of 50 with a subtotal of 30 gives short_of_cash 20. The value goes
            // negative once the subtotal exceeds the delivery price.
            label_goods.short_of_cash = label_goods.supplier.delivery_price - total;
            if (en.getValue().size() > 0) {
                goodses.addAll(en.getValue());
            } else {
                // A supplier with an empty list gets its header removed again, so it produces no
                // rows at all.
                goodses.remove(label_goods);
            }
        }
        return goodses;
    }

    public List<SGoods> getGoodsBySupplier(OSupplier supplier) {
        Iterator<OSupplier> it = mMap.keySet().iterator();
        OSupplier found = null;
        List<SGoods> list = new ArrayList<SGoods>();
        while (it.hasNext()) {
            OSupplier next = it.next();
            if (next.equals(supplier)) {
                found = next;
                break;
            }
        }
        // An unknown supplier yields a fresh empty list that is not in the map, so adding to it
        // does not change the cart.
        if (found != null) {
            list = mMap.get(found);
        }
        return list;
    }

    /**
     * 删除某个供应商下的所有商品
     */
    public void deleteGoodsBySupplier(OSupplier supplier) {
        Iterator<OSupplier> it = mMap.keySet().iterator();
        OSupplier found = null;
        while (it.hasNext()) {
            OSupplier next = it.next();
            if (next.equals(supplier)) {
                found = next;
                break;
            }
        }

        if (found != null) {
            mMap.remove(found);
        }
    }

    /**
     * 删除某个供应商下某件商品
     */
    public void deleteGoodsBySupplier(OSupplier supplier, SGoods goods) {
        Iterator<OSupplier> it = mMap.keySet().iterator();
        OSupplier found = null;
        List<SGoods> goodslist = new ArrayList<SGoods>();
        while (it.hasNext()) {
            OSupplier next = it.next();
            if (next.equals(supplier)) {
                found = next;
                goodslist = mMap.get(next);
                break;
            }
        }
        if (goodslist != null && goodslist.size() > 0) {
            for (SGoods g : goodslist) {
                // Removes only the first item with the same goods_id. The break right after the
                // remove stops the for-each before it would see the modified list.
                if (g.goods_id.equals(goods.goods_id)) {
                    goodslist.remove(g);
                    break;
                }
            }
        }
        // Once a supplier's last item is removed, the supplier entry itself is dropped from the
        // map.
        if (goodslist == null || (goodslist.size() <= 0 && found != null)) {
            mMap.remove(found);
        }
    }

    /**
     * 添加或修改清单中的某个供应商下的某个商品
     */
    public void addOrModifySupplyGoods(OSupplier supplier, SGoods goods) {
        Iterator<OSupplier> it = mMap.keySet().iterator();
        OSupplier found = null;
        List<SGoods> goodslist = new ArrayList<SGoods>();
        boolean exists = false;
        while (it.hasNext()) {
            OSupplier next = it.next();
            if (next.equals(supplier)) {
                found = next;
                goodslist = mMap.get(next);
                exists = true;
                break;
            }
        }
        // A new supplier is mapped to the fresh list before the goods is added, so the add below
        // lands in the stored list.
        if (!exists && found == null)
            mMap.put(supplier, goodslist);
        if (goodslist != null && goodslist.size() > 0) {
            boolean findgoods = false;
            for (SGoods g : goodslist) {
                if (g.goods_id.equals(goods.goods_id)) {
                    // An existing item only has its number replaced by the incoming quantity, not
                    // summed: stored 3 plus incoming 5 gives 5. The passed SGoods object itself is
                    // not stored.
                    g.number = goods.number;
                    findgoods = true;
                    break;
                }
            }
            if (!findgoods)
                goodslist.add(goods);
        } else {
            goodslist.add(goods);
        }

    }

}
