/*
 * Walks the pay onboarding screens using the state they read from ZMPayInfo's static fields; each
 * test resets those fields and sets a review status before starting its first screen. The first
 * test fills the two-page register form, merchant then store, including photos delivered as camera
 * results and the form's checks, and asserts the merchant and store records the server receives.
 * The second seeds a merchant through the API and follows the guide from choosing that merchant to
 * the register form's store page. The third signs an approved merchant. The photo, shot and period
 * helpers act as the user taking a picture or confirming a date.
 */
package com.quavavia.shopmanager.activity.zhangmaipay;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.common.lib.activity.TakePictureActivity;
import com.google.gson.Gson;
import com.quavavia.shopmanager.AppTestCase;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.main.BottomDateNoEndPickerActivity;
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
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.junit.Assert.*;

/** The pay onboarding cluster: nothing starts it, so the tests start its screens with the state they read. */
public class PayOnboardingTest extends AppTestCase {

    /** A photo taken for the view that asks for one, then its upload. */
    static void photo(Activity a, int view) {
        ImageView image = a.findViewById(view);
        // The image is forced to FIT_CENTER first, so the wait below can tell the uploaded image,
        // shown CENTER_CROP, apart from whatever the view held before.
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        click(image);
        photo(a);
        // the uploaded photo replaces the placeholder
        waitFor("upload", () -> image.getScaleType() == ImageView.ScaleType.CENTER_CROP);
    }

    /** A photo handed back to the picture screen the intent started, with no wait for its upload. */
    static void shot(Activity a, Intent picture) throws IOException {
        // Writes a 40×40 PNG into the activity's cache directory, then delivers it as a
        // RESULT_CAMERA result carrying the file path under EXTRA_PATH, matched to the given
        // picture intent.
        File f = File.createTempFile("photo", ".png", a.getCacheDir());
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Shadows.shadowOf(a).receiveResult(picture, TakePictureActivity.RESULT_CAMERA, new Intent().putExtra(TakePictureActivity.EXTRA_PATH, f.getPath()));
    }

    /** A validity period: the picker opens on today, confirmed as is. */
    static void period(Activity a, int view) {
        // Opens the validity picker, confirms the date it starts on and returns the picker's
        // result to the form.
        click(a, view);
        BottomDateNoEndPickerActivity p = next(BottomDateNoEndPickerActivity.class);
        click(p, "确定");
        handBack(a, p);
    }

