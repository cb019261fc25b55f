package com.quavavia.shopmanager.activity.zhangmaipay;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.common.lib.activity.TakePictureActivity;
import com.quavavia.shopmanager.AppTestCase;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.main.BottomDateNoEndPickerActivity;
import com.quavavia.shopmanager.activity.main.BottomPickerActivity;
import com.quavavia.shopmanager.activity.zhangmaipay.model.bean.ShopListInfo;
import com.quavavia.shopmanager.activity.zhangmaipay.view.AccountDetailActivity;
import com.quavavia.shopmanager.activity.zhangmaipay.view.GuideRegister1Activity;
import com.quavavia.shopmanager.activity.zhangmaipay.view.GuideRegister2Activity;
import com.quavavia.shopmanager.activity.zhangmaipay.view.RegisterParticularsActivity;
import com.quavavia.shopmanager.activity.zhangmaipay.view.RegisterQuavaviaPayActivity;
import com.quavavia.shopmanager.activity.zhangmaipay.view.SignActivity;
import com.quavavia.shopmanager.activity.zhangmaipay.view.SignSuccessActivity;
import com.quavavia.shopmanager.activity.zhangmaipay.view.ReviewActivity;
import com.quavavia.shopmanager.fragment.zhangmaipay.model.bean.ZMPayInfo;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static com.quavavia.shopmanager.activity.staff.StaffJobsTest.back;
import static com.quavavia.shopmanager.activity.staff.StaffJobsTest.call;
import static com.quavavia.shopmanager.activity.staff.StaffJobsTest.clickRow;
import static com.quavavia.shopmanager.activity.staff.StaffJobsTest.row;
import static com.quavavia.shopmanager.activity.staff.StaffJobsTest.shown;
import static org.junit.Assert.*;

/** The pay onboarding cluster (R1-R5): nothing starts it, so the tests start its screens with the state they read. */
public class PayOnboardingTest extends AppTestCase {

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** Picks rows in a BottomPickerActivity's columns and confirms. */
    static void pick(Activity parent, int... rows) {
        BottomPickerActivity p = next(BottomPickerActivity.class);
        android.view.ViewGroup cols = p.findViewById(R.id.picker_columns);
        for (int i = 0; i < rows.length; i++) {
            NumberPicker np = (NumberPicker) cols.getChildAt(i);
            np.setValue(rows[i]);
            Shadows.shadowOf(np).getOnValueChangeListener().onValueChange(np, 0, rows[i]);
        }
        p.findViewById(R.id.picker_confirm).performClick();
        back(parent, p);
    }

