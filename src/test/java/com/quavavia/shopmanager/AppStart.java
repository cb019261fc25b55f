/*
 * Walks the first screens as a user does: both pages of the welcome guide, its enter button, login
 * with the test account, then the shop chooser. Each screen is captured once it appears. next
 * waits for the app to start each activity and then starts it. shot waits until the window has a
 * width, draws the decor view into a bitmap and writes it as a PNG.
 */
package com.quavavia.shopmanager;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.quavavia.shopmanager.activity.main.LoginActivity;
import com.quavavia.shopmanager.activity.main.WelcomeActivity;
import com.quavavia.shopmanager.activity.main.presenter.SelectShopActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (README): starts the launcher the way the user does, with the replacement backend running,
 * and saves a PNG of each screen it reaches under target/screens, printing their paths. Not part of the test run.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart extends AppTestCase {
    /**
     * Numbers the files in capture order so they sort as the walk went, the first being
     * 1-welcome-guide-1.png.
     */
    private int count;

    @Test
    public void start() throws Exception {
        WelcomeActivity welcome = start(WelcomeActivity.class, new Intent());
        shot(welcome, "welcome-guide-1");
        ViewPager pager = welcome.findViewById(R.id.viewpager);
        pager.setCurrentItem(1);
        shot(welcome, "welcome-guide-2");
        welcome.findViewById(R.id.enter).performClick();
        LoginActivity login = next(LoginActivity.class);
        shot(login, "login");
        logIn(login, "13800000000", "123456");
        SelectShopActivity select = next(SelectShopActivity.class);
        shot(select, "select-shop");
    }

    private void shot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // The decor view has no size until it is laid out, and createBitmap rejects a zero width.
        waitFor("layout of " + name, () -> root.getWidth() > 0);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        File file = new File(dir, (++count) + "-" + name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + file.getAbsolutePath());
    }
}