    @Test
    public void registerMerchantAndStoreThenReview() throws IOException {
        signIn();
        // ZMPayInfo is static, so it is reset to clear what earlier tests left, then set to the
        // not-yet-registered status this flow starts from.
        ZMPayInfo.reset();
        ZMPayInfo.REVIEW_STATUS = ZMPayInfo.REVIEW_STATUS_NO_PAY;
        RegisterQuavaviaPayActivity reg = start(RegisterQuavaviaPayActivity.class, new Intent());
        click(reg, R.id.ll_shoptype_fragment_shop_info);
        pickWheels(reg, 0);
        type(reg, R.id.et_shop_name_fragment_shop_info, "杭州示范超市有限公司");
        type(reg, R.id.et_signboard_fragment_shop_info, "示范超市");
        // The region picker opens only once the regions are loaded, so the tap repeats until an
        // activity start is pending; pickWheels then answers it with rows 0, 0, 1, which the
        // server stores as cityid 330000-330100-330106.
        waitFor("regions", () -> {
            click(reg, R.id.ll_location_fragment_shop_info);
            return Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
        });
        pickWheels(reg, 0, 0, 1);
        type(reg, R.id.et_shop_address_fragment_shop_info, "人民路18号");
        type(reg, R.id.et_shop_phone_fragment_shop_info, "13800000000");
        type(reg, R.id.et_register_number_fragment_shop_info, "91330100MA2XXXXXX1");
        period(reg, R.id.tv_license_validterm_shop_info);
        photo(reg, R.id.iv_license_fragment_shop_info);
        type(reg, R.id.et_legalperson_name_fragment_shop_info, "张店长");
        // The three-digit phone 138 stays in the form until the checks below report it, after the
        // missing account.
        type(reg, R.id.et_legalperson_phone_fragment_shop_info, "138");
        type(reg, R.id.et_legalperson_identify_fragment_shop_info, "330102198001011234");
        period(reg, R.id.tv_corporation_validterm);
        photo(reg, R.id.iv_front_legalperson_identify_fragment_shop_info);
        photo(reg, R.id.iv_back_legalperson_identify_fragment_shop_info);
        // both ID photos again, the second taken while the first one's upload is still out (its progress left with back)
        ImageView front = reg.findViewById(R.id.iv_front_legalperson_identify_fragment_shop_info);
        ImageView back = reg.findViewById(R.id.iv_back_legalperson_identify_fragment_shop_info);
        front.setScaleType(ImageView.ScaleType.FIT_CENTER);
        back.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // After the front shot, the progress dialog of its upload is dismissed with back, so the
        // back photo is taken while the front upload is still pending.
        click(front);
        shot(reg, waitStarted(TakePictureActivity.class));
        ShadowDialog.getLatestDialog().onBackPressed();
        back.performClick();
        shot(reg, started(TakePictureActivity.class));
        // Both images must reach CENTER_CROP, so neither upload may be lost when the second one
        // overlaps the first.
        waitFor("both uploads", () -> front.getScaleType() == ImageView.ScaleType.CENTER_CROP && back.getScaleType() == ImageView.ScaleType.CENTER_CROP);
        click(reg, R.id.rb_private_account_type_fragment_shop_info);
        type(reg, R.id.et_register_name_fragment_shop_info, "张店长");
        type(reg, R.id.et_bank_fragment_shop_info, "中国工商银行");
        // the form's checks: a field left out, then a bad phone
        click(reg, R.id.btn_next_fragment_shop_info);
        // With two faults in the form, the missing receive account is reported first and the phone
        // only after it is filled.
        assertEquals("未填写收款账号", toast());
        type(reg, R.id.et_receive_account_fragment_shop_info, "6222021234567890123");
        click(reg, R.id.btn_next_fragment_shop_info);
        assertTrue(toast().contains("法人联系电话"));
        type(reg, R.id.et_legalperson_phone_fragment_shop_info, "13800000000");
        click(reg, R.id.btn_next_fragment_shop_info);
        // The third 下一步 passes the checks, and slide lets the pager settle on the store page
        // before its fields are filled.
        slide(reg.findViewById(R.id.viewpager_activity_register_zhangmaipay));

        // the store
        type(reg, R.id.et_store_name_fragment_store_info, "示范超市人民路店");
        click(reg, R.id.ll_store_location_fragment_store_info);
        pickWheels(reg, 0, 0, 1);
        type(reg, R.id.et_store_address_fragment_store_info, "人民路18号");
        type(reg, R.id.et_store_phone_fragment_store_info, "057188000001");
        photo(reg, R.id.iv_store_face_fragment_store_info);
        photo(reg, R.id.iv_cash_dest_fragment_store_info);
        photo(reg, R.id.iv_store_environment_fragment_store_info);
        click(reg, R.id.btn_commit_fragment_store_info);
        ReviewActivity review = next(ReviewActivity.class);
        assertEquals("审核中", text(review, R.id.tv_tag_activity_review));

        // The server holds what the two pages sent: the merchant under pingan_merchant and the
        // store under pingan_shop, linked by mct_no; with the private account chosen, account_type
        // is 2.
        JSONObject mct = server.records("pingan_merchant", 0).get(0);
        assertEquals("杭州示范超市有限公司", mct.getString("mct_name"));
        assertEquals("2", mct.getString("type"));
        assertEquals("330000-330100-330106", mct.getString("cityid"));
        assertEquals("2", mct.getString("account_type"));
        // A set boss_back and pic3 show that the back ID photo and a store photo reached the
        // server.
        assertNotNull(mct.getString("boss_back"));
        JSONObject store = server.records("pingan_shop", 0).get(0);
        assertEquals(mct.getString("mct_no"), store.getString("mct_no"));
        assertEquals("示范超市人民路店", store.getString("shop_full_name"));
        assertNotNull(store.getString("pic3"));
    }

