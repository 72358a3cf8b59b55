package com.amazon.mShop.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.amazon.mShop.student.home.DealFlipperPane;

import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app the way its host does, for the README's start command; not a test, so the suite
 * leaves it out. The shop stand-in runs on a free local port and the service URL points at it;
 * the activity that the manifest's launcher intent names starts under Robolectric; the EULA is
 * accepted as a first-time user accepts it. Prints the text of the screen it shows once the home
 * items (in the student build, the deals) are in, and saves a picture of it to target/start.png where Robolectric's native graphics
 * run.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start extends ShopTestCase {

    private static final int WIDTH = 480;
    private static final int HEIGHT = 800;

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        System.out.println("Shop stand-in at " + server.getUrl() + "; starting " + launcher.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(
                (Class<Activity>) Class.forName(launcher.getComponent().getClassName()), launcher).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog eula = (AlertDialog) ShadowDialog.getLatestDialog();
        if (eula != null && eula.isShowing()) {
            System.out.println("Accepting the EULA");
            eula.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        // The regular home lists its items; the student home (-Pstudent) flips through the deals.
        final ListView items = (ListView) activity.findViewById(R.id.home_items);
        final ViewGroup deals = (ViewGroup) activity.findViewById(R.id.student_home_deal_flipper);
        waitFor(() -> items != null ? items.getCount() > 0 : deals.getChildAt(deals.getChildCount() - 1) instanceof DealFlipperPane);

        View screen = activity.getWindow().getDecorView();
        screen.measure(View.MeasureSpec.makeMeasureSpec(WIDTH, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(HEIGHT, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, WIDTH, HEIGHT);
        System.out.println("---- the screen");
        print(screen);
        System.out.println("----");
        try {
            Bitmap picture = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(picture));
            try (FileOutputStream out = new FileOutputStream("target/start.png")) {
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Saved a picture of the screen to target/start.png");
        } catch (LinkageError | RuntimeException e) {
            System.out.println("No picture: Robolectric's native graphics do not run here (" + e + ")");
        }
    }

    /**
     * Prints the text of each visible text view, depth first.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