    /** A photo taken for the view that asks for one, then its upload. */
    static void photo(Activity a, int view) throws Exception {
        ImageView shown = a.findViewById(view);
        shown.setScaleType(ImageView.ScaleType.FIT_CENTER);
        shown.performClick();
        TakePictureActivity pic = next(TakePictureActivity.class);
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pic" + view + ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Shadows.shadowOf(a).receiveResult(pic.getIntent(), TakePictureActivity.RESULT_CAMERA,
                new Intent().putExtra(TakePictureActivity.EXTRA_PATH, f.getPath()));
        // the uploaded photo replaces the placeholder
        waitFor("upload", () -> shown.getScaleType() == ImageView.ScaleType.CENTER_CROP);
    }

    /** A validity period: the picker opens on today, confirmed as is. */
    static void period(Activity a, int view) {
        a.findViewById(view).performClick();
        BottomDateNoEndPickerActivity p = next(BottomDateNoEndPickerActivity.class);
        click(p, "确定");
        back(a, p);
    }

    @Test
    public void registerMerchantAndStoreThenReview() throws Exception {
        signIn();
        ZMPayInfo.reset();
        ZMPayInfo.REVIEW_STATUS = ZMPayInfo.REVIEW_STATUS_NO_PAY;
        RegisterQuavaviaPayActivity reg = start(RegisterQuavaviaPayActivity.class, new Intent());
        reg.findViewById(R.id.ll_shoptype_fragment_shop_info).performClick();
        pick(reg, 0);
        type(reg, R.id.et_shop_name_fragment_shop_info, "杭州示范超市有限公司");
        type(reg, R.id.et_signboard_fragment_shop_info, "示范超市");
        waitFor("regions", () -> {
            reg.findViewById(R.id.ll_location_fragment_shop_info).performClick();
            return Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
        });
        pick(reg, 0, 0, 1);
        type(reg, R.id.et_shop_address_fragment_shop_info, "人民路18号");
        type(reg, R.id.et_shop_phone_fragment_shop_info, "13800000000");
        type(reg, R.id.et_register_number_fragment_shop_info, "91330100MA2XXXXXX1");
        period(reg, R.id.tv_license_validterm_shop_info);
        photo(reg, R.id.iv_license_fragment_shop_info);
        type(reg, R.id.et_legalperson_name_fragment_shop_info, "张店长");
        type(reg, R.id.et_legalperson_phone_fragment_shop_info, "138");
        type(reg, R.id.et_legalperson_identify_fragment_shop_info, "330102198001011234");
        period(reg, R.id.tv_corporation_validterm);
        photo(reg, R.id.iv_front_legalperson_identify_fragment_shop_info);
        photo(reg, R.id.iv_back_legalperson_identify_fragment_shop_info);
        reg.findViewById(R.id.rb_private_account_type_fragment_shop_info).performClick();
        type(reg, R.id.et_register_name_fragment_shop_info, "张店长");
        type(reg, R.id.et_bank_fragment_shop_info, "中国工商银行");
        // the form's checks: a field left out, then a bad phone
        reg.findViewById(R.id.btn_next_fragment_shop_info).performClick();
        assertEquals("未填写收款账号", ShadowToast.getTextOfLatestToast());
        type(reg, R.id.et_receive_account_fragment_shop_info, "6222021234567890123");
        reg.findViewById(R.id.btn_next_fragment_shop_info).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().contains("法人联系电话"));
        type(reg, R.id.et_legalperson_phone_fragment_shop_info, "13800000000");
        reg.findViewById(R.id.btn_next_fragment_shop_info).performClick();

        // the store
        type(reg, R.id.et_store_name_fragment_store_info, "示范超市人民路店");
        reg.findViewById(R.id.ll_store_location_fragment_store_info).performClick();
        pick(reg, 0, 0, 1);
        type(reg, R.id.et_store_address_fragment_store_info, "人民路18号");
        type(reg, R.id.et_store_phone_fragment_store_info, "057188000001");
        photo(reg, R.id.iv_store_face_fragment_store_info);
        photo(reg, R.id.iv_cash_dest_fragment_store_info);
        photo(reg, R.id.iv_store_environment_fragment_store_info);
        reg.findViewById(R.id.btn_commit_fragment_store_info).performClick();
        ReviewActivity review = next(ReviewActivity.class);
        assertEquals("审核中", ((TextView) review.findViewById(R.id.tv_tag_activity_review)).getText().toString());

        JSONObject mct = server.records("pingan_merchant", 0).get(0);
        assertEquals("杭州示范超市有限公司", mct.getString("mct_name"));
        assertEquals("2", mct.getString("type"));
        assertEquals("330000-330100-330106", mct.getString("cityid"));
        assertEquals("2", mct.getString("account_type"));
        assertNotNull(mct.getString("boss_back"));
        JSONObject store = server.records("pingan_shop", 0).get(0);
        assertEquals(mct.getString("mct_no"), store.getString("mct_no"));
        assertEquals("示范超市人民路店", store.getString("shop_full_name"));
        assertNotNull(store.getString("pic3"));
    }

    /** A merchant with one store, as the onboarding leaves them, handed on as the guide's list of merchants. */
    static ShopListInfo merchants() throws Exception {
        String mct = call("pingan-check/save-merchant", "type", "2", "account_type", "2", "mct_name", "杭州示范超市有限公司", "address", "人民路18号",
                "boss_name", "张店长", "account_no", "6222021234567890123").getString("mct_no");
        call("pingan-check/save-shop", "mct_no", mct, "shop_full_name", "示范超市人民路店", "address", "人民路18号");
        return new Gson().fromJson("{\"shopInfoList\":" + JSON.toJSONString(server.records("pingan_merchant", 0)) + "}", ShopListInfo.class);
    }

    @Test
    public void guidePicksMerchantShowsItsStoresAndOpensStoreForm() throws Exception {
        signIn();
        ZMPayInfo.reset();
        ZMPayInfo.REVIEW_STATUS = ZMPayInfo.REVIEW_STATUS_NO_PAY;
        GuideRegister2Activity guide = start(GuideRegister2Activity.class,
                new Intent().putExtra(GuideRegister2Activity.INTENT_EXTRA_KEY, merchants()));
        RecyclerView list = guide.findViewById(R.id.rv_activity_guide_register2);
        // the merchant's stores
        clickRow(list, "杭州示范超市有限公司");
        AccountDetailActivity account = next(AccountDetailActivity.class);
        assertEquals("6222021234567890123", ((TextView) account.findViewById(R.id.tv_account_activity_account_detail)).getText().toString());
        waitFor("stores", () -> shown(account.findViewById(R.id.rv_activity_account_detail), "示范超市人民路店") != null);
        // picking the merchant leads to the store form
        click(guide, "下一步");
        assertNull(Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        row(list, "杭州示范超市有限公司").findViewById(R.id.rb_rv_pay_account).performClick();
        click(guide, "下一步");
        GuideRegister1Activity notes = next(GuideRegister1Activity.class);
        assertEquals(View.GONE, notes.findViewById(R.id.rl_license_activity_guide_register1).getVisibility());
        click(notes, "《开户须知》");
        next(RegisterParticularsActivity.class);
        assertFalse(notes.findViewById(R.id.btn_confirm_activity_guide_register1).isEnabled());
        notes.findViewById(R.id.cb_activity_guide_register1).performClick();
        click(notes, "下一步");
        RegisterQuavaviaPayActivity reg = next(RegisterQuavaviaPayActivity.class);
        ViewPager pages = reg.findViewById(R.id.viewpager_activity_register_zhangmaipay);
        assertEquals(1, pages.getCurrentItem());
        assertEquals("杭州示范超市有限公司", ZMPayInfo.SHOPINFO.mct_name);
    }

    @Test
    public void approvedMerchantSigns() {
        signIn();
        ZMPayInfo.reset();
        ZMPayInfo.REVIEW_STATUS = ZMPayInfo.REVIEW_STATUS_PASS;
        ReviewActivity review = start(ReviewActivity.class, new Intent());
        click(review, "完成");
        SignActivity sign = next(SignActivity.class);
        click(sign, "提交");
        assertEquals("请输入完整的信息", ShadowToast.getTextOfLatestToast());
        type(sign, R.id.et_open_id_activity_sign, "M100001");
        type(sign, R.id.et_open_key_activity_sign, "k3y");
        click(sign, "提交");
        next(SignSuccessActivity.class);
        assertEquals(1, server.records("shop", 0).get(0).getIntValue("is_zmaipay_enable"));
        assertEquals("k3y", server.records("shop", 0).get(0).getString("open_key"));
    }
}