    /** A merchant with one store, as the onboarding leaves them, handed on as the guide's list of merchants. */
    static ShopListInfo merchants() {
        // Creates the merchant through save-merchant and keeps its mct_no for the store, then
        // builds ShopListInfo by wrapping the server's pingan_merchant rows under shopInfoList and
        // parsing the result with Gson, in the form the guide's intent extra takes.
        String mct = api("pingan-check/save-merchant", "type", "2", "account_type", "2", "mct_name", "杭州示范超市有限公司", "address", "人民路18号",
                "boss_name", "张店长", "account_no", "6222021234567890123").getString("mct_no");
        api("pingan-check/save-shop", "mct_no", mct, "shop_full_name", "示范超市人民路店", "address", "人民路18号");
        return new Gson().fromJson("{\"shopInfoList\":" + JSON.toJSONString(server.records("pingan_merchant", 0)) + "}", ShopListInfo.class);
    }

    @Test
    public void guidePicksMerchantShowsItsStoresAndOpensStoreForm() {
        signIn();
        ZMPayInfo.reset();
        ZMPayInfo.REVIEW_STATUS = ZMPayInfo.REVIEW_STATUS_NO_PAY;
        GuideRegister2Activity guide = start(GuideRegister2Activity.class,
                new Intent().putExtra(GuideRegister2Activity.INTENT_EXTRA_KEY, merchants()));
        assertEquals("开通收款", text(guide, R.id.titlebar_center_tv));
        RecyclerView list = guide.findViewById(R.id.rv_activity_guide_register2);
        // the merchant's stores
        clickRow(list, "杭州示范超市有限公司");
        AccountDetailActivity account = next(AccountDetailActivity.class);
        // The account detail shows the seeded account number at once but loads the merchant's
        // stores later, hence the wait.
        assertEquals("6222021234567890123", text(account, R.id.tv_account_activity_account_detail));
        waitFor("stores", () -> shown(account.findViewById(R.id.rv_activity_account_detail), "示范超市人民路店") != null);
        // picking the merchant leads to the store form
        click(guide, "下一步");
        // With no merchant chosen yet, 下一步 starts no screen.
        assertNull(Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        click(row(list, "杭州示范超市有限公司"), R.id.rb_rv_pay_account);
        click(guide, "下一步");
        GuideRegister1Activity notes = next(GuideRegister1Activity.class);
        // The notes screen hides the license block here, and its confirm button stays disabled
        // until the checkbox is ticked, even after the 《开户须知》 screen has been opened.
        assertEquals(View.GONE, notes.findViewById(R.id.rl_license_activity_guide_register1).getVisibility());
        click(notes, "《开户须知》");
        next(RegisterParticularsActivity.class);
        assertFalse(notes.findViewById(R.id.btn_confirm_activity_guide_register1).isEnabled());
        click(notes, R.id.cb_activity_guide_register1);
        click(notes, "下一步");
        RegisterQuavaviaPayActivity reg = next(RegisterQuavaviaPayActivity.class);
        ViewPager pages = reg.findViewById(R.id.viewpager_activity_register_zhangmaipay);
        // Coming from an existing merchant, the register form opens on its second page, index 1,
        // with the chosen merchant in ZMPayInfo.SHOPINFO.
        assertEquals(1, pages.getCurrentItem());
        assertEquals("杭州示范超市有限公司", ZMPayInfo.SHOPINFO.mct_name);
    }

    @Test
    public void approvedMerchantSigns() {
        signIn();
        ZMPayInfo.reset();
        // With the review passed, 完成 on the review screen leads to the sign screen.
        ZMPayInfo.REVIEW_STATUS = ZMPayInfo.REVIEW_STATUS_PASS;
        ReviewActivity review = start(ReviewActivity.class, new Intent());
        click(review, "完成");
        SignActivity sign = next(SignActivity.class);
        // A submit with the fields left empty is refused; once the open id and key are entered,
        // the shop record gets is_zmaipay_enable = 1 and keeps the key.
        click(sign, "提交");
        assertEquals("请输入完整的信息", toast());
        type(sign, R.id.et_open_id_activity_sign, "M100001");
        type(sign, R.id.et_open_key_activity_sign, "k3y");
        click(sign, "提交");
        next(SignSuccessActivity.class);
        assertEquals(1, server.records("shop", 0).get(0).getIntValue("is_zmaipay_enable"));
        assertEquals("k3y", server.records("shop", 0).get(0).getString("open_key"));
    }
}
